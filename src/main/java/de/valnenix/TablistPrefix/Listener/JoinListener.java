/*
 * Sets a player's tablist prefix through scoreboard teams when they join. onJoin walks the ranks
 * in a fixed order, and a rank matches on either its Prefix permission or membership in the
 * PermissionsEx group of that name. It then reads that rank's Prefix config entry, translates the
 * '&' colour codes and passes the text to setPrefix. setPrefix puts the player into a team of
 * their own on the server's main scoreboard, and that team's prefix is shown before their name.
 */
package de.valnenix.TablistPrefix.Listener;

import de.valnenix.TablistPrefix.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class JoinListener implements Listener {
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		// The first matching rank wins, so a player in both the Mod and Builder groups gets
		// ModeratorPrefix.
		if (p.hasPermission("Prefix.Owner") || PermissionsEx.getUser(p).inGroup("Owner")) {
			setPrefix(e.getPlayer(),
					ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("OwnerPrefix")));
		} else if (p.hasPermission("Prefix.Admin") || PermissionsEx.getUser(p).inGroup("Admin")) {
			setPrefix(e.getPlayer(),
					ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("AdminPrefix")));
		} else if (p.hasPermission("Prefix.Developer") || PermissionsEx.getUser(p).inGroup("Developer")) {
			setPrefix(e.getPlayer(),
					ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("DeveloperPrefix")));
		} else if (p.hasPermission("Prefix.SrMod") || PermissionsEx.getUser(p).inGroup("SrMod")) {
			setPrefix(e.getPlayer(),
					ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("SrModeratorPrefix")));
		} else if (p.hasPermission("Prefix.Mod") || PermissionsEx.getUser(p).inGroup("Mod")) {
			setPrefix(e.getPlayer(),
					ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("ModeratorPrefix")));
		} else if (p.hasPermission("Prefix.Supporter") || PermissionsEx.getUser(p).inGroup("Supporter")) {
			setPrefix(e.getPlayer(),
					ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("SupporterPrefix")));
		} else if (p.hasPermission("Prefix.Builder") || PermissionsEx.getUser(p).inGroup("Builder")) {
			setPrefix(e.getPlayer(),
					ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("BuilderPrefix")));
		} else if (p.hasPermission("Prefix.Youtuber") || PermissionsEx.getUser(p).inGroup("Youtuber")) {
			setPrefix(e.getPlayer(),
					ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("YoutuberPrefix")));
		} else if (p.hasPermission("Prefix.Premium") || PermissionsEx.getUser(p).inGroup("Premium")) {
			setPrefix(e.getPlayer(),
					ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("PremiumPrefix")));
		} else {
			// No permission or group matched, so the default SpielerPrefix entry is used.
			setPrefix(e.getPlayer(),
					ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("SpielerPrefix")));
		}
	}

	// Each player gets an own team on the main scoreboard named after them
	public void setPrefix(Player p, String prefix) {
		// The main scoreboard is the one players see unless another is assigned to them, so the
		// prefix shows there.
		Scoreboard s = Bukkit.getScoreboardManager().getMainScoreboard();
		Team t = s.getTeam(p.getName());
		// A team left over from an earlier join is reused, because registering the same name again
		// would throw. Its prefix is then overwritten with the current rank's value.
		if (t == null) {
			t = s.registerNewTeam(p.getName());
		}
		t.setPrefix(prefix);
		// A player can belong to only one team per scoreboard, so this also takes them out of any
		// other team on the main scoreboard.
		t.addPlayer(p);
	}
}
