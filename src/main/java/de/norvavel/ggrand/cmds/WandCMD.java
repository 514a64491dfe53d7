/*
 * Opens a two-page chest menu of building materials for the plot a player stands on, and marks
 * each material as available or missing according to the player's permissions. The command handler
 * accepts only a player with no arguments who owns the current plot or holds plots.admin, then
 * fills page 1 and opens it. The click listener recognises page 1 by its title, cancels every
 * click in it, and builds and opens page 2 when the right-arrow skull is clicked. Both pages are
 * rebuilt on each open into the two static fields, and rank names come from the plugin config with
 * & turned into § colour codes.
 */
package de.norvavel.ggrand.cmds;

import com.intellectualcrafters.plot.api.PlotAPI;
import com.intellectualcrafters.plot.object.Plot;

import de.norvavel.ggrand.itembuilder.ItemBuilder;
import de.norvavel.ggrand.main.Main;
import de.norvavel.ggrand.skull.Skull;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WandCMD implements CommandExecutor, Listener {
	
	/**
	 * Each open builds its page as a new inventory and keeps the last one here, so the items show
	 * the permissions of the player who opened it. The click handler recognises page 1 by this
	 * exact title, so any change here must also be made there.
	 */
	public static Inventory wand1 = Bukkit.createInventory(null, 54, "§6Wand-Auswahl §e1§6/2");
	/**
	 * Page 2 works like wand1, but only its title is read back, as the name for the inventory
	 * created on each rebuild; the click handler has no branch that matches this title.
	 */
	public static Inventory wand2 = Bukkit.createInventory(null, 54, "§6Wand-Auswahl §e2§6/2");
	
	/**
	 * Source of the config that supplies the prefix and rank names, and of the command binding in
	 * the constructor.
	 */
	private Main plugin;
	 /**
	  * Only the command executor is bound here; the click handler runs only once this same object
	  * is also registered as an event listener.
	  */
	 public WandCMD(Main plugin) {
	    	this.plugin = plugin;
	        plugin.getCommand("wand").setExecutor(this);
	    }
	@SuppressWarnings("unused")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-players skip everything and reach the final return false.
		if(sender instanceof Player) {
			Player p = (Player)sender;
			// The API is used only to look up the plot at the player's current location.
			PlotAPI papi = new PlotAPI();
			
			// Each key must exist in the config, because replace is called directly on the result;
			// a value like "&6Ultra" becomes "§6Ultra" and is used both as a skull name and inside
			// lore text.
			String prefix = plugin.getConfig().getString("Prefix").replace("&", "§");
			String spielerp = plugin.getConfig().getString("Spieler").replace("&", "§");
			String ultrap = plugin.getConfig().getString("Ultra").replace("&", "§");
			String legendep = plugin.getConfig().getString("Legende").replace("&", "§");
			String titanp = plugin.getConfig().getString("Titan").replace("&", "§");
			
			// Null when the player is not standing on any plot, which leads to the same refusal
			// message as a foreign plot.
			Plot plot = papi.getPlot(p.getLocation());
			// Only the argument-free form opens the menu; with arguments control falls through to
			// return false.
			if(args.length == 0)  {
				if(plot != null) {
					// An admin permission lets staff open the menu on plots they do not own.
					if(plot.isOwner(p.getUniqueId()) || p.hasPermission("plots.admin")) {
						/*
						 * Die Inventarprofile für den Wand-Befehl
						 */
						ItemStack grgl = new ItemBuilder(Material.STAINED_GLASS_PANE, 1, (byte) 7).setDisplayName(" ").build();
						//Spielerprofil
						ItemStack spieler = Skull.getCustomSkull("http://textures.minecraft.net/texture/f38d2759569d515d2454d4a7891a94cc63ddfe72d03bfdf76f1d4277d590");
						// The rank heads carry the configured rank name and sit in column 1 of the
						// grid (slots 10, 19, 28, 37), one per row, with that rank's materials to
						// their right.
						ItemMeta spielerm = spieler.getItemMeta();
						spielerm.setDisplayName(spielerp);
						spieler.setItemMeta(spielerm);
						//Ultraprofil
						ItemStack ultra = Skull.getCustomSkull("http://textures.minecraft.net/texture/3326846935a96261f44f448580891db99dfb8119591ce5b61d3046a3a380d3");
						ItemMeta ultram = ultra.getItemMeta();
						ultram.setDisplayName(ultrap);
						ultra.setItemMeta(ultram);
						//Legendeprofil
						ItemStack legende = Skull.getCustomSkull("http://textures.minecraft.net/texture/6adcf96106613a33d3d2a464adb1b1a5c5e0cb11dce72926b599943e363df");
						ItemMeta legendem = legende.getItemMeta();
						legendem.setDisplayName(legendep);
						legende.setItemMeta(legendem);
						//Pfeil nach Rechts
						ItemStack nextp = Skull.getCustomSkull("http://textures.minecraft.net/texture/19bf3292e126a105b54eba713aa1b152d541a1d8938829c56364d178ed22bf");
						ItemMeta nextpM = nextp.getItemMeta();
						// The click handler finds the arrow by this exact name together with the
						// skull type, so the two strings have to stay equal.
						nextpM.setDisplayName("§7=>");
						nextp.setItemMeta(nextpM);
						//Titanprofil
						ItemStack titan = Skull.getCustomSkull("http://textures.minecraft.net/texture/ca6e53bfb7c13fedbdfe89676f81fc2ca7974634a684141ad1f5164f0edf4a2");
						ItemMeta titanm = titan.getItemMeta();
						titanm.setDisplayName(titanp);
						titan.setItemMeta(titanm);
						
						//Spieler item
							ItemStack stv = new ItemBuilder(Material.STONE, 1, (byte)0).setDisplayName("§6Stein").setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "+spielerp).build();
							ItemStack stnv = new ItemBuilder(Material.STONE, 1, (byte)0).setDisplayName("§6Stein").setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "+spielerp).build();

							//Ultra Item
							ItemStack glv = new ItemBuilder(Material.GLOWSTONE, 1, (byte)0).setDisplayName("§6Glowstone").setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "+ultrap).build();
							ItemStack glnv = new ItemBuilder(Material.GLOWSTONE, 1, (byte)0).setDisplayName("§6Glowstone").setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "+ultrap).build();
							//Diamanterz
							ItemStack div = new ItemBuilder(Material.DIAMOND_ORE, 1, (byte)0).setDisplayName("§6Diamanterz").setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "+legendep).build();
							ItemStack dinv = new ItemBuilder(Material.DIAMOND_ORE, 1, (byte)0).setDisplayName("§6Diamanterz").setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "+legendep).build();
							//Diamantblock
							ItemStack dibv = new ItemBuilder(Material.DIAMOND_BLOCK, 1, (byte)0).setDisplayName("§6Diamantblock").setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "+legendep).build();
							ItemStack dibnv = new ItemBuilder(Material.DIAMOND_BLOCK, 1, (byte)0).setDisplayName("§6Diamantblock").setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "+legendep).build();
							//Golderz
							ItemStack gov = new ItemBuilder(Material.GOLD_ORE, 1, (byte)0).setDisplayName("§6Golderz").setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "+titanp).build();
							ItemStack gonv = new ItemBuilder(Material.GOLD_ORE, 1, (byte)0).setDisplayName("§6Golderz").setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "+titanp).build();
							//Goldblock
							ItemStack gobv = new ItemBuilder(Material.GOLD_BLOCK, 1, (byte)0).setDisplayName("§6Goldblock").setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "+titanp).build();
							ItemStack gobnv = new ItemBuilder(Material.GOLD_BLOCK, 1, (byte)0).setDisplayName("§6Goldblock").setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "+titanp).build();
							//Ziegelstein
							ItemStack ziv = new ItemBuilder(Material.BRICK, 1, (byte)0).setDisplayName("§6Ziegelstein").setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "+titanp).build();
							ItemStack zinv = new ItemBuilder(Material.BRICK, 1, (byte)0).setDisplayName("§6Ziegelstein").setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "+titanp).build();
						
						/*
						 * Itemmenü für spieler als Rang
						 */
						wand1 = Bukkit.createInventory(null, 54, wand1.getName());
						// Every one of the 54 slots starts as a grey pane, and the setItem calls
						// below overwrite only the slots they name.
						for(int i = 0;i<wand1.getSize();i++) {
							wand1.setItem(i, grgl);
						}
						// Slot numbers are row * 9 + column, so 10 is row 1, column 1, and 12 is
						// two columns further right in the same row.
						wand1.setItem(10, spieler);
						//Material Stein
						if(p.hasPermission("gg.wand.stein")) {
							wand1.setItem(12, stv);
						} else {
							wand1.setItem(12, stnv);
						}
						//Rang Ultra
						wand1.setItem(19, ultra);
						//Material Glowstone
						if(p.hasPermission("gg.wand.glowstone")) {
							wand1.setItem(21, glv);
						} else {
							wand1.setItem(21, glnv);
						}
						//Rang Legende
						wand1.setItem(28, legende);
						//Diamanterz
						if(p.hasPermission("gg.wand.diamanterz")) {
							wand1.setItem(30, div);
						} else {
							wand1.setItem(30, dinv);
						}
						//Diamantblock
						if(p.hasPermission("gg.wand.diamantblock")) {
							wand1.setItem(31, dibv);
						} else {
							wand1.setItem(31, dibnv);
						}
						//Rang Titan
						wand1.setItem(37, titan);
						//Golderz
						if(p.hasPermission("gg.wand.golderz")) {
							wand1.setItem(39, gov);
						} else {
							wand1.setItem(39, gonv);
						}
						//Goldblock
						if(p.hasPermission("gg.wand.goldblock")) {
							wand1.setItem(40, gobv);
						} else {
							wand1.setItem(40, gobnv);
						}
						//Ziegelstein
						if(p.hasPermission("gg.wand.ziegelstein")) {
							wand1.setItem(41, ziv);
						} else {
							wand1.setItem(41, zinv);
						}
						// Slot 53 is the last slot of the six-row grid, the bottom-right corner.
						wand1.setItem(53, nextp);
						
						
						// The page is opened after all slots are set, so the player never sees a
						// half-filled menu.
						p.openInventory(wand1);
					} else {
						// The same message is sent whether the plot belongs to someone else or no
						// plot exists at the location.
						p.sendMessage(prefix+"§cDu musst dich auf deinem Grundstück befinden, um den Rand ändern zu können");
					}
				} else {
					p.sendMessage(prefix+"§cDu musst dich auf deinem Grundstück befinden, um den Rand ändern zu können");
				}
				// Returning true for the handled form keeps Bukkit from sending the usage text.
				return true;
			}
			
		}
		// False where arguments were given or the sender is no player, so Bukkit then sends the
		// usage.
		return false;
	}
	@EventHandler
	public void onWandInv(InventoryClickEvent e) {
		// The clicker is cast to Player so permissions can be checked when page 2 is built.
		Player p = (Player)e.getWhoClicked();
		
		// These four lookups run for every click in any inventory, before the title check, so the
		// keys must be present even when no menu is open. The plain values name the skulls, and
		// the second value of each pair is used in the lore lines.
		String grieferp = plugin.getConfig().getString("Griefer").replace("&", "§");
		String grieferolp = plugin.getConfig().getString("Griefer [Ohne &l]").replace("&", "§");
		String supremep = plugin.getConfig().getString("Supreme").replace("&", "§");
		String supremeolp = plugin.getConfig().getString("Supreme [Ohne &l]").replace("&", "§");
		
		// The compare ignores case, but otherwise it must match the title given to wand1,
		// including the colour codes.
		if(e.getInventory().getName().equalsIgnoreCase("§6Wand-Auswahl §e1§6/2")) {
			// Cancelling before the arrow check means no slot of page 1 can be taken out or
			// filled, whichever item is clicked.
			e.setCancelled(true);
			// The null check comes first because clicks on empty slots give no current item. The
			// rank heads are also skulls, so the display name is what separates the arrow from
			// them.
			if(e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.SKULL_ITEM && "§7=>".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {
				ItemStack griefer = Skull.getCustomSkull("http://textures.minecraft.net/texture/c68dfbc95adb4f648c36164a15d68ef5f9c7697d86f87213c7d7a645577aa66");
				ItemMeta grieferm = griefer.getItemMeta();
				grieferm.setDisplayName(grieferp);
				griefer.setItemMeta(grieferm);
				//Supreme
				ItemStack supreme = Skull.getCustomSkull("http://textures.minecraft.net/texture/f38d2759569d515d2454d4a7891a94cc63ddfe72d03bfdf76f1d4277d590");
				ItemMeta supremem = supreme.getItemMeta();
				supremem.setDisplayName(supremep);
				supreme.setItemMeta(supremem);
				//Supreme-Kiste
				ItemStack supremekiste = Skull.getCustomSkull("http://textures.minecraft.net/texture/f4684e3e7890caf7d13762ea19eb14c5940b88fd7f077d81e6effb4f6df16c26");
				ItemMeta supremekistem = supremekiste.getItemMeta();
				supremekistem.setDisplayName("§dSupreme-Kiste");
				supremekiste.setItemMeta(supremekistem);
				//Pfeil zurück
				ItemStack pfeillinks = Skull.getCustomSkull("http://textures.minecraft.net/texture/bd69e06e5dadfd84e5f3d1c21063f2553b2fa945ee1d4d7152fdc5425bc12a9");
				ItemMeta pfeillinksm = pfeillinks.getItemMeta();
				pfeillinksm.setDisplayName("§7<=");
				pfeillinks.setItemMeta(pfeillinksm);
				//Epische Kiste
				ItemStack epischkiste = Skull.getCustomSkull("http://textures.minecraft.net/texture/a6cc486c2be1cb9dfcb2e53dd9a3e9a883bfadb27cb956f1896d602b4067");
				ItemMeta epischkistem = epischkiste.getItemMeta();
				epischkistem.setDisplayName("§5Epische Kiste");
				epischkiste.setItemMeta(epischkistem);
				//Grauglas für die Profilfiller
				ItemStack grgl = new ItemBuilder(Material.STAINED_GLASS_PANE, 1, (byte) 7).setDisplayName(" ").build();
				//Griefer Item
					//Kohleblock
					ItemStack kov = new ItemBuilder(Material.COAL_BLOCK, 1, (byte)0).setDisplayName("§6Kohleblock").setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "+grieferolp).build();
					// Page 2 uses the same paired pattern as page 1: one variant says available,
					// the other says missing, and a permission picks between them.
					ItemStack konv = new ItemBuilder(Material.COAL_BLOCK, 1, (byte)0).setDisplayName("§6Kohleblock").setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "+grieferolp).build();
					//Netherstein
					ItemStack nev = new ItemBuilder(Material.NETHERRACK, 1, (byte)0).setDisplayName("§6Netherstein").setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "+grieferolp).build();
					ItemStack nenv = new ItemBuilder(Material.NETHERRACK, 1, (byte)0).setDisplayName("§6Netherstein").setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "+grieferolp).build();
					//Seelaterne
					ItemStack sev = new ItemBuilder(Material.SEA_LANTERN, 1, (byte)0).setDisplayName("§6Seelaterne").setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "+grieferolp).build();
					ItemStack senv = new ItemBuilder(Material.SEA_LANTERN, 1, (byte)0).setDisplayName("§6Seelaterne").setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "+grieferolp).build();
				//Supreme Item
					//Obsidian
					ItemStack obv = new ItemBuilder(Material.OBSIDIAN, 1, (byte)0).setDisplayName("§6Obsidian").setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "+supremeolp).build();
					ItemStack obnv = new ItemBuilder(Material.OBSIDIAN, 1, (byte)0).setDisplayName("§6Obsidian").setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "+supremeolp).build();
					//Eisenblock
					ItemStack eiv = new ItemBuilder(Material.IRON_BLOCK, 1, (byte)0).setDisplayName("§6Eisenblock").setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "+supremeolp).build();
					ItemStack einv = new ItemBuilder(Material.IRON_BLOCK, 1, (byte)0).setDisplayName("§6Eisenblock").setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "+supremeolp).build();
					//Bücherregal
					ItemStack büv = new ItemBuilder(Material.BOOKSHELF, 1, (byte)0).setDisplayName("§6BÜcherregal").setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "+supremeolp).build();
					ItemStack bünv = new ItemBuilder(Material.BOOKSHELF, 1, (byte)0).setDisplayName("§6BÜcherregal").setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "+supremeolp).build();
					//Glas
					ItemStack glas = new ItemBuilder(Material.GLASS, 1, (byte)0).setDisplayName("§6zur Glas-Auswal").setLore("§7Untermenü öffnen").build();
					//Ton
					ItemStack tonaw = new ItemBuilder(Material.HARD_CLAY, 1, (byte)0).setDisplayName("§6zur Ton-Auswal").setLore("§7Untermenü öffnen").build();
					//Wolle
					ItemStack wolla = new ItemBuilder(Material.WOOL, 1, (byte)0).setDisplayName("§6zur Woll-Auswahl").setLore("§7Untermenü öffnen").build();
					//Endstein
					ItemStack env = new ItemBuilder(Material.ENDER_STONE, 1, (byte)0).setDisplayName("§6Endstein").setLore("§aVerfügbar").setLore("§7Verfügbar in den §dSupreme-kisten").build();
					// These three materials name a crate instead of a rank in their lore; the
					// crate heads in column 1 of row 4 mark their row.
					ItemStack ennv = new ItemBuilder(Material.ENDER_STONE, 1, (byte)0).setDisplayName("§6Endstein").setLore("§cFehlt").setLore("§7Verfügbar in den §dSupreme-kisten").build();
					//Schleimblock
					ItemStack slv = new ItemBuilder(Material.SLIME_BLOCK, 1, (byte)0).setDisplayName("§6Schleimblock").setLore("§aVerfügbar").setLore("§7Verfügbar in den §dSupreme-kisten").build();
					ItemStack slnv = new ItemBuilder(Material.SLIME_BLOCK, 1, (byte)0).setDisplayName("§6Schleimblock").setLore("§cFehlt").setLore("§7Verfügbar in den §dSupreme-kisten").build();
					//Bedrock
					ItemStack bev = new ItemBuilder(Material.BEDROCK, 1, (byte)0).setDisplayName("§6Bedrock").setLore("§aVerfügbar").setLore("§7Verfügbar in den §dSupreme-kisten").build();
					ItemStack benv = new ItemBuilder(Material.BEDROCK, 1, (byte)0).setDisplayName("§6Bedrock").setLore("§cFehlt").setLore("§7Verfügbar in den §dSupreme-kisten").build();
					//Eimer für Flüssigkeiten
					ItemStack flüs = new ItemBuilder(Material.LAVA_BUCKET, 1, (byte)0).setDisplayName("§6zur Flüssigkeiten-Auswahl").setLore("§7Untermenü öffnen").build();
					//Quartz
					ItemStack qu = new ItemBuilder(Material.QUARTZ_BLOCK, 1, (byte)0).setDisplayName("§6zur Quartz-Auswahl").setLore("§7Untermenü öffnen").build();
				// Same filler pass as page 1, in a new inventory. Slots not set below stay grey panes.
				wand2 = Bukkit.createInventory(null, 54, wand2.getName());
				// Starting from a full set of panes leaves, for example, slot 15 in row 1 grey,
				// because nothing below sets it.
				for(int i =0;i<wand2.getSize();i++) {
					wand2.setItem(i, grgl);
				}
				//Griefer item
				wand2.setItem(10, griefer);
				//kohleblock
				if(p.hasPermission("gg.wand.kohleblock")) {
					wand2.setItem(12, kov);
				} else {
					wand2.setItem(12, konv);
				}
				//Netherrack
				if(p.hasPermission("gg.wand.netherrack")) {
					wand2.setItem(13, nev);
				} else {
					wand2.setItem(13, nenv);
				}
				//Seelaterne
				if(p.hasPermission("gg.wand.seelaterne")) {
					wand2.setItem(14, sev);
				} else {
					wand2.setItem(14, senv);
				}
				//Supreme item
				wand2.setItem(19, supreme);
				//Obsidian
				if(p.hasPermission("gg.wand.obsidian")) {
					wand2.setItem(21, obv);
				} else {
					wand2.setItem(21, obnv);
				}
				//Eisenblock
				if(p.hasPermission("gg.wand.eisenblock")) {
					wand2.setItem(22, eiv);
				} else {
					wand2.setItem(22, einv);
				}
				//Bücherregal
				if(p.hasPermission("gg.wand.bücherregal")) {
					wand2.setItem(23, büv);
				} else {
					wand2.setItem(23, bünv);
				}
				//Epische Kiste
				wand2.setItem(28, epischkiste);
				//Glas Menü
				wand2.setItem(30, glas);
				//Ton Menü
				wand2.setItem(31, tonaw);
				//Woll Menü
				wand2.setItem(32, wolla);
				//Supreme Kiste
				wand2.setItem(37, supremekiste);
				//Endstein
				if(p.hasPermission("gg.wand.endstein")) {
					wand2.setItem(39, env);
				} else {
					wand2.setItem(39, ennv);
				}
				//Schleimblock
				if(p.hasPermission("gg.wand.schleim")) {
					wand2.setItem(40, slv);
				} else {
					wand2.setItem(40, slnv);
				}
				//Bedrock
				if(p.hasPermission("gg.wand.bedrock")) {
					wand2.setItem(41, bev);
				} else {
					wand2.setItem(41, benv);
				}
				//Flüssigkeitenmenü
				wand2.setItem(42, flüs);
				//Quartze
				wand2.setItem(43, qu);
				//Pfeil zurück
				wand2.setItem(45, pfeillinks);
				// Opening wand2 replaces page 1 for this player.
				p.openInventory(wand2);
			}
		}
	}
}
