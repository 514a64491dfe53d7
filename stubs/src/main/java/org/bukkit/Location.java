// Stand-in for the server's Bukkit API: a position on the one flat world of the stand-in server.
package org.bukkit;

public class Location {

	private final double x;
	private final double z;

	public Location(double x, double z) {
		this.x = x;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getZ() {
		return z;
	}
}
