/*
 * Bukkit plugin entry point. On enable it registers the event listeners and the /setup command,
 * loads or creates floor.yml and spawn.yml, fills in config defaults, and picks a starting game
 * state from setupMode and the saved floor and wait spawn. The game state and the moving and
 * destroying flags are static fields shared with other classes. A once-per-second countdown is
 * armed with setTimer and then startTimer. It announces progress every five seconds and calls
 * GameStart.startGame at zero if enough players are in and the state is STARTING; stopTimer
 * cancels it by its stored task id.
 */
package me.aldator.TNTRun;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import me.aldator.TNTRun.commands.Setup;
import me.aldator.TNTRun.enums.Destroying;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.enums.Moving;
import me.aldator.TNTRun.listeners.BlockDestroy;
import me.aldator.TNTRun.listeners.ChatFormat;
import me.aldator.TNTRun.listeners.DoubleJump;
import me.aldator.TNTRun.listeners.Entities;
import me.aldator.TNTRun.listeners.FloorMove;
import me.aldator.TNTRun.listeners.GameLeave;
import me.aldator.TNTRun.listeners.JoinEvents;
import me.aldator.TNTRun.listeners.JoinMessages;
import me.aldator.TNTRun.listeners.Move;
import me.aldator.TNTRun.listeners.OnlySandProtect;
import me.aldator.TNTRun.listeners.ServerListPing;
import me.aldator.TNTRun.listeners.SpecChat;
import me.aldator.TNTRun.listeners.Wait;
import me.aldator.TNTRun.objects.GameStart;
import me.aldator.TNTRun.utils.IngamePlayers;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Main extends JavaPlugin {
	
	private static Main instance;
	/**
	 * Returns null until onEnable has run to its end, because the instance is only assigned on its
	 * last step.
	 */
	public static Main getInstance()
	{
		return instance;
	}
	
	
	/**
	 * Seconds left in the countdown; setTimer must set it before startTimer, and each run of the
	 * task lowers it by one.
	 */
	public int time;

	public void setTimer(int amount)
	{
		this.time = amount;
	}

	/**
	 * Holds only the id from the latest startTimer call, so stopTimer cancels that task and no
	 * earlier one.
	 */
	int taskID;

	public void startTimer(){

		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
		// Delay 0 and period 20 ticks means the task runs at once and then about once per second.
		// For example, with setTimer(10) it announces at 10 and 5 and decides at 0, which takes
		// eleven runs.
		taskID = scheduler.scheduleSyncRepeatingTask(this, new Runnable()
		{
			@Override
			public void run()
			{
				// Zero is checked before the modulo test, so no "starting in 0" message is sent.
				// The return also skips the decrement, though stopTimer has already cancelled the
				// task in both branches.
				if (time == 0)
				{
					// code for time expired
					if (IngamePlayers.getNumber() >= config.getInt("minPlayers") && gameState == GameState.STARTING) {
						Bukkit.broadcastMessage(ChatColor.GREEN + " ");
						Bukkit.broadcastMessage(ChatColor.GREEN + " Game Started!");
						Bukkit.broadcastMessage(ChatColor.GREEN + " ");
						GameStart.startGame();
						stopTimer();
					} else {
						gameState = GameState.WAITING;
						Bukkit.broadcastMessage(ChatColor.GREEN + " ");
						Bukkit.broadcastMessage(ChatColor.RED + " Timer stopped (Not enough players)");
						Bukkit.broadcastMessage(ChatColor.GREEN + " ");
						stopTimer();
					}
					return;
				}
				// code for time tick
				if(time % 5 == 0) {
					if (gameState != GameState.WAITING && gameState != GameState.STARTING) {
						stopTimer();
					} else if (IngamePlayers.getNumber() >= config.getInt("minPlayers")) {
						Bukkit.broadcastMessage(ChatColor.YELLOW + " Game starting in " + time + " seconds");
					} else {
						gameState = GameState.WAITING;
						Bukkit.broadcastMessage(ChatColor.GREEN + " ");
						Bukkit.broadcastMessage(ChatColor.RED + " Timer stopped (Not enough players)");
						Bukkit.broadcastMessage(ChatColor.GREEN + " ");
						stopTimer();
					}
				}
				time--;
			}
		}, 0, 20);
	}

	public void stopTimer(){
		Bukkit.getScheduler().cancelTask(taskID);
	}
	

	// Config
	public FileConfiguration config = this.getConfig();
	
	// SpawnConfig
	private File spawnConfig;
	public FileConfiguration spawnConfigz;
	/**
	 * Does nothing until onEnable has set both fields. A failed write is logged at SEVERE and not
	 * rethrown, so callers cannot tell that it failed.
	 */
	public void saveSpawnConfig() {
	    if (spawnConfigz == null || spawnConfig == null) {
	        return;
	    }
	    try {
	        spawnConfigz.save(spawnConfig);
	    } catch (IOException ex) {
	        this.getLogger().log(Level.SEVERE, "Could not save config to " + spawnConfig, ex);
	    }
	}
	
	// FloorConfig
	private File floorConfig;
	public FileConfiguration floorConfigz;
	/**
	 * Same guard and logging as saveSpawnConfig, applied to floor.yml.
	 */
	public void saveFloorConfig() {
	    if (floorConfigz == null || floorConfig == null) {
	        return;
	    }
	    try {
	        floorConfigz.save(floorConfig);
	    } catch (IOException ex) {
	        this.getLogger().log(Level.SEVERE, "Could not save config to " + floorConfig, ex);
	    }
	}
	
	// GameState
	public static GameState gameState;
	/**
	 * Set to ENABLED and DISABLED in every branch of onEnable, whatever game state is chosen.
	 */
	public static Moving moving;
	public static Destroying destroying;
	
	@Override
	public void onEnable() {
		
		// Register Events
		
		Bukkit.getPluginManager().registerEvents(new Wait(), this);
		Bukkit.getPluginManager().registerEvents(new Move(), this);
		Bukkit.getPluginManager().registerEvents(new BlockDestroy(), this);
		Bukkit.getPluginManager().registerEvents(new DoubleJump(), this);
		Bukkit.getPluginManager().registerEvents(new FloorMove(), this);
		Bukkit.getPluginManager().registerEvents(new GameLeave(), this);
		Bukkit.getPluginManager().registerEvents(new JoinMessages(), this);
		Bukkit.getPluginManager().registerEvents(new JoinEvents(), this);
		Bukkit.getPluginManager().registerEvents(new ServerListPing(), this);
		Bukkit.getPluginManager().registerEvents(new ChatFormat(), this);
		Bukkit.getPluginManager().registerEvents(new SpecChat(), this);
		Bukkit.getPluginManager().registerEvents(new OnlySandProtect(), this);
		Bukkit.getPluginManager().registerEvents(new Entities(), this);
		
		// Commands
		this.getCommand("setup").setExecutor(new Setup());
		
		// Bungee
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		
		// Config File Info
		floorConfig = new File(getDataFolder(), "floor.yml");
		// If floor.yml is missing this gives an empty configuration. Y then defaults to 0.0, which
		// the startup check below treats as "floor not set", and the save creates the file.
		floorConfigz = YamlConfiguration.loadConfiguration(floorConfig);
		if(!floorConfigz.contains("Y")) {
			floorConfigz.set("Y", 0.0);
		}
		saveFloorConfig();
		spawnConfig = new File(getDataFolder(), "spawn.yml");
		spawnConfigz = YamlConfiguration.loadConfiguration(spawnConfig);
		// Creates an empty spawns section, so spawn.yml exists even before /setup has stored any
		// location.
		if(!spawnConfigz.contains("spawns")) {
			spawnConfigz.createSection("spawns");
		}
		saveSpawnConfig();
		// addDefault only fills keys that are absent from the file, so getInt("minPlayers") falls
		// back to 3. saveDefaultConfig copies the bundled config.yml only when none exists and
		// does not write these defaults.
		config.addDefault("setupMode", false);
		config.addDefault("mapName", "xxx");
		config.addDefault("lobbyServer", "Lobby");
		config.addDefault("network", "play.server.example");
		config.addDefault("useStats", false);
		config.addDefault("useCoins", false);
		config.addDefault("winCoins", 20);
		config.addDefault("kitRequiredCost", 100);
		config.addDefault("minPlayers", 3);
		config.addDefault("maxPlayers", 16);
		config.addDefault("jumpsPerPlayer", 3);
		config.addDefault("restartScript", "restart");
		saveDefaultConfig();
		
		// Starting/Checking
		if(!config.getBoolean("setupMode")) {
			// Zero counts as unset here. The floor Y must be non-zero, spawns.wait must exist and
			// its X must be non-zero. A wait spawn saved at exactly X = 0.0 therefore leads to
			// ERROR.
			if(!(floorConfigz.getDouble("Y") == 0.0) && spawnConfigz.contains("spawns.wait") && !(spawnConfigz.getDouble("spawns.wait.X") == 0.0)) {
				gameState = GameState.WAITING;
				moving = Moving.ENABLED;
				destroying = Destroying.DISABLED;
				
				this.getLogger().info(" ");
				this.getLogger().info(" ");
				this.getLogger().info("                      BlockSmiths TnTRun");
				this.getLogger().info("             Plugin successfully enabled! :)");
				this.getLogger().info(" ");
				this.getLogger().info(" ");
				
			} else {
				gameState = GameState.ERROR;
				moving = Moving.ENABLED;
				destroying = Destroying.DISABLED;
				
				this.getLogger().info(" ");
				this.getLogger().info(" ");
				this.getLogger().info("                              BlockSmiths TnTRun");
				this.getLogger().info("        Error Game is not setupped! Please turn on setupMode in config");
				this.getLogger().info(" ");
				this.getLogger().info(" ");
			
			}
		} else {
			// SETUP is the only state in which the Setup command acts.
			gameState = GameState.SETUP;
			moving = Moving.ENABLED;
			destroying = Destroying.DISABLED;
			
			this.getLogger().info(" ");
			this.getLogger().info(" ");
			this.getLogger().info("                          BlockSmiths TnTRun");
			this.getLogger().info("         Setup mode enabled! Please set up game with /setup");
			this.getLogger().info(" ");
			this.getLogger().info(" ");
		}
		// Instance
		instance = this;
    }
	
	@Override
	public void onDisable() {
		this.getLogger().info("Plugin disabled!");
	}

}
