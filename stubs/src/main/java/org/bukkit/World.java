/*
 * Stand-in for the Bukkit API's org.bukkit.World, written for this plug-in: a flat world, solid
 * below y 64. What the plug-in asks of it is printed as a line; what it does by itself (landing,
 * exploding, hitting) it does by firing the server's event and carrying out what that event holds.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;

public class World {
    private static final int GROUND = 64;
    private static final int EXPLOSION_RADIUS = 2;
    private final Server server;
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public World(Server server) {
        this.server = server;
    }

    public Server getServer() {
        return server;
    }

    public void report(String line) {
        server.report(line);
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z,
                key -> new Block(this, x, y, z, y < GROUND ? Material.STONE : Material.AIR));
    }

    public <T extends Entity> T addEntity(T entity) {
        entities.add(entity);
        report("spawn " + entity + " at " + entity.getLocation());
        return entity;
    }

    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
        return addEntity(new FallingBlock(location, material));
    }

    public Entity spawnEntity(Location location, EntityType type) {
        switch (type) {
            case PRIMED_TNT:
                return addEntity(new TNTPrimed(location));
            case ARROW:
                return addEntity(new Arrow(location));
            default:
                return addEntity(new Fireball(location));
        }
    }

    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
            double offsetZ) {
        spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, 0);
    }

    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
            double offsetZ, double extra) {
        report("particle " + particle + " x" + count + " at " + location);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        report("sound " + sound + " at " + location);
    }

    public <T> void playEffect(Location location, Effect effect, T data) {
        report("effect " + effect + " " + data + " at " + location);
    }

    public void strikeLightning(Location location) {
        report("lightning strikes " + location);
    }

    /** The living entities in the box of the given half-sizes around the location. */
    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            Location at = entity.getLocation();
            if (!entity.isDead() && Math.abs(at.getX() - location.getX()) <= x
                    && Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z) {
                found.add(entity);
            }
        }
        return found;
    }

    /** One tick: every entity moves by its velocity. */
    public void tick() {
        for (Entity entity : alive()) {
            entity.move();
        }
    }

    /** Every falling block lands on the ground below it, as a block unless the event is cancelled. */
    public void land() {
        for (Entity entity : alive()) {
            if (entity instanceof FallingBlock) {
                FallingBlock fallingBlock = (FallingBlock) entity;
                Location at = fallingBlock.getLocation();
                int x = (int) Math.floor(at.getX());
                int y = (int) Math.floor(at.getY());
                int z = (int) Math.floor(at.getZ());
                while (getBlockAt(x, y, z).getType() != Material.AIR) {
                    y++;
                }
                while (getBlockAt(x, y - 1, z).getType() == Material.AIR) {
                    y--;
                }
                Block block = getBlockAt(x, y, z);
                EntityChangeBlockEvent event = new EntityChangeBlockEvent(fallingBlock, block);
                server.getPluginManager().callEvent(event);
                if (!event.isCancelled()) {
                    block.setType(fallingBlock.getMaterial());
                    report(fallingBlock + " lands as " + block);
                } else if (fallingBlock.getDropItem()) {
                    report(fallingBlock + " drops as an item");
                }
                fallingBlock.remove();
            }
        }
    }

    /** Every primed TNT and fireball explodes, breaking the blocks its event still lists. */
    public void explode() {
        for (Entity entity : alive()) {
            if (entity instanceof TNTPrimed || entity instanceof Fireball) {
                Location at = entity.getLocation();
                Block centre = at.getBlock();
                Location corner = centre.getLocation();
                List<Block> blocks = new ArrayList<>();
                for (int dx = -EXPLOSION_RADIUS; dx <= EXPLOSION_RADIUS; dx++) {
                    for (int dy = -EXPLOSION_RADIUS; dy <= EXPLOSION_RADIUS; dy++) {
                        for (int dz = -EXPLOSION_RADIUS; dz <= EXPLOSION_RADIUS; dz++) {
                            Block block = getBlockAt((int) corner.getX() + dx, (int) corner.getY() + dy, (int) corner.getZ() + dz);
                            if (block.getType() != Material.AIR) {
                                blocks.add(block);
                            }
                        }
                    }
                }
                EntityExplodeEvent event = new EntityExplodeEvent(entity, blocks);
                server.getPluginManager().callEvent(event);
                for (Block block : event.blockList()) {
                    block.setType(Material.AIR);
                }
                report(entity + " explodes at " + at + ", breaking " + event.blockList().size() + " blocks");
                entity.remove();
            }
        }
    }

    /** Every arrow in flight hits the target. */
    public void arrowsHit(LivingEntity target) {
        for (Entity entity : alive()) {
            if (entity instanceof Arrow) {
                server.getPluginManager().callEvent(new ProjectileHitEvent(entity));
                hit(entity, target, Math.ceil(2 * entity.getVelocity().length()));
            }
        }
    }

    /** The damager hits the target, which takes the damage the event is left with. */
    public void hit(Entity damager, LivingEntity target, double damage) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, target, damage);
        server.getPluginManager().callEvent(event);
        target.damage(event.getDamage());
    }

    private List<Entity> alive() {
        entities.removeIf(Entity::isDead);
        return new ArrayList<>(entities);
    }
}
