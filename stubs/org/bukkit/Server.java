// Stand-in for the Bukkit server API: a working in-memory server that loads the plug-in from plugin.yml and plays the players' actions.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Messenger messenger = new Messenger();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private JavaPlugin plugin;
	private boolean running = true;

	public Server() {
		Bukkit.setServer(this);
		createWorld(new WorldCreator("world"));
	}

	/** Everything a player or the console would see goes out here, one line each. */
	public void print(String line) {
		System.out.println(line);
	}

	public void report(String what, Throwable thrown) {
		print("[server] " + what + ": " + thrown);
		thrown.printStackTrace();
	}

	/** Creates the main class that plugin.yml names, as a server does, and enables it. */
	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		plugin = (JavaPlugin) Class.forName((String) JavaPlugin.readDescription().get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public boolean isRunning() {
		return running;
	}

	public void stop() {
		if (running) {
			running = false;
			plugin.onDisable();
			print("[server] Stopped");
		}
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks && running; i++) {
			scheduler.tick();
		}
	}

	/** A login, then the join if the login was allowed; null when the player was kicked. */
	public Player join(String name, String... permissions) {
		Player hrac = new Player(name, new Location(getWorld("world"), 0.5, 64, 0.5), Arrays.asList(permissions));
		PlayerLoginEvent login = pluginManager.callEvent(new PlayerLoginEvent(hrac));
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print("[kick " + name + "] " + login.getKickMessage());
			return null;
		}
		players.put(name, hrac);
		PlayerJoinEvent join = pluginManager.callEvent(new PlayerJoinEvent(hrac, name + " joined the game"));
		broadcastMessage(join.getJoinMessage());
		return hrac;
	}

	public void quit(Player hrac) {
		PlayerQuitEvent quit = pluginManager.callEvent(new PlayerQuitEvent(hrac, hrac.getName() + " left the game"));
		players.remove(hrac.getName());
		broadcastMessage(quit.getQuitMessage());
	}

	public String ping() {
		ServerListPingEvent event = pluginManager.callEvent(new ServerListPingEvent("A Minecraft Server"));
		print("[motd] " + event.getMotd());
		return event.getMotd();
	}

	/** A plug-in command goes to its executor; the console's are printed, and "stop" and "restart" end the server. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().replaceFirst("^/", "").split(" +");
		Command command = plugin == null ? null : plugin.getCommand(words[0]);
		if (command != null) {
			return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		if (sender == console) {
			print("[console command] " + commandLine);
			if (words[0].equals("stop") || words[0].equals("restart")) {
				stop();
				return true;
			}
		} else {
			sender.sendMessage("Unknown command");
		}
		return false;
	}

	public int broadcastMessage(String message) {
		if (message != null && !message.isEmpty()) {
			print("[all] " + message);
		}
		return players.size();
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	/** Loads the world's folder, or makes an empty world; a loaded world is returned as it is. */
	public World createWorld(WorldCreator creator) {
		return worlds.computeIfAbsent(creator.name(), World::new);
	}

	/** Refused while a player is in the world, as a server does. */
	public boolean unloadWorld(World world, boolean save) {
		for (Player hrac : players.values()) {
			if (hrac.getWorld() == world) {
				return false;
			}
		}
		if (save) {
			world.save();
		}
		worlds.remove(world.getName());
		return true;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Messenger getMessenger() {
		return messenger;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}
}
