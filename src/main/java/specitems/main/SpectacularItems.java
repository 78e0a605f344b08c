/*
 * Bukkit plugin main class that, on enable, fills config.yml with default settings, turns the
 * configured message prefix into colored text held in a static field, and registers two event
 * listeners. The config must be set up before the prefix is read, and the prefix must be read
 * before the listeners are built. Each command call builds a fresh Command_SpectacularItems and
 * returns its result. Any Throwable from that call is logged rather than passed to the server. On
 * disable the plugin only logs.
 */
package specitems.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import specitems.commands.Command_SpectacularItems;
import specitems.listeners.EntityListener;
import specitems.listeners.PlayerListener;

/**
 * Plugin entry point. On enable it logs, ensures config defaults, caches the message prefix, then
 * registers the player and entity listeners, which copy that prefix. Every command sent to this
 * plugin is handed to Command_SpectacularItems.
 */
public class SpectacularItems extends JavaPlugin {

    /**
     * Description from plugin.yml. onEnable and loadConfig both assign it, and setupConfig reads
     * it. Calling setupConfig before either assignment would throw a NullPointerException on the
     * version lookup.
     */
    PluginDescriptionFile pdfFile;
    /**
     * Static, so it holds the prefix from the most recent enable. It stays null until onEnable
     * reaches the line that sets it.
     */
    public static String pluginPrefix;

    @Override
    public void onEnable() {
        // The field is filled here, and the name and version go into the log line below.
        pdfFile = this.getDescription();
        // Writes to the global logger named "Minecraft" rather than to this plugin's own
        // getLogger(), which the error path in onCommand uses.
        Logger logger = Logger.getLogger("Minecraft");
        logger.info(pdfFile.getName() + " has been enabled (V" + pdfFile.getVersion() + ")");

        // Register config
        FileConfiguration config = getConfig();
        // Must run before the prefix is read. It registers the defaults, copies them into the live
        // config and saves, so on a first run messages.prefix already exists.
        loadConfig(config);

        // Converts '&' color codes to the server's color format. With the default
        // "&e[&bSpecItems&e]: " the result is a yellow "[", aqua "SpecItems" and a yellow "]: ".
        // getConfig() returns the same object passed to loadConfig above.
        pluginPrefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.prefix"));

        PluginManager pm = this.getServer().getPluginManager();
        // Listeners are built only after pluginPrefix is set, and each one receives this plugin
        // instance.
        pm.registerEvents(new PlayerListener(this), this);
        pm.registerEvents(new EntityListener(this), this);
    }

    @Override
    public void onDisable() {
        // This local variable shadows the field and is used only for the log line.
        PluginDescriptionFile pdfFile = this.getDescription();
        Logger logger = Logger.getLogger("Minecraft");
        logger.info(pdfFile.getName() + " has been disabled (V" + pdfFile.getVersion() + ")");
    }

    /**
     * Run method for commands.
     *
     * @param sender The sender can be a player or the console.
     * @param cmd The command name.
     * @param commandLabel The command alias used.
     * @param args The command args.
     * @return Whether the command ran successfully.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        try {
            // A new command object is made for each call, so no state carries over between
            // commands.
            Command_SpectacularItems specitems = new Command_SpectacularItems(sender, cmd, args, this);
            // Only a true result from run() is passed on. Returning false, here or after an
            // exception, makes Bukkit treat the command as failed and show the sender the
            // command's usage text from plugin.yml if it has one.
            if (specitems.run()) {
                return true;
            }
        } catch (Throwable t) {
            // Catching Throwable stops both exceptions and Errors from reaching the server's
            // command dispatcher. The stack trace is written to this plugin's logger at SEVERE.
            getLogger().log(Level.SEVERE, "######### SPECITEMS: Something went hugely WRONG! #########", t);
        }
        // Reached when run() returns false or throws.
        return false;
    }

    /**
     * Adds the default values to the config and saves it.
     *
     * @param config The main config file
     */
    public void loadConfig(FileConfiguration config) {
        // Sets the field so that setupConfig, called at the end of this method, can read the
        // version.
        pdfFile = this.getDescription();
        // Unlike addDefault below, set overwrites any existing value. After each load and save,
        // the stored version matches the running plugin's description.
        config.set("version", pdfFile.getVersion());

        // ===== ICE ======
        config.addDefault("ice", "");
        // addDefault only registers fallback values. Keys already in the user's config.yml keep
        // their values, and missing keys are filled in once copyDefaults is enabled at the end.
        config.addDefault("ice.lore", "&bInfused with Ice powers");
        config.addDefault("ice.cooldown", 0.5);
        config.addDefault("ice.throw_power", 1.5);
        config.addDefault("ice.freeze_radius", 2.5);
        // Effect, particle and sound names are stored as plain text, and nothing in this method
        // checks them against game enum names.
        config.addDefault("ice.potion_effect", "SLOWNESS");
        config.addDefault("ice.particles", "");
        config.addDefault("ice.particles.toggle", true);
        config.addDefault("ice.particles.type", "SNOW_SHOVEL");
        config.addDefault("ice.sound", "");
        config.addDefault("ice.sound.toggle", true);
        config.addDefault("ice.sound.type", "BLOCK_SNOW_BREAK");

        // Each power gets a one-element list as the default for worlds.disable. The single entry
        // is a sample world name.
        List<String> iceWorldList = new ArrayList<>();
        iceWorldList.add("example_world_123");
        config.addDefault("ice.worlds", "");
        config.addDefault("ice.worlds.disable", iceWorldList);

        // ===== FIRE ======
        config.addDefault("fire", "");
        config.addDefault("fire.lore", "&cInfused with Fire powers");
        config.addDefault("fire.cooldown", 0.5);
        config.addDefault("fire.burn_seconds", 60);
        config.addDefault("fire.particles", "");
        config.addDefault("fire.particles.toggle", true);
        config.addDefault("fire.particles.type", "FLAME");

        List<String> fireWorldList = new ArrayList<>();
        fireWorldList.add("example_world_123");
        config.addDefault("fire.worlds", "");
        config.addDefault("fire.worlds.disable", fireWorldList);

        // ===== LIGHTNING ======
        config.addDefault("lightning", "");
        config.addDefault("lightning.lore", "&eInfused with Lightning powers");
        config.addDefault("lightning.cooldown", 0.5);
        // Lightning has range and amount settings in place of the throw_power used by the
        // projectile-style powers.
        config.addDefault("lightning.range", 100);
        config.addDefault("lightning.amount", 1);
        config.addDefault("lightning.particles", "");
        config.addDefault("lightning.particles.toggle", false);
        // Lightning particles are off by default, with the type set to the text NONE.
        config.addDefault("lightning.particles.type", "NONE");

        List<String> lightningWorldList = new ArrayList<>();
        lightningWorldList.add("example_world_123");
        config.addDefault("lightning.worlds", "");
        config.addDefault("lightning.worlds.disable", lightningWorldList);

        // ===== WEALTHY ======
        config.addDefault("wealthy", "");
        config.addDefault("wealthy.lore", "&aInfused with Richness");
        config.addDefault("wealthy.cooldown", 0.5);
        config.addDefault("wealthy.particles", "");
        config.addDefault("wealthy.particles.toggle", true);
        config.addDefault("wealthy.particles.type", "VILLAGER_HAPPY");

        config.addDefault("wealthy.sound", "");
        config.addDefault("wealthy.sound.toggle", true);
        config.addDefault("wealthy.sound.type", "ENTITY_EXPERIENCE_ORB_TOUCH");

        List<String> wealthyWorldList = new ArrayList<>();
        wealthyWorldList.add("example_world_123");
        config.addDefault("wealthy.worlds", "");
        config.addDefault("wealthy.worlds.disable", wealthyWorldList);

        // ===== ARROW ======
        config.addDefault("arrow", "");
        // Arrow and snowball share the same key layout, including throw_power and damage.
        config.addDefault("arrow.lore", "&eInfused with Arrow powers");
        config.addDefault("arrow.cooldown", 0.5);
        config.addDefault("arrow.throw_power", 2);
        config.addDefault("arrow.damage", 2.5);
        config.addDefault("arrow.particles", "");
        config.addDefault("arrow.particles.toggle", true);
        config.addDefault("arrow.particles.type", "END_ROD");
        config.addDefault("arrow.sound", "");
        config.addDefault("arrow.sound.toggle", true);
        config.addDefault("arrow.sound.type", "ENTITY_SKELETON_SHOOT");

        List<String> arrowWorldList = new ArrayList<>();
        arrowWorldList.add("example_world_123");
        config.addDefault("arrow.worlds", "");
        config.addDefault("arrow.worlds.disable", arrowWorldList);

        // ===== SnowBall ======
        config.addDefault("snowball", "");
        config.addDefault("snowball.lore", "&eInfused with Arrow powers");
        config.addDefault("snowball.cooldown", 0.5);
        config.addDefault("snowball.throw_power", 2);
        // Snowball damage defaults to 0, while arrow damage defaults to 2.5.
        config.addDefault("snowball.damage", 0);
        config.addDefault("snowball.particles", "");
        config.addDefault("snowball.particles.toggle", true);
        config.addDefault("snowball.particles.type", "END_ROD");
        config.addDefault("snowball.sound", "");
        config.addDefault("snowball.sound.toggle", true);
        config.addDefault("snowball.sound.type", "ENTITY_SKELETON_SHOOT");

        List<String> snowballWorldList = new ArrayList<>();
        snowballWorldList.add("example_world_123");
        config.addDefault("snowball.worlds", "");
        config.addDefault("snowball.worlds.disable", arrowWorldList);

        // ===== TNT ======
        config.addDefault("tnt", "");
        config.addDefault("tnt.lore", "&cInfused with Exploding powers");
        config.addDefault("tnt.cooldown", 0.5);
        config.addDefault("tnt.throw_power", 1.5);
        // TNT and fireball each carry a block_damage boolean that defaults to false. Their sounds
        // default to off with type NONE.
        config.addDefault("tnt.block_damage", false);
        config.addDefault("tnt.particles", "");
        config.addDefault("tnt.particles.toggle", true);
        config.addDefault("tnt.particles.type", "SMOKE_NORMAL");
        config.addDefault("tnt.sound", "");
        config.addDefault("tnt.sound.toggle", false);
        config.addDefault("tnt.sound.type", "NONE");

        List<String> tntWorldList = new ArrayList<>();
        tntWorldList.add("example_world_123");
        config.addDefault("tnt.worlds", "");
        config.addDefault("tnt.worlds.disable", tntWorldList);

        // ===== FIREBALL ======
        config.addDefault("fireball", "");
        config.addDefault("fireball.lore", "&cInfused with Fireball powers");
        config.addDefault("fireball.cooldown", 0.5);
        config.addDefault("fireball.throw_power", 1.5);
        config.addDefault("fireball.block_damage", false);
        config.addDefault("fireball.particles", "");
        config.addDefault("fireball.particles.toggle", true);
        config.addDefault("fireball.particles.type", "FLAME");
        config.addDefault("fireball.sound", "");
        config.addDefault("fireball.sound.toggle", false);
        config.addDefault("fireball.sound.type", "NONE");

        List<String> fireballWorldList = new ArrayList<>();
        fireballWorldList.add("example_world_123");
        config.addDefault("fireball.worlds", "");
        config.addDefault("fireball.worlds.disable", fireballWorldList);

        // ===== BREAKER ======
        config.addDefault("breaker", "");
        config.addDefault("breaker.lore", "&bInfused with Breaking powers");
        config.addDefault("breaker.cooldown", 0.5);
        // Breaker has a break_effect boolean in place of the throw and damage settings.
        config.addDefault("breaker.break_effect", true);
        config.addDefault("breaker.particles", "");
        config.addDefault("breaker.particles.toggle", true);
        config.addDefault("breaker.particles.type", "SMOKE_NORMAL");
        config.addDefault("breaker.sound", "");
        config.addDefault("breaker.sound.toggle", false);
        config.addDefault("breaker.sound.type", "NONE");

        List<String> breakerWorldList = new ArrayList<>();
        breakerWorldList.add("example_world_123");
        config.addDefault("breaker.worlds", "");
        config.addDefault("breaker.worlds.disable", breakerWorldList);

        // ===== DECAY ======
        config.addDefault("decay.lore", "&2Infused with Decaying powers");

        // ===== PAINTBRUSH ======
        config.addDefault("paintbrush.lore", "&dInfused with Painting powers");

        // === Ability Toggles ===
        config.addDefault("enable_ice", true);
        // Together with enable_ice above, these are ten boolean switches, one per named power, all
        // true by default.
        config.addDefault("enable_fire", true);
        config.addDefault("enable_lightning", true);
        config.addDefault("enable_wealthy", true);
        config.addDefault("enable_arrow", true);
        config.addDefault("enable_tnt", true);
        config.addDefault("enable_fireball", true);
        config.addDefault("enable_breaker", true);
        config.addDefault("enable_decay", true);
        config.addDefault("enable_paintbrush", true);

        // ===== MESSAGES ======
        config.addDefault("messages", "");
        // Only the prefix has its color codes translated, in onEnable. The other message texts are
        // stored with their '&' codes as written.
        config.addDefault("messages.prefix", "&e[&bSpecItems&e]: ");
        config.addDefault("messages.main_color", "&b");
        config.addDefault("messages.secondary_color", "&e");
        config.addDefault("messages.command_permission", "You don't have permission to use this command.");
        // The default contains literal {PLAYER} and {COMMAND} tokens, and nothing in this class
        // replaces them.
        config.addDefault("messages.command_permission_console_log", "{PLAYER} was denied access to /{COMMAND}.");
        config.addDefault("messages.power_permission", "You don't have the required permissions for this power.");
        config.addDefault("messages.disabled", "This power has been disabled in the config.yml.");
        config.addDefault("messages.reload", "Reloaded the config.yml.");
        config.addDefault("messages.player", "You must be a player to perform this command.");
        config.addDefault("messages.clear_powers", "All powers have been removed from this item.");

        // Per-power texts: receive and desc for the eight powers with full settings, and receive
        // only for decay and paintbrush.
        config.addDefault("messages.powers", "");
        // == ICE
        config.addDefault("messages.powers.ice", "");
        // The receive texts embed '&' color and bold codes before the power name, for example
        // "&b&l" before Ice.
        config.addDefault("messages.powers.ice.receive", "Your item has been infused with the powers of &b&lIce.");
        config.addDefault("messages.powers.ice.desc", "Woah! its cold");
        // == FIRE
        config.addDefault("messages.powers.fire", "");
        config.addDefault("messages.powers.fire.receive", "Your item has been infused with the powers of &c&lFire.");
        config.addDefault("messages.powers.fire.desc", "Anyone else hot in hear?, Nah its just you!");
        // == LIGHTNING
        config.addDefault("messages.powers.lightning", "");
        config.addDefault("messages.powers.lightning.receive", "Your item has been infused with the powers of &e&lLightning.");
        config.addDefault("messages.powers.lightning.desc", "Strike your foes");
        // == WEALTHY
        config.addDefault("messages.powers.wealthy", "");
        config.addDefault("messages.powers.wealthy.receive", "Your item has been infused with the powers of &a&lWealthyness.");
        config.addDefault("messages.powers.wealthy.desc", "Im rich! Im rich!");
        // == ARROW
        config.addDefault("messages.powers.arrow", "");
        config.addDefault("messages.powers.arrow.receive", "Your item has been infused with the powers of &e&lArrows.");
        config.addDefault("messages.powers.arrow.desc", "Bows? huh!");
        // == TNT
        config.addDefault("messages.powers.tnt", "");
        config.addDefault("messages.powers.tnt.receive", "Your item has been infused with the powers of &c&lTNT.");
        config.addDefault("messages.powers.tnt.desc", "You know TNT is illegal?");
        // == FIREBALL
        config.addDefault("messages.powers.fireball", "");
        config.addDefault("messages.powers.fireball.receive", "Your item has been infused with the powers of &c&lFireballs.");
        config.addDefault("messages.powers.fireball.desc", "Ahhh! its a Ghast!");
        // == BREAKER
        config.addDefault("messages.powers.breaker", "");
        config.addDefault("messages.powers.breaker.receive", "Your item has been infused with the powers of the &b&lBreaker.");
        config.addDefault("messages.powers.breaker.desc", "Pickaxes are an illusion");
        // == DECAY
        config.addDefault("messages.powers.decay.receive", "Your item has been infused with the powers of &2&lDecay.");
        // == PAINTBRUSH
        config.addDefault("messages.powers.paintbrush.receive", "Your item has been infused with the powers of the &d&lPaintbrush.");

        // Merges the registered defaults into the in-memory config, so saveConfig writes every
        // missing key to config.yml and leaves existing values unchanged.
        config.options().copyDefaults(true);
        saveConfig();
        // An IOException from setupConfig is only printed, and enabling continues with whatever
        // config is in memory.
        try {
            saveConfig();
            // Passes the live config object, after the save, to setupConfig.
            setupConfig(this.getConfig());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs that the plugin is being enabled.
     *
     * @param config The configuration file
     * @throws java.io.IOException declared for callers; not thrown here
     */
    public void setupConfig(FileConfiguration config) throws IOException {

        // java.util.logging fills {0} with the version argument. pdfFile must already be set,
        // which loadConfig does before it calls this method.
        getLogger().log(Level.INFO, "Enabling Spectacular Items {0}", pdfFile.getVersion());
    }

}
