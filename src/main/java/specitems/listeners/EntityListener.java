/*
 * Gives plugin-spawned entities, recognised by exact colored custom names, their special effects,
 * and sets melee targets on fire. A falling block named as ice ammo is kept from placing a block,
 * plays an ice sound and slows living entities near it. TNT and fireballs with ammo names have
 * their block lists emptied when config turns block damage off. Named arrows are removed on impact
 * and deal a fixed configured damage. A hit with an item carrying the configured fire lore burns
 * the target, gated by a per-player cooldown list that a delayed task clears.
 */
package specitems.listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import specitems.main.SpectacularItems;

public class EntityListener implements Listener {
	
	protected Plugin plugin;
	private static final Logger logger = Logger.getLogger(SpectacularItems.class.getName());
	public String pluginPrefix;
	/**
	 * UUIDs of players whose fire hit is on cooldown; an entry is added on use and removed only by
	 * the delayed task scheduled at that moment.
	 */
	private final ArrayList<UUID> fireCooldown = new ArrayList<UUID>();
	
	public EntityListener(Plugin plugin) {
		this.plugin = plugin;
		this.pluginPrefix = SpectacularItems.pluginPrefix;
	}
	
	@EventHandler
	public void onEntityChangeBlock(EntityChangeBlockEvent event) {
		//Checks no null objects
		Entity entity = event.getEntity();
		Block block = event.getBlock();
		if (entity == null || !(entity instanceof FallingBlock)) {
			return;
		}
		
		FallingBlock fb = (FallingBlock) entity;
		
		// The name is compared with equals below, so entities without a custom name must stop
		// here.
		if (fb.getCustomName() == null) {
			return;
		}
		
		//Check it's from our plugin
		if (fb.getCustomName().equals(ChatColor.AQUA + "Ice Power Ammo")) {
			//Prevent the entity changing the block
			event.setCancelled(true);
			//Play the sound to replace what would happen w/o cancelling
			if (block != null) {
				// STEP_SOUND with ICE plays the ice block-break sound and particles that
				// cancelling the placement would otherwise suppress.
				block.getWorld().playEffect(block.getLocation(), Effect.STEP_SOUND, Material.ICE);
			}
			//Freeze nearby entities
			double freezeRadius = plugin.getConfig().getDouble("ice.freeze_radius");
			// The three radius values are half-extents, so the search is a box, not a sphere;
			// radius 3 gives a 6×6×6 box. The falling block itself is skipped because it is not a
			// LivingEntity.
			for (Entity e : entity.getWorld().getNearbyEntities(entity.getLocation(),  freezeRadius,  freezeRadius,  freezeRadius)) {
				if (e instanceof LivingEntity) {
					//Slow for three seconds
					((LivingEntity)e).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 2));
					// The slow lasts 60 ticks (3 seconds) at amplifier 2, which is Slowness III.
					// The location is raised one block so particles appear at body height rather
					// than at the feet.
					Location location = e.getLocation();
					location.setY(location.getY() + 1);
					if (plugin.getConfig().getBoolean("ice.particles.toggle")) {
						// The configured type is uppercased so lowercase names work.
						// Particle.valueOf throws if the name is not a Particle constant.
						entity.getWorld().spawnParticle(Particle.valueOf(plugin.getConfig().getString("ice.particles.type").toUpperCase()), location, 20, 0.3f,  0.3f, 0.3f, 0.1f);
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onEntityExplode(EntityExplodeEvent event) {
		Entity entity = event.getEntity();
		if (entity != null) {
			// We are only interested in TNTPrimed and Fireball entities
			if (entity instanceof TNTPrimed) {
				final String tntPowerAmmo = ChatColor.RED + "TNT Power Ammo";
				// Clearing blockList stops blocks being destroyed, while the explosion still
				// damages entities.
				if (entity.getCustomName() != null && entity.getCustomName().equals(tntPowerAmmo) &&
						!plugin.getConfig().getBoolean("tnt.block_damage")) {
					// Remove all the blocks from the event
					event.blockList().clear();
				}
			} else if (entity instanceof Fireball) {
				final String fireballPowerAmmo = ChatColor.RED + "Fireball Power Ammo";

				if (entity.getCustomName() != null && 
						entity.getCustomName().equals(fireballPowerAmmo) &&
						!plugin.getConfig().getBoolean("fireball.block_damage")) {
					// Remove all the blocks from the event
					event.blockList().clear();
				}
			}
		}
	}
	
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent event) {
		Entity entity = event.getEntity();
		if (entity != null && entity instanceof Arrow) {
			if (entity.getCustomName() != null && entity.getCustomName().equals(ChatColor.RED + "Arrow Power Ammo")) {
				// Removing the arrow on impact leaves nothing stuck in the world to pick up.
				entity.remove();
			}
		}
	}
	
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
		Entity entity = event.getEntity();
		Entity damagerEnt = event.getDamager();
				
		if (entity == null || damagerEnt == null) return;
		if (damagerEnt instanceof Arrow) {
			if (damagerEnt.getCustomName() != null && damagerEnt.getCustomName().equals(ChatColor.RED + "Arrow Power Ammo")) {
				// setDamage replaces whatever damage the server computed with the configured
				// value.
				event.setDamage(plugin.getConfig().getDouble("arrow.damage"));
			}
		} else if (damagerEnt instanceof Player) {
			Player player = (Player) damagerEnt;
			if (player.getItemInHand().getType() != Material.AIR && player.getItemInHand() != null) {
				List<String> lore = player.getItemInHand().getItemMeta().getLore();
				// The config lore is translated from & color codes and must equal one lore line
				// exactly.
				if (lore != null && lore.contains(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("fire.lore")))) {
					if (plugin.getConfig().getBoolean("enable_fire") && player.hasPermission("specitems.power.use.fire")) {
						final UUID pid = player.getUniqueId();
						// A player already on cooldown still lands a normal hit, only without
						// fire.
						if (!fireCooldown.contains(pid)) {
							fireCooldown.add(pid);
							double cooldown = plugin.getConfig().getDouble("fire.cooldown");
							// 1000 / 50 is integer 20 ticks per second; 2.5 seconds becomes 50
							// ticks, and the int cast drops any fractional tick.
							cooldown = cooldown * (1000 / 50);
							final int cooldownTime = (int) cooldown;
							
							//Schedule player removal from cooldown list
							plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
								// The task is synchronous, so it runs on the main server thread
								// like the event handlers that read the list.
								public void run() {
									fireCooldown.remove(pid);
								}
							}, cooldownTime);
							// Burn time uses the same seconds-to-ticks factor; 4 seconds gives 80
							// fire ticks.
							entity.setFireTicks(plugin.getConfig().getInt("fire.burn_seconds") * (1000 / 50));
							Location location = entity.getLocation();
							location.setY(location.getY() + 1);
							if (plugin.getConfig().getBoolean("fire.particles.toggle")) {
								entity.getWorld().spawnParticle(Particle.FLAME, location, 50, 0.1f, 0.1f, 0.1f, 0.1f);
							}
						}
					}
				}
			}
		}
	}
}
