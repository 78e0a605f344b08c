/* Stand-in for the Bukkit API's org.bukkit.entity.Arrow, written for this plug-in. */
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Entity {

    public Arrow(Location location) {
        super(location, "Arrow");
    }
}
