/* Stand-in for the Bukkit API's org.bukkit.event.Listener, written for this plug-in: holds @EventHandler methods. */
package org.bukkit.event;

public interface Listener {
}
