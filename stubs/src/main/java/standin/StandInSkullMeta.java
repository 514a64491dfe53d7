// Part of the stand-in server: the meta of a head keeps its GameProfile in a field named "profile", as a server does.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class StandInSkullMeta extends StandInItemMeta implements SkullMeta {

	private static final Pattern URL = Pattern.compile("\"url\"\\s*:\\s*\"([^\"]*)\"");

	private GameProfile profile;

	/** The skin URL in the profile's "textures" property, or null for a plain head. */
	public String textureUrl() {
		if (profile != null) {
			for (Property textur : profile.getProperties().get("textures")) {
				Matcher treffer = URL.matcher(new String(Base64.getDecoder().decode(textur.getValue()), StandardCharsets.UTF_8));
				if (treffer.find()) {
					return treffer.group(1);
				}
			}
		}
		return null;
	}
}
