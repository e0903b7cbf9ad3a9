package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit stand-in: a plugin with its data folder and config.yml, backed by the jar's config.yml.
 */
public abstract class JavaPlugin {
	private File dataFolder;
	private Config config;

	/** Set by the stand-in server before onEnable. */
	public void setDataFolder(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public Config getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveConfig() {
		Config c = getConfig();
		if (c.copyDefaults) {
			c.defaults.forEach(c.values::putIfAbsent);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dataFolder.mkdirs();
		try {
			Files.write(new File(dataFolder, "config.yml").toPath(), new Yaml(options).dump(c.values).getBytes("UTF-8"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Map<String, Object> values = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")) : null;
			config = new Config(values == null ? new LinkedHashMap<>() : values, new Yaml().load(defaults));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Values backed by defaults. */
	public static class Config {
		private final Map<String, Object> values;
		private final Map<String, Object> defaults;
		private boolean copyDefaults;

		Config(Map<String, Object> values, Map<String, Object> defaults) {
			this.values = values;
			this.defaults = defaults;
		}

		public Config options() {
			return this;
		}

		public void copyDefaults(boolean value) {
			copyDefaults = value;
		}

		public String getString(String path) {
			// Paths are whole keys here; Bukkit splits dotted paths into nested sections.
			return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
		}
	}
}
