// The stand-in for the Minecraft server, and its start: it loads the plug-in that plugin.yml names, enables it,
// takes console lines for its one player, which it is itself, until "stop" or the end of input, prints what the
// player and the console get, and then disables the plug-in.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.intellectualcrafters.plot.api.PlotAPI;

public class StandInServer implements Player {

	/** The one player's name. */
	private static final String NAME = "Steve";

	private final JavaPlugin plugin;
	private final PrintStream out;
	private final CommandSender konsole;
	private final Set<String> rechte = new HashSet<>();
	private Location ort = new Location(0, 0);
	private InventoryView ansicht;

	private StandInServer(JavaPlugin plugin, PrintStream out) {
		this.plugin = plugin;
		this.out = out;
		this.konsole = nachricht -> out.println("[Konsole] " + nachricht);
	}

	public static void main(String[] args) throws Exception {
		run(new File("."), System.in, new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
	}

	/** Runs the server with its plugins folder in root. */
	public static void run(File root, InputStream in, PrintStream out) throws Exception {
		Map<String, Object> description;
		try (InputStream yml = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(yml);
		}
		Bukkit.setPluginManager(new StandInPluginManager());
		PlotAPI.clearClaims();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(root, "plugins"));
		plugin.onEnable();
		StandInServer server = new StandInServer(plugin, out);
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		for (String zeile = reader.readLine(); zeile != null && !zeile.trim().equals("stop"); zeile = reader.readLine()) {
			if (!zeile.trim().isEmpty()) {
				server.zeile(zeile.trim().split(" +"));
			}
		}
		plugin.onDisable();
	}

	private void zeile(String[] teile) {
		if (teile[0].startsWith("/")) {
			befehl(this, teile[0].substring(1), Arrays.copyOfRange(teile, 1, teile.length));
		} else if (teile[0].equals("console")) {
			befehl(konsole, teile[1], Arrays.copyOfRange(teile, 2, teile.length));
		} else if (teile[0].equals("perm")) {
			rechte.add(teile[1]);
		} else if (teile[0].equals("tp")) {
			ort = new Location(Double.parseDouble(teile[1]), Double.parseDouble(teile[2]));
		} else if (teile[0].equals("claim")) {
			PlotAPI.claim(ort, uuid(teile.length > 1 ? teile[1] : NAME));
		} else if (teile[0].equals("click")) {
			klick(Integer.parseInt(teile[1]));
		} else {
			out.println("Unbekannte Zeile: " + String.join(" ", teile));
		}
	}

	private void befehl(CommandSender sender, String name, String[] args) {
		PluginCommand command = plugin.getCommand(name);
		if (command == null) {
			out.println("Unbekannter Befehl: /" + name);
		} else {
			command.execute(sender, name, args);
		}
	}

	/** A click that no listener cancels takes the item out of the menu. */
	private void klick(int slot) {
		if (ansicht == null) {
			out.println("Kein Menü offen");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(ansicht, slot);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			out.println("Klick abgebrochen");
		} else {
			if (event.getCurrentItem() != null) {
				// A Bukkit server would move the picked item, for example onto the cursor; here it
				// is simply gone.
				event.getInventory().setItem(slot, null);
			}
			out.println("Klick nicht abgebrochen");
		}
	}

	/** Player UUIDs as an offline-mode server makes them from the name. */
	private static UUID uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public void sendMessage(String message) {
		out.println("[Chat] " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		// Only names added by perm lines count; a Bukkit server also gives ops, plugin.yml
		// defaults and child permissions.
		return rechte.contains(name);
	}

	@Override
	public Location getLocation() {
		return ort;
	}

	@Override
	public UUID getUniqueId() {
		return uuid(NAME);
	}

	/** Prints the menu's title, then each slot that is not the grey filler pane. */
	@Override
	public InventoryView openInventory(Inventory inventory) {
		// Unlike on a Bukkit server, no InventoryOpenEvent fires here, and no close event fires
		// for the menu that is replaced.
		ansicht = new InventoryView(inventory, this);
		out.println("[Menü] " + inventory.getName());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null && !(item.getType() == Material.STAINED_GLASS_PANE && item.getDurability() == 7)) {
				ItemMeta meta = item.getItemMeta();
				String zeile = "  " + slot + " " + item.getType() + ":" + item.getDurability() + " " + meta.getDisplayName();
				if (meta.getLore() != null) {
					zeile += " " + meta.getLore();
				}
				if (meta instanceof StandInSkullMeta) {
					zeile += " Textur: " + ((StandInSkullMeta) meta).textureUrl();
				}
				out.println(zeile);
			}
		}
		return ansicht;
	}
}
