// Stand-in for the server's Bukkit API: only the members that GG-Rand and the stand-in server use.
package org.bukkit.inventory;

public interface Inventory {

	int getSize();

	String getName();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);
}
