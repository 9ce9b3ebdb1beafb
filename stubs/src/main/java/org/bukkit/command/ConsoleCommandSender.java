// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
