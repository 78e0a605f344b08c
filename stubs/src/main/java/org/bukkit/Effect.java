/* Stand-in for the Bukkit API's org.bukkit.Effect, written for this plug-in. */
package org.bukkit;

public enum Effect {
    STEP_SOUND
}
