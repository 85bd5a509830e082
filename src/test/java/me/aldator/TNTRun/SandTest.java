package me.aldator.TNTRun;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SandTest {

	@Test
	void aPlayerOnAnotherBlockIsPushedBackOnceUnlessBackOnSandByTheRecheck() throws Exception {
		Server server = Arena.setUp();
		Player[] p = Arena.startRound(server);
		World arena = Bukkit.getWorld("arena");
		arena.setType(16, 61, 16, Material.STONE);
		arena.setType(16, 61, 18, Material.STONE);
		arena.setType(17, 61, 16, Material.STONE);
		// Stone where the push-back lands too
		arena.setType(13, 62, 16, Material.STONE);
		Location stone = new Location(arena, 16, 62, 16);
		stone.setYaw(-90);
		p[0].teleport(new Location(arena, 15, 62, 16));
		p[0].move(stone);
		p[1].teleport(new Location(arena, 15, 62, 18));
		p[1].move(new Location(arena, 16, 62, 18));
		server.tick(15);
		// Back on sand before the recheck, and before that sand vanishes under the runner
		p[1].move(new Location(arena, 17, 62, 18));
		// A further move on stone adds no push-back of its own
		Location further = stone.clone().add(1, 0, 0);
		p[0].move(further);
		server.tick(4);
		assertEquals(17, p[0].getLocation().getX());
		server.tick(1);
		assertEquals(13, p[0].getLocation().getX(), 1e-9);
		assertEquals(63, p[0].getLocation().getY());
		assertEquals(16, p[0].getLocation().getZ(), 1e-9);
		server.tick(15);
		assertEquals(13, p[0].getLocation().getX(), 1e-9);
		assertEquals("arena 17.0 62.0 18.0", p[1].getLocation().toString().substring(0, 20));
	}
}
