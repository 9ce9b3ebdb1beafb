// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection {

	/** Every value of defaults becomes a default, which get answers for a path that holds none. */
	void addDefaults(Configuration defaults);
}
