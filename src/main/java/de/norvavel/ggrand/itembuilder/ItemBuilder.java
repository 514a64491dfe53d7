package de.norvavel.ggrand.itembuilder;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

	private ItemStack item;
	private ItemMeta meta;
	private List<String> lore = new ArrayList<>();

	/**
	 * The data value becomes the item's damage, which picks the variant of a block, such as the
	 * colour of a pane or the kind of a slab.
	 */
	public ItemBuilder(Material material, int amount, byte data) {
		item = new ItemStack(material, amount, data);
		meta = item.getItemMeta();
	}

	public ItemBuilder setDisplayName(String name) {
		meta.setDisplayName(name);
		return this;
	}

	// Each call adds one line below the lines set before.
	public ItemBuilder setLore(String zeile) {
		lore.add(zeile);
		meta.setLore(lore);
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}
