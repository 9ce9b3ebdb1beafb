// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public interface Chest extends BlockState {

	Inventory getInventory();
}
