/*
 * Lets the round's clock run out with all three runners standing. The round ends at once with a
 * time-out message, and a no-winner title follows 20 ticks later. The restart message and lobby
 * transfer come 140 ticks after that, and the server stops 120 ticks on.
 */
package me.aldator.TNTRun;

import static me.aldator.TNTRun.Arena.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.aldator.TNTRun.enums.GameState;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class TimeOutTest {

	@Test
	void atZeroTheGameEndsWithoutAWinner() throws Exception {
		Server server = Arena.setUp();
		Arena.startRound(server);
		// After these 11900 ticks the round is still running; the next tick ends it.
		server.tick(11900);
		assertEquals(GameState.INGAME, Main.gameState);
		output();
		server.tick(1);
		assertEquals(GameState.ENDING, Main.gameState);
		assertTrue(output().contains("[all] §c Game Over! Time is Out\n"));
		server.tick(20);
		assertTrue(output().contains("[title B] §aGame is Over | §fNobody Won\n"));
		server.tick(140);
		String out = output();
		assertTrue(out.contains("[all] §7 Restarting game...\n"));
		assertTrue(out.contains("[plugin message A BungeeCord] ConnectOther A Lobby\n"));
		server.tick(119);
		assertTrue(server.isRunning());
		server.tick(1);
		assertFalse(server.isRunning());
	}
}
