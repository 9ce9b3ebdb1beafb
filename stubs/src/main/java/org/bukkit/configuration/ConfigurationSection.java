// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {

	/** The keys of this section; deep (nested keys too) is not served here. */
	Set<String> getKeys(boolean deep);
}
