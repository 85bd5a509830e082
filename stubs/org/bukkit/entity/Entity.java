// Stand-in for the Bukkit server API: something with a place in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

	Location location;
	private boolean dead;

	public Entity(Location location) {
		this.location = location.clone();
	}

	/** A copy: the plug-in changes what it gets. */
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location target) {
		location = target.clone();
		return true;
	}

	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}
}
