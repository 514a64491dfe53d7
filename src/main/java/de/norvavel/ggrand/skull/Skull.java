package de.norvavel.ggrand.skull;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class Skull {

	/**
	 * A player head (damage 3) that shows the skin at the url. The Bukkit API has no setter for a
	 * head's profile, so the profile with its "textures" property goes into the meta's "profile"
	 * field, where the server keeps it.
	 */
	public static ItemStack getCustomSkull(String url) {
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta headMeta = (SkullMeta) head.getItemMeta();
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		String textur = "{\"textures\":{\"SKIN\":{\"url\":\"" + url + "\"}}}";
		profile.getProperties().put("textures",
				new Property("textures", Base64.getEncoder().encodeToString(textur.getBytes(StandardCharsets.UTF_8))));
		try {
			Field profileField = headMeta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(headMeta, profile);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		head.setItemMeta(headMeta);
		return head;
	}
}
