/*
 * Drives the /setup command in setup mode, with an admin holding the setup permission: the help
 * text and its refusals, and each sub-command that saves a spawn, the floor level or the map into
 * the plugin's YAML files. It checks the world snapshots taken by setwait and setmap. It also
 * checks finish, which needs a map, turns setup mode off and stops the server 40 ticks later.
 */
package me.aldator.TNTRun;

import static me.aldator.TNTRun.Arena.output;
import static me.aldator.TNTRun.Arena.setupAt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SetupTest {

	private Server server;
	private Player admin;

	@BeforeEach
	void startInSetupMode() throws Exception {
		server = Arena.startInSetupMode();
		admin = server.join("Admin", "blocksmithtr.setup");
		// Start-up and join output is dropped so each test reads only its own command's messages.
		output();
	}

	private static FileConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/ZorTsTNTRun", name));
	}

	/**
	 * A snapshot means autosave is off for that world and the block line appears both in the
	 * world's own blocks.txt and in the copy under the plugin's mapsaves folder.
	 */
	private static void assertSnapshot(String world, String line) throws Exception {
		assertFalse(Bukkit.getWorld(world).isAutoSave());
		assertTrue(Files.readAllLines(new File(world, "blocks.txt").toPath()).contains(line));
		assertTrue(Files.readAllLines(new File("plugins/ZorTsTNTRun/mapsaves/" + world, "blocks.txt").toPath()).contains(line));
	}

	@Test
	void helpAndItsRefusals() throws Exception {
		admin.performCommand("/setup");
		assertTrue(output().contains("[to Admin] §f  /setup finish (finish setup)\n"));
		admin.performCommand("/setup setwait now");
		admin.performCommand("/setup setwait now please");
		// Each call gives one error, so the two-word and the three-word forms are both refused and
		// the split yields two.
		assertEquals(2, output().split("§c Error Too much arguments. Type /setup for help").length - 1);
		Bukkit.dispatchCommand(server.getConsoleSender(), "setup");
		// From the console the command is refused with just this one line.
		assertEquals("[to CONSOLE] Error This command can be used only as Player\n", output());
		server.join("Guest").performCommand("/setup");
		// A player without the setup permission gets no reply at all.
		assertEquals("", output());

		// Turning setupMode off and restarting shows /setup is silent outside setup mode, even for
		// the admin.
		Main.getInstance().config.set("setupMode", false);
		Main.getInstance().saveConfig();
		server = Arena.start();
		output();
		server.join("Admin", "blocksmithtr.setup").performCommand("/setup");
		assertEquals("", output());
	}

	@Test
	void setwaitSavesTheWaitSpawnAndSnapshotsItsWorld() throws Exception {
		setupAt(admin, "lobby", 5, 64, 5, "setwait");
		assertTrue(output().contains("[to Admin] §a Wait location successfully saved"));
		assertEquals("lobby", file("spawn.yml").getString("spawns.wait.World"));
		assertEquals(5.0, file("spawn.yml").getDouble("spawns.wait.X"));
		// The stone that Arena put under the wait spawn is what the snapshot records.
		assertSnapshot("lobby", "5 63 5 STONE");
	}

	@Test
	void setspectateSavesTheSpectatorSpawn() {
		setupAt(admin, "arena", 10, 70, 10, "setspectate");
		assertTrue(output().contains("[to Admin] §a Spectate location successfully saved"));
		assertEquals("arena", file("spawn.yml").getString("spawns.spec.World"));
		assertEquals(70.0, file("spawn.yml").getDouble("spawns.spec.Y"));
	}

	@Test
	void setmapspawnSavesTheMapSpawn() {
		setupAt(admin, "arena", 10, 62, 11, "setmapspawn");
		assertTrue(output().contains("[to Admin] §a Map Spawn location successfully saved"));
		assertEquals("arena", file("spawn.yml").getString("spawns.map.World"));
		assertEquals(11.0, file("spawn.yml").getDouble("spawns.map.Z"));
	}

	@Test
	void setmapfloorSavesTheFloorLevel() {
		setupAt(admin, "arena", 10, 55, 10, "setmapfloor");
		assertTrue(output().contains("[to Admin] §a Map Floor location successfully saved"));
		assertEquals(55.0, file("floor.yml").getDouble("Y"));
	}

	@Test
	void setmapSavesTheMapNameAndSnapshotsTheWorld() throws Exception {
		setupAt(admin, "arena", 10, 62, 10, "setmap");
		assertTrue(output().contains("[to Admin] §a Map successfully saved"));
		assertEquals("arena", file("config.yml").getString("mapName"));
		assertSnapshot("arena", "10 61 10 SAND");
	}

	@Test
	void finishIsRefusedWithoutAMapThenTurnsSetupModeOffAndStops() {
		admin.performCommand("/setup finish");
		assertTrue(output().contains("[to Admin] §c Error All thinks are not setted up"));
		assertTrue(file("config.yml").getBoolean("setupMode"));

		// Only the map is set before this finish, and that is enough for it to succeed.
		setupAt(admin, "arena", 10, 62, 10, "setmap");
		admin.performCommand("/setup finish");
		assertTrue(output().contains("Setup successfully completed!"));
		assertFalse(file("config.yml").getBoolean("setupMode"));
		// The stop comes on the 40th tick after finish, not before.
		server.tick(39);
		assertTrue(server.isRunning());
		server.tick(1);
		assertFalse(server.isRunning());
	}
}
