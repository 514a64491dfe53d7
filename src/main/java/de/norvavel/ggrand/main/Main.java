/*
 * Entry point of a Bukkit plugin. On enable it creates the command objects, binds the ggrand
 * command to a help executor, writes default rank and prefix strings to the config file, and
 * registers the event listeners. On disable it only logs a message.
 */
package de.norvavel.ggrand.main;

import de.norvavel.ggrand.cmds.HilfeCMD;
import de.norvavel.ggrand.cmds.RandCMD;
import de.norvavel.ggrand.cmds.WandCMD;
import de.norvavel.ggrand.listener.RandListener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		new RandCMD(this);
		new WandCMD(this);
		// getCommand returns null when ggrand is not declared in plugin.yml, so this line would
		// then throw.
		this.getCommand("ggrand").setExecutor(new HilfeCMD());
		Config();
		System.out.println("\u00a7aDas \u00a72GG-Rand Plugin \u00a7awurde erfolgreich aktiviert!");
		registerListeners();
	}

	public void registerListeners() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new RandListener(this), this);
		// These RandCMD and WandCMD instances are new objects, separate from those created in
		// onEnable.
		pm.registerEvents(new RandCMD(this), this);
		pm.registerEvents(new WandCMD(this), this);
	}
	
	public void Config() {
		// Values use & color codes, and an existing key in config.yml keeps its value.
		getConfig().addDefault("Prefix", "&8[&6GrieferGames&8] &r");
		getConfig().addDefault("Spieler", "&7Spieler");
		getConfig().addDefault("Premium", "&6Premium");
		getConfig().addDefault("Ultra", "&bUltra");
		getConfig().addDefault("Legende", "&cLegende");
		getConfig().addDefault("Titan", "&9Titan");
		getConfig().addDefault("Griefer", "&4&lGriefer");
		getConfig().addDefault("Griefer [Ohne &l]", "&4Griefer");
		getConfig().addDefault("Supreme", "&d&lSupreme");
		getConfig().addDefault("Supreme [Ohne &l]", "&dSupreme");
		getConfig().addDefault("SupremeKiste", "&dSupreme-Kisten");
		
		FileConfiguration config = getConfig();
		// Copying defaults makes saveConfig write any missing keys to disk.
		config.options().copyDefaults(true);
		saveConfig();
	}

	@Override
	public void onDisable() {
		System.out.println("\u00a7aDas \u00a72GG-Rand Plugin \u00a7awurde erfolgreich deaktiviert!");
	}
}
