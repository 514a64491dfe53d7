/*
 * Handles a Bukkit command by printing a fixed help screen to the player who ran it. With no
 * arguments, or with the single argument "help" in any letter case, the same block of chat lines
 * is sent. Any other argument count or word gets a one-line usage hint instead. Non-player senders
 * receive nothing from this method, and it reports failure to Bukkit.
 */
package de.norvavel.ggrand.cmds;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HilfeCMD implements CommandExecutor {


    /**
     * Returns true for every player, even on bad arguments, so Bukkit never adds its own usage
     * message for players.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player)sender;
            // The no-argument case and the "help" case below send identical lines, so a change to
            // one list must be copied to the other.
            if (args.length == 0) {
                p.sendMessage("§7==============[§6GrieferGames Rand§7]==============");
                p.sendMessage("§7Plugin von §amax_beispiel");
                p.sendMessage("§7Version: §b2.0");
                p.sendMessage(" ");
                p.sendMessage("   §b§nFeatures:");
                p.sendMessage(" ");
                p.sendMessage("   §6+  §7Befehl: §e/rand §7// Öffnet das Rand-Menü");
                p.sendMessage(" ");
                p.sendMessage("   §6+  §7Befehl: §e/ggrand help  §7// Öffnet die Hilfe");
                p.sendMessage(" ");
                p.sendMessage("   §6+  §7Befehl §e/wand §7// Öffnet das Rand-Menü");
                p.sendMessage(" ");
                p.sendMessage("   §c-  §7Befehl §c/boden // §oComing Soon!");
            } else {
                if (args.length == 1) {
                    // equalsIgnoreCase makes "HELP" and "Help" match as well.
                    if(args[0].equalsIgnoreCase("help")) {
                        p.sendMessage("§7==============[§6GrieferGames Rand§7]==============");
                        p.sendMessage("§7Plugin von §amax_beispiel");
                        p.sendMessage("§7Version: §b2.0");
                        p.sendMessage(" ");
                        p.sendMessage("   §b§nFeatures:");
                        p.sendMessage(" ");
                        p.sendMessage("   §6+  §7Befehl: §e/rand §7// Öffnet das Rand-Menü");
                        p.sendMessage(" ");
                        p.sendMessage("   §6+  §7Befehl: §e/ggrand help  §7// Öffnet die Hilfe");
                        p.sendMessage(" ");
                        p.sendMessage("   §6+  §7Befehl §e/wand §7// Öffnet das Rand-Menü");
                        p.sendMessage(" ");
                        p.sendMessage("   §c-  §7Befehl §c/boden // §oComing Soon!");
                    } else {
                        // A single argument that is not "help" lands here.
                        p.sendMessage("§cBitte benutze /ggrand [help]/[rand]");
                    }
                } else {
                    // Two or more arguments land here and get the same hint.
                    p.sendMessage("§cBitte benutze /ggrand [help]/[rand]");
                }
            }
            return true;
        }
        // Returning false makes Bukkit also send this command's registered usage text, here to
        // senders other than players.
        return false;
    }
}
