// Stand-in for the Bukkit API's EntityType, written from what the plug-in calls: the types that
// onCommand names, and ARROW, which it gives no line.
package org.bukkit.entity;

public enum EntityType {
	ARROW, BAT, BLAZE, CAVE_SPIDER, CHICKEN, COW, CREEPER, ENDER_DRAGON, ENDERMAN, ENDERMITE, GHAST,
	GIANT, GUARDIAN, HORSE, IRON_GOLEM, MAGMA_CUBE, MUSHROOM_COW, OCELOT, PIG, PIG_ZOMBIE, PLAYER,
	RABBIT, SHEEP, SILVERFISH, SKELETON, SLIME, SNOWMAN, SPIDER, SQUID, VILLAGER, WITHER, WITCH,
	WOLF, ZOMBIE
}
