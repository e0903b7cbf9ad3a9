/*
 * Drives the plugin through the Server class: the @Before load runs its onEnable in a temporary
 * folder, then each test feeds console lines to Server.handle and compares the printed output,
 * where joins print team prefix and name, chats print the formatted line, and player messages
 * carry a [name] tag.
 */
package de.valnenix.TablistPrefix;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plugin as the stand-in server does and drives it with console lines.
 */
public class TablistPrefixTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final Server server = new Server();

	@Before
	public void enable() throws Exception {
		server.load(getClass().getClassLoader(), folder.getRoot());
	}

	/**
	 * Files.write makes no parent folders, so this relies on the data folder already existing from
	 * enable; Server.load names that folder after the name in plugin.yml.
	 */
	private Path config(String text) throws Exception {
		return Files.write(folder.getRoot().toPath().resolve("TablistPrefix/config.yml"), text.getBytes("UTF-8"));
	}

	/**
	 * Server and Player print to System.out, so it is swapped for a buffer while the lines run and
	 * then put back.
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		for (String line : lines) {
			server.handle(line);
		}
		System.setOut(console);
		return out.toString("UTF-8");
	}

	@Test
	public void enableWritesDefaultsAndKeepsValues() throws Exception {
		Path file = config("SpielerPrefix: '&1'\n");
		// A second load makes a fresh plugin that must keep '&1' from the one-key file and add the
		// missing defaults.
		enable();
		Map<String, Object> defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		defaults.put("SpielerPrefix", "&1");
		assertEquals(defaults, new Yaml().load(Files.newInputStream(file)));
	}

	@Test
	public void joinShowsTabPrefix() throws Exception {
		assertEquals("§4Owner §7Al\n", run("join Al Prefix.Owner"));
	}

	@Test
	public void joinTakesFirstRankThenGroupThenFallbackAndRejoins() throws Exception {
		// Al lists Admin before Owner yet gets Owner, so the plugin's rank order decides, not the
		// order of the nodes.
		assertEquals("§4Owner §7Al\n§9SrMod §7Sr\n§7Bo\n§7Bo\n", run("join Al Prefix.Admin Prefix.Owner",
				"pex user Sr group add SrMod", "join Sr", "join Bo", "join Bo"));
	}

	@Test
	public void chatShowsChatPrefix() throws Exception {
		assertEquals("§7Al\n§cAdmin §7Al §rhi\n", run("join Al ChatPrefix.Admin", "chat Al hi"));
	}

	@Test
	public void chatTakesFirstRankThenFallbackAndKeepsPercent() throws Exception {
		// Server passes the message as a format argument, so '100%' survives only if the plugin
		// keeps the message out of the format string.
		assertEquals("§7Ow\n§7Sp\n§4Owner §7Ow §rhi\n§7Sp §r100% sure\n", run("join Ow ChatPrefix.Admin ChatPrefix.Owner",
				"join Sp", "chat Ow hi", "chat Sp 100% sure"));
	}

	@Test
	public void reloadReadsConfigAgain() throws Exception {
		run("join Ad Prefix.reloadConfig");
		config("SpielerPrefix: '&2'\nSpielerChatPrefix: '&2'\n");
		assertEquals("[Ad] §aDu hast die Config Erfolgreich Reloaded!\n§2Ad §rhi\n§2Ad\n",
				run("chat Ad /config reload", "chat Ad hi", "join Ad"));
	}

	@Test
	public void reloadNeedsReloadArgumentAndPermission() throws Exception {
		run("join Ad Prefix.reloadConfig", "join No");
		config("SpielerChatPrefix: '&2'\n");
		String usage = "[Ad] §cBitte Benutze §e/config reload.\n";
		// No's last chat still shows §7 because the edited file is read only by a permitted
		// reload.
		assertEquals(usage + usage + "[No] §cKeine Rechte!\n§7No §rhi\n",
				run("chat Ad /config foo", "chat Ad /config", "chat No /config reload", "chat No hi"));
	}
}
