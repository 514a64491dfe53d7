package de.norvavel.ggrand.listener;

import de.norvavel.ggrand.cmds.RandCMD;
import de.norvavel.ggrand.cmds.WandCMD;
import de.norvavel.ggrand.main.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class RandListener implements Listener {

	private Main plugin;

	public RandListener(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onMenuKlick(InventoryClickEvent e) {
		// The menus are recognised by their titles. WandCMD cancels the clicks on its page 1
		// itself; here the other three pages are kept from losing their items.
		String titel = e.getInventory().getName();
		if (titel.equalsIgnoreCase(RandCMD.rand1.getName()) || titel.equalsIgnoreCase(RandCMD.rand2.getName())
				|| titel.equalsIgnoreCase(WandCMD.wand2.getName())) {
			e.setCancelled(true);
			// The back arrow "§7<=" sits in slot 45 of both page 2s and leads to that menu's
			// page 1, built anew by its command for the clicking player.
			if (e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.SKULL_ITEM
					&& "§7<=".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
				Player p = (Player) e.getWhoClicked();
				if (titel.equalsIgnoreCase(WandCMD.wand2.getName())) {
					plugin.getCommand("wand").execute(p, "wand", new String[0]);
				} else {
					plugin.getCommand("rand").execute(p, "rand", new String[0]);
				}
			}
		}
	}
}
