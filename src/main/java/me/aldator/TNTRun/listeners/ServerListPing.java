/*
 * Sets the server-list message of the day from the shared game phase. STARTING includes Main's
 * time field, and INGAME and ENDING include the counts of players and spectators. ERROR and null
 * leave the message unchanged.
 */
package me.aldator.TNTRun.listeners;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.utils.IngamePlayers;
import me.aldator.TNTRun.utils.Other;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerListPing implements Listener {
	
	@EventHandler
	public void onPing(ServerListPingEvent event) {
		if(Main.gameState == GameState.WAITING) {
			event.setMotd("Waiting");
		} else if(Main.gameState == GameState.STARTING) {
			// With time 15 this reads Startingstarttime15t.
			event.setMotd("Starting" + "start" + "time" + Main.getInstance().time + "t");
		} else if(Main.gameState == GameState.INGAME) {
			// Four players and two spectators give InGamegameplayers4tspecplayers2t; ENDING builds
			// the same text.
			event.setMotd("In" + "Game" + "game" + "players" + IngamePlayers.getNumber() + "tspec" + "players" + Other.getSpectators() + "t");
		} else if(Main.gameState == GameState.ENDING) {
			event.setMotd("In" + "Game" + "game" + "players" + IngamePlayers.getNumber() + "tspec" + "players" + Other.getSpectators() + "t");			
		} else if(Main.gameState == GameState.SETUP) {
			event.setMotd("Setupping");
		} else if(Main.gameState == GameState.LOADING) {
			event.setMotd("Loading...");
		}
	}

}
