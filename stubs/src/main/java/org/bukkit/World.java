// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

public interface World {

	String getName();

	Block getBlockAt(int x, int y, int z);

	List<LivingEntity> getLivingEntities();

	<T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException;
}
