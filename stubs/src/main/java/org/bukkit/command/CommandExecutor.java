// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
