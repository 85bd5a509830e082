/*
 * Builds the lobby sidebar for one player, with a static status, map and network line and one live
 * player-count row. A task repeating every 10 ticks refreshes that row while the state is WAITING
 * or STARTING, and cancels itself once the state moves on.
 */
package me.aldator.TNTRun.scoreboards;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.utils.CScoreboard;
import me.aldator.TNTRun.utils.IngamePlayers;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class WaitBoard {

	public static void show(Player hrac) {
		
		FileConfiguration config = Main.getInstance().config;
		
		CScoreboard scoreboard = new CScoreboard("inboard", "dummy", ChatColor.GREEN + "§a§lTnTRun");
		scoreboard.addRow(" ");
		scoreboard.addRow(ChatColor.WHITE + " Status: " + ChatColor.YELLOW + "Waiting");
		scoreboard.addRow(" ");
		// The Row handle is kept so that only this line is rewritten on each tick of the timer.
		CScoreboard.Row players = scoreboard.addRow(ChatColor.WHITE + " Players: " + ChatColor.YELLOW + IngamePlayers.getNumber());
		scoreboard.addRow(" ");
		scoreboard.addRow(ChatColor.WHITE + " Map: §e" + config.getString("mapName"));
		scoreboard.addRow(" ");
		scoreboard.addRow(ChatColor.GREEN + config.getString("network"));
		scoreboard.finish();
		scoreboard.display(hrac);
		new BukkitRunnable() {
			public void run() {
				// STARTING is included so the count stays live through the countdown as well.
				if(Main.gameState == GameState.WAITING || Main.gameState == GameState.STARTING) {
					players.setMessage(ChatColor.WHITE + " Players: " + ChatColor.YELLOW + IngamePlayers.getNumber());
				} else {
					this.cancel();
				}
			}
		}.runTaskTimer(Main.getInstance(), 10L, 10L);
	}
}
