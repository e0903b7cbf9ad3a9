package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Bukkit stand-in: marks a listener method that gets events.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
