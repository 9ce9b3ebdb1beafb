// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	/** Each @EventHandler method of the listener is called for the events of its parameter's type. */
	void registerEvents(Listener listener, Plugin plugin);
}
