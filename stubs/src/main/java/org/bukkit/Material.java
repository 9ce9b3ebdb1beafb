// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, CHEST, TRAPPED_CHEST, DIAMOND, IRON_INGOT, GOLD_INGOT, BONE, ROTTEN_FLESH, STRING, ARROW
}
