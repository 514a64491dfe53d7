/*
 * Each test starts StandInServer one or more times on its temporary folder, feeds it console lines
 * and checks the printed chat, menu and click lines or the written config.yml. Each start clears
 * the claims, while config.yml and RandCMD's static menus outlast it. In the lines, claim makes
 * the square under the player a plot of the player or of the named one, perm grants a permission,
 * tp moves the player and click clicks a slot of the open menu.
 */
package de.norvavel.ggrand;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import de.norvavel.ggrand.cmds.RandCMD;
import standin.StandInServer;

/** Runs the plug-in as the stand-in server loads it, with console lines, and reads what it prints. */
public class GGRandTest {

	private static final String TEXTUR = " Textur: http://textures.minecraft.net/texture/";
	/**
	 * The refusal that /rand and /wand send off the player's own plot; it follows whatever prefix
	 * config.yml sets, with & codes turned into §.
	 */
	private static final String VERWEIGERT = "§cDu musst dich auf deinem Grundstück befinden, um den Rand ändern zu können";

	@TempDir
	File ordner;

	/**
	 * One whole server life: the lines go in as console input and all printed text comes back;
	 * with no lines the plug-in is only enabled and disabled.
	 */
	private String server(String... zeilen) throws Exception {
		ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
		byte[] eingabe = String.join("\n", zeilen).getBytes(StandardCharsets.UTF_8);
		StandInServer.run(ordner, new ByteArrayInputStream(eingabe), new PrintStream(ausgabe, true, "UTF-8"));
		return ausgabe.toString("UTF-8");
	}

	/**
	 * Quotes the text, whose [ and ] a regex would misread; limit -1 keeps trailing empty parts,
	 * so "a[C]b[C]" splits into a, b and "" and counts 2, not 1.
	 */
	private static int anzahl(String text, String teil) {
		return text.split(Pattern.quote(teil), -1).length - 1;
	}

	private static String menüs(String ausgabe) {
		return Arrays.stream(ausgabe.split("\n")).filter(z -> z.startsWith("[Menü]")).collect(Collectors.joining("\n"));
	}

	@Test
	public void aktivierenSchreibtConfigUndBehältGeänderteWerte() throws Exception {
		server();
		Path config = ordner.toPath().resolve("plugins/GG-Rand/config.yml");
		Map<String, Object> werte = new Yaml().load(new String(Files.readAllBytes(config), StandardCharsets.UTF_8));
		assertEquals(11, werte.size());
		assertEquals("&8[&6GrieferGames&8] &r", werte.get("Prefix"));
		assertEquals("&4Griefer", werte.get("Griefer [Ohne &l]"));
		assertEquals("&dSupreme-Kisten", werte.get("SupremeKiste"));

		// Only Prefix is left; the next start must use it and write the other ten keys back from
		// the defaults.
		Files.write(config, "Prefix: '&a[Test] '\n".getBytes(StandardCharsets.UTF_8));
		String ausgabe = server("/rand");
		assertTrue(ausgabe.contains("[Chat] §a[Test] " + VERWEIGERT));
		werte = new Yaml().load(new String(Files.readAllBytes(config), StandardCharsets.UTF_8));
		assertEquals(11, werte.size());
		assertEquals("&a[Test] ", werte.get("Prefix"));
	}

	@Test
	public void ggrandZeigtDieHilfe() throws Exception {
		String ausgabe = server("/ggrand", "/ggrand help", "/ggrand x", "/ggrand help x");
		assertEquals(2, anzahl(ausgabe, "[Chat] §7==============[§6GrieferGames Rand§7]=============="));
		assertEquals(2, anzahl(ausgabe, "[Chat]    §c-  §7Befehl §c/boden // §oComing Soon!"));
		assertEquals(2, anzahl(ausgabe, "[Chat] §cBitte benutze /ggrand [help]/[rand]"));
		// A chat line starting with /ggrand would be the command's usage, which PluginCommand
		// sends only when the executor returns false, so the plug-in itself must answer each of
		// the four calls.
		assertFalse(ausgabe.contains("[Chat] /ggrand"));
	}

	@Test
	public void randÖffnetSeite1() throws Exception {
		String ausgabe = server("claim", "perm gg.rand.bruchstein", "/rand");
		assertEquals("[Menü] §6Rand-Auswahl §e1§6/2", menüs(ausgabe));
		assertTrue(ausgabe.contains("  10 SKULL_ITEM:3 §7Spieler" + TEXTUR + "f38d2759569d515d2454d4a7891a94cc63ddfe72d03bfdf76f1d4277d590\n"));
		assertTrue(ausgabe.contains("  37 SKULL_ITEM:3 §cLegende" + TEXTUR + "6adcf96106613a33d3d2a464adb1b1a5c5e0cb11dce72926b599943e363df\n"));
		// Slot lines read slot, material:damage, name, then the lore as a Java list; with only
		// gg.rand.bruchstein granted, slot 12 shows §aVerfügbar and slot 13 §cFehlt.
		assertTrue(ausgabe.contains("  12 STEP:3 §6Cobblestone-Stufe [§aVerfügbar, §7Verfügbar ab dem Rang §7Spieler]\n"));
		assertTrue(ausgabe.contains("  13 STEP:6 §6Netherziegel-Stufe [§cFehlt, §7Verfügbar ab dem Rang §7Spieler]\n"));
		assertTrue(ausgabe.contains("  53 SKULL_ITEM:3 §7=>" + TEXTUR + "19bf3292e126a105b54eba713aa1b152d541a1d8938829c56364d178ed22bf\n"));
		assertFalse(ausgabe.contains("[Chat]"));

		// The next open, here without the permission, leaves the page already open as it was.
		Inventory offen = RandCMD.rand1;
		// claim again, because each start clears the claims.
		server("claim", "/rand");
		assertEquals("§aVerfügbar", offen.getItem(12).getItemMeta().getLore().get(0));
	}

	@Test
	public void pfeilÖffnetRandSeite2() throws Exception {
		String ausgabe = server("claim", "perm gg.rand.kürbis", "/rand", "click 53");
		assertEquals("[Menü] §6Rand-Auswahl §e1§6/2\n[Menü] §6Rand-Auswahl §e2§6/2", menüs(ausgabe));
		assertTrue(ausgabe.contains("  10 SKULL_ITEM:3 §9Titan" + TEXTUR));
		assertTrue(ausgabe.contains("  19 SKULL_ITEM:3 §4§lGriefer" + TEXTUR));
		assertTrue(ausgabe.contains("  24 NETHERRACK:0 §6Netherstein [§cFehlt, §7Verfügbar ab dem Rang §4Griefer]\n"));
		assertTrue(ausgabe.contains("  28 SKULL_ITEM:3 §d§lSupreme" + TEXTUR));
		assertTrue(ausgabe.contains("  37 SKULL_ITEM:3 §dSupreme-Kiste" + TEXTUR));
		assertTrue(ausgabe.contains("  40 PUMPKIN:0 §6Kürbis [§aVerfügbar, §7Verfügbar in den §dSupreme-kisten]\n"));
		assertTrue(ausgabe.contains("  45 SKULL_ITEM:3 §7<=" + TEXTUR + "bd69e06e5dadfd84e5f3d1c21063f2553b2fa945ee1d4d7152fdc5425bc12a9\n"));
	}

	@Test
	public void wandÖffnetSeite1UndSeite2() throws Exception {
		String ausgabe = server("claim", "perm gg.wand.glowstone", "/wand", "click 12", "click 53");
		assertEquals("[Menü] §6Wand-Auswahl §e1§6/2\n[Menü] §6Wand-Auswahl §e2§6/2", menüs(ausgabe));
		assertTrue(ausgabe.contains("  12 STONE:0 §6Stein [§cFehlt, §7Verfügbar ab dem Rang §7Spieler]\n"));
		assertTrue(ausgabe.contains("  21 GLOWSTONE:0 §6Glowstone [§aVerfügbar, §7Verfügbar ab dem Rang §bUltra]\n"));
		assertTrue(ausgabe.contains("  37 SKULL_ITEM:3 §9Titan" + TEXTUR));
		assertTrue(ausgabe.contains("  53 SKULL_ITEM:3 §7=>" + TEXTUR));
		// The title of page 2 is printed from inside the handling of click 53, so the Klick
		// abgebrochen just before it belongs to click 12.
		assertTrue(ausgabe.contains("Klick abgebrochen\n[Menü] §6Wand-Auswahl §e2§6/2"));
		assertTrue(ausgabe.contains("  10 SKULL_ITEM:3 §4§lGriefer" + TEXTUR));
		assertTrue(ausgabe.contains("  28 SKULL_ITEM:3 §5Epische Kiste" + TEXTUR));
		assertTrue(ausgabe.contains("  45 SKULL_ITEM:3 §7<=" + TEXTUR));
		assertFalse(ausgabe.contains("[Chat]"));
	}

	@Test
	public void menüsNurAufDemEigenenGrundstückOderMitPlotsAdmin() throws Exception {
		String ausgabe = server("/rand", "/wand", "tp 40 0", "claim Alex", "/rand", "/wand", "perm plots.admin", "/rand", "/wand", "/rand x", "/wand x");
		// Four refusals: at 0,0 nothing is claimed, and at 40,0 the square 1;0 is claimed for
		// another player; only plots.admin then lets both menus open.
		assertEquals(4, anzahl(ausgabe, "[Chat] §8[§6GrieferGames§8] §r" + VERWEIGERT));
		assertEquals("[Menü] §6Rand-Auswahl §e1§6/2\n[Menü] §6Wand-Auswahl §e1§6/2", menüs(ausgabe));
		assertTrue(ausgabe.indexOf("[Menü]") > ausgabe.lastIndexOf(VERWEIGERT));
		// For the calls with an argument, the last chat lines are /rand and /wand alone, as
		// PluginCommand sends the usage when the executor returns false.
		assertTrue(ausgabe.endsWith("[Chat] /rand\n[Chat] /wand\n"));
	}

	@Test
	public void randListenerHältDieSeitenUndFührtZurück() throws Exception {
		String ausgabe = server("claim", "/rand", "click 53", "click 12", "click 45", "/wand", "click 53", "click 45");
		assertEquals("[Menü] §6Rand-Auswahl §e1§6/2\n[Menü] §6Rand-Auswahl §e2§6/2\n[Menü] §6Rand-Auswahl §e1§6/2\n"
				+ "[Menü] §6Wand-Auswahl §e1§6/2\n[Menü] §6Wand-Auswahl §e2§6/2\n[Menü] §6Wand-Auswahl §e1§6/2", menüs(ausgabe));
		assertEquals(5, anzahl(ausgabe, "Klick abgebrochen"));
		assertFalse(ausgabe.contains("Klick nicht abgebrochen"));
		// Click 12 on page 2 found an item; had that click not been cancelled, StandInServer would
		// have emptied the slot.
		assertNotNull(RandCMD.rand2.getItem(12));
	}
}
