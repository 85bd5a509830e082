/*
 * Calls the helpers directly, with no round running: time formatting, the player list, the
 * double-jump counts and the guard against resetting the default world.
 */
package me.aldator.TNTRun;

import static me.aldator.TNTRun.Arena.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.aldator.TNTRun.temp.DoubleJumps;
import me.aldator.TNTRun.utils.IngamePlayers;
import me.aldator.TNTRun.utils.MapReset;
import me.aldator.TNTRun.utils.Other;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class RulesTest {

	/**
	 * A is shared by the tests here and never joins a server.
	 */
	private static final Player A = new Player("A", new Location(null, 0, 0, 0), List.of());

	@Test
	void theGameTimeShowsMinutesAndSecondsWithoutHours() {
		// 3725 seconds is 1 hour 2 minutes 5 seconds; the hour is dropped, giving 02:05.
		assertEquals("02:05", Other.formatTime(3725));
		assertEquals("10:00", Other.formatTime(600));
	}

	@Test
	void aPlayerStandsInTheListOnce() {
		IngamePlayers.addPlayer(A);
		IngamePlayers.addPlayer(A);
		assertEquals(1, IngamePlayers.getNumber());
		IngamePlayers.removePlayer(A);
		assertEquals(0, IngamePlayers.getNumber());
	}

	@Test
	void jumpsKeepTheirCountOnANewGrantAndStopAtZero() {
		DoubleJumps.removeJumps(A, 1);
		assertEquals(0, DoubleJumps.getJumps(A));
		DoubleJumps.createData(A, 3);
		DoubleJumps.removeJumps(A, 1);
		// A second grant does not refill: after a grant of 3 and one jump used, the count stays 2
		// while the old total becomes 6.
		DoubleJumps.createData(A, 6);
		assertEquals(2, DoubleJumps.getJumps(A));
		assertEquals(6, DoubleJumps.getOldJumps(A));
		// Removing 3 from 2 stops at 0 rather than going to -1.
		DoubleJumps.removeJumps(A, 3);
		assertEquals(0, DoubleJumps.getJumps(A));
	}

	@Test
	void theWorldNamedWorldIsNeverReset() throws Exception {
		Arena.start();
		World world = Bukkit.getWorld("world");
		MapReset.saveWorld("world");
		output();
		MapReset.resetWorld("world");
		assertTrue(output().contains("Error Default world cant be resetted!"));
		assertSame(world, Bukkit.getWorld("world"));
	}
}
