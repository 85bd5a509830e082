/*
 * Drops players who stand still during play. startChecking repeats a task every 10 ticks while the
 * game is INGAME with moving and destroying enabled. It compares each adventure-mode player's
 * position with the one stored in lastSeen. A new position replaces the stored one. An unchanged
 * one schedules a check 20 ticks later that moves the player two blocks down if they are still on
 * that spot.
 */
package me.aldator.TNTRun.objects;

import java.util.HashMap;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.Destroying;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.enums.Moving;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Standing {

	/**
	 * Keyed by Player. Entries are added on first sight and are not removed anywhere in this
	 * class.
	 */
	static HashMap<Player, Location> lastSeen = new HashMap<Player, Location>();
	
	
	 static void startChecking(){
		 new BukkitRunnable(){

				@Override
				public void run() {
					if(Main.gameState != GameState.INGAME) return;
					if(Main.destroying != Destroying.ENABLED) return;
					if(Main.moving != Moving.ENABLED) return;
					
					for(Player hrac : Bukkit.getOnlinePlayers()){
						if(hrac.getGameMode() == GameMode.ADVENTURE){
							Location loc = hrac.getLocation();
						if(lastSeen.containsKey(hrac)){
							
							// Exact double comparison, so any small shift counts as movement.
							// While a player stays put the stored spot is kept, so a new delayed
							// check is queued on every 10-tick run.
							if(lastSeen.get(hrac).getX() == loc.getX() && lastSeen.get(hrac).getY() == loc.getY() && lastSeen.get(hrac).getZ() == loc.getZ()){
								// Player has not moved: drop them through the floor
								new BukkitRunnable(){

									@Override
									public void run() {
										// Runs 20 ticks after detection, two blocks below the
										// position seen then, unless the player has left it since.
										if(hrac.getLocation().getX() == loc.getX() && hrac.getLocation().getY() == loc.getY() && hrac.getLocation().getZ() == loc.getZ()) {
											hrac.teleport(loc.add(0, -2, 0));
										}
									}
									
								}.runTaskLater(Main.getInstance(), 20);
							
								
							}else{
								lastSeen.put(hrac, loc   );
							}
						}else{
							lastSeen.put(hrac, loc);
						}
						}
						
					}
				}
				 
			 }.runTaskTimer(Main.getInstance(), 0, 10);
		 
	 }
}
