/*
 * Rewrites each chat message's format so the sender's name carries a coloured rank tag chosen from
 * their permissions. The permission checks run in a fixed order and the first one the player holds
 * wins, so a player holding both elementix.admin and elementix.vip is shown as Admin. While the
 * game state is ERROR, SETUP or null, no branch runs and the event keeps the format the server
 * gave it.
 */
package me.aldator.TNTRun.listeners;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.GameState;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatFormat implements Listener {
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		Player hrac = event.getPlayer();
		String nick = hrac.getName();
		// The server puts the message in at %2$s, so a % in it is not read as part of the format.
		String mess = "%2$s";
		if(Main.gameState != GameState.ERROR && Main.gameState != GameState.SETUP && Main.gameState != null) {
			if(hrac.hasPermission("elementix.admin")) {
				// The tag and the name become literal text in the format, while the message itself
				// stays the %2$s placeholder.
				event.setFormat(ChatColor.RED + " Admin " + ChatColor.WHITE + nick + " " + ChatColor.RED + mess);
			} else if(hrac.hasPermission("elementix.manager")) {
				event.setFormat(ChatColor.RED + " Manager " + ChatColor.WHITE + nick + " " + ChatColor.RED + mess);
			} else if(hrac.hasPermission("elementix.hlhelper")) {
				event.setFormat(ChatColor.YELLOW + " Main Helper " + ChatColor.WHITE + nick + " " + ChatColor.YELLOW + mess);
			} else if(hrac.hasPermission("elementix.hlbuilder")) {
				event.setFormat(ChatColor.YELLOW + " Main Builder " + ChatColor.WHITE + nick + " " + ChatColor.YELLOW + mess);
			} else if(hrac.hasPermission("elementix.helper")) {
				event.setFormat(ChatColor.GREEN + " Helper " + ChatColor.WHITE + nick + " " + ChatColor.GREEN + mess);
			} else if(hrac.hasPermission("elementix.trialhelper")) {
				event.setFormat(ChatColor.GRAY + " Trial Helper " + ChatColor.WHITE + nick + " " + ChatColor.GRAY + mess);
			} else if(hrac.hasPermission("elementix.builder")) {
				event.setFormat(ChatColor.GREEN + " Builder " + ChatColor.WHITE + nick + " " + ChatColor.GREEN + mess);
			} else if(hrac.hasPermission("elementix.trialbuilder")) {
				event.setFormat(ChatColor.GRAY + " Trial Builder " + ChatColor.WHITE + nick + " " + ChatColor.GRAY + mess);
			} else if(hrac.hasPermission("elementix.youtuber")) {
				event.setFormat(ChatColor.RED + " YouTuber " + ChatColor.WHITE + nick + " " + ChatColor.RED + mess);
			} else if(hrac.hasPermission("elementix.vip")) {
				event.setFormat(ChatColor.GOLD + " VIP " + ChatColor.WHITE + nick + " " + ChatColor.GOLD + mess);
			} else {
				// A player with none of the listed permissions gets no tag: the name is gray and
				// the message white.
				event.setFormat(ChatColor.GRAY + " " + nick + " " + ChatColor.WHITE + mess);
			}
		}
	}

}
