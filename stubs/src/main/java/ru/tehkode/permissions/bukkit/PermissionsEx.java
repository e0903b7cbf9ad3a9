package ru.tehkode.permissions.bukkit;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

/**
 * PermissionsEx stand-in: users' groups, set from the console.
 */
public class PermissionsEx {
	private static final Set<String> MEMBERS = new HashSet<>();

	public static User getUser(Player player) {
		return group -> MEMBERS.contains(player.getName() + " " + group);
	}

	/** For the console line pex user NAME group add GROUP. */
	public static void addGroup(String user, String group) {
		MEMBERS.add(user + " " + group);
	}

	/** A user's groups. */
	public interface User {
		boolean inGroup(String group);
	}
}
