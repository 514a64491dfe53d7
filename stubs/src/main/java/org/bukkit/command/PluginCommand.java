// Stand-in for the server's Bukkit API: a command that a plug-in declares in its plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage == null ? "" : usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** As on a server: when the executor returns false, the sender gets the command's usage. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean erfolg = executor != null && executor.onCommand(sender, this, label, args);
		if (!erfolg && !usage.isEmpty()) {
			for (String zeile : usage.replace("<command>", label).split("\n")) {
				sender.sendMessage(zeile);
			}
		}
		return erfolg;
	}
}
