/* Stand-in for the Bukkit API's org.bukkit.entity.LivingEntity, written for this plug-in. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

/**
 * Only reports effects and damage; Bukkit applies them.
 */
public class LivingEntity extends Entity {

    public LivingEntity(Location location, String kind) {
        super(location, kind);
    }

    public void addPotionEffect(PotionEffect effect) {
        getWorld().report(this + " gets " + effect);
    }

    public void damage(double amount) {
        getWorld().report(this + " takes " + amount + " damage");
    }
}
