/*
 * Plays one round through, in order, on a shared server: the start with its freeze, the timer and
 * sidebar, staff joining as hidden spectators, the floor vanishing under a runner and the double
 * jump. Each test relies on the state and ticks left by the one before, so the tests cannot be
 * reordered or run alone.
 */
package me.aldator.TNTRun;

import static me.aldator.TNTRun.Arena.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.aldator.TNTRun.enums.Destroying;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.temp.DoubleJumps;
import me.aldator.TNTRun.timers.IngameTimer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** One round, played on in order: each test goes on from where the one before stopped. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RoundTest {

	/**
	 * These are set once in joinThree and shared by all the ordered tests; a is the runner whose
	 * moves they drive.
	 */
	private static Server server;
	private static Player a;
	private static World arena;

	@BeforeAll
	static void joinThree() throws Exception {
		server = Arena.setUp();
		arena = Bukkit.getWorld("arena");
		a = server.join("A");
		server.join("B");
		server.join("C");
	}

	@Test
	@Order(1)
	void theRoundStartsFrozenThenLetsThePlayersRun() {
		// The 601 ticks end the 30-second countdown with three players and put the round INGAME.
		server.tick(601);
		assertEquals(GameState.INGAME, Main.gameState);
		for (Player hrac : server.getOnlinePlayers()) {
			assertEquals("arena 10.0 62.0 10.0", hrac.getLocation().toString().substring(0, 20));
			assertEquals(GameMode.ADVENTURE, hrac.getGameMode());
			assertNull(hrac.getInventory().getItem(8));
			assertEquals("§f Status: §eIngame§1", hrac.getScoreboard().getSidebar().get(2));
		}
		server.tick(1);
		assertTrue(output().contains("[all] §e Please dont move! Game starting in 5\n"));
		// Moves are undone during the freeze.
		a.move(new Location(arena, 11, 62, 10));
		assertEquals(10, a.getLocation().getX());

		// The 100 ticks of the freeze end with flight allowed for double jumps, speed given and
		// the game timer at 600 seconds.
		server.tick(100);
		assertTrue(a.getAllowFlight());
		assertTrue(a.hasPotionEffect(PotionEffectType.SPEED));
		assertTrue(output().contains("[title A] §aGame Started | §fBe the Last Living\n"));
		assertEquals(600, IngameTimer.getTime());
		// No double jump before the floor destroying starts
		assertTrue(a.toggleFlight().isCancelled());
		assertEquals(3, DoubleJumps.getJumps(a));
		// Floor destroying begins exactly 100 ticks after the run starts.
		server.tick(99);
		assertEquals(Destroying.DISABLED, Main.destroying);
		server.tick(1);
		assertEquals(Destroying.ENABLED, Main.destroying);
	}

	@Test
	@Order(2)
	void theIngameSidebarShowsTheGameTimeAndCounts() {
		server.tick(10);
		List<String> sidebar = a.getScoreboard().getSidebar();
		// By now the clock in the title has gone from 600 to 594 seconds, shown as 09:54.
		assertEquals("§a§a§lTnTRun §a09:54", sidebar.get(0));
		// Rows sit at even positions after the title, so Players is row 3, Spectators row 5 and
		// Map row 9.
		assertEquals("§f Players: §e3§3", sidebar.get(4));
		assertEquals("§f Spectators: §e0§5", sidebar.get(6));
		assertEquals("§f Double Jumps: §e3§f/§a3§7", sidebar.get(8));
		assertEquals("§f Map: §earena§9", sidebar.get(10));
	}

	@Test
	@Order(3)
	void onlyStaffJoinARunningMatchAsHiddenSpectators() {
		assertNull(server.join("Guest"));
		assertTrue(output().contains("[kick Guest] §c Error Only staff can join when game is running!"));
		Player helper = server.join("Helper", "zortstr.helper");
		assertEquals(GameMode.SPECTATOR, helper.getGameMode());
		assertFalse(a.canSee(helper));
		assertTrue(output().contains("[title Helper] §aYou joined as Spectator | §fYou can now spectate Players"));
		assertEquals("§f Status: §eIngame§1", helper.getScoreboard().getSidebar().get(2));
		// The ping text carries the runner count of 3 and a spectator count of 1, the helper.
		assertEquals("InGamegameplayers3tspecplayers1t", server.ping());
	}

	@Test
	@Order(4)
	void theSandAndTheTntUnderARunnerVanish() {
		// A moves from x 10 to x 12. The block under the destination goes after 10 ticks, while
		// the one under the start stays.
		a.move(new Location(arena, 12, 62, 10));
		server.tick(9);
		assertEquals(Material.SAND, arena.getType(12, 61, 10));
		server.tick(1);
		assertEquals(Material.AIR, arena.getType(12, 61, 10));
		assertEquals(Material.AIR, arena.getType(12, 60, 10));
		assertEquals(Material.SAND, arena.getType(10, 61, 10));
	}

	@Test
	@Order(5)
	void aDoubleJumpLaunchesAlongTheLookUntilTheJumpsRunOut() {
		Location look = new Location(arena, 14, 62, 14);
		look.setYaw(-90);
		a.move(look);
		// A yaw of -90 faces +x, so the launch velocity is 1 along x and 1 upward, and one jump is
		// used.
		assertTrue(a.toggleFlight().isCancelled());
		assertEquals(1, a.getVelocity().getX(), 1e-9);
		assertEquals(1, a.getVelocity().getY());
		assertEquals(2, DoubleJumps.getJumps(a));
		assertTrue(output().contains("[console command] pex user A add nocheatplus.checks\n"));
		// A second toggle within 40 ticks of the first spends no jump.
		a.toggleFlight();
		assertEquals(2, DoubleJumps.getJumps(a));
		server.tick(40);
		// The permission added by console command on the jump is removed 40 ticks later.
		assertTrue(output().contains("[console command] pex user A remove nocheatplus.checks\n"));
		a.toggleFlight();
		server.tick(40);
		a.toggleFlight();
		assertEquals(0, DoubleJumps.getJumps(a));
		// At zero jumps the toggle is still cancelled, and flight is taken away.
		assertTrue(a.toggleFlight().isCancelled());
		assertFalse(a.getAllowFlight());
	}
}
