// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public interface Player extends LivingEntity, CommandSender {

	InventoryView openInventory(Inventory inventory);

	ItemStack getItemInHand();
}
