// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ARMOR_STAND, ZOMBIE, SKELETON, CREEPER, SPIDER, CAVE_SPIDER, IRON_GOLEM, COW, PIG, SHEEP
}
