/* Stand-in for the Bukkit API's org.bukkit.entity.Fireball, written for this plug-in. */
package org.bukkit.entity;

import org.bukkit.Location;

public class Fireball extends Entity {

    public Fireball(Location location) {
        super(location, "Fireball");
    }
}
