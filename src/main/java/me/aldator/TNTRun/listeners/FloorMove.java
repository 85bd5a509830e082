/*
 * Eliminates a runner who drops to the stored floor height during an active round. The player
 * becomes a spectator at the spectator spawn and is removed from IngamePlayers. If that leaves
 * exactly one player, the round is ended through GameEnd.
 */
package me.aldator.TNTRun.listeners;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.Destroying;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.enums.Moving;
import me.aldator.TNTRun.floor.Floor;
import me.aldator.TNTRun.objects.GameEnd;
import me.aldator.TNTRun.spawns.SpecSpawn;
import me.aldator.TNTRun.utils.IngamePlayers;
import me.aldator.TNTRun.utils.Other;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffectType;

public class FloorMove implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		Player hrac = event.getPlayer();
		if(hrac.getGameMode() == GameMode.ADVENTURE && Main.gameState == GameState.INGAME && Main.moving == Moving.ENABLED && Main.destroying == Destroying.ENABLED) {
			// Uses the Y one block below the player's position. With a floor of 10, a player at Y
			// 11 gives 10 and is eliminated.
			if(hrac.getLocation().add(0, -1, 0).getY() <= Floor.getFloor()) {
				Other.hideFromTab(hrac);
				hrac.setHealth(20.0);
				// After this the adventure-mode check fails, so later moves by the same player do
				// not eliminate them a second time.
				hrac.setGameMode(GameMode.SPECTATOR);
				hrac.teleport(SpecSpawn.getSpec());
				hrac.removePotionEffect(PotionEffectType.SPEED);
				IngamePlayers.removePlayer(hrac);
				hrac.sendTitle(ChatColor.RED + "You Died", ChatColor.WHITE + "You were spawned as Spectator");
				Bukkit.broadcastMessage(ChatColor.GREEN + " " + hrac.getName() + " died");
				// Checked after the removal, so the eliminated player is not counted. Only a count
				// of exactly one ends the round.
				if(IngamePlayers.getNumber() == 1) {
					GameEnd.endGame();
				}
			}
		}
	}

}
