/* Stand-in for the Bukkit API's org.bukkit.entity.EntityType, written for this plug-in. */
package org.bukkit.entity;

public enum EntityType {
    ARROW, FIREBALL, PRIMED_TNT
}
