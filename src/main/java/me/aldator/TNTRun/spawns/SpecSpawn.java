/*
 * Stores and loads the spectator spawn under "spawns.spec" in the spawn config. The world is kept
 * by name, along with coordinates, pitch and yaw, and the file is saved on every write. getSpec
 * returns null until all six keys exist.
 */
package me.aldator.TNTRun.spawns;

import me.aldator.TNTRun.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

public class SpecSpawn {

	public static void saveSpec(Location loc) {
		FileConfiguration config = Main.getInstance().spawnConfigz;
        World world = loc.getWorld();
        double x = loc.getX();
        double y = loc.getY();
        double z = loc.getZ();
        // The float angles are stored as doubles, and getSpec narrows them back to float.
        double pitch = loc.getPitch();
        double yaw = loc.getYaw();

        config.set("spawns.spec.World", world.getName());
        config.set("spawns.spec.X", x);
        config.set("spawns.spec.Y", y);
        config.set("spawns.spec.Z", z);
        config.set("spawns.spec.Pitch", pitch);
        config.set("spawns.spec.Yaw", yaw);
        Main.getInstance().saveSpawnConfig();
	}
	public static Location getSpec() {
		FileConfiguration config = Main.getInstance().spawnConfigz;
		if(isSet()) {
			// The world is looked up by its saved name. If that world is not loaded,
			// Bukkit.getWorld gives null for the Location's world.
			Location loc = new Location(Bukkit.getWorld(config.getString("spawns.spec.World")), config.getDouble("spawns.spec.X"), config.getDouble("spawns.spec.Y"), config.getDouble("spawns.spec.Z"));
			loc.setPitch((float) config.getDouble("spawns.spec.Pitch"));
			loc.setYaw((float) config.getDouble("spawns.spec.Yaw"));
			return loc;
		} else {
			return null;
		}
	}
	public static Boolean isSet() {
		FileConfiguration config = Main.getInstance().spawnConfigz;
		// All six keys must be present. If any one is missing, getSpec returns null.
		if(config.contains("spawns.spec.World") && config.contains("spawns.spec.X") && config.contains("spawns.spec.Y") && config.contains("spawns.spec.Z") && config.contains("spawns.spec.Pitch") && config.contains("spawns.spec.Yaw")) {
			return true;
		} else {
			return false;
		}
	}
}
