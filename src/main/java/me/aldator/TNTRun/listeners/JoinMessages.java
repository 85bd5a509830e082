/*
 * Shows coloured join and quit announcements only while the lobby is WAITING or STARTING. In every
 * other phase the message is set to an empty string.
 */
package me.aldator.TNTRun.listeners;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.GameState;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinMessages implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player hrac = event.getPlayer();
		// Reads the shared phase at the moment of the event, so a player who joins during the
		// STARTING countdown is still announced.
		if(Main.gameState == GameState.WAITING || Main.gameState == GameState.STARTING) {
			event.setJoinMessage(ChatColor.GREEN + " " + hrac.getName() + " joined the game");
		} else {
			event.setJoinMessage("");
		}
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent event) {
		Player hrac = event.getPlayer();
		if(Main.gameState == GameState.WAITING || Main.gameState == GameState.STARTING) {
			event.setQuitMessage(ChatColor.RED + " " + hrac.getName() + " left the game");
		} else {
			event.setQuitMessage("");
		}
	}

}
