/* Stand-in for the Bukkit API's org.bukkit.entity.Player, written for this plug-in: the one player. */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Player extends LivingEntity implements CommandSender {
    private static final double EYE_HEIGHT = 1.62;
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private ItemStack itemInHand = new ItemStack(Material.AIR);

    public Player(Location location, String name) {
        super(location, name);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return getWorld().getServer();
    }

    @Override
    public void sendMessage(String message) {
        getWorld().report("to " + name + ": " + message);
    }

    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    /** Null empties the hand. */
    public void setItemInHand(ItemStack itemInHand) {
        this.itemInHand = itemInHand == null ? new ItemStack(Material.AIR) : itemInHand;
    }

    public void updateInventory() {
        getWorld().report(name + "'s inventory is sent again");
    }

    /**
     * Ignores location, volume and pitch, which Bukkit plays the sound with.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        getWorld().report(name + " hears " + sound);
    }

    /** Walks the line of sight to the first block that is not air, or the last one within range. */
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
        Location sight = getEyeLocation();
        Vector step = sight.getDirection().multiply(0.1);
        Block block = sight.getBlock();
        // Ignores the transparent set, seeing through air only; Bukkit sees through each listed
        // material.
        for (int i = 0; i < maxDistance * 10 && block.getType() == Material.AIR; i++) {
            block = sight.add(step).getBlock();
        }
        return block;
    }

    /** Spawns the projectile at the eyes, flying along the line of sight. */
    public <T extends Entity> T launchProjectile(Class<? extends T> projectile) {
        Location eyes = getEyeLocation();
        // Any class but Arrow gives a fireball; Bukkit spawns the class asked for.
        Entity entity = getWorld().spawnEntity(eyes, projectile == Arrow.class ? EntityType.ARROW : EntityType.FIREBALL);
        entity.setVelocity(eyes.getDirection());
        return projectile.cast(entity);
    }

    private Location getEyeLocation() {
        Location eyes = getLocation();
        eyes.setY(eyes.getY() + EYE_HEIGHT);
        return eyes;
    }
}
