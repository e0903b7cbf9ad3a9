/*
 * Formats every chat line with a rank prefix taken from the plugin config. The first ChatPrefix
 * permission the player holds, checked in a fixed order, picks the config key, and players with
 * none get the SpielerChatPrefix entry. The prefix has its '&' colour codes translated, then the
 * player name, a reset and the message are appended. The whole line is set as the event's format,
 * so this listener relies on Main having stored its instance before any chat happens.
 */
package de.valnenix.TablistPrefix.Listener;

import de.valnenix.TablistPrefix.Main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {
	/**
	 * The event is asynchronous, so this can run off the main server thread.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// The message becomes part of the format string, so '%' has to be escaped
		String msg = e.getMessage().replace("%", "%%");
		// Order decides ties: a player holding both ChatPrefix.Owner and ChatPrefix.Admin gets
		// OwnerChatPrefix, because the Owner branch is checked first.
		if (p.hasPermission("ChatPrefix.Owner")) {
			// The name and message are written straight into the format rather than through its
			// placeholders, and the §r before the message stops the prefix colours from running
			// into it.
			e.setFormat(ChatColor.translateAlternateColorCodes('&',
					Main.getInstance().getConfig().getString("OwnerChatPrefix")) + p.getName() + " §r" + msg);
		} else if (p.hasPermission("ChatPrefix.Admin")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&',
					Main.getInstance().getConfig().getString("AdminChatPrefix")) + p.getName() + " §r" + msg);
		} else if (p.hasPermission("ChatPrefix.Developer")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&',
					Main.getInstance().getConfig().getString("DeveloperChatPrefix")) + p.getName() + " §r" + msg);
		} else if (p.hasPermission("ChatPrefix.SrModerator")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&',
					Main.getInstance().getConfig().getString("SrModeratorChatPrefix")) + p.getName() + " §r" + msg);
		} else if (p.hasPermission("ChatPrefix.Moderator")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&',
					Main.getInstance().getConfig().getString("ModeratorChatPrefix")) + p.getName() + " §r" + msg);
		} else if (p.hasPermission("ChatPrefix.Supporter")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&',
					Main.getInstance().getConfig().getString("SupporterChatPrefix")) + p.getName() + " §r" + msg);
		} else if (p.hasPermission("ChatPrefix.Builder")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&',
					Main.getInstance().getConfig().getString("BuilderChatPrefix")) + p.getName() + " §r" + msg);
		} else if (p.hasPermission("ChatPrefix.Builder")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&',
					Main.getInstance().getConfig().getString("BuilderChatPrefix")) + p.getName() + " §r" + msg);
		} else if (p.hasPermission("ChatPrefix.Youtuber")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&',
					Main.getInstance().getConfig().getString("YoutuberChatPrefix")) + p.getName() + " §r" + msg);
		} else if (p.hasPermission("ChatPrefix.Premium")) {
			e.setFormat(ChatColor.translateAlternateColorCodes('&',
					Main.getInstance().getConfig().getString("PremiumChatPrefix")) + p.getName() + " §r" + msg);
		} else {
			// Reached only when none of the listed ChatPrefix permissions is held.
			e.setFormat(ChatColor.translateAlternateColorCodes('&',
					Main.getInstance().getConfig().getString("SpielerChatPrefix")) + p.getName() + " §r" + msg);
		}
	}
}
