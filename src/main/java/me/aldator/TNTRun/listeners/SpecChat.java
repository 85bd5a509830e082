/*
 * Blocks chat from spectators while a round is INGAME or ENDING and tells them why. In other
 * phases, or for players in other game modes, the message goes through.
 */
package me.aldator.TNTRun.listeners;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.GameState;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class SpecChat implements Listener {
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		Player hrac = event.getPlayer();
		if(Main.gameState == GameState.INGAME || Main.gameState == GameState.ENDING) {
			if(hrac.getGameMode() == GameMode.SPECTATOR) {
				event.setCancelled(true);
				hrac.sendMessage(ChatColor.RED + " Error You cant chat ingame as a spectator");
			}
		}
	}

}
