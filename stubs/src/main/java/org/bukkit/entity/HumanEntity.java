// Stand-in for the server's Bukkit API: only the members that GG-Rand calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity {

	Location getLocation();

	UUID getUniqueId();

	InventoryView openInventory(Inventory inventory);
}
