/* Stand-in for the Bukkit API's org.bukkit.event.Event, written for this plug-in: what listeners are handed. */
package org.bukkit.event;

public abstract class Event {
}
