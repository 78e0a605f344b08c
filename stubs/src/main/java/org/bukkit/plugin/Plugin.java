/* Stand-in for the Bukkit API's org.bukkit.plugin.Plugin, written for this plug-in: what it asks of a plugin. */
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

    FileConfiguration getConfig();

    void reloadConfig();

    Server getServer();
}
