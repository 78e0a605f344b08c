/* Stand-in for the Bukkit API's org.bukkit.inventory.meta.ItemMeta, written for this plug-in: an item's lore. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {
    private List<String> lore;

    public ItemMeta(List<String> lore) {
        setLore(lore);
    }

    /** A copy of the lore lines, or null when the item has none. */
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }
}
