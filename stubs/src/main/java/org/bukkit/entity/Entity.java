// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {

	EntityType getType();

	/** The custom name when one is set, else the type's name in words. */
	String getName();

	World getWorld();

	boolean teleport(Location location);

	void setCustomName(String name);

	void setCustomNameVisible(boolean flag);

	void setGravity(boolean gravity);
}
