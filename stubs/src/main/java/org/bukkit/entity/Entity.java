/* Stand-in for the Bukkit API's org.bukkit.entity.Entity, written for this plug-in: what lives in the world. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private final String kind;
    private final Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private String customName;
    private boolean dead;

    public Entity(Location location, String kind) {
        this.location = location.clone();
        this.kind = kind;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** A copy: changing it does not move the entity. */
    public Location getLocation() {
        return location.clone();
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
        getWorld().report(this + " velocity " + velocity);
    }

    /** Moves the entity by its velocity, as one tick does. */
    public void move() {
        location.add(velocity);
    }

    public void setFireTicks(int ticks) {
        getWorld().report(this + " burns for " + ticks + " ticks");
    }

    public void remove() {
        dead = true;
        getWorld().report(this + " removed");
    }

    public boolean isDead() {
        return dead;
    }

    @Override
    public String toString() {
        return customName == null ? kind : kind + " \"" + customName + "\"";
    }
}
