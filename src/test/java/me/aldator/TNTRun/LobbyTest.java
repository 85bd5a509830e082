/*
 * Covers the waiting phase before a round: what a joining player gets and the sidebar. It also
 * covers the countdown, which starts at the minimum player count and stops below it, and the kick
 * when the game is full. Then come the leave item, the lobby protections, leave messages and the
 * chat rank prefixes. A freshly set-up server is made before each test, and everyone is quit after
 * it.
 */
package me.aldator.TNTRun;

import static me.aldator.TNTRun.Arena.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.temp.DoubleJumps;
import me.aldator.TNTRun.utils.IngamePlayers;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The waiting lobby; every test's players quit at its end, which empties the player list. */
class LobbyTest {

	private Server server;

	@BeforeEach
	void setUp() throws Exception {
		// Starting and joining output is thrown away so each test sees only its own messages.
		server = Arena.setUp();
		output();
	}

	@AfterEach
	void quitAll() {
		server.getOnlinePlayers().forEach(server::quit);
		// Quitting must take every player off the list, so no test carries players into the next.
		assertEquals(0, IngamePlayers.getNumber());
	}

	@Test
	void joiningPutsThePlayerInTheLobby() {
		Main.getInstance().config.set("useCoins", true);
		Player a = server.join("A", "zortstr.jumpbooster", "zortstr.booster");
		String out = output();
		assertTrue(out.contains("[all] §a A joined the game\n"));
		assertTrue(out.contains("[to A] §e You joined with (Personal) TnTRun 2x Coins Booster"));
		assertEquals(1, IngamePlayers.getNumber());
		// The jump booster permission doubles the usual three jumps to six; B below, without it,
		// gets three.
		assertEquals(6, DoubleJumps.getJumps(a));
		// Only the first 18 characters, the world and coordinates, are compared, so whatever
		// follows them is ignored.
		assertEquals("lobby 5.0 64.0 5.0", a.getLocation().toString().substring(0, 18));
		assertEquals(Material.SLIME_BALL, a.getInventory().getItem(8).getType());
		assertEquals(GameMode.ADVENTURE, a.getGameMode());
		assertFalse(a.hasPotionEffect(PotionEffectType.SPEED));
		assertEquals(0, YamlConfiguration.loadConfiguration(new File("plugins/Coins/coins.yml")).getInt("A"));
		assertEquals(3, DoubleJumps.getJumps(server.join("B")));
	}

	@Test
	void theWaitingSidebarCountsThePlayers() {
		Player a = server.join("A");
		// Position 0 is the title and position n is row n-1, whose entry ends in § and that row's
		// index in hex, so Status at position 2 is row 1.
		assertEquals("§a§a§lTnTRun", a.getScoreboard().getSidebar().get(0));
		assertEquals("§f Status: §eWaiting§1", a.getScoreboard().getSidebar().get(2));
		assertEquals("§f Map: §earena§5", a.getScoreboard().getSidebar().get(6));
		assertEquals("§aplay.server.example§7", a.getScoreboard().getSidebar().get(8));
		server.join("B");
		server.tick(10);
		// The players row shows B only after 10 ticks, not at the moment of joining.
		assertEquals("§f Players: §e2§3", a.getScoreboard().getSidebar().get(4));
	}

	@Test
	void theCountdownStartsAtMinPlayersAndStopsBelowIt() {
		server.join("A");
		server.join("B");
		assertEquals("Waiting", server.ping());
		Player c = server.join("C");
		assertEquals(GameState.STARTING, Main.gameState);
		assertEquals("Startingstarttime30t", server.ping());
		// The 101 ticks cover the announcements at 30 and at 25 seconds left, five seconds apart.
		server.tick(101);
		assertTrue(output().contains("[all] §e Game starting in 30 seconds\n[all] §e Game starting in 25 seconds\n"));
		server.quit(c);
		// Within 100 ticks of dropping to two players the timer notices and falls back to WAITING.
		server.tick(100);
		assertTrue(output().contains("[all] §c Timer stopped (Not enough players)"));
		assertEquals(GameState.WAITING, Main.gameState);
	}

	@Test
	void loginsAreRefusedAtMaxPlayers() {
		Main.getInstance().config.set("maxPlayers", 2);
		server.join("A");
		server.join("B");
		assertNull(server.join("C"));
		assertTrue(output().contains("[kick C] §c Error Game is full Please wait a moment and retry."));
	}

	@Test
	void theLeaveItemSendsToTheLobbyServerAndStays() {
		Player a = server.join("A");
		output();
		a.use(8);
		assertEquals("[plugin message A BungeeCord] ConnectOther A Lobby\n", output());
		// Moving the item out of slot 8 is cancelled, so the leave item stays in place.
		assertTrue(a.click(8).isCancelled());
	}

	@Test
	void playersAreProtectedInTheLobby() {
		Player a = server.join("A");
		Player b = server.join("B");
		assertTrue(a.breakBlock(5, 63, 5).isCancelled());
		assertEquals(Material.STONE, Bukkit.getWorld("lobby").getType(5, 63, 5));
		assertTrue(a.placeBlock(5, 64, 6, Material.STONE).isCancelled());
		assertTrue(a.drop(8).isCancelled());
		assertTrue(a.pickup(Material.SAND).isCancelled());
		assertTrue(a.damage(DamageCause.FALL, 5).isCancelled());
		assertTrue(a.hit(b, 5).isCancelled());
		assertTrue(a.changeFood(3).isCancelled());
		assertEquals(20, a.getHealth());
		// A player in the void is sent back up to the wait spawn height of 64 instead of taking
		// damage.
		a.teleport(new Location(a.getWorld(), 5, -70, 5));
		assertTrue(a.damage(DamageCause.VOID, 5).isCancelled());
		assertEquals(64, a.getLocation().getY());
		assertTrue(a.getWorld().spawnMonster(a.getLocation()).isCancelled());
		assertTrue(a.getWorld().getEntities().isEmpty());
	}

	@Test
	void quittingBeforeTheMatchLeavesTheList() {
		server.quit(server.join("A"));
		assertTrue(output().contains("[all] §c A left the game\n"));
	}

	@Test
	void chatTakesTheFirstRankHeldButNotInSetupMode() throws Exception {
		// A holds both the vip and admin rank permissions and is shown as Admin.
		server.join("A", "elementix.vip", "elementix.admin").chat("hi");
		server.join("B").chat("hi");
		// The percent sign is printed as typed, not read as a format code.
		server.getPlayer("B").chat("100% sure");
		String out = output();
		assertTrue(out.contains("[chat] §c Admin §fA §chi\n"));
		assertTrue(out.contains("[chat] §7 B §fhi\n"));
		assertTrue(out.contains("[chat] §7 B §f100% sure\n"));
		server.getOnlinePlayers().forEach(server::quit);

		// In setup mode the plugin leaves chat in its plain name-and-message form.
		server = Arena.startInSetupMode();
		output();
		server.join("A", "elementix.admin").chat("hi");
		assertEquals("[chat] <A> hi\n", output());
	}
}
