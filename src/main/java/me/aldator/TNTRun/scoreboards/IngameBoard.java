/*
 * Builds a sidebar scoreboard for one player during the game, showing status, player and spectator
 * counts, that player's double jumps, the map name and the network line from the config. Handles
 * to three rows are kept, and a repeating task rewrites them every 10 ticks while the game state
 * is INGAME. The game timer is added to the title only while moving is enabled. The task cancels
 * itself once the state leaves INGAME, and the board then keeps its last values.
 */
package me.aldator.TNTRun.scoreboards;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.enums.Moving;
import me.aldator.TNTRun.temp.DoubleJumps;
import me.aldator.TNTRun.timers.IngameTimer;
import me.aldator.TNTRun.utils.CScoreboard;
import me.aldator.TNTRun.utils.IngamePlayers;
import me.aldator.TNTRun.utils.Other;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class IngameBoard {

	public static void show(Player hrac) {
		
		FileConfiguration config = Main.getInstance().config;
		
		// Each call builds a new board and starts its own refresh task, so nothing is shared
		// between players or between calls.
		CScoreboard scoreboard = new CScoreboard("inboard", "dummy", ChatColor.GREEN + "§a§lTnTRun");
		scoreboard.addRow(" ");
		scoreboard.addRow(ChatColor.WHITE + " Status: " + ChatColor.YELLOW + "Ingame");
		scoreboard.addRow(" ");
		// The single-space rows act as spacers. The returned Row handles are kept so the task
		// below can change the text in place without rebuilding the board.
		CScoreboard.Row players = scoreboard.addRow(ChatColor.WHITE + " Players: " + ChatColor.YELLOW + IngamePlayers.getNumber());
		scoreboard.addRow(" ");
		CScoreboard.Row spec = scoreboard.addRow(ChatColor.WHITE + " Spectators: " + ChatColor.YELLOW + Other.getSpectators());
		scoreboard.addRow(" ");
		// Reads as current/old. For example, after createData gave 3 and one jump was removed, it
		// shows 2/3.
		CScoreboard.Row jumps = scoreboard.addRow(ChatColor.WHITE + " Double Jumps: " + ChatColor.YELLOW + DoubleJumps.getJumps(hrac) + ChatColor.WHITE + "/" + ChatColor.GREEN + DoubleJumps.getOldJumps(hrac));
		scoreboard.addRow(" ");
		scoreboard.addRow(ChatColor.WHITE + " Map: §e" + config.getString("mapName"));
		scoreboard.addRow(" ");
		scoreboard.addRow(ChatColor.GREEN + config.getString("network"));
		// Every row is added before finish() and display() are called.
		scoreboard.finish();
		scoreboard.display(hrac);
		// Bukkit's runTaskTimer with a 10-tick delay and a 10-tick period runs this about twice a
		// second at 20 ticks per second.
		new BukkitRunnable() {
			public void run() {
				// Only this branch rewrites the title with the formatted IngameTimer time. While
				// moving is disabled, the title keeps whatever it last showed.
				if(Main.gameState == GameState.INGAME && Main.moving == Moving.ENABLED) {
					scoreboard.setTitle(ChatColor.GREEN + "§a§lTnTRun " + ChatColor.GREEN + Other.formatTime(IngameTimer.getTime()));
					players.setMessage(ChatColor.WHITE + " Players: " + ChatColor.YELLOW + IngamePlayers.getNumber());
					jumps.setMessage(ChatColor.WHITE + " Double Jumps: " + ChatColor.YELLOW + DoubleJumps.getJumps(hrac) + ChatColor.WHITE + "/" + ChatColor.GREEN + DoubleJumps.getOldJumps(hrac));
					spec.setMessage(ChatColor.WHITE + " Spectators: " + ChatColor.YELLOW + Other.getSpectators());
				} else if(Main.gameState == GameState.INGAME && Main.moving == Moving.DISABLED) {
					players.setMessage(ChatColor.WHITE + " Players: " + ChatColor.YELLOW + IngamePlayers.getNumber());
					jumps.setMessage(ChatColor.WHITE + " Double Jumps: " + ChatColor.YELLOW + DoubleJumps.getJumps(hrac) + ChatColor.WHITE + "/" + ChatColor.GREEN + DoubleJumps.getOldJumps(hrac));
					spec.setMessage(ChatColor.WHITE + " Spectators: " + ChatColor.YELLOW + Other.getSpectators());
				} else {
					// Any state other than INGAME stops the refresh for good. Calling show again
					// starts a new board and a new task.
					this.cancel();
				}
			}
		}.runTaskTimer(Main.getInstance(), 10L, 10L);
	}
}
