/*
 * When a player quits during INGAME or ENDING, removes them from IngamePlayers and ends the round
 * through GameEnd if exactly one player remains.
 */
package me.aldator.TNTRun.listeners;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.objects.GameEnd;
import me.aldator.TNTRun.utils.IngamePlayers;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class GameLeave implements Listener {

	@EventHandler
	public void onLeave(PlayerQuitEvent event) {
		Player hrac = event.getPlayer();
		if(Main.gameState == GameState.INGAME || Main.gameState == GameState.ENDING) {
			IngamePlayers.removePlayer(hrac);
			// Quits in WAITING or STARTING are handled by the Wait listener instead.
			if(IngamePlayers.getNumber() == 1) {
				GameEnd.endGame();
			}
		}
	}
	
}
