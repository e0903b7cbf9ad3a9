package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Bukkit stand-in: the managers of the running stand-in server.
 */
public final class Bukkit {
	static PluginManager pluginManager;
	static Scoreboard.Manager scoreboardManager;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Scoreboard.Manager getScoreboardManager() {
		return scoreboardManager;
	}
}
