// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;

public interface LivingEntity extends Entity {

	Block getTargetBlock(Set<Material> transparent, int maxDistance);

	Player getKiller();

	/** 0 kills the entity, which leaves its world. */
	void setHealth(double health);

	void setRemoveWhenFarAway(boolean remove);
}
