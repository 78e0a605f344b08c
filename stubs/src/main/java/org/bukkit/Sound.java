/* Stand-in for the Bukkit API's org.bukkit.Sound, written for this plug-in: the names it uses. */
package org.bukkit;

public enum Sound {
    BLOCK_SNOW_BREAK, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_EXPERIENCE_ORB_TOUCH, ENTITY_SKELETON_SHOOT
}
