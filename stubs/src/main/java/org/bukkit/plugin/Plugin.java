// Stand-in for the server's Bukkit API: what the stand-in server calls on a plug-in.
package org.bukkit.plugin;

public interface Plugin {

	void onEnable();

	void onDisable();
}
