/*
 * Plugin entry point that stores itself in a static field, registers the join and chat listeners
 * and writes the config defaults to disk on enable. The listeners read prefixes through
 * getInstance, so the instance is set before they are registered. The config reload command
 * rereads the file, and chat lines use the new values at once, while tablist prefixes change only
 * on a player's next join.
 */
package de.valnenix.TablistPrefix.Main;

import de.valnenix.TablistPrefix.Listener.ChatEvent;
import de.valnenix.TablistPrefix.Listener.JoinListener;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	private static Main instance;

	@Override
	public void onEnable() {
		instance = this;
		loadUtils();
		loadConfig();
	}

	private void loadUtils() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new ChatEvent(), this);
	}

	public static Main getInstance() {
		return instance;
	}

	void loadConfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission("Prefix.reloadConfig")) {
			if(args.length == 1) {
				if(cmd.getName().equalsIgnoreCase("config")) {
					if(args[0].equalsIgnoreCase("reload")) {
						reloadConfig();
						sender.sendMessage("§aDu hast die Config Erfolgreich Reloaded!");
					} else {
						sender.sendMessage("§cBitte Benutze §e/config reload.");
					}
				}
			} else {
				sender.sendMessage("§cBitte Benutze §e/config reload.");
			}
		} else {
			sender.sendMessage("§cKeine Rechte!");
		}
		// Returning true means Bukkit never shows the command's usage text, even on wrong input.
		return true;
	}
}
