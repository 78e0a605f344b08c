/* Stand-in for the Bukkit API's org.bukkit.potion.PotionEffectType, written for this plug-in. */
package org.bukkit.potion;

public enum PotionEffectType {
    SLOW
}
