// Stand-in for the Bukkit API's LivingEntity, written from what the plug-in calls.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
	double getHealth();

	double getMaxHealth();
}
