/* Stand-in for the Bukkit API's org.bukkit.Particle, written for this plug-in: the names it uses. */
package org.bukkit;

public enum Particle {
    END_ROD, FLAME, SMOKE_NORMAL, SNOW_SHOVEL, VILLAGER_HAPPY
}
