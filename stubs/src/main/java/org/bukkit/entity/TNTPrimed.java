/* Stand-in for the Bukkit API's org.bukkit.entity.TNTPrimed, written for this plug-in. */
package org.bukkit.entity;

import org.bukkit.Location;

public class TNTPrimed extends Entity {

    public TNTPrimed(Location location) {
        super(location, "TNTPrimed");
    }
}
