/*
 * Turns a flight toggle by an adventure-mode player during an active round into a limited double
 * jump. The remaining count comes from DoubleJumps and a per-player in-jump mark from
 * DoubleJumpTime. Each jump spends one, sets the mark and schedules a task two seconds later that
 * clears it. While the mark is set, the console also grants the player a permission through the
 * pex command, which the same delayed task removes.
 */
package me.aldator.TNTRun.listeners;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.Destroying;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.enums.Moving;
import me.aldator.TNTRun.temp.DoubleJumpTime;
import me.aldator.TNTRun.temp.DoubleJumps;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class DoubleJump implements Listener {
	
	/**
	 * Issued as the console sender, this adds the nocheatplus.checks node to the player through
	 * pex; removeBypassCheat takes it away again.
	 */
	private static void bypassCheat(Player hrac) {
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user " + hrac.getName() + " add nocheatplus.checks");
	}
	
	private static void removeBypassCheat(Player hrac) {
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user " + hrac.getName() + " remove nocheatplus.checks");
	}
	
	@EventHandler
	public void onDoubleJump(PlayerToggleFlightEvent event) {
		Player hrac = event.getPlayer();
		// Both gates require INGAME, movement enabled and adventure mode, and they differ only in
		// the Destroying flag.
		if(Main.gameState == GameState.INGAME && Main.moving == Moving.ENABLED && Main.destroying == Destroying.ENABLED && hrac.getGameMode() == GameMode.ADVENTURE) {
			if(DoubleJumps.getJumps(hrac) > 0) {
				if(!DoubleJumpTime.isInJump(hrac)) {
					bypassCheat(hrac);
					DoubleJumpTime.setInJump(hrac);
					DoubleJumps.removeJumps(hrac, 1);
					event.setCancelled(true);
					// Checks the block two below the feet. Over air the player gets no push, but
					// the jump was already spent.
					Block b = hrac.getWorld().getBlockAt(hrac.getLocation().subtract(0, 2, 0));
					if(b.getType().equals(Material.AIR)) {
						event.setCancelled(true);
					} else {
						// Keeps the look direction at length 1 and sets the vertical speed to 1,
						// launching the player up and forward.
						Vector v = hrac.getLocation().getDirection().multiply(1).setY(1);
						hrac.setVelocity(v);
					}
					// 2*20 ticks is two seconds at 20 ticks per second. Further toggles are
					// cancelled until this runs.
					new BukkitRunnable() {
						@Override
						public void run() {
							removeBypassCheat(hrac);
							DoubleJumpTime.removeInJump(hrac);
						}
					}.runTaskLater(Main.getInstance(), 2*20);
				} else {
					event.setCancelled(true);
				}
			} else {
				// Once the jumps run out, flight is disallowed so the toggle can no longer be
				// triggered.
				event.setCancelled(true);
				hrac.setAllowFlight(false);
			}
		} else if(Main.gameState == GameState.INGAME && Main.moving == Moving.ENABLED && Main.destroying == Destroying.DISABLED && hrac.getGameMode() == GameMode.ADVENTURE) {
			// With destroying off, flight toggles are blocked without spending a jump.
			event.setCancelled(true);
		}
	}

}
