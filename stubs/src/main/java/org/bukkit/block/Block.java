// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {

	Material getType();

	BlockState getState();

	Location getLocation();
}
