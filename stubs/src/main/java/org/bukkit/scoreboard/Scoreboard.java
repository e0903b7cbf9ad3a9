package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

/**
 * Bukkit stand-in: teams by name.
 */
public class Scoreboard {
	private final Map<String, Team> teams = new HashMap<>();

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("Team " + name + " is taken");
		}
		Team t = new Team();
		teams.put(name, t);
		return t;
	}

	/**
	 * Bukkit's getPlayerTeam takes an OfflinePlayer, not a name as here.
	 */
	public Team getPlayerTeam(String player) {
		for (Team t : teams.values()) {
			if (t.players.contains(player)) {
				return t;
			}
		}
		return null;
	}

	/** Holds the main scoreboard. */
	public interface Manager {
		Scoreboard getMainScoreboard();
	}
}
