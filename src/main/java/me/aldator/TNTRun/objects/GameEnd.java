/*
 * Shuts a running round down and restarts it in timed stages. Both public methods act only while
 * the state is INGAME and switch it to ENDING at once. Each then makes every online player a
 * spectator at the wait spawn and queues delayed tasks on the Bukkit scheduler. Those tasks show a
 * title and broadcast a restart notice, send players to the lobby, and reset the map and wait
 * worlds and kill their monsters. Last, they clear double-jump data and run the configured restart
 * command.
 */
package me.aldator.TNTRun.objects;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.spawns.WaitSpawn;
import me.aldator.TNTRun.temp.DoubleJumpTime;
import me.aldator.TNTRun.temp.DoubleJumps;
import me.aldator.TNTRun.utils.IngamePlayers;
import me.aldator.TNTRun.utils.MapReset;
import me.aldator.TNTRun.utils.Other;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class GameEnd {

	public static void endGame(){
		GameState state = Main.gameState;
		// Because the state becomes ENDING right after this check, a second call in the same round
		// returns here and schedules nothing twice.
		if(state != GameState.INGAME) return;
	
		Main.gameState = GameState.ENDING;
		
		for(Player hrac : Bukkit.getOnlinePlayers()){
			hrac.setGameMode(GameMode.SPECTATOR);
			hrac.teleport(WaitSpawn.getWait());
		}
		
		
		
		// Delays are in server ticks (20 per second): title at 20, world reset at 100, lobby at
		// 140, restart at 240.
		new BukkitRunnable(){
			public void run(){
				for(Player hrac : Bukkit.getOnlinePlayers()){
				
					// One title is sent per entry still in IngamePlayers. With a single survivor,
					// every online player sees that name; with several, each later title replaces
					// the earlier one.
					for(Player vyherce : IngamePlayers.getList()){
						hrac.sendTitle(ChatColor.GREEN+"Game is Over", ChatColor.WHITE+vyherce.getName()+" is the Winner");
					}
				}
			}
		}.runTaskLater(Main.getInstance(), 20);
		
		new BukkitRunnable(){
			public void run(){
				Bukkit.broadcastMessage(ChatColor.GRAY+" Restarting game...");
				
				// Here the worlds are reset before players leave for the lobby at tick 140.
				// endGameWithoutWinner does it the other way round, resetting at tick 200.
				MapReset.resetWorld(Main.getInstance().config.getString("mapName"));
				MapReset.resetWorld(WaitSpawn.getWait().getWorld().getName());
				Other.killMonsters(Bukkit.getWorld(Main.getInstance().config.getString("mapName")));
				Other.killMonsters(WaitSpawn.getWait().getWorld());

			}
		}.runTaskLater(Main.getInstance(), 100);
		
		new BukkitRunnable(){
			public void run(){
				for(Player allplayer : Bukkit.getOnlinePlayers()){
					Other.sendPlayerToLobby(allplayer);
					
				}
			}
		}.runTaskLater(Main.getInstance(), 140);
		new BukkitRunnable(){
			public void run(){
				// Double-jump data is cleared right before the restart command, so counts from
				// this round are gone when it runs.
				DoubleJumps.clear();
				DoubleJumpTime.clear();
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), Main.getInstance().getConfig().getString("restartScript"));
			}
		}.runTaskLater(Main.getInstance(), 240);
		
	}
	
	/**
	 * Same staging as endGame, but with a "Nobody Won" title and a longer schedule: lobby at 140,
	 * world reset at 200, restart at 280 ticks.
	 */
	public static void endGameWithoutWinner(){
		GameState state = Main.gameState;
		if(state != GameState.INGAME) return;
	
		Main.gameState = GameState.ENDING;
		
		for(Player hrac : Bukkit.getOnlinePlayers()){
			hrac.setGameMode(GameMode.SPECTATOR);
			hrac.teleport(WaitSpawn.getWait());
		}
		
		
		
		new BukkitRunnable(){
			public void run(){
				for(Player hrac : Bukkit.getOnlinePlayers()){
				
				
						hrac.sendTitle(ChatColor.GREEN+"Game is Over", ChatColor.WHITE+"Nobody Won");
					
				}
			}
		}.runTaskLater(Main.getInstance(), 20);
		
		new BukkitRunnable(){
			public void run(){
				Bukkit.broadcastMessage(ChatColor.GRAY+" Restarting game...");
			}
		}.runTaskLater(Main.getInstance(), 100);
		
		new BukkitRunnable(){
			public void run(){
				for(Player allplayer : Bukkit.getOnlinePlayers()){
					Other.sendPlayerToLobby(allplayer);
					
				}
			}
		}.runTaskLater(Main.getInstance(), 140);
		
		new BukkitRunnable(){
			public void run(){
				MapReset.resetWorld(Main.getInstance().config.getString("mapName"));
				MapReset.resetWorld(WaitSpawn.getWait().getWorld().getName());
				Other.killMonsters(Bukkit.getWorld(Main.getInstance().config.getString("mapName")));
				Other.killMonsters(WaitSpawn.getWait().getWorld());
			}
		}.runTaskLater(Main.getInstance(), 200);
		
		new BukkitRunnable(){
			public void run(){
				DoubleJumps.clear();
				DoubleJumpTime.clear();
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), Main.getInstance().getConfig().getString("restartScript"));
			}
		}.runTaskLater(Main.getInstance(), 280);
		
	}
}
