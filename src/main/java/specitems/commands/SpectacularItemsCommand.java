package specitems.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

import specitems.main.SpectacularItems;

/**
 * Base for plugin commands. It holds one invocation's sender, command, arguments and plugin, and
 * subclasses implement runCommand().
 */
public abstract class SpectacularItemsCommand {
	protected CommandSender sender;	// Who sent the command, player or not.
    protected Command cmd; // What command object was used
    protected String commandLabel; // what was the command used?
    protected String[] args; // Arguments to the command.
    protected Plugin plugin;
    /**
     * Subclasses declare their own static commandName, which hides this one. This empty value is
     * never compared by run().
     */
    public static final String commandName = "";
    /**
     * Static and shared by all commands. Every construction overwrites it with
     * SpectacularItems.pluginPrefix, so it holds whatever that value was at the latest
     * construction.
     */
    public static String pluginPrefix;
    
    
    public SpectacularItemsCommand(CommandSender sender, Command cmd, String commandLabel, String[] args, Plugin plugin) {
    	this.sender = sender;
    	this.cmd = cmd;
    	this.commandLabel = commandLabel;
    	this.args = args;
    	this.plugin = plugin;
    	SpectacularItemsCommand.pluginPrefix = SpectacularItems.pluginPrefix;
    }
    
    /**
     * Checks if the command name matches the command class commandLabel
     * 
     * If it does, then it runs the command
     * If it doesnt, returns false;
     * 
     * @return true if the command was run
     */
    public boolean run() {
    	// getName() is the registered command name, not the alias typed. An alias therefore still
    	// matches when the registered name equals commandLabel, ignoring case.
    	if(this.cmd.getName().equalsIgnoreCase(this.getCommandLabel()) ) {
    		this.runCommand();
    		return true;
    	}
    	return false;
    }
    
    
    
    /**
     * Gets the commandLabel of this command class
     * 
     * @return String
     */
    public String getCommandLabel() {
    	return this.commandLabel;
    }
    
    
    /**
     * Runs the command. Each command class provides its own implementation.
     */
    public abstract void runCommand();

    
    }
