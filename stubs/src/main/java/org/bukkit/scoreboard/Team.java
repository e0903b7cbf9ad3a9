package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

/**
 * Bukkit stand-in: a team whose prefix stands before its players' names.
 */
public class Team {
	final Set<String> players = new HashSet<>();
	private String prefix = "";

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void addPlayer(Player player) {
		players.add(player.getName());
	}
}
