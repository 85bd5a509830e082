/*
 * A runner who stays still for 31 ticks after destroying starts is moved down two blocks, from 62
 * to 60. One who then moves elsewhere stays where they moved to.
 */
package me.aldator.TNTRun;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StandingTest {

	@Test
	void aPlayerWhoHasNotMovedIsDroppedTwoBlocksButNotPulledBackOnceMoving() throws Exception {
		Server server = Arena.setUp();
		Player[] p = Arena.startRound(server);
		server.tick(30);
		assertEquals(62, p[0].getLocation().getY());
		server.tick(1);
		assertEquals(60, p[0].getLocation().getY());
		p[0].move(new Location(p[0].getWorld(), 3, 58, 3));
		server.tick(20);
		assertEquals(58, p[0].getLocation().getY());
	}
}
