package me.aldator.TNTRun;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;

/**
 * The tests' one set-up: the stand-in server in a clean scratch folder, with what it prints kept.
 * The arena world has a SAND floor at y 61 over TNT at y 60 from 0 to 20, a floor level of 55, the
 * map spawn at 10 62 10 and the spectator spawn at 10 70 10; the lobby world has the wait spawn at
 * 5 64 5.
 */
public class Arena {

	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	static {
		System.setOut(new PrintStream(out, true));
		for (String folder : new String[] {"plugins", "world", "arena", "lobby"}) {
			delete(new File(folder));
		}
	}

	static void delete(File file) {
		File[] files = file.listFiles();
		for (File f : files == null ? new File[0] : files) {
			delete(f);
		}
		file.delete();
	}

	/** What the server printed since the last call. */
	public static String output() {
		String text = out.toString();
		out.reset();
		return text;
	}

	public static Server start() throws ReflectiveOperationException {
		Server server = new Server();
		server.loadPlugin();
		return server;
	}

	public static Server startInSetupMode() throws ReflectiveOperationException, IOException {
		new File("plugins/ZorTsTNTRun").mkdirs();
		Files.writeString(new File("plugins/ZorTsTNTRun/config.yml").toPath(), "setupMode: true\n");
		Server server = start();
		World arena = server.createWorld(new WorldCreator("arena"));
		for (int x = 0; x <= 20; x++) {
			for (int z = 0; z <= 20; z++) {
				arena.setType(x, 61, z, Material.SAND);
				arena.setType(x, 60, z, Material.TNT);
			}
		}
		server.createWorld(new WorldCreator("lobby")).setType(5, 63, 5, Material.STONE);
		return server;
	}

	/** Set up with /setup as an admin does it, finished, and started again: WAITING. */
	public static Server setUp() throws ReflectiveOperationException, IOException {
		Server server = startInSetupMode();
		Player admin = server.join("Admin", "blocksmithtr.setup");
		setupAt(admin, "lobby", 5, 64, 5, "setwait");
		setupAt(admin, "arena", 10, 62, 10, "setmapspawn");
		setupAt(admin, "arena", 10, 62, 10, "setmap");
		setupAt(admin, "arena", 10, 70, 10, "setspectate");
		setupAt(admin, "arena", 10, 55, 10, "setmapfloor");
		admin.performCommand("/setup finish");
		server.tick(40);
		server = start();
		server.createWorld(new WorldCreator("arena"));
		server.createWorld(new WorldCreator("lobby"));
		return server;
	}

	/** A, B and C join the set-up arena; the countdown, the freeze and 100 ticks go by: the floor destroying is on. */
	public static Player[] startRound(Server server) {
		Player[] players = {server.join("A"), server.join("B"), server.join("C")};
		server.tick(802);
		return players;
	}

	/** Down to the floor level (55) in one move: feet at 56 stand one block above it. */
	public static void fall(Player hrac) {
		hrac.move(new Location(hrac.getWorld(), 10, 56, 10));
	}

	static void setupAt(Player admin, String world, double x, double y, double z, String subcommand) {
		admin.teleport(new Location(Bukkit.getWorld(world), x, y, z));
		admin.performCommand("/setup " + subcommand);
	}
}
