package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Bukkit stand-in: a player joins.
 */
public class PlayerJoinEvent {
	private final Player player;

	/**
	 * Bukkit's constructor also takes the join message; this stub holds only the player.
	 */
	public PlayerJoinEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
