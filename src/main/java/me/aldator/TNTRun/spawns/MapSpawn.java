/*
 * Saves one spawn location under "spawns.map" in the plugin's spawn config and reads it back. The
 * world is stored by name, along with coordinates, pitch and yaw, and the file is written at once.
 * getMapSpawn returns null unless isSet finds all six keys.
 */
package me.aldator.TNTRun.spawns;

import me.aldator.TNTRun.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

public class MapSpawn {

	public static void saveMapSpawn(Location loc) {
		FileConfiguration config = Main.getInstance().spawnConfigz;
        World world = loc.getWorld();
        double x = loc.getX();
        double y = loc.getY();
        double z = loc.getZ();
        // Pitch and yaw are floats in Location and are widened to doubles for storage. getMapSpawn
        // casts them back to float.
        double pitch = loc.getPitch();
        double yaw = loc.getYaw();

        config.set("spawns.map.World", world.getName());
        config.set("spawns.map.X", x);
        config.set("spawns.map.Y", y);
        config.set("spawns.map.Z", z);
        config.set("spawns.map.Pitch", pitch);
        config.set("spawns.map.Yaw", yaw);
        Main.getInstance().saveSpawnConfig();
	}
	public static Location getMapSpawn() {
		FileConfiguration config = Main.getInstance().spawnConfigz;
		if(isSet()) {
			// Bukkit.getWorld returns null when no world with the stored name is loaded, so the
			// Location can carry a null world.
			Location loc = new Location(Bukkit.getWorld(config.getString("spawns.map.World")), config.getDouble("spawns.map.X"), config.getDouble("spawns.map.Y"), config.getDouble("spawns.map.Z"));
			loc.setPitch((float) config.getDouble("spawns.map.Pitch"));
			loc.setYaw((float) config.getDouble("spawns.map.Yaw"));
			return loc;
		} else {
			return null;
		}
	}
	public static Boolean isSet() {
		FileConfiguration config = Main.getInstance().spawnConfigz;
		// A partly written entry, such as X present but Yaw missing, counts as unset.
		if(config.contains("spawns.map.World") && config.contains("spawns.map.X") && config.contains("spawns.map.Y") && config.contains("spawns.map.Z") && config.contains("spawns.map.Pitch") && config.contains("spawns.map.Yaw")) {
			return true;
		} else {
			return false;
		}
	}
}
