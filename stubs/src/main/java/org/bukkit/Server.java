/*
 * Unlike Bukkit, where Server is an interface, this stub is a class that loads plugins itself and
 * acts on its own console lines: join, chat and pex.
 */
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.yaml.snakeyaml.Yaml;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Stand-in server: enables the plugin jars in plugins/, then carries out console lines from stdin.
 */
public class Server {
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();

	public Server() {
		Bukkit.pluginManager = new PluginManager();
		Scoreboard main = new Scoreboard();
		Bukkit.scoreboardManager = () -> main;
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, "UTF-8"));
		Server server = new Server();
		File folder = new File("plugins");
		for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), folder);
		}
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			server.handle(in.nextLine());
		}
	}

	/** Enables the plugin of the loader's plugin.yml, its data folder in folder. */
	public void load(ClassLoader loader, File folder) throws Exception {
		Map<?, ?> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.setDataFolder(new File(folder, (String) yml.get("name")));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put((String) name, plugin);
		}
		plugin.onEnable();
	}

	public void handle(String line) throws Exception {
		String[] w = line.split(" ");
		if (line.matches("pex user \\S+ group add \\S+")) {
			PermissionsEx.addGroup(w[2], w[5]);
		} else if (w[0].equals("join") && w.length > 1) {
			Player p = new Player(w[1], Arrays.asList(w).subList(2, w.length));
			players.put(w[1], p);
			Bukkit.pluginManager.callEvent(new PlayerJoinEvent(p));
			System.out.println(Bukkit.scoreboardManager.getMainScoreboard().getPlayerTeam(w[1]).getPrefix() + w[1]);
		} else if (w[0].equals("chat") && w.length > 2 && players.containsKey(w[1])) {
			Player p = players.get(w[1]);
			String text = line.substring(6 + w[1].length());
			String name = w[2].substring(1);
			if (!text.startsWith("/")) {
				AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, text);
				Bukkit.pluginManager.callEvent(e);
				System.out.println(String.format(e.getFormat(), p.getName(), e.getMessage()));
			} else if (commands.containsKey(name)) {
				// The boolean from onCommand is ignored here; Bukkit sends the command's usage
				// text from plugin.yml, if any, when it is false.
				commands.get(name).onCommand(p, new Command(name), name, Arrays.copyOfRange(w, 3, w.length));
			}
		}
	}
}
