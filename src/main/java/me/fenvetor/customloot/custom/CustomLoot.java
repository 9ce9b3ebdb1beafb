/*
 * A mob's loot pool: the non-empty stacks of its loot chest. getRandomLoot draws copies, so the
 * chest keeps its items and stays the pool; without a chest the pool is empty.
 */
package me.fenvetor.customloot.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CustomLoot {
	
	private List<ItemStack> pool = new ArrayList<ItemStack>();
	
	public CustomLoot() {
	}
	
	public CustomLoot(Inventory inv) {
		for (ItemStack is : inv.getContents()) {
			if (is != null && is.getType() != Material.AIR && is.getAmount() > 0)
				pool.add(is);
		}
	}
	
	/**
	 * Each of the amount draws is a copy of one stack picked at random; an empty pool gives an
	 * empty list.
	 */
	public List<ItemStack> getRandomLoot(int amount) {
		List<ItemStack> loot = new ArrayList<ItemStack>();
		if (pool.isEmpty())
			return loot;
		Random r = new Random();
		for (int i = 0; i < amount; i++)
			loot.add(pool.get(r.nextInt(pool.size())).clone());
		return loot;
	}

}
