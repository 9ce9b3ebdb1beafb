// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack implements Cloneable {

	private Material type;
	private int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	@Override
	public ItemStack clone() {
		return new ItemStack(this);
	}

	@Override
	public String toString() {
		return type + ":" + amount;
	}
}
