/*
 * Decides at login whether a player may enter, based on the game phase, and turns players who join
 * mid-round into spectators. onLogin fills the lobby up to the configured maxPlayers, admits only
 * holders of a staff permission while INGAME and refuses everyone during ENDING. For any other
 * state it leaves the login result unchanged. onIngameJoin then hides a mid-round joiner from the
 * tab list, puts them in spectator mode near a random player and shows the in-game scoreboard.
 */
package me.aldator.TNTRun.listeners;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.scoreboards.IngameBoard;
import me.aldator.TNTRun.utils.IngamePlayers;
import me.aldator.TNTRun.utils.Other;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public class JoinEvents implements Listener {
	
	@EventHandler
	public void onLogin(PlayerLoginEvent event) {
		Player hrac = event.getPlayer();
		FileConfiguration config = Main.getInstance().config;
		GameState state;
		state = Main.gameState;
		if(state == GameState.WAITING || state == GameState.STARTING) {
			// With maxPlayers 12, a login is refused once IngamePlayers reports 12 or more.
			if(IngamePlayers.getNumber() >= config.getInt("maxPlayers")) {
				event.disallow(PlayerLoginEvent.Result.KICK_OTHER, ChatColor.RED + " Error Game is full Please wait a moment and retry.");
			} else {
				event.allow();
			}
		} else if(state == GameState.INGAME) {
			if(hrac.hasPermission("zortstr.helper")) {
				event.allow();
			} else {
				event.disallow(PlayerLoginEvent.Result.KICK_OTHER, ChatColor.RED + " Error Only staff can join when game is running!");
			}
		} else if(state == GameState.ENDING) {
			// ENDING refuses everyone, including the staff who are let in while INGAME.
			event.disallow(PlayerLoginEvent.Result.KICK_OTHER, ChatColor.RED + " Error Joining is disabled in this phase!");
		}
	}
	
	@EventHandler
	public void onIngameJoin(PlayerJoinEvent event) {
		Player hrac = event.getPlayer();
		GameState state;
		state = Main.gameState;
		if(state == GameState.INGAME) {
			Other.hideFromTab(hrac);
			hrac.setGameMode(GameMode.SPECTATOR);
			Other.teleportToRandomPlayer(hrac);
			IngameBoard.show(hrac);
			hrac.sendTitle(ChatColor.GREEN + "You joined as Spectator", ChatColor.WHITE + "You can now spectate Players");
		}
	}

}
