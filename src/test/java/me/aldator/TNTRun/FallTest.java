/*
 * Follows a round in which runners drop to the floor level one by one. Each one out becomes a
 * spectator at the spectator spawn, hidden from runners, barred from chat and pulled back out of
 * the void. When one runner is left, the round ends and all go to the lobby.
 */
package me.aldator.TNTRun;

import static me.aldator.TNTRun.Arena.fall;
import static me.aldator.TNTRun.Arena.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.aldator.TNTRun.enums.GameState;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class FallTest {

	@Test
	void fallingOutMakesASpectatorAndTheLastOneLeftWins() throws Exception {
		Server server = Arena.setUp();
		Player[] p = Arena.startRound(server);
		output();
		fall(p[2]);
		assertEquals(GameMode.SPECTATOR, p[2].getGameMode());
		// 70 is the spectator spawn's height, so the fall teleported C there.
		assertEquals(70, p[2].getLocation().getY());
		assertFalse(p[2].hasPotionEffect(PotionEffectType.SPEED));
		assertFalse(p[0].canSee(p[2]));
		String out = output();
		assertTrue(out.contains("[title C] §cYou Died | §fYou were spawned as Spectator"));
		assertTrue(out.contains("[all] §a C died"));
		assertEquals(GameState.INGAME, Main.gameState);

		// Spectators can't chat while the round runs
		p[2].chat("hello");
		assertTrue(output().contains("[to C] §c Error You cant chat ingame as a spectator\n"));
		// A spectator in the void goes back to the spectator spawn
		p[2].teleport(new Location(p[2].getWorld(), 10, -70, 10));
		assertTrue(p[2].damage(DamageCause.VOID, 5).isCancelled());
		assertEquals(70, p[2].getLocation().getY());

		// With C already out, A falling leaves only B, which ends the round.
		fall(p[0]);
		assertEquals(GameState.ENDING, Main.gameState);
		for (Player hrac : p) {
			assertEquals(GameMode.SPECTATOR, hrac.getGameMode());
			assertEquals("lobby", hrac.getWorld().getName());
		}
		// The winner title comes 20 ticks after the end.
		server.tick(20);
		assertTrue(output().contains("[title A] §aGame is Over | §fB is the Winner"));
	}
}
