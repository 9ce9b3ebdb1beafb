// Stand-in Minecraft server, not the real one: a block of a stand-in world (see StandInServer).
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A chest's state is a Chest whose inventory is the block's own, so changes to it last. */
public class StandInBlock implements Block {

	private final StandInWorld world;
	private final int x, y, z;
	Material type = Material.AIR;
	final ItemStack[] items = new ItemStack[27];
	private final Inventory inventory = () -> items;

	StandInBlock(StandInWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public Material getType() {
		return type;
	}

	@Override
	public BlockState getState() {
		if (type != Material.CHEST && type != Material.TRAPPED_CHEST)
			return () -> this;
		return new Chest() {
			@Override
			public Block getBlock() {
				return StandInBlock.this;
			}

			@Override
			public Inventory getInventory() {
				return inventory;
			}
		};
	}

	@Override
	public Location getLocation() {
		return new Location(world, x, y, z);
	}
}
