// Stand-in Minecraft server, not the real one: a mob of a stand-in world (see StandInServer).
package standin;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

/** Lives in its world until its health is set to 0. The world has no physics and never unloads. */
public class StandInEntity implements LivingEntity {

	final EntityType type;
	final StandInWorld world;
	Location location;
	Block target;
	Player killer;
	private String customName;

	StandInEntity(EntityType type, StandInWorld world, Location location) {
		this.type = type;
		this.world = world;
		this.location = location;
	}

	@Override
	public EntityType getType() {
		return type;
	}

	@Override
	public String getName() {
		if (customName != null)
			return customName;
		StringBuilder words = new StringBuilder();
		for (String word : type.name().split("_"))
			words.append(' ').append(word.charAt(0)).append(word.substring(1).toLowerCase());
		return words.substring(1);
	}

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	@Override
	public void setCustomName(String name) {
		customName = name;
	}

	@Override
	public void setCustomNameVisible(boolean flag) {
	}

	@Override
	public void setGravity(boolean gravity) {
	}

	/** The block set by the server's look line, else the one at the entity's feet. */
	@Override
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		return target != null ? target : location.getBlock();
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	@Override
	public void setHealth(double health) {
		if (health <= 0)
			world.entities.remove(this);
	}

	@Override
	public void setRemoveWhenFarAway(boolean remove) {
	}
}
