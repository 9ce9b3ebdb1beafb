// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {

	/** The keys of this section; deep adds the dotted paths of every nested key too. */
	Set<String> getKeys(boolean deep);

	Object get(String path);
}
