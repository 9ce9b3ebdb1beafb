// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.inventory;

public interface Inventory {

	/** Empty slots are null. */
	ItemStack[] getContents();
}
