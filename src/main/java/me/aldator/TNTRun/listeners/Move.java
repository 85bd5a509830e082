/*
 * Freezes every non-spectator while the shared Moving flag is DISABLED by teleporting them back to
 * where each move started. Spectators can still move freely.
 */
package me.aldator.TNTRun.listeners;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.Moving;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Move implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		Player hrac = event.getPlayer();
		if(hrac.getGameMode() != GameMode.SPECTATOR) {
			if(Main.moving == Moving.DISABLED) {
				hrac.teleport(event.getFrom());
			}
		}
	}

}
