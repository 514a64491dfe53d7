// Stand-in for the server's Bukkit API: only the members that GG-Rand calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {

	boolean hasPermission(String name);
}
