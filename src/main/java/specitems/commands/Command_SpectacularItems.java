/*
 * Handles the spectacularitems command for players. It reads the single argument and checks
 * permissions and config toggles, then does one of these: prints help or the power list, reloads
 * the config, strips a power from the held item, or infuses the held item with a power by
 * replacing its lore with that power's configured lore line. A power is marked only by that lore
 * text, so clearPowers finds it by comparing lore lines with the same translated config strings
 * used when it was applied. The base class's run() calls runCommand only when the invoked
 * command's name matches the label passed up from the constructor. Message text, colors and lore
 * come from the plugin config, prefixed with the shared static pluginPrefix.
 */
package specitems.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * Keeps the sender, command, arguments and plugin in the base class fields; callers go through the
 * base class's run(), which checks the command name before calling runCommand here.
 */
public class Command_SpectacularItems extends SpectacularItemsCommand{

	/**
	 * Passed up as the command label, so it must match the registered command name, ignoring case,
	 * or run() returns false and runCommand never executes. It hides the base class's empty
	 * commandName of the same name.
	 */
	static final String commandName = "spectacularitems";

	public Command_SpectacularItems(CommandSender sender, Command cmd, String[] args, Plugin plugin) {
		// The label argument is this class's commandName, not the alias the player typed, so run()
		// compares against the fixed name.
		super(sender, cmd, commandName, args, plugin);
	}

	/**
	 * Covers the calls to Player.getItemInHand, which Bukkit marks as deprecated.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void runCommand() {
		// Writes to the server's "Minecraft" logger, so console entries from this command appear
		// alongside the server's own output.
		Logger logger = Logger.getLogger("Minecraft");
		// Color prefixes for the help and list lines; '&' codes in the config, such as "&6", are
		// turned into Minecraft's section-sign color codes.
		String main = ChatColor.translateAlternateColorCodes('&',
				plugin.getConfig().getString("messages.main_color"));
		String secondary = ChatColor.translateAlternateColorCodes('&',
				plugin.getConfig().getString("messages.secondary_color"));

		// Checks if the sender is a player
		if(this.sender instanceof Player) {
			// The cast is guarded by the instanceof check just above, so every branch below can
			// use player-only calls such as getItemInHand and playSound.
			Player player = (Player)sender;

			// Checks if they have permission to use the command
			if(player.hasPermission("specitems.main")){

				
				// Shows command list if they typed /specitems help
				if( args.length == 1 && args[0].equalsIgnoreCase("help")) {
					// Without specitems.help the player gets no reply here, unlike the power
					// branches, which answer with messages.power_permission.
					if(player.hasPermission("specitems.help")){

						// The same help lines are repeated in the fallback branch at the end of
						// the chain; a change to one list has to be copied to the other to keep
						// them matching.
						sender.sendMessage(SpectacularItemsCommand.pluginPrefix + "Help Page");
						sender.sendMessage(main + "/specitems help - " + secondary + "Lists the plugins commands.");
						sender.sendMessage(main + "/specitems list - " + secondary + "Gives you a list of all powers.");
						sender.sendMessage(main + "/specitems reload - " + secondary + "Reloads the config.yml");
						sender.sendMessage(main + "/specitems clear - " + secondary + "Removes the power from the item in hand");
						sender.sendMessage(main + "/specitems <power> - " + secondary + "Applies a power to the item in hand.");

					}
				}
				// Shows all powers
				else if(args.length == 1 && args[0].equalsIgnoreCase("list")) {
					// Without specitems.list nothing is sent. Power names are fixed text, while
					// each description is read from messages.powers.<power>.desc and colored with
					// the same '&' rule.
					if(player.hasPermission("specitems.list")){
						sender.sendMessage(pluginPrefix + "Powers:");
						sender.sendMessage(main + "Ice - " + secondary + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.ice.desc")));
						sender.sendMessage(main + "Fire - " + secondary + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.fire.desc")));
						sender.sendMessage(main + "Lightning - " + secondary + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.lightning.desc")));
						sender.sendMessage(main + "Wealthy - " + secondary + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.wealthy.desc")));
						sender.sendMessage(main + "Arrow - " + secondary + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.arrow.desc")));
						sender.sendMessage(main + "TNT - " + secondary + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.tnt.desc")));
						sender.sendMessage(main + "Fireball - " + secondary + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.fireball.desc")));
						sender.sendMessage(main + "Breaker - " + secondary + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.breaker.desc")));
					}
				}
				// Reloads the configuration file
				else if( args.length == 1 && args[0].equalsIgnoreCase("reload")) {
					// Only specitems.main is checked before reloading. The confirmation is read
					// after reloadConfig, so its text comes from the newly loaded file.
					plugin.reloadConfig();
					sender.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.reload")));
				}
				// Clears the item in hand of powers
				else if( args.length == 1 && args[0].equalsIgnoreCase("clear")) {
					if(player.hasPermission("specitems.clear")){
						// clearPowers edits the held stack in place, and updateInventory resends
						// the inventory so the client shows the new lore. The clear_powers message
						// is sent whether or not a power line was found.
						clearPowers(player.getItemInHand());
						player.updateInventory();

						sender.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.clear_powers")));
					}
				}
				// Adds the ice power to the item in hand.
				else if(args.length == 1 && args[0].equalsIgnoreCase("ice")){
					// Permission is checked before the enable_ice toggle, so a player without
					// permission gets power_permission even when the power is disabled in the
					// config.
					if(player.hasPermission("specitems.power.ice")){
						if(plugin.getConfig().getBoolean("enable_ice")){
							// setLore below replaces the whole lore with this one-line list: an
							// item whose lore was ["Sharp"] ends up with only the ice line, so any
							// other lore or earlier power line is dropped and this command leaves
							// at most one power line on an item.
							ArrayList<String> icePowerLore = new ArrayList<String>();
							ItemMeta icePowerMeta = player.getItemInHand().getItemMeta();
							// An empty hand has no item meta, so there is nothing to infuse.
							if(icePowerMeta == null) return;

							icePowerLore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ice.lore")));
							icePowerMeta.setLore(icePowerLore);
							// getItemMeta hands back a copy, so the edited lore reaches the item
							// only when the meta is written back here.
							player.getItemInHand().setItemMeta(icePowerMeta);

							// Volume 1 and pitch 1 play the pickup sound at normal loudness and
							// pitch, at the player's own location.
							player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
							player.updateInventory();
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.ice.receive")));
						} else {
							// Reached when enable_ice is false; the permission has already passed,
							// so this reply tells the player that only the toggle blocked them.
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.disabled")));
						}
					} else {
						player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.power_permission")));
					}
				}
				// Adds the fire power to the item in hand.
				else if(args.length == 1 && args[0].equalsIgnoreCase("fire")) {
					// Same steps as the ice branch, using the fire keys.
					if(player.hasPermission("specitems.power.fire")){
						if(plugin.getConfig().getBoolean("enable_fire")){
							ArrayList<String> firePowerLore = new ArrayList<String>();
							ItemMeta firePowerMeta = player.getItemInHand().getItemMeta();
							if(firePowerMeta == null) return;

							firePowerLore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("fire.lore")));
							firePowerMeta.setLore(firePowerLore);
							player.getItemInHand().setItemMeta(firePowerMeta);

							player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
							player.updateInventory();
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.fire.receive")));
						} else {
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.disabled")));
						}
					} else {
						player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.power_permission")));
					}
				}
				// Adds the lightning power to the item in hand.
				else if(args.length == 1 && args[0].equalsIgnoreCase("lightning")) {
					// Lightning follows the same steps with specitems.power.lightning,
					// enable_lightning, lightning.lore and messages.powers.lightning.receive.
					if(player.hasPermission("specitems.power.lightning")){
						if(plugin.getConfig().getBoolean("enable_lightning")){
							ArrayList<String> lightningPowerLore = new ArrayList<String>();
							ItemMeta lightningPowerMeta = player.getItemInHand().getItemMeta();
							if(lightningPowerMeta == null) return;

							lightningPowerLore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("lightning.lore")));
							lightningPowerMeta.setLore(lightningPowerLore);
							player.getItemInHand().setItemMeta(lightningPowerMeta);

							player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
							player.updateInventory();
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.lightning.receive")));
						} else {
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.disabled")));
						}
					} else {
						player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.power_permission")));
					}
				}
				else if(args.length == 1 && args[0].equalsIgnoreCase("wealthy")) {
					// Wealthy uses specitems.power.wealthy, enable_wealthy and wealthy.lore; like
					// every power branch, it overwrites any existing lore with a single line.
					if(player.hasPermission("specitems.power.wealthy")){
						if(plugin.getConfig().getBoolean("enable_wealthy")){
							ArrayList<String> wealthyPowerLore = new ArrayList<String>();
							ItemMeta wealthyPowerMeta = player.getItemInHand().getItemMeta();
							if(wealthyPowerMeta == null) return;

							wealthyPowerLore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("wealthy.lore")));
							wealthyPowerMeta.setLore(wealthyPowerLore);
							player.getItemInHand().setItemMeta(wealthyPowerMeta);

							player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
							player.updateInventory();
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.wealthy.receive")));
						} else {
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.disabled")));
						}
					} else {
						player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.power_permission")));
					}
				}
				else if(args.length == 1 && args[0].equalsIgnoreCase("arrow")) {
					// Arrow follows the same pattern under the arrow keys; the item check returns
					// silently with no message when the hand holds nothing with meta.
					if(player.hasPermission("specitems.power.arrow")){
						if(plugin.getConfig().getBoolean("enable_arrow")){
							ArrayList<String> arrowPowerLore = new ArrayList<String>();
							ItemMeta arrowPowerMeta = player.getItemInHand().getItemMeta();
							if(arrowPowerMeta == null) return;

							arrowPowerLore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("arrow.lore")));
							arrowPowerMeta.setLore(arrowPowerLore);
							player.getItemInHand().setItemMeta(arrowPowerMeta);

							player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
							player.updateInventory();
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.arrow.receive")));
						} else {
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.disabled")));
						}
					} else {
						player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.power_permission")));
					}
				}
				else if(args.length == 1 && args[0].equalsIgnoreCase("tnt")) {
					// TNT uses the keys specitems.power.tnt, enable_tnt, tnt.lore and
					// messages.powers.tnt.receive.
					if(player.hasPermission("specitems.power.tnt")){
						if(plugin.getConfig().getBoolean("enable_tnt")){
							ArrayList<String> tntPowerLore = new ArrayList<String>();
							ItemMeta tntPowerMeta = player.getItemInHand().getItemMeta();
							if(tntPowerMeta == null) return;

							tntPowerLore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("tnt.lore")));
							tntPowerMeta.setLore(tntPowerLore);
							player.getItemInHand().setItemMeta(tntPowerMeta);

							player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
							player.updateInventory();
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.tnt.receive")));
						} else {
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.disabled")));
						}
					} else {
						player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.power_permission")));
					}
				}
				else if(args.length == 1 && args[0].equalsIgnoreCase("fireball")) {
					// Fireball uses the fireball keys. Its lore text must differ from fire.lore,
					// because clearPowers checks fire first and would remove an equal line as
					// fire.
					if(player.hasPermission("specitems.power.fireball")){
						if(plugin.getConfig().getBoolean("enable_fireball")){
							ArrayList<String> fireballPowerLore = new ArrayList<String>();
							ItemMeta fireballPowerMeta = player.getItemInHand().getItemMeta();
							if(fireballPowerMeta == null) return;

							fireballPowerLore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("fireball.lore")));
							fireballPowerMeta.setLore(fireballPowerLore);
							player.getItemInHand().setItemMeta(fireballPowerMeta);

							player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
							player.updateInventory();
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.fireball.receive")));
						} else {
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.disabled")));
						}
					} else {
						player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.power_permission")));
					}
				}
				else if(args.length == 1 && args[0].equalsIgnoreCase("breaker")) {
					// Breaker uses specitems.power.breaker, enable_breaker, breaker.lore and
					// messages.powers.breaker.receive.
					if(player.hasPermission("specitems.power.breaker")){
						if(plugin.getConfig().getBoolean("enable_breaker")){
							ArrayList<String> breakerPowerLore = new ArrayList<String>();
							ItemMeta breakerPowerMeta = player.getItemInHand().getItemMeta();
							if(breakerPowerMeta == null) return;

							breakerPowerLore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("breaker.lore")));
							breakerPowerMeta.setLore(breakerPowerLore);
							player.getItemInHand().setItemMeta(breakerPowerMeta);

							player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
							player.updateInventory();
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.breaker.receive")));
						} else {
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.disabled")));
						}
					} else {
						player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.power_permission")));
					}
				}
				else if(args.length == 1 && args[0].equalsIgnoreCase("decay")) {
					// Decay follows the same pattern under the decay keys; its lore string is also
					// listed in clearPowers, so /specitems clear can remove it.
					if(player.hasPermission("specitems.power.decay")){
						if(plugin.getConfig().getBoolean("enable_decay")){
							ArrayList<String> decayPowerLore = new ArrayList<String>();
							ItemMeta decayPowerMeta = player.getItemInHand().getItemMeta();
							if(decayPowerMeta == null) return;

							decayPowerLore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("decay.lore")));
							decayPowerMeta.setLore(decayPowerLore);
							player.getItemInHand().setItemMeta(decayPowerMeta);

							player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
							player.updateInventory();
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.decay.receive")));
						} else {
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.disabled")));
						}
					} else {
						player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.power_permission")));
					}
				}
				else if(args.length == 1 && args[0].equalsIgnoreCase("paintbrush")) {
					// Paintbrush is the last power branch. A new power needs a branch like this
					// plus a lore string and a check in clearPowers, or clear cannot remove it.
					if(player.hasPermission("specitems.power.paintbrush")){
						if(plugin.getConfig().getBoolean("enable_paintbrush")){
							ArrayList<String> paintbrushPowerLore = new ArrayList<String>();
							ItemMeta paintbrushPowerMeta = player.getItemInHand().getItemMeta();
							if(paintbrushPowerMeta == null) return;

							paintbrushPowerLore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("paintbrush.lore")));
							paintbrushPowerMeta.setLore(paintbrushPowerLore);
							player.getItemInHand().setItemMeta(paintbrushPowerMeta);

							player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
							player.updateInventory();
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.powers.paintbrush.receive")));
						} else {
							player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.disabled")));
						}
					} else {
						player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.power_permission")));
					}
				}
				// Sends the help list for any other input
				else {
					// Reached for an unknown word, no arguments, or more than one argument:
					// "/specitems ice extra" has args.length 2, so it lands here rather than in
					// the ice branch. No sub-permission is checked here.
					sender.sendMessage(pluginPrefix + "Help Page");
					sender.sendMessage(main + "/specitems help - " + secondary + "Lists the plugins commands.");
					sender.sendMessage(main + "/specitems list - " + secondary + "Gives you a list of all powers.");
					sender.sendMessage(main + "/specitems reload - " + secondary + "Reloads the config.yml");
					sender.sendMessage(main + "/specitems clear - " + secondary + "Removes the power from the item in hand");
					sender.sendMessage(main + "/specitems <power> - " + secondary + "Applies a power to the item in hand.");
				}

			} else { // No Permission
				// Players without specitems.main get the configured refusal, and the attempt is
				// also written to the server log below.
				player.sendMessage(pluginPrefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.command_permission")));
				String consoleLog = plugin.getConfig().getString("messages.command_permission_console_log");
				// Both placeholders are filled in the config template; "{PLAYER} used /{COMMAND}"
				// for a player named Player1 becomes "Player1 used /spectacularitems".
				consoleLog = consoleLog.replace("{PLAYER}", player.getName());
				consoleLog = consoleLog.replace("{COMMAND}", "spectacularitems");
				logger.info(consoleLog);
			}
		} else { // Not a player

			// A console or other non-player sender gets no chat reply; the configured message only
			// goes to the server log.
			logger.info(plugin.getConfig().getString("messages.player"));
			
		}
		
	}
	
	/**
	 * Removes at most one power line from the given stack's lore, matching lines by exact text
	 * against each power's translated config lore, then stores the edited lore on the same stack.
	 */
	public void clearPowers(ItemStack item) {
		// An empty hand has no item meta and an item without lore has no lore list: no power to remove.
		if(item.getItemMeta() == null || item.getItemMeta().getLore() == null) return;
		List<String> lore = item.getItemMeta().getLore();

		// Translated with the same '&' rule used when the lore was applied, so a stored line
		// equals its config string. If a lore key is edited in the config later, items infused
		// with the old text no longer match.
		String iceLore = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ice.lore"));
		String fireLore = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("fire.lore"));
		String lightningLore = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("lightning.lore"));
		String wealthyLore = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("wealthy.lore"));
		String arrowLore = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("arrow.lore"));
		String tntLore = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("tnt.lore"));
		String fireballLore = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("fireball.lore"));
		String breakerLore = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("breaker.lore"));
		String decayLore = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("decay.lore"));
		String paintbrushLore = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("paintbrush.lore"));

		// The else-if chain stops at the first power found, in this order, and List.remove(Object)
		// drops only the first equal line: lore [ice line, fire line] loses only the ice line.
		// Lore lines that match no power are kept.
		if(lore.contains(iceLore)) {
			lore.remove(iceLore);
		}
		else if(lore.contains(fireLore)) {
			lore.remove(fireLore);
		}
		else if(lore.contains(lightningLore)) {
			lore.remove(lightningLore);
		}
		else if(lore.contains(wealthyLore)) {
			lore.remove(wealthyLore);
		}
		else if(lore.contains(arrowLore)) {
			lore.remove(arrowLore);
		}
		else if(lore.contains(tntLore)) {
			lore.remove(tntLore);
		}
		else if(lore.contains(fireballLore)) {
			lore.remove(fireballLore);
		}
		else if(lore.contains(breakerLore)) {
			lore.remove(breakerLore);
		}
		else if(lore.contains(decayLore)) {
			lore.remove(decayLore);
		}
		else if(lore.contains(paintbrushLore)) {
			lore.remove(paintbrushLore);
		}

		// getLore() returns a copy, so the edited list has to be written back
		ItemMeta meta = item.getItemMeta();
		// The list is written back even when no power line matched; the lore is then unchanged.
		meta.setLore(lore);
		item.setItemMeta(meta);
	}

}
