package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.command.CommandSender;

/**
 * Bukkit stand-in: a player with the permission nodes given on join.
 */
public class Player implements CommandSender {
	private final String name;
	private final Collection<String> nodes;

	public Player(String name, Collection<String> nodes) {
		this.name = name;
		this.nodes = nodes;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String node) {
		// Only nodes given on join count; Bukkit also applies permission defaults and operator
		// status.
		return nodes.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
