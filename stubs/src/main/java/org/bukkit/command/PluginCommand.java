// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.command;

/** A command declared in plugin.yml; the server hands it to its executor. */
public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		return executor != null && executor.onCommand(sender, this, commandLabel, args);
	}
}
