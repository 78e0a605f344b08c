/* Stand-in for the Bukkit API's org.bukkit.event.entity.EntityDamageByEntityEvent, written for this plug-in. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** The damager hits the entity; the entity takes the damage the event holds once it has been handled. */
public class EntityDamageByEntityEvent extends EntityEvent {
    private final Entity damager;
    private double damage;

    public EntityDamageByEntityEvent(Entity damager, Entity entity, double damage) {
        super(entity);
        this.damager = damager;
        this.damage = damage;
    }

    public Entity getDamager() {
        return damager;
    }

    public double getDamage() {
        return damage;
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }
}
