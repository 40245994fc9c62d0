// Stand-in for the Bukkit API's Location, written from what the plug-in calls: a point in the
// one world of the stand-in server.
package org.bukkit;

public class Location {
	private final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** The block column: x floored, so -3.7 gives -4. */
	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double distance(Location other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
