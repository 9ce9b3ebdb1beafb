// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	void sendMessage(String[] messages);

	String getName();

	boolean isOp();

	boolean hasPermission(String name);
}
