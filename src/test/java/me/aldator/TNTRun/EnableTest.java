/*
 * Checks that the start-up state follows the set-up. With no set-up the plugin comes up in ERROR,
 * writes its three files and registers the BungeeCord channel. With setupMode on it is in SETUP,
 * and once set up it is WAITING. A saved floor level of zero counts as not set up.
 */
package me.aldator.TNTRun;

import static me.aldator.TNTRun.Arena.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.aldator.TNTRun.enums.GameState;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class EnableTest {

	@Test
	void comesUpInErrorThenSetupThenWaitingAndLogsItsDisable() throws Exception {
		Server server = Arena.start();
		assertEquals(GameState.ERROR, Main.gameState);
		assertTrue(output().contains("Error Game is not setupped! Please turn on setupMode in config"));
		for (String file : new String[] {"floor.yml", "spawn.yml", "config.yml"}) {
			assertTrue(new File("plugins/ZorTsTNTRun", file).isFile(), file);
		}
		assertTrue(Bukkit.getMessenger().isOutgoingChannelRegistered(Main.getInstance(), "BungeeCord"));
		// Stopping the server runs the plugin's disable, which logs this line.
		server.stop();
		assertTrue(output().contains("[ZorTsTNTRun] Plugin disabled!"));

		Arena.startInSetupMode();
		assertEquals(GameState.SETUP, Main.gameState);
		assertTrue(output().contains("Setup mode enabled! Please set up game with /setup"));

		server = Arena.setUp();
		assertEquals(GameState.WAITING, Main.gameState);
		assertTrue(output().contains("Plugin successfully enabled! :)"));
		assertEquals("Waiting", server.ping());
	}

	@Test
	void aFloorLevelOfZeroCountsAsNotSetUp() throws Exception {
		Arena.setUp();
		// Y is written as 0.0 and saved before the restart, so the next start reads it from
		// floor.yml.
		Main.getInstance().floorConfigz.set("Y", 0.0);
		Main.getInstance().saveFloorConfig();
		Arena.start();
		assertEquals(GameState.ERROR, Main.gameState);
	}
}
