/*
 * Cancels the spawn of any creature that is a Monster, in every game state; other creatures spawn
 * normally.
 */
package me.aldator.TNTRun.listeners;

import org.bukkit.entity.Monster;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class Entities implements Listener {
	
	@EventHandler
	public void onSpawn(CreatureSpawnEvent event) {
		if(event.getEntity() instanceof Monster) {
			event.setCancelled(true);
		}
	}

}
