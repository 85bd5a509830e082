/*
 * Removes the floor under a runner. Each move by an adventure-mode player while the round is
 * INGAME, with moving and destroying both enabled, schedules two changes: the sand or sandstone
 * one block below the feet, and any TNT two blocks below, turn to air.
 */
package me.aldator.TNTRun.listeners;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.Destroying;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.enums.Moving;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class BlockDestroy implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent event) {
		Player hrac = event.getPlayer();
		// All four conditions must hold, so spectators, and moves before destroying is switched
		// on, leave the floor alone.
		if(Main.gameState == GameState.INGAME && Main.moving == Moving.ENABLED && Main.destroying == Destroying.ENABLED && hrac.getGameMode() == GameMode.ADVENTURE) {
			Location loc = hrac.getLocation();
			Block floor = loc.clone().add(0, -1, 0).getBlock();
			Block tnt = loc.clone().add(0, -2, 0).getBlock();
			// The sand or sandstone under the player, and the TNT under it, vanish 10 ticks later,
			// so a runner is not dropped at once.
			if(floor.getType() == Material.SAND || floor.getType() == Material.SANDSTONE) {
				new BukkitRunnable() {
					@Override
					public void run() {
						floor.setType(Material.AIR);
						// The TNT is checked when the task runs, not when it is scheduled, while
						// the floor block is cleared then whatever it has become.
						if(tnt.getType() == Material.TNT) {
							tnt.setType(Material.AIR);
						}
					}
				}.runTaskLater(Main.getInstance(), 10);
			}
		}
	}

}
