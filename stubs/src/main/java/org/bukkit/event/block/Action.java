/* Stand-in for the Bukkit API's org.bukkit.event.block.Action, written for this plug-in: how a player clicked. */
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_AIR, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
