// Stand-in Minecraft server, not the real one: the one online player (see StandInServer).
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** An op has every permission, a non-op none. What it receives or sees is printed. */
public class StandInPlayer extends StandInEntity implements Player {

	private final StandInServer server;
	boolean op;
	private ItemStack hand = new ItemStack(Material.AIR, 0);

	StandInPlayer(StandInServer server, StandInWorld world) {
		super(EntityType.PLAYER, world, new Location(world, 0, 64, 0));
		this.server = server;
	}

	@Override
	public String getName() {
		// A fixed name, where Bukkit gives each player's own.
		return "Steve";
	}

	@Override
	public void sendMessage(String message) {
		server.tell(this, message);
	}

	@Override
	public void sendMessage(String[] messages) {
		for (String message : messages)
			sendMessage(message);
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public boolean hasPermission(String name) {
		return op;
	}

	@Override
	public boolean teleport(Location location) {
		super.teleport(location);
		server.out.println(getName() + " stands at " + StandInServer.where(location));
		// Always true here, whereas Bukkit returns false when the teleport fails or is cancelled.
		return true;
	}

	@Override
	public InventoryView openInventory(final Inventory inventory) {
		List<ItemStack> shown = new ArrayList<ItemStack>();
		for (ItemStack stack : inventory.getContents())
			if (stack != null)
				shown.add(stack);
		server.out.println(getName() + " opened an inventory: " + shown);
		return new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return inventory;
			}
		};
	}

	@Override
	public ItemStack getItemInHand() {
		return hand;
	}
}
