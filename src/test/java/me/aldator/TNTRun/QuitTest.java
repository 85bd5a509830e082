/*
 * Quitting during a running round takes a player off the list. When two of the three have quit,
 * the round ends, and 20 ticks later C, the one left, is named winner.
 */
package me.aldator.TNTRun;

import static me.aldator.TNTRun.Arena.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.utils.IngamePlayers;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class QuitTest {

	@Test
	void quittingDuringTheMatchLeavesTheListAndTheLastOneLeftWins() throws Exception {
		Server server = Arena.setUp();
		Player[] p = Arena.startRound(server);
		output();
		server.quit(p[0]);
		assertEquals(2, IngamePlayers.getNumber());
		assertEquals(GameState.INGAME, Main.gameState);
		server.quit(p[1]);
		assertEquals(GameState.ENDING, Main.gameState);
		server.tick(20);
		// The exact match shows the title is the only output.
		assertEquals("[title C] §aGame is Over | §fC is the Winner\n", output());
	}
}
