// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final Server getServer() {
		return Bukkit.getServer();
	}

	/** The command of that name from plugin.yml, or null when it declares none. */
	public PluginCommand getCommand(String name) {
		return getServer().getPluginCommand(name);
	}
}
