// Stand-in for the server's Bukkit API: only the members that GG-Rand and the stand-in server use.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	/** Each method of the listener marked @EventHandler gets the events that its parameter takes. */
	void registerEvents(Listener listener, Plugin plugin);

	void callEvent(Event event);
}
