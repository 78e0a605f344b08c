/* Stand-in for the Bukkit API's org.bukkit.event.player.PlayerItemBreakEvent, written for this plug-in. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** The player's item has broken. */
public class PlayerItemBreakEvent extends PlayerEvent {

    private final ItemStack brokenItem;

    public PlayerItemBreakEvent(Player player, ItemStack brokenItem) {
        super(player);
        this.brokenItem = brokenItem;
    }

    public ItemStack getBrokenItem() {
        return brokenItem;
    }
}
