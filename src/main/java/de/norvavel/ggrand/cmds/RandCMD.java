/*
 * Shows players a two-page chest menu of border blocks for the plot they stand on, marking each
 * block as available or missing according to the player's permissions. The rand command with no
 * arguments checks that the player is on a plot he owns or holds plots.admin, builds page one into
 * the static rand1 and opens it. Clicking the "=>" skull on that page reaches onRand2, which
 * builds page two into rand2 the same way and opens it. Both handlers read rank display names from
 * the plugin config and turn & colour codes into § codes before using them.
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

/**
 * Acts as both command executor and click listener. The two handlers share only the static
 * inventories and the page-one title, which the click handler compares to recognise a click on
 * page one.
 */
public class RandCMD implements Listener, CommandExecutor {

	/**
	 * Each open builds its page as a new Inventory and keeps the last one here, so a player who
	 * still has an earlier page open keeps the items of his own permissions. 54 slots means 6 rows
	 * of 9.
	 */
	public static Inventory rand1 = Bukkit.createInventory(null, 54, "§6Rand-Auswahl §e1§6/2");
	/**
	 * Page two shows the higher ranks. Its title differs from page one's only in the page number,
	 * so clicks on page two fail the title test in onRand2.
	 */
	public static Inventory rand2 = Bukkit.createInventory(null, 54, "§6Rand-Auswahl §e2§6/2");

	/**
	 * Used only for its config, which supplies the prefix and every rank name, read again on each
	 * call.
	 */
	private Main plugin;

	/**
	 * Registers this object as executor of the rand command when constructed. The command has to
	 * be declared in the plugin description for getCommand to find it.
	 */
	public RandCMD(Main plugin) {
		this.plugin = plugin;
		plugin.getCommand("rand").setExecutor(this);

	}

	/**
	 * Returns true whenever a player runs rand with no arguments, whether the menu opens or a
	 * refusal is sent. A non-player sender, or any argument at all, falls through to false.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {

			Player p = (Player) sender;

			// A new PlotAPI on each call, used only to look up the plot at the player's location.
			PlotAPI papi = new PlotAPI();
			
			// Prefix
			String prefix = plugin.getConfig().getString("Prefix");
			// Config text writes colour codes with &, and replacing it with § gives the form the
			// client renders, so "&cX" becomes "§cX". Each rank name below gets the same
			// treatment.
			prefix = prefix.replace("&", "§");

			// Ränge
			String spielerp = plugin.getConfig().getString("Spieler");
			spielerp = spielerp.replace("&", "§");
			String premiump = plugin.getConfig().getString("Premium");
			premiump = premiump.replace("&", "§");
			String ultrap = plugin.getConfig().getString("Ultra");
			ultrap = ultrap.replace("&", "§");
			String legendep = plugin.getConfig().getString("Legende");
			legendep = legendep.replace("&", "§");

			// Null when the player stands outside any plot; the check below then sends the
			// refusal.
			Plot plot = papi.getPlot(p.getLocation());

			if (args.length == 0) {
				if (plot != null) {
					// Owners pass, and so does anyone with plots.admin, even on a plot that is not
					// theirs.
					if (plot.isOwner(p.getUniqueId()) || p.hasPermission("plots.admin")) {
						// Gray pane with a blank name, used as filler for every slot that gets no
						// menu item.
						ItemStack grgl = new ItemBuilder(Material.STAINED_GLASS_PANE, 1, (byte) 7)
								.setDisplayName(" ")
								.build();
						// Rank heads are custom-textured skulls named with the configured rank
						// text. They label each row and are placed without any permission check.
						ItemStack spieler = Skull.getCustomSkull(
								"http://textures.minecraft.net/texture/f38d2759569d515d2454d4a7891a94cc63ddfe72d03bfdf76f1d4277d590");
						ItemMeta spielerm = spieler.getItemMeta();
						spielerm.setDisplayName(spielerp);
						spieler.setItemMeta(spielerm);
						ItemStack premium = (Skull.getCustomSkull(
								"http://textures.minecraft.net/texture/13f5f9fdf0b3d5b84783db79d21c8c34208eaa2865d58ac733f4228f156393"));
						ItemMeta premiumm = premium.getItemMeta();
						premiumm.setDisplayName(premiump);
						premium.setItemMeta(premiumm);
						ItemStack ultra = (Skull.getCustomSkull(
								"http://textures.minecraft.net/texture/3326846935a96261f44f448580891db99dfb8119591ce5b61d3046a3a380d3"));
						ItemMeta ultram = ultra.getItemMeta();
						ultram.setDisplayName(ultrap);
						ultra.setItemMeta(ultram);
						ItemStack legende = (Skull.getCustomSkull(
								"http://textures.minecraft.net/texture/6adcf96106613a33d3d2a464adb1b1a5c5e0cb11dce72926b599943e363df"));
						ItemMeta legendem = legende.getItemMeta();
						legendem.setDisplayName(legendep);
						legende.setItemMeta(legendem);

						// The next-page button: a skull whose name "§7=>" is exactly what onRand2
						// looks for, so changing either the name or the item type here stops
						// paging.
						ItemStack nextp = (Skull.getCustomSkull(
								"http://textures.minecraft.net/texture/19bf3292e126a105b54eba713aa1b152d541a1d8938829c56364d178ed22bf"));
						ItemMeta nextpM = nextp.getItemMeta();
						nextpM.setDisplayName("§7=>");
						nextp.setItemMeta(nextpM);

						// Every block is built twice with the same material and name. The v item
						// carries the green "Verfügbar" line, the nv item the red "Fehlt" line,
						// and both name the rank the block belongs to. One permission below picks
						// which of the pair goes into the slot.
						ItemStack bruchsteinv = (new ItemBuilder(Material.STEP, 1, (byte) 3)
								.setDisplayName("§6Cobblestone-Stufe").setLore("§aVerfügbar")
								.setLore("§7Verfügbar ab dem Rang " + spielerp)).build();
						ItemStack bruchsteinnv = (new ItemBuilder(Material.STEP, 1, (byte) 3)
								.setDisplayName("§6Cobblestone-Stufe").setLore("§cFehlt")
								.setLore("§7Verfügbar ab dem Rang " + spielerp)).build();
						ItemStack netherstufev = (new ItemBuilder(Material.STEP, 1, (byte) 6)
								.setDisplayName("§6Netherziegel-Stufe").setLore("§aVerfügbar")
								.setLore("§7Verfügbar ab dem Rang " + spielerp)).build();
						ItemStack netherstufenv = (new ItemBuilder(Material.STEP, 1, (byte) 6)
								.setDisplayName("§6Netherziegel-Stufe").setLore("§cFehlt")
								.setLore("§7Verfügbar ab dem Rang " + spielerp)).build();
						ItemStack barrierv = (new ItemBuilder(Material.BARRIER, 1, (byte) 0).setDisplayName("§6Barriere")
								.setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "
										+ spielerp)).build();
						ItemStack barriernv = (new ItemBuilder(Material.BARRIER, 1, (byte) 0).setDisplayName("§6Barriere")
								.setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "
										+ spielerp)).build();
						ItemStack fackelv = (new ItemBuilder(Material.TORCH, 1, (byte) 0).setDisplayName("§6Fackel")
								.setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "
										+ spielerp)).build();
						ItemStack fackelnv = (new ItemBuilder(Material.TORCH, 1, (byte) 0).setDisplayName("§6Fackel")
								.setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "
										+ spielerp)).build();
						ItemStack gbv = (new ItemBuilder(Material.GOLD_BLOCK, 1, (byte) 0).setDisplayName("§6Goldblock")
								.setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "
										+ premiump)).build();
						ItemStack gbnv = (new ItemBuilder(Material.GOLD_BLOCK, 1, (byte) 0).setDisplayName("§6Goldblock")
								.setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "
										+ premiump)).build();
						ItemStack zsv = (new ItemBuilder(Material.STEP, 1, (byte) 4).setDisplayName("§6Ziegel-Stufe")
								.setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "
										+ premiump)).build();
						ItemStack zsnv = (new ItemBuilder(Material.STEP, 1, (byte) 4).setDisplayName("§6Ziegel-Stufe")
								.setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "
										+ premiump)).build();
						ItemStack hsv = (new ItemBuilder(Material.WOOD_STEP, 1, (byte) 0).setDisplayName("§6Holz-Stufe")
								.setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "
										+ premiump)).build();
						ItemStack hsnv = (new ItemBuilder(Material.WOOD_STEP, 1, (byte) 0).setDisplayName("§6Holz-Stufe")
								.setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "
										+ premiump)).build();
						ItemStack diav = (new ItemBuilder(Material.DIAMOND_ORE, 1, (byte) 0)
								.setDisplayName("§6Diamanterz").setLore("§aVerfügbar").setLore(
										"§7Verfügbar ab dem Rang " + ultrap)).build();
						ItemStack dianv = (new ItemBuilder(Material.DIAMOND_ORE, 1, (byte) 0)
								.setDisplayName("§6Diamanterz").setLore("§cFehlt").setLore(
										"§7Verfügbar ab dem Rang " + ultrap)).build();
						ItemStack diabv = (new ItemBuilder(Material.DIAMOND_BLOCK, 1, (byte) 0)
								.setDisplayName("§6Diamantblock").setLore("§aVerfügbar").setLore(
										"§7Verfügbar ab dem Rang " + ultrap)).build();
						ItemStack diabnv = (new ItemBuilder(Material.DIAMOND_BLOCK, 1, (byte) 0)
								.setDisplayName("§6Diamantblock").setLore("§cFehlt").setLore(
										"§7Verfügbar ab dem Rang " + ultrap)).build();
						ItemStack obibv = (new ItemBuilder(Material.OBSIDIAN, 1, (byte) 0).setDisplayName("§6Obsidian")
								.setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "
										+ ultrap)).build();
						ItemStack obibnv = (new ItemBuilder(Material.OBSIDIAN, 1, (byte) 0).setDisplayName("§6Obsidian")
								.setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "
										+ ultrap)).build();
						ItemStack büv = (new ItemBuilder(Material.BOOKSHELF, 1, (byte) 0)
								.setDisplayName("§6Bücherregal").setLore("§aVerfügbar").setLore(
										"§7Verfügbar ab dem Rang " + legendep)).build();
						ItemStack bünv = (new ItemBuilder(Material.BOOKSHELF, 1, (byte) 0)
								.setDisplayName("§6Bücherregal").setLore("§cFehlt").setLore(
										"§7Verfügbar ab dem Rang " + legendep)).build();
						ItemStack redv = (new ItemBuilder(Material.REDSTONE_BLOCK, 1, (byte) 0)
								.setDisplayName("§6Redstone").setLore("§aVerfügbar").setLore(
										"§7Verfügbar ab dem Rang " + legendep)).build();
						ItemStack rednv = (new ItemBuilder(Material.REDSTONE_BLOCK, 1, (byte) 0)
								.setDisplayName("§6Redstone").setLore("§cFehlt").setLore(
										"§7Verfügbar ab dem Rang " + legendep)).build();
						ItemStack smav = (new ItemBuilder(Material.EMERALD_BLOCK, 1, (byte) 0)
								.setDisplayName("§6Smaragtblock").setLore("§aVerfügbar").setLore(
										"§7Verfügbar ab dem Rang " + legendep)).build();
						ItemStack smanv = (new ItemBuilder(Material.EMERALD_BLOCK, 1, (byte) 0)
								.setDisplayName("§6Smaragtblock").setLore("§cFehlt").setLore(
										"§7Verfügbar ab dem Rang " + legendep)).build();

						// A fresh inventory on each open, titled with the current rand1 title so
						// it stays equal to the string onRand2 compares. All 54 slots then get
						// filler before the real items overwrite some of them.
						rand1 = Bukkit.createInventory(null, 54, rand1.getName());
						// Filling first means every slot not set afterwards shows the pane, for
						// example slots 0 to 9 and 11.
						for (int i = 0; i < rand1.getSize(); i++) {
							rand1.setItem(i, grgl);
						}
						// The grid is 9 wide, so slot 10 is row 2, column 2. Rank heads go down
						// that column at 10, 19, 28 and 37. Each rank's blocks sit in the same row
						// starting two columns to the right, for example 12 to 15 for the first
						// rank.
						rand1.setItem(10, spieler);
						// Verfügbar:
						if (p.hasPermission("gg.rand.bruchstein")) {
							rand1.setItem(12, bruchsteinv);
						} else {
							rand1.setItem(12, bruchsteinnv);
						}
						// Each block has its own permission node: holding it shows the green
						// variant, lacking it shows the red one. Nothing ties a node to the rank
						// named in the lore.
						if (p.hasPermission("gg.rand.netherziegel")) {
							rand1.setItem(13, netherstufev);
						} else {
							rand1.setItem(13, netherstufenv);
						}
						if (p.hasPermission("gg.rand.barriere")) {
							rand1.setItem(14, barrierv);
						} else {
							rand1.setItem(14, barriernv);
						}
						if (p.hasPermission("gg.rand.fackel")) {
							rand1.setItem(15, fackelv);
						} else {
							rand1.setItem(15, fackelnv);
						}

						rand1.setItem(19, premium);
						// Verfügbar:
						if (p.hasPermission("gg.rand.goldblock")) {
							rand1.setItem(21, gbv);
						} else {
							rand1.setItem(21, gbnv);
						}
						if (p.hasPermission("gg.rand.ziegelstufe")) {
							rand1.setItem(22, zsv);
						} else {
							rand1.setItem(22, zsnv);
						}
						if (p.hasPermission("gg.rand.holzstufe")) {
							rand1.setItem(23, hsv);
						} else {
							rand1.setItem(23, hsnv);
						}

						rand1.setItem(28, ultra);
						// Verfügbar:
						if (p.hasPermission("gg.rand.diamanterz")) {
							rand1.setItem(30, diav);
						} else {
							rand1.setItem(30, dianv);
						}
						if (p.hasPermission("gg.rand.diamantblock")) {
							rand1.setItem(31, diabv);
						} else {
							rand1.setItem(31, diabnv);
						}
						if (p.hasPermission("gg.rand.obsidian")) {
							rand1.setItem(32, obibv);
						} else {
							rand1.setItem(32, obibnv);
						}

						rand1.setItem(37, legende);
						// Verfügbar:
						if (p.hasPermission("gg.rand.bücherregal")) {
							rand1.setItem(39, büv);
						} else {
							rand1.setItem(39, bünv);
						}
						if (p.hasPermission("gg.rand.redstoneblock")) {
							rand1.setItem(40, redv);
						} else {
							rand1.setItem(40, rednv);
						}
						if (p.hasPermission("gg.rand.emeraldblock")) {
							rand1.setItem(41, smav);
						} else {
							rand1.setItem(41, smanv);
						}

						// Slot 53 is the bottom-right corner, the last of the 54 slots.
						rand1.setItem(53, nextp);
						// Opens the shared rand1 that was just rebuilt for this player's
						// permissions.
						p.openInventory(rand1);
					} else {
						// A player on someone else's plot without plots.admin gets the same
						// message as a player standing on no plot.
						p.sendMessage(prefix + "§cDu musst dich auf deinem Grundstück befinden, um den Rand ändern zu können");
					}

				} else {
					p.sendMessage(prefix + "§cDu musst dich auf deinem Grundstück befinden, um den Rand ändern zu können");
				}
				// Reached only when there were no arguments, so Bukkit shows no usage text.
				return true;
			}

		}

		// The result is false where the command did not answer, so Bukkit then sends the usage.
		return false;
	}

	/**
	 * Runs on every inventory click by any player. It reads the five higher rank names from the
	 * config before checking which inventory was clicked.
	 */
	@EventHandler
	public void onRand2(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();

		// Ränge
		String titanp = plugin.getConfig().getString("Titan");
		titanp = titanp.replace("&", "§");
		String grieferp = plugin.getConfig().getString("Griefer");
		grieferp = grieferp.replace("&", "§");
		// "Griefer [Ohne &l]" and "Supreme [Ohne &l]" are separate config keys. The lore lines use
		// them, while the row heads use the plain Griefer and Supreme keys.
		String grieferolp = plugin.getConfig().getString("Griefer [Ohne &l]");
		grieferolp = grieferolp.replace("&", "§");
		String supremep = plugin.getConfig().getString("Supreme");
		supremep = supremep.replace("&", "§");
		String supremeolp = plugin.getConfig().getString("Supreme [Ohne &l]");
		supremeolp = supremeolp.replace("&", "§");

		// Only page one passes: its title is compared, ignoring case, with the page-one title,
		// which rand1 keeps each time onCommand rebuilds it. Clicks on page two fail this test.
		if (e.getInventory().getName().equalsIgnoreCase("§6Rand-Auswahl §e1§6/2")) {
			// getCurrentItem can be null, so it is tested before use. The type test limits paging
			// to skulls, so a pane or block carrying the same name would not page.
			if (e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.SKULL_ITEM) {
				// The literal comes first, so a skull without a display name compares false
				// instead of throwing. The rank heads are skulls too, but their rank names keep
				// them from matching.
				if ("§7=>".equalsIgnoreCase(e.getCurrentItem().getItemMeta().getDisplayName())) {

					// Page-two rank heads and the arrows are built like page one's, each a
					// textured skull whose name is set through its meta.
					ItemStack titan = (Skull.getCustomSkull(
							"http://textures.minecraft.net/texture/ca6e53bfb7c13fedbdfe89676f81fc2ca7974634a684141ad1f5164f0edf4a2"));
					ItemMeta titanm = titan.getItemMeta();
					titanm.setDisplayName(titanp);
					titan.setItemMeta(titanm);
					ItemStack griefer = (Skull.getCustomSkull(
							"http://textures.minecraft.net/texture/c68dfbc95adb4f648c36164a15d68ef5f9c7697d86f87213c7d7a645577aa66"));
					ItemMeta grieferm = griefer.getItemMeta();
					grieferm.setDisplayName(grieferp);
					griefer.setItemMeta(grieferm);
					ItemStack supreme = (Skull.getCustomSkull(
							"http://textures.minecraft.net/texture/f38d2759569d515d2454d4a7891a94cc63ddfe72d03bfdf76f1d4277d590"));
					ItemMeta supremem = supreme.getItemMeta();
					supremem.setDisplayName(supremep);
					supreme.setItemMeta(supremem);
					ItemStack supremekiste = (Skull.getCustomSkull(
							"http://textures.minecraft.net/texture/f4684e3e7890caf7d13762ea19eb14c5940b88fd7f077d81e6effb4f6df16c26"));
					ItemMeta supremekistem = supremekiste.getItemMeta();
					supremekistem.setDisplayName("§dSupreme-Kiste");
					supremekiste.setItemMeta(supremekistem);
					
					// The back arrow, named "§7<=", goes into slot 45 below.
					ItemStack pfeillinks = (Skull.getCustomSkull(
							"http://textures.minecraft.net/texture/bd69e06e5dadfd84e5f3d1c21063f2553b2fa945ee1d4d7152fdc5425bc12a9"));
					ItemMeta pfeillinksm = pfeillinks.getItemMeta();
					pfeillinksm.setDisplayName("§7<=");
					pfeillinks.setItemMeta(pfeillinksm);

					ItemStack grgl = new ItemBuilder(Material.STAINED_GLASS_PANE, 1, (byte) 7)
							.setDisplayName(" ")
							.build();
					ItemStack slmv = (new ItemBuilder(Material.SLIME_BLOCK, 1, (byte) 0)
							.setDisplayName("§6Schleimblock").setLore("§aVerfügbar").setLore(
									"§7Verfügbar ab dem Rang " + titanp)).build();
					ItemStack slmnv = (new ItemBuilder(Material.SLIME_BLOCK, 1, (byte) 0)
							.setDisplayName("§6Schleimblock").setLore("§cFehlt").setLore(
									"§7Verfügbar ab dem Rang " + titanp)).build();
					ItemStack qsv = (new ItemBuilder(Material.STEP, 1, (byte) 7).setDisplayName("§6Quarz-Stufe")
							.setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang " + titanp))
									.build();
					ItemStack qsnv = (new ItemBuilder(Material.STEP, 1, (byte) 7).setDisplayName("§6Quarz-Stufe")
							.setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang " + titanp)).build();
					ItemStack redov = (new ItemBuilder(Material.REDSTONE_ORE, 1, (byte) 0)
							.setDisplayName("§6Redstoneerz").setLore("§aVerfügbar").setLore(
									"§7Verfügbar ab dem Rang " + titanp)).build();
					ItemStack redonv = (new ItemBuilder(Material.REDSTONE_ORE, 1, (byte) 0)
							.setDisplayName("§6Redstoneerz").setLore("§cFehlt").setLore(
									"§7Verfügbar ab dem Rang " + titanp)).build();
					ItemStack beav = (new ItemBuilder(Material.BEACON, 1, (byte) 0).setDisplayName("§6Beacon")
							.setLore("§aVerfügbar").setLore(
									"§7Verfügbar ab dem Rang " + grieferolp)).build();
					ItemStack beanv = (new ItemBuilder(Material.BEACON, 1, (byte) 0).setDisplayName("§6Beacon")
							.setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "
									+ grieferolp)).build();
					ItemStack redlv = (new ItemBuilder(Material.REDSTONE_LAMP_OFF, 1, (byte) 0)
							.setDisplayName("§6Redstonelampe").setLore("§aVerfügbar").setLore(
									"§7Verfügbar ab dem Rang " + grieferolp)).build();
					ItemStack redlnv = (new ItemBuilder(Material.REDSTONE_LAMP_OFF, 1, (byte) 0)
							.setDisplayName("§6Redstonelampe").setLore("§cFehlt").setLore(
									"§7Verfügbar ab dem Rang " + grieferolp)).build();
					ItemStack kohv = (new ItemBuilder(Material.COAL_BLOCK, 1, (byte) 0).setDisplayName("§6Kohleblock")
							.setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "
									+ grieferolp)).build();
					ItemStack kohnv = (new ItemBuilder(Material.COAL_BLOCK, 1, (byte) 0).setDisplayName("§6Kohleblock")
							.setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "
									+ grieferolp)).build();
					ItemStack netv = (new ItemBuilder(Material.NETHERRACK, 1, (byte) 0).setDisplayName("§6Netherstein")
							.setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "
									+ grieferolp)).build();
					ItemStack netnv = (new ItemBuilder(Material.NETHERRACK, 1, (byte) 0).setDisplayName("§6Netherstein")
							.setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "
									+ grieferolp)).build();
					ItemStack bedv = (new ItemBuilder(Material.BEDROCK, 1, (byte) 0).setDisplayName("§6Bedrock")
							.setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "
									+ supremeolp)).build();
					ItemStack bednv = (new ItemBuilder(Material.BEDROCK, 1, (byte) 0).setDisplayName("§6Bedrock")
							.setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "
									+ supremeolp)).build();
					ItemStack endv = (new ItemBuilder(Material.ENDER_STONE, 1, (byte) 0).setDisplayName("§6Endstein")
							.setLore("§aVerfügbar").setLore("§7Verfügbar ab dem Rang "
									+ supremeolp)).build();
					ItemStack endnv = (new ItemBuilder(Material.ENDER_STONE, 1, (byte) 0).setDisplayName("§6Endstein")
							.setLore("§cFehlt").setLore("§7Verfügbar ab dem Rang "
									+ supremeolp)).build();
					ItemStack endpv = (new ItemBuilder(Material.ENDER_PORTAL_FRAME, 1, (byte) 0)
							.setDisplayName("§6Endportalrahmen").setLore("§aVerfügbar").setLore(
									"§7Verfügbar ab dem Rang " + supremeolp)).build();
					ItemStack endpnv = (new ItemBuilder(Material.ENDER_PORTAL_FRAME, 1, (byte) 0)
							.setDisplayName("§6Endportalrahmen").setLore("§cFehlt").setLore(
									"§7Verfügbar ab dem Rang " + supremeolp)).build();

					// These submenu entries, along with the Woll entry below, carry the "Untermenü
					// öffnen" lore. They are placed as plain items without any permission check.
					ItemStack tonaw = (new ItemBuilder(Material.HARD_CLAY, 1, (byte) 0)
							.setDisplayName("§6zur Ton-Auswal").setLore("§7Untermenü öffnen"))
									.build();
					ItemStack glas = (new ItemBuilder(Material.GLASS, 1, (byte) 0).setDisplayName("§6zur Glas-Auswal ")
							.setLore("§7Untermenü öffnen")).build();
					// Kürbis and Verzauberungstisch name the Supreme crate instead of a rank in
					// their lore. Like the other blocks, a permission still chooses the variant.
					ItemStack pumv = (new ItemBuilder(Material.PUMPKIN, 1, (byte) 0).setDisplayName("§6Kürbis")
							.setLore("§aVerfügbar").setLore(
									"§7Verfügbar in den §dSupreme-kisten")).build();
					ItemStack pumnv = (new ItemBuilder(Material.PUMPKIN, 1, (byte) 0).setDisplayName("§6Kürbis")
							.setLore("§cFehlt").setLore("§7Verfügbar in den §dSupreme-kisten"))
									.build();
					ItemStack flüs = (new ItemBuilder(Material.LAVA_BUCKET, 1, (byte) 0)
							.setDisplayName("§6zur Flüssigkeiten-Auswahl").setLore("§7Untermenü öffnen")).build();

					ItemStack enchv = (new ItemBuilder(Material.ENCHANTMENT_TABLE, 1, (byte) 0)
							.setDisplayName("§6Verzauberungstisch").setLore("§aVerfügbar").setLore(
									"§7Verfügbar in den §dSupreme-kisten")).build();
					ItemStack enchnv = (new ItemBuilder(Material.ENCHANTMENT_TABLE, 1, (byte) 0)
							.setDisplayName("§6Verzauberungstisch").setLore("§cFehlt").setLore(
									"§7Verfügbar in den §dSupreme-kisten")).build();

					ItemStack wolla = (new ItemBuilder(Material.WOOL, 1, (byte) 0).setDisplayName("§6zur Woll-Auswahl")
							.setLore("§7Untermenü öffnen")).build();

					// Same order as page one: a new inventory, fill all 54 slots with the pane, then
					// place the items.
					rand2 = Bukkit.createInventory(null, 54, rand2.getName());
					for (int i = 0; i < rand2.getSize(); i++) {
						rand2.setItem(i, grgl);
					}

					// Same grid as page one, with rank heads in column 2. The Griefer row uses
					// four slots, 21 to 24, one more than the Titan and Supreme rows.
					rand2.setItem(10, titan);
					// Verfügbar
					if (p.hasPermission("gg.rand.schleim")) {
						rand2.setItem(12, slmv);
					} else {
						rand2.setItem(12, slmnv);
					}
					if (p.hasPermission("gg.rand.quartzstufe")) {
						rand2.setItem(13, qsv);
					} else {
						rand2.setItem(13, qsnv);
					}
					if (p.hasPermission("gg.rand.redstoneore")) {
						rand2.setItem(14, redov);
					} else {
						rand2.setItem(14, redonv);
					}

					rand2.setItem(19, griefer);
					// Verfügbar
					if (p.hasPermission("gg.rand.beacon")) {
						rand2.setItem(21, beav);
					} else {
						rand2.setItem(21, beanv);
					}
					if (p.hasPermission("gg.rand.redstonelampe")) {
						rand2.setItem(22, redlv);
					} else {
						rand2.setItem(22, redlnv);
					}
					if (p.hasPermission("gg.rand.kohleblock")) {
						rand2.setItem(23, kohv);
					} else {
						rand2.setItem(23, kohnv);
					}
					if (p.hasPermission("gg.rand.netherrack")) {
						rand2.setItem(24, netv);
					} else {
						rand2.setItem(24, netnv);
					}

					rand2.setItem(28, supreme);
					// Verfügbar
					if (p.hasPermission("gg.rand.bedrock")) {
						rand2.setItem(30, bedv);
					} else {
						rand2.setItem(30, bednv);
					}
					if (p.hasPermission("gg.rand.endstone")) {
						rand2.setItem(31, endv);
					} else {
						rand2.setItem(31, endnv);
					}
					if (p.hasPermission("gg.rand.endportalrahmen")) {
						rand2.setItem(32, endpv);
					} else {
						rand2.setItem(32, endpnv);
					}

					// Slot 33 ends the Supreme row with the Ton submenu entry. Row five starts
					// with the crate head at 37, then alternates plain entries and
					// permission-chosen items through slot 43.
					rand2.setItem(33, tonaw);
					rand2.setItem(37, supremekiste);

					rand2.setItem(39, glas);
					if (p.hasPermission("gg.rand.kürbis")) {
						rand2.setItem(40, pumv);
					} else {
						rand2.setItem(40, pumnv);
					}

					rand2.setItem(41, flüs);
					if (p.hasPermission("gg.rand.verzauberung")) {
						rand2.setItem(42, enchv);
					} else {
						rand2.setItem(42, enchnv);
					}

					rand2.setItem(43, wolla);
					
					// Slot 45 is the bottom-left corner, mirroring the => arrow at 53 on page one.
					rand2.setItem(45, pfeillinks);

					// Opening rand2 replaces page one in the player's view.
					p.openInventory(rand2);
				}
			}
		}

	}

}
