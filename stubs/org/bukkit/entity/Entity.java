// Stand-in for the Bukkit API's Entity, written from what the plug-in calls.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;

public interface Entity {
	Location getLocation();

	/** Every other entity whose position differs from this one's by at most x, y and z. */
	List<Entity> getNearbyEntities(double x, double y, double z);

	EntityType getType();
}
