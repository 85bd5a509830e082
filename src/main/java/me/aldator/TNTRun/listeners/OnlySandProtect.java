/*
 * Pushes a runner back when they stand on anything other than sand, sandstone or air during an
 * active round. A move onto such a block schedules a check one second later. Only if the player is
 * still on such a block at that point are they teleported three blocks back along the direction
 * they faced and one block up.
 */
package me.aldator.TNTRun.listeners;

import java.util.HashSet;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.Destroying;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.enums.Moving;
import me.aldator.TNTRun.temp.DoubleJumpTime;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class OnlySandProtect implements Listener {
	
	// Players with a push-back pending, so further moves on the block don't stack more of them.
	static HashSet<Player> pending = new HashSet<Player>();
	
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		Player hrac = event.getPlayer();
		Location loc = hrac.getLocation();
		if(Main.gameState == GameState.INGAME && Main.destroying == Destroying.ENABLED && Main.moving == Moving.ENABLED &&  hrac.getGameMode() == GameMode.ADVENTURE) {
			// Looks at the block directly under the feet. Air is allowed, so a player in mid-air
			// is not treated as standing off the floor.
			if(loc.clone().add(0, - 1, 0).getBlock().getType() != Material.SANDSTONE && loc.clone().add(0, -1, 0).getBlock().getType() != Material.SAND && loc.clone().add(0, -1, 0).getBlock().getType() != Material.AIR) {
				// Skipped during a double jump. Because pending.add returns false when the player
				// is already queued, only one check per player is pending at a time.
				if(!DoubleJumpTime.isInJump(hrac) && pending.add(hrac)) {
					new BukkitRunnable() {
						@Override
						public void run() {
							pending.remove(hrac);
							// The block is read again when the task runs, so a player who got back
							// onto sand within the second is left alone.
							if(hrac.getLocation().add(0, - 1, 0).getBlock().getType() != Material.SANDSTONE && hrac.getLocation().add(0, -1, 0).getBlock().getType() != Material.SAND && hrac.getLocation().add(0, -1, 0).getBlock().getType() != Material.AIR) {
								// Moves from the location captured when the move was seen, not the
								// current one. A player facing level east at x 100 lands at x 97,
								// one block higher.
								Vector v = loc.getDirection();
								v.normalize();
								v.multiply(-3);
								loc.add(v);
								loc.add(0, 1, 0);
								hrac.teleport(loc);
							}
						}
					}.runTaskLater(Main.getInstance(), 1*20);
				}
			}
		}
	}

}
