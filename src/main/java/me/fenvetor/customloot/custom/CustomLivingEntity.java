/*
 * Wraps a living entity and finds its loot pool: the entity's name is mapped through
 * Utils.splitToName to a database key, and the chest stored at that key supplies the items.
 */
package me.fenvetor.customloot.custom;

import me.fenvetor.customloot.utils.Database;
import me.fenvetor.customloot.utils.Utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.entity.LivingEntity;

public class CustomLivingEntity {
	
	private LivingEntity entity;
	private String name;
	
	public CustomLivingEntity(LivingEntity en) {
		this.entity = en;
		this.name = en.getName();
	}
	
	public LivingEntity getEntity() {
		return entity;
	}
	
	
	
	public String getName() {
		return name;
	}
	
	/**
	 * Falls back to an empty CustomLoot when no location is stored or when the block there is no
	 * longer a chest or trapped chest.
	 */
	public CustomLoot getLoot() {
		String name = Utils.splitToName(this.name);
		Location loc = Database.lootChestLocations.getLocation(name+"LootChest"+".location");
		if (loc == null) return new CustomLoot();
		if (loc.getBlock() != null && 
			(loc.getBlock().getType().equals(Material.CHEST) ||
			loc.getBlock().getType().equals(Material.TRAPPED_CHEST))) {
				Chest c = (Chest) loc.getBlock().getState();
				return new CustomLoot(c.getInventory());
		}
		return new CustomLoot();
	}


}
