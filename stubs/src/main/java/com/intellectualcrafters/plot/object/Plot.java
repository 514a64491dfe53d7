// Stand-in for the plot plug-in's API: a claimed square of the world and its owner.
package com.intellectualcrafters.plot.object;

import java.util.UUID;

public class Plot {

	private final UUID owner;

	public Plot(UUID owner) {
		this.owner = owner;
	}

	public boolean isOwner(UUID uuid) {
		return owner.equals(uuid);
	}
}
