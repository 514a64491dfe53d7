// Stand-in for the plot plug-in's API: the world is cut into squares of a fixed size, and a square is a plot once claimed.
package com.intellectualcrafters.plot.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;

import com.intellectualcrafters.plot.object.Plot;

public class PlotAPI {

	/** The edge of every plot, in blocks. */
	private static final int SIZE = 32;

	private static final Map<String, Plot> claimed = new HashMap<>();

	private static String square(Location location) {
		return Math.floor(location.getX() / SIZE) + ";" + Math.floor(location.getZ() / SIZE);
	}

	/** Used by the stand-in server: the square that holds the location becomes the owner's plot. */
	public static void claim(Location location, UUID owner) {
		claimed.put(square(location), new Plot(owner));
	}

	/** Used by the stand-in server, which starts with no plot claimed. */
	public static void clearClaims() {
		claimed.clear();
	}

	/** The claimed plot whose square holds the location, else null. */
	public Plot getPlot(Location location) {
		return claimed.get(square(location));
	}
}
