// Stand-in Minecraft server, not the real one: a world of blocks and mobs (see StandInServer).
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

/** Keeps its blocks by position, air where none is set, and its living entities. */
public class StandInWorld implements World {

	private final String name;
	private final Map<String, StandInBlock> blocks = new HashMap<String, StandInBlock>();
	final List<LivingEntity> entities = new ArrayList<LivingEntity>();

	StandInWorld(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public StandInBlock getBlockAt(final int x, final int y, final int z) {
		StandInBlock block = blocks.get(x + "," + y + "," + z);
		if (block == null) {
			block = new StandInBlock(this, x, y, z);
			blocks.put(x + "," + y + "," + z, block);
		}
		return block;
	}

	/** A copy, so entities may die while a caller walks it. */
	@Override
	public List<LivingEntity> getLivingEntities() {
		return new ArrayList<LivingEntity>(entities);
	}

	@Override
	public <T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException {
		if (clazz != ArmorStand.class)
			throw new IllegalArgumentException("Cannot spawn " + clazz.getSimpleName());
		return clazz.cast(add(EntityType.ARMOR_STAND, location));
	}

	StandInEntity add(EntityType type, Location location) {
		StandInEntity entity = type == EntityType.ARMOR_STAND ? new StandInArmorStand(this, location)
				: new StandInEntity(type, this, location);
		entities.add(entity);
		return entity;
	}
}
