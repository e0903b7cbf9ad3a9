package org.bukkit;

/**
 * Bukkit stand-in: colour codes.
 */
public final class ChatColor {
	public static String translateAlternateColorCodes(char alt, String text) {
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length - 1; i++) {
			if (c[i] == alt && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(c[i + 1]) >= 0) {
				// Bukkit also lowercases the code letter after the swap; this stub keeps its case.
				c[i] = '§';
			}
		}
		return new String(c);
	}
}
