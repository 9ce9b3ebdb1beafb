// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent {

	private final LivingEntity entity;
	private final List<ItemStack> drops;

	public EntityDeathEvent(LivingEntity entity, List<ItemStack> drops) {
		this.entity = entity;
		this.drops = drops;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	/** The server drops what this list holds once the handlers have run. */
	public List<ItemStack> getDrops() {
		return drops;
	}
}
