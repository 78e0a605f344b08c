/* Stand-in for the Bukkit API's org.bukkit.event.entity.ProjectileHitEvent, written for this plug-in. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class ProjectileHitEvent extends EntityEvent {

    public ProjectileHitEvent(Entity projectile) {
        super(projectile);
    }
}
