/*
 * Stores and reads the elimination height. setFloor writes a location's Y to the floor config and
 * saves it, and getFloor reads that Y back, giving 0 when unset.
 */
package me.aldator.TNTRun.floor;

import me.aldator.TNTRun.Main;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

public class Floor {
	
	public static void setFloor(Location loc) {
		FileConfiguration config = Main.getInstance().floorConfigz;
		config.set("Y", loc.getY());
		Main.getInstance().saveFloorConfig();
	}
	
	public static double getFloor() {
		FileConfiguration config = Main.getInstance().floorConfigz;
		return config.getDouble("Y") != 0 ? config.getDouble("Y") : 0;
	}

}
