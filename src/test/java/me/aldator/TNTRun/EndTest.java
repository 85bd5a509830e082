/*
 * Plays a round to its end. Once one runner is left standing the round ends, and late joins are
 * kicked. About 240 ticks later the arena is restored, the remaining players are sent to the lobby
 * server and the server is told to restart.
 */
package me.aldator.TNTRun;

import static me.aldator.TNTRun.Arena.fall;
import static me.aldator.TNTRun.Arena.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.aldator.TNTRun.temp.DoubleJumps;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class EndTest {

	@Test
	void theEndRunsOnceResetsTheMapSendsAllToTheLobbyAndRestarts() throws Exception {
		Server server = Arena.setUp();
		Player[] p = Arena.startRound(server);
		// Standing at x 10.5 still puts B over block 10 61 10, which is gone 10 ticks later.
		p[1].move(new Location(p[1].getWorld(), 10.5, 62, 10));
		server.tick(10);
		assertEquals(Material.AIR, Bukkit.getWorld("arena").getType(10, 61, 10));
		fall(p[2]);
		fall(p[0]);
		server.tick(1);
		assertNull(server.join("Helper", "zortstr.helper"));
		assertTrue(output().contains("[kick Helper] §c Error Joining is disabled in this phase!"));
		// C quits during the end phase, so only A and B get the lobby message.
		server.quit(p[2]);
		server.tick(238);
		String out = output();
		// Counting the pieces of the split proves the restart runs once, not once per player.
		assertEquals(1, out.split("Restarting game").length - 1);
		assertEquals(Material.SAND, Bukkit.getWorld("arena").getType(10, 61, 10));
		assertTrue(out.contains("[plugin message A BungeeCord] ConnectOther A Lobby"));
		assertTrue(out.contains("[plugin message B BungeeCord] ConnectOther B Lobby"));
		assertTrue(server.isRunning());
		server.tick(1);
		assertTrue(output().contains("[console command] restart\n"));
		assertFalse(server.isRunning());
		assertEquals(0, DoubleJumps.getJumps(p[1]));
	}
}
