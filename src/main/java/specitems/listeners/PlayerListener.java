/*
 * Turns right clicks with specially tagged items into powers. The held item's lore is matched
 * against lore lines from the plugin config, and each match must pass an enable switch and a
 * permission before its power runs. The seven powers throw ice, call lightning, throw primed TNT,
 * shoot an arrow or a fireball, break the clicked block while wearing the tool, or scatter six
 * mineral blocks. Each power has its own list of player UUIDs on cooldown. A use adds the player
 * to that list and schedules a delayed task that removes them after the configured seconds. When
 * particles are on, thrown ice, TNT, arrows and fireballs get a per-tick task from the tasks
 * package, and getDouble supplies the random spread for the scattered blocks.
 */
package specitems.listeners;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

import specitems.main.SpectacularItems;
import specitems.tasks.Arrow_Task;
import specitems.tasks.Fireball_Task;
import specitems.tasks.Ice_Task;
import specitems.tasks.TNT_Task;

/**
 * One instance holds cooldown state for every player. Each power's cooldown list is separate, so
 * using one power never blocks another.
 */
public class PlayerListener implements Listener {
	protected Plugin plugin;
	
	private static final Logger logger = Logger.getLogger(SpectacularItems.class.getName());
	/**
	 * Copied once from the static prefix when the listener is built, so later reassignment of that
	 * static field is not seen here. It is put in front of every denial message.
	 */
	public String pluginPrefix;
	
	/**
	 * Holds the UUIDs of players whose use of the matching power is on cooldown. The
	 * check-then-add order below keeps each id in a list at most once until its delayed removal
	 * runs.
	 */
	private final ArrayList<UUID> iceCooldown = new ArrayList<UUID>();
	private final ArrayList<UUID> lightningCooldown = new ArrayList<UUID>();
	private final ArrayList<UUID> tntCooldown = new ArrayList<UUID>();
	private final ArrayList<UUID> arrowCooldown = new ArrayList<UUID>();
	private final ArrayList<UUID> fireballCooldown = new ArrayList<UUID>();
	private final ArrayList<UUID> breakerCooldown = new ArrayList<UUID>();
	private final ArrayList<UUID> wealthyCooldown = new ArrayList<UUID>();
	
	/**
	 * The plugin supplies the config read on every click and owns every task scheduled from this
	 * listener.
	 */
	public PlayerListener(Plugin plugin){
		this.plugin = plugin;
		pluginPrefix = SpectacularItems.pluginPrefix;
	}

	/**
	 * Every config value is read again on each event, so in-memory config changes apply on the
	 * next click. Powers are checked in a fixed order, so an item whose lore carries several
	 * configured lines fires several powers on one click.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event){
		Block block = event.getClickedBlock();

		Player player = event.getPlayer();
		// Declared final so the anonymous cooldown-clearing tasks below can capture it.
		final UUID pid = player.getUniqueId();
		
		//Ice Power
		if(player.getItemInHand().getType() != Material.AIR && player.getItemInHand() != null){
			// Lore is null when the item has none, and the next check then skips every power.
			List<String> loreList = player.getItemInHand().getItemMeta().getLore();
			if (loreList != null){
			// The configured lore uses & colour codes. After they are translated, the result must
			// equal one whole lore line, because List.contains compares with equals.
			if(loreList.contains(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ice.lore")))){
				// The enable switch and the permission are checked for any action, so a left click
				// with a matching item still gets the disabled or no-permission message. Only the
				// use itself waits for a right click.
				if(plugin.getConfig().getBoolean("enable_ice") == true){
				if(player.hasPermission("specitems.power.use.ice")){
					if ((event.getAction().equals(Action.RIGHT_CLICK_AIR)) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
				
						// The id is added before the delayed removal is scheduled, and nothing
						// after this point refuses the use. A click during the cooldown is ignored
						// without any message.
						if(!iceCooldown.contains(pid)){
							iceCooldown.add(pid);
							
							// Cooldown is given in seconds and converted to server ticks at 20 per
							// second, then truncated. For example, 1.5 becomes 30 ticks, and 0.07
							// becomes 1.4, then 1.
							double cooldown = plugin.getConfig().getDouble("ice.cooldown");
							cooldown = cooldown * 20;
							int cooldownTime = (int) cooldown;
							
							plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					             public void run() {
					            	 iceCooldown.remove(pid);
					             }
					        }, cooldownTime);
							
							Location location = player.getLocation();
							// Raised one block so the ice starts above the feet. The direction is
							// a unit vector from the player's yaw and pitch, scaled by
							// throw_power, so 2.0 gives a speed of two blocks per tick.
							location.setY(location.getY() + 1);
							Vector vector = location.getDirection().multiply(plugin.getConfig().getDouble("ice.throw_power"));
							FallingBlock fallingBlock = location.getWorld().spawnFallingBlock(location, Material.ICE, (byte) 0);
							fallingBlock.setCustomName(ChatColor.AQUA + "Ice Power Ammo");
							fallingBlock.setVelocity(vector);
							// With drops off, no ice item appears when the block cannot settle
							// where it lands.
							fallingBlock.setDropItem(false);

							if(plugin.getConfig().getBoolean("ice.particles.toggle") == true){
								// The particle name is upper-cased before Enum.valueOf, so
								// lowercase config values work. Sound names below are not
								// upper-cased and must match the Sound constant exactly; an
								// unknown name throws IllegalArgumentException out of the handler.
								player.getWorld().spawnParticle(Particle.valueOf(plugin.getConfig().getString("ice.particles.type").toUpperCase()), location, 20, 0.3f, 0.3f, 0.3f, 0.1f);
								
								// The trail task is started only when particles are on. It is
								// scheduled with no delay and a one-tick period, and the
								// scheduler's id is handed to it.
								Ice_Task ice_task = new Ice_Task(plugin);
								ice_task.setEntity(fallingBlock);
								ice_task.setId(Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, ice_task, 0L, 1L));

							}
							if(plugin.getConfig().getBoolean("ice.sound.toggle") == true){
								player.getWorld().playSound(location, Sound.valueOf(plugin.getConfig().getString("ice.sound.type")), 1, 1);
							}
								
						}
							
					}
				}
				else player.sendMessage(pluginPrefix + "You don't have permission to use this power");
			}
			else player.sendMessage(pluginPrefix + "This power has been disabled in the config.yml");
		}
		
		//Lightning Power
		if(loreList.contains(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("lightning.lore")))){
			if(plugin.getConfig().getBoolean("enable_lightning") == true){
				if(player.hasPermission("specitems.power.use.lightning")){

					if ((event.getAction().equals(Action.RIGHT_CLICK_AIR)) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
						// Lightning has no projectile or task, so its whole effect happens within
						// this click.
						if(!lightningCooldown.contains(pid)){
							lightningCooldown.add(pid);
							
							double cooldown = plugin.getConfig().getDouble("lightning.cooldown");
							cooldown = cooldown * 20;
							int cooldownTime = (int) cooldown;
							
							plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					             public void run() {
					            	 lightningCooldown.remove(pid);
					             }
					        }, cooldownTime);
							// Each pass looks up the same target block again and strikes it. An
							// amount of 3 gives three strikes at one spot, and an amount of zero
							// or less gives none.
							int n = plugin.getConfig().getInt("lightning.amount");
							while(n > 0){
								// A null transparent set makes only air see-through. When nothing
								// solid lies within range, the block returned is the air block at
								// the range limit, so the strike still lands there.
								Block target = player.getTargetBlock((HashSet<Byte>) null, plugin.getConfig().getInt("lightning.range"));
								target.getWorld().strikeLightning(target.getLocation());
								n--;
							}
							if(plugin.getConfig().getBoolean("lightning.particles.toggle") == true){
								// Particles appear at the player, not at the strike point.
								player.getWorld().spawnParticle(Particle.valueOf(plugin.getConfig().getString("lightning.particles.type").toUpperCase()), player.getLocation(), 20, 0.3f, 0.3f, 0.3f, 0.1f);
							}
							if(plugin.getConfig().getBoolean("lightning.sound.toggle") == true){
								player.getWorld().playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getString("lightning.sound.type")), 1, 1);
							}
						}
					}
				}
				else player.sendMessage(pluginPrefix + "You don't have permission to use this power");
			}
			else player.sendMessage(pluginPrefix + "This power has been disabled in the config.yml");
		}
		//TNT Power
		if(loreList.contains(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("tnt.lore")))){
			if(plugin.getConfig().getBoolean("enable_tnt") == true){
				if(player.hasPermission("specitems.power.use.tnt")){

				if ((event.getAction().equals(Action.RIGHT_CLICK_AIR)) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
					if(!tntCooldown.contains(pid)){
						tntCooldown.add(pid);
				
						double cooldown = plugin.getConfig().getDouble("tnt.cooldown");
						cooldown = cooldown * 20;
						int cooldownTime = (int) cooldown;
						
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				             public void run() {
				            	 tntCooldown.remove(pid);
				             }
				        }, cooldownTime);
						
				Location location = player.getLocation();
				location.setY(location.getY() + 1);
				// The spawn point is raised, but the direction comes from a fresh copy of the
				// player's location. Yaw and pitch are the same, so the throw direction matches.
				Vector vector = player.getLocation().getDirection().multiply(plugin.getConfig().getDouble("tnt.throw_power"));

				// Spawned through the generic entity call and cast, so the TNT keeps the default
				// fuse. Velocity is applied right after spawning.
				TNTPrimed tnt = (TNTPrimed) location.getWorld().spawnEntity(location, EntityType.PRIMED_TNT);
				tnt.setCustomName(ChatColor.RED + "TNT Power Ammo");
				tnt.setVelocity(vector);
						
				if(plugin.getConfig().getBoolean("tnt.particles.toggle") == true){
						TNT_Task tnt_task = new TNT_Task(plugin);
						tnt_task.setEntity(tnt);
						tnt_task.setId(Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, tnt_task, 0L, 1L));
				}
						
				if(plugin.getConfig().getBoolean("tnt.sound.toggle") == true){
					player.getWorld().playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getString("tnt.sound.type")), 1, 1);
				}
				}
			}
			}
				else player.sendMessage(pluginPrefix + "You don't have permission to use this power");
			}
			else player.sendMessage(pluginPrefix + "This power has been disabled in the config.yml");
		}
		//Arrow Power
		if(loreList.contains(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("arrow.lore")))){
			if(plugin.getConfig().getBoolean("enable_arrow") == true){
				if(player.hasPermission("specitems.power.use.arrow")){

				if ((event.getAction().equals(Action.RIGHT_CLICK_AIR)) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
					if(!arrowCooldown.contains(pid)){
						arrowCooldown.add(pid);
						
						double cooldown = plugin.getConfig().getDouble("arrow.cooldown");
						cooldown = cooldown * 20;
						int cooldownTime = (int) cooldown;
						
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				             public void run() {
				            	 arrowCooldown.remove(pid);
				             }
				        }, cooldownTime);
						
						Location location = player.getLocation();
						location.setY(location.getY() + 1);
						Vector vector = player.getLocation().getDirection().multiply(plugin.getConfig().getDouble("arrow.throw_power"));
						// launchProjectile fires from the player with its own speed. The next
						// setVelocity replaces that speed with the look direction times
						// arrow.throw_power.
						Arrow arrow = player.launchProjectile(Arrow.class);
						arrow.setCustomName(ChatColor.RED + "Arrow Power Ammo");
						arrow.setVelocity(vector);
						
						if(plugin.getConfig().getBoolean("arrow.particles.toggle") == true){
							Arrow_Task arrow_task = new Arrow_Task(plugin);
							arrow_task.setEntity(arrow);
							arrow_task.setId(Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, arrow_task, 0L, 1L));
						}
						
						if(plugin.getConfig().getBoolean("arrow.sound.toggle") == true){
							player.getWorld().playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getString("arrow.sound.type")), 1, 1);
						}
							
					}
					
				}
				}
				else player.sendMessage(pluginPrefix + "You don't have permission to use this power");
				}
			else player.sendMessage(pluginPrefix + "This power has been disabled in the config.yml");
		}
		//Fireball Power
		if(loreList.contains(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("fireball.lore")))){
			if(plugin.getConfig().getBoolean("enable_fireball") == true){
				if(player.hasPermission("specitems.power.use.fireball")){

				if ((event.getAction().equals(Action.RIGHT_CLICK_AIR)) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
					if(!fireballCooldown.contains(pid)){
						fireballCooldown.add(pid);
						
						double cooldown = plugin.getConfig().getDouble("fireball.cooldown");
						cooldown = cooldown * 20;
						int cooldownTime = (int) cooldown;
						
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				             public void run() {
				            	 fireballCooldown.remove(pid);
				             }
				        }, cooldownTime);
						
						Location location = player.getLocation();
						location.setY(location.getY() + 1);
						Vector vector = player.getLocation().getDirection().multiply(plugin.getConfig().getDouble("fireball.throw_power"));
						// The same launch-then-override order applies: the fireball's velocity
						// becomes the look direction times fireball.throw_power.
						Fireball fireball = player.launchProjectile(Fireball.class);
						fireball.setCustomName(ChatColor.RED + "Fireball Power Ammo");
						fireball.setVelocity(vector);

						if(plugin.getConfig().getBoolean("fireball.particles.toggle") == true){
							Fireball_Task fireball_task = new Fireball_Task(plugin);
							fireball_task.setEntity(fireball);
							fireball_task.setId(Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, fireball_task, 0L, 1L));
						}

						if(plugin.getConfig().getBoolean("fireball.sound.toggle") == true){
			                player.getWorld().playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getString("fireball.sound.type")), 1, 1);
						}
							
					}
					
				}
				}
				else player.sendMessage(pluginPrefix + "You don't have permission to use this power");
			}
			else player.sendMessage(pluginPrefix + "This power has been disabled in the config.yml");
		}
		//Breaker Power
		if(loreList.contains(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("breaker.lore")))){
			// Breaker acts on the clicked block instead of launching anything.
			if(plugin.getConfig().getBoolean("enable_breaker") == true){
				if(player.hasPermission("specitems.power.use.breaker")){

					if ((event.getAction().equals(Action.RIGHT_CLICK_AIR)) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
						if(!breakerCooldown.contains(pid)){
							breakerCooldown.add(pid);
								
							double cooldown = plugin.getConfig().getDouble("breaker.cooldown");
							cooldown = cooldown * 20;
							int cooldownTime = (int) cooldown;
							
							plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					             public void run() {
					            	 breakerCooldown.remove(pid);
					             }
					        }, cooldownTime);

									// The clicked block is null for a right click in air. The
									// cooldown is still spent, but nothing is broken, shown or
									// worn.
									if(block != null){
										Location location = block.getLocation();
										// These offsets move the effect point to the centre of the
										// block's top face. A block at 10, 64, -3 gives 10.5, 65,
										// -2.5.
										location.setX(location.getX() + 0.5);
										location.setY(location.getY() + 1);
										location.setZ(location.getZ() + 0.5);
										
										if(plugin.getConfig().getBoolean("breaker.particles.toggle") == true){
										player.getWorld().spawnParticle(Particle.valueOf(plugin.getConfig().getString("breaker.particles.type").toUpperCase()), location, 20, 0.1f, 0.1f, 0.1f, 0.1f);
										}
										
										if(plugin.getConfig().getBoolean("breaker.break_effect") == true){
											// The type is read before breakNaturally, which leaves
											// air behind, so the step-sound effect shows the
											// broken material.
											Material blockType = block.getType();
											block.getWorld().playEffect(location, Effect.STEP_SOUND, blockType);
										}
										if(plugin.getConfig().getBoolean("breaker.sound.toggle") == true){
										player.getWorld().playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getString("breaker.sound.type")), 1, 1);
										}

										// Items that have durability lose one point per break and
										// break, firing a PlayerItemBreakEvent, once the damage
										// reaches their maximum. Items without durability do not wear.
										if(player.getItemInHand().getType().getMaxDurability() > 0){
											// Example: a tool with max durability 250 at damage
											// 249 goes to 250 and meets the limit. The break event
											// then fires, the hand is cleared, and the block is
											// still broken on that same click.
											player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability() + 1));
											if(player.getItemInHand().getDurability() >= player.getItemInHand().getType().getMaxDurability()) {
												PlayerItemBreakEvent itemBreakEvent = new PlayerItemBreakEvent(event.getPlayer(), player.getItemInHand());
												// The break event is fired here so that other
												// listeners see the tool breaking. The hand is
												// emptied only after they have run.
												event.getPlayer().getServer().getPluginManager().callEvent(itemBreakEvent);
												player.setItemInHand(null);
											}
										}

										// Drops follow the block's own rules. All the effects
										// above run first, while the block still exists.
										block.breakNaturally();
									}
									
									}
					 
								
					}
				}
				else player.sendMessage(pluginPrefix + "You don't have permission to use this power");
			}
			else player.sendMessage(pluginPrefix + "This power has been disabled in the config.yml");		
		}
		//Wealthy Power
		if(loreList.contains(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("wealthy.lore")))){
			if(plugin.getConfig().getBoolean("enable_wealthy") == true){
				if(player.hasPermission("specitems.power.use.wealthy")){

				if ((event.getAction().equals(Action.RIGHT_CLICK_AIR)) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
					if(!wealthyCooldown.contains(pid)){
						wealthyCooldown.add(pid);
						
						double cooldown = plugin.getConfig().getDouble("wealthy.cooldown");
						cooldown = cooldown * 20;
						int cooldownTime = (int) cooldown;
						
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				             public void run() {
				            	 wealthyCooldown.remove(pid);
				             }
				        }, cooldownTime);
						
						// All six blocks start at the same point, one block above the player's
						// feet.
						Location loc = player.getLocation();
						loc.setY(loc.getY() + 1);
						FallingBlock fb = player.getWorld().spawnFallingBlock(loc, Material.DIAMOND_BLOCK, (byte) 0);
						FallingBlock fb2 = player.getWorld().spawnFallingBlock(loc, Material.GOLD_BLOCK, (byte) 0);
						FallingBlock fb3 = player.getWorld().spawnFallingBlock(loc, Material.IRON_BLOCK, (byte) 0);
						FallingBlock fb4 = player.getWorld().spawnFallingBlock(loc, Material.COAL_BLOCK, (byte) 0);
						FallingBlock fb5 = player.getWorld().spawnFallingBlock(loc, Material.LAPIS_BLOCK, (byte) 0);
						FallingBlock fb6 = player.getWorld().spawnFallingBlock(loc, Material.REDSTONE_BLOCK, (byte) 0);
						
						// Only randomness shapes these throws. X and z fall in [0, 1) and y in
						// [-0.5, 0.5), then the whole vector is scaled by [1, 1.5). For example,
						// 0.4, -0.1, 0.7 times 1.2 gives 0.48, -0.12, 0.84. Because every
						// component is overwritten and x and z are never negative, these blocks
						// head toward positive x and z whichever way the player faces.
						Vector vector = fb.getLocation().getDirection().setX(getDouble(0, 1)).setY(getDouble(-0.5, 0.5)).setZ(getDouble(0, 1)).multiply(getDouble(1, 1.5));
						Vector vector2 = fb2.getLocation().getDirection().setX(getDouble(0, 1)).setY(getDouble(-0.5, 0.5)).setZ(getDouble(0, 1)).multiply(getDouble(1, 1.5));
						// Unlike the other five, this vector adds the random offsets to the
						// block's own facing direction instead of replacing it. Its spread is
						// therefore shifted by that facing.
						Vector vector3 = fb3.getLocation().getDirection().setX(fb3.getLocation().getDirection().getX() + getDouble(0, 1)).setY(fb3.getLocation().getDirection().getY() + getDouble(-0.5, 0.5)).setZ(fb3.getLocation().getDirection().getZ() + getDouble(0, 1)).multiply(getDouble(1, 1.5));
						Vector vector4 = fb4.getLocation().getDirection().setX(getDouble(0, 1)).setY(getDouble(-0.5, 0.5)).setZ(getDouble(0, 1)).multiply(getDouble(1, 1.5));
						Vector vector5 = fb5.getLocation().getDirection().setX(getDouble(0, 1)).setY(getDouble(-0.5, 0.5)).setZ(getDouble(0, 1)).multiply(getDouble(1, 1.5));
						Vector vector6 = fb6.getLocation().getDirection().setX(getDouble(0, 1)).setY(getDouble(-0.5, 0.5)).setZ(getDouble(0, 1)).multiply(getDouble(1, 1.5));
						
						// setDropItem is never called for these blocks, so they keep the
						// falling-block default, unlike the ice ammo.
						fb.setVelocity(vector);
						fb2.setVelocity(vector2);
						fb3.setVelocity(vector3);
						fb4.setVelocity(vector4);
						fb5.setVelocity(vector5);
						fb6.setVelocity(vector6);
						
						if(plugin.getConfig().getBoolean("wealthy.particles.toggle") == true){
							// Particles are drawn once, at each block's spawn point in the same
							// tick, not along the flight. The final argument 0 sets the particle
							// speed to zero.
							player.getWorld().spawnParticle(Particle.valueOf(plugin.getConfig().getString("wealthy.particles.type").toUpperCase()), fb.getLocation(), 5, 0.1f, 0.1f, 0.1f, 0);
							player.getWorld().spawnParticle(Particle.valueOf(plugin.getConfig().getString("wealthy.particles.type").toUpperCase()), fb2.getLocation(), 5, 0.1f, 0.1f, 0.1f, 0);
							player.getWorld().spawnParticle(Particle.valueOf(plugin.getConfig().getString("wealthy.particles.type").toUpperCase()), fb3.getLocation(), 5, 0.1f, 0.1f, 0.1f, 0);
							player.getWorld().spawnParticle(Particle.valueOf(plugin.getConfig().getString("wealthy.particles.type").toUpperCase()), fb4.getLocation(), 5, 0.1f, 0.1f, 0.1f, 0);
							player.getWorld().spawnParticle(Particle.valueOf(plugin.getConfig().getString("wealthy.particles.type").toUpperCase()), fb5.getLocation(), 5, 0.1f, 0.1f, 0.1f, 0);
							player.getWorld().spawnParticle(Particle.valueOf(plugin.getConfig().getString("wealthy.particles.type").toUpperCase()), fb6.getLocation(), 5, 0.1f, 0.1f, 0.1f, 0);
						}
						if(plugin.getConfig().getBoolean("wealthy.sound.toggle") == true){
							player.getWorld().playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getString("wealthy.sound.type")), 1, 1);
						}
							
					}
					
				}
				}
				else player.sendMessage(pluginPrefix + "You don't have permission to use this power");
			}
			else player.sendMessage(pluginPrefix + "This power has been disabled in the config.yml");
		}
		}}
			
	}
		
	/**
	 * Returns min plus an unbounded random int scaled by (max - min).
	 */
	public int getInt(int min, int max) {
		int randomNum = new Random().nextInt();
		return min + randomNum * (max - min);
	    
	}
		
	/**
	 * Returns a pseudo-random double between min (inclusive) and max (exclusive).
	 */
	public double getDouble(double min, double max) {
		// A new Random is made on each call, and nextDouble lies in [0, 1). With min -0.5, max 0.5
		// and a draw of 0.3, the result is -0.5 + 0.3 × 1.0 = -0.2.
		double randomNum = new Random().nextDouble();
		return min + randomNum * (max - min);
	    
	}
}
