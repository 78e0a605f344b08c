/* Stand-in for the Bukkit API's org.bukkit.inventory.ItemStack, written for this plug-in: an item with lore and wear. */
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private List<String> lore;
    private short durability;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /** A copy of the item's meta, or null for air; changes take effect through setItemMeta. */
    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : new ItemMeta(lore);
    }

    public void setItemMeta(ItemMeta meta) {
        lore = meta.getLore();
    }

    /** The damage the item has taken. */
    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }
}
