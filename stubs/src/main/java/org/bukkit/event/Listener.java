package org.bukkit.event;

/**
 * Bukkit stand-in: a class holding event handlers.
 */
public interface Listener {
}
