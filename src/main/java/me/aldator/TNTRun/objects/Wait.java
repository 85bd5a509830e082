/*
 * Puts a joining player into the waiting lobby. wait registers them in IngamePlayers, creates coin
 * data when useCoins is set, and gives a double-jump allowance. Reaching minPlayers while WAITING
 * switches to STARTING and starts Main's timer at 30. The player is then teleported to the wait
 * spawn with inventory and armour cleared, the leave item, full health and food, no speed effect,
 * adventure mode and the wait scoreboard.
 */
package me.aldator.TNTRun.objects;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.scoreboards.WaitBoard;
import me.aldator.TNTRun.spawns.WaitSpawn;
import me.aldator.TNTRun.temp.DoubleJumps;
import me.aldator.TNTRun.utils.IngamePlayers;
import me.aldator.utils.Coins;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;

public class Wait {

	/**
	 * One shared item for every player. Its display name is set on each call to wait before it
	 * goes into hotbar slot 8.
	 */
	public static ItemStack leaveitem = new ItemStack(Material.SLIME_BALL, 1);
	
	private static ItemMeta leavemeta = leaveitem.getItemMeta();
	
	public static void wait(Player hrac){
		FileConfiguration config = Main.getInstance().config;
		if(Main.getInstance().config.getBoolean("useCoins")){
		Coins.createDataIfNotExist(hrac.getName());
		}
		IngamePlayers.addPlayer(hrac);
		
		if(hrac.hasPermission("zortstr.jumpbooster")){
			// The jumpbooster permission doubles the configured jumpsPerPlayer; for example, 3
			// becomes 6.
			DoubleJumps.createData(hrac, (config.getInt("jumpsPerPlayer")*2));
		}else{
				DoubleJumps.createData(hrac, config.getInt("jumpsPerPlayer"));
			}
		
		
		// Checked after addPlayer, so the joining player is counted: with minPlayers 2, the second
		// joiner starts the timer. Later joins leave it alone because the state is no longer
		// WAITING.
		if(IngamePlayers.getNumber() >= (Main.getInstance().config.getInt("minPlayers")) && Main.gameState == GameState.WAITING){
			Main.gameState = GameState.STARTING;
			
			Main.getInstance().setTimer(30);
			Main.getInstance().startTimer();
		}
		
		
		leavemeta.setDisplayName(ChatColor.GREEN+"Leave game "+"(Right Click)");
		leaveitem.setItemMeta(leavemeta);
		
		hrac.teleport(WaitSpawn.getWait());
		
		hrac.getInventory().clear();
		hrac.getInventory().setHelmet(null);
		hrac.getInventory().setChestplate(null);
		hrac.getInventory().setLeggings(null);
		hrac.getInventory().setBoots(null);
		hrac.getInventory().setItem(8, leaveitem);
		
		hrac.setHealth(20);
		hrac.setFoodLevel(20);
		
		hrac.removePotionEffect(PotionEffectType.SPEED);
		hrac.setGameMode(GameMode.ADVENTURE);
		
		WaitBoard.show(hrac);
		
		if(hrac.hasPermission("zortstr.booster")){
			hrac.sendMessage(ChatColor.YELLOW+" You joined with (Personal) TnTRun 2x Coins Booster");
		}
		
	}
}
