package org.bukkit.command;

/**
 * Bukkit stand-in: who sends a command.
 */
public interface CommandSender {
	boolean hasPermission(String node);

	void sendMessage(String message);
}
