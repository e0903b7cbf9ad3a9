package org.bukkit.command;

/**
 * Bukkit stand-in: a command that a plugin declares.
 */
public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
