/* Stand-in for the Bukkit API's org.bukkit.event.player.PlayerItemBreakEvent, written for this plug-in. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** The player's item has broken. */
public class PlayerItemBreakEvent extends PlayerEvent {

    public PlayerItemBreakEvent(Player player, ItemStack brokenItem) {
        super(player);
    }
}
