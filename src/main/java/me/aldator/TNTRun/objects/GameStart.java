/*
 * Moves the game from waiting or starting into play once enough players are registered. startGame
 * sets the state to INGAME, sends each listed player to the map spawn with an empty inventory and
 * the ingame scoreboard, and blocks movement. A once-per-second countdown then runs from the
 * static time field. At zero it enables movement, starts the ingame timer at 600, and grants
 * flight and speed. 100 ticks later it enables destruction and starts Standing's idle check.
 */
package me.aldator.TNTRun.objects;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.Destroying;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.enums.Moving;
import me.aldator.TNTRun.scoreboards.IngameBoard;
import me.aldator.TNTRun.spawns.MapSpawn;
import me.aldator.TNTRun.timers.IngameTimer;
import me.aldator.TNTRun.utils.IngamePlayers;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class GameStart {
	static int time = 5;
	
	public static void startGame(){
		// The nested ifs return for any state other than STARTING or WAITING.
		if(Main.gameState != GameState.STARTING) if(Main.gameState != GameState.WAITING) return;
		
		// Below the configured minPlayers the method does nothing, and the state stays as it was.
		if(IngamePlayers.getNumber() >= Main.getInstance().config.getInt("minPlayers")){
		Main.gameState = GameState.INGAME;
		
		for(Player hrac : IngamePlayers.getList()){
			hrac.setGameMode(GameMode.ADVENTURE);
			hrac.getInventory().clear();
			hrac.teleport(MapSpawn.getMapSpawn());
			IngameBoard.show(hrac);
		}
		
		Main.moving = Moving.DISABLED;
		
		new BukkitRunnable(){

			@Override
			public void run() {
				// time drops by one per run, and the task repeats every 20 ticks, so the default 5
				// gives five messages before the zero branch. If the state leaves INGAME
				// mid-countdown, the task cancels itself.
				if(time > 0){
				
					if(Main.gameState == GameState.INGAME){
					Bukkit.getServer().broadcastMessage(ChatColor.YELLOW+" Please dont move! Game starting in "+time);
					
					time = time-1;
					
				}else{
					this.cancel();
				}
				}else if(time == 0){
					
					if(Main.gameState == GameState.INGAME){
					Main.moving = Moving.ENABLED;
					IngameTimer.setTime(600);
					IngameTimer.startTimer();
					for(Player hrac : IngamePlayers.getList()){
						hrac.setAllowFlight(true);
						
						hrac.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1999999999, 0));					
						hrac.sendMessage(ChatColor.GREEN+" You can now move");
						hrac.sendTitle(ChatColor.GREEN+"Game Started", ChatColor.WHITE+"Be the Last Living");
					}
					
					// Destroying is switched on 100 ticks after movement, so players can move for
					// that long before the idle check starts.
					new BukkitRunnable(){

						@Override
						public void run() {
							Main.destroying = Destroying.ENABLED;
							Standing.startChecking();
						}
						
					}.runTaskLater(Main.getInstance(), 100);
					}
					
					this.cancel();
				}else if(time < 0){
					this.cancel();
				}
			}
			
		}.runTaskTimer(Main.getInstance(), 0, 20);
		
	}
}
}
