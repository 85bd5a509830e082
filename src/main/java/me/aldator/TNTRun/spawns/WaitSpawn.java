/*
 * Stores and loads the waiting-lobby spawn under "spawns.wait" in the spawn config, following the
 * same six-key layout as the other spawn classes. Saving it also writes the spawn's world to disk,
 * turns off that world's autosave and passes the world name to MapReset.saveWorld. Setting this
 * spawn therefore also records the world state taken at that moment.
 */
package me.aldator.TNTRun.spawns;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.utils.MapReset;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

public class WaitSpawn {

	public static void saveWait(Location loc) {
		FileConfiguration config = Main.getInstance().spawnConfigz;
        World world = loc.getWorld();
        double x = loc.getX();
        double y = loc.getY();
        double z = loc.getZ();
        double pitch = loc.getPitch();
        double yaw = loc.getYaw();
        
        config.set("spawns.wait.World", world.getName());
        config.set("spawns.wait.X", x);
        config.set("spawns.wait.Y", y);
        config.set("spawns.wait.Z", z);
        config.set("spawns.wait.Pitch", pitch);
        config.set("spawns.wait.Yaw", yaw);      
        // The config file is written before the world is touched, so the coordinates are stored
        // even if the world steps below fail.
        Main.getInstance().saveSpawnConfig();

        // The world is flushed to disk first so that MapReset.saveWorld works from its current
        // state. Autosave is then switched off so the server's periodic save no longer writes
        // later block changes to that world.
        loc.getWorld().save();
        loc.getWorld().setAutoSave(false); 
        MapReset.saveWorld(loc.getWorld().getName());
	}
	public static Location getWait() {
		FileConfiguration config = Main.getInstance().spawnConfigz;
		if(isSet()) {
			Location loc = new Location(Bukkit.getWorld(config.getString("spawns.wait.World")), config.getDouble("spawns.wait.X"), config.getDouble("spawns.wait.Y"), config.getDouble("spawns.wait.Z"));
			loc.setPitch((float) config.getDouble("spawns.wait.Pitch"));
			loc.setYaw((float) config.getDouble("spawns.wait.Yaw"));
			return loc;
		} else {
			return null;
		}
	}
	/**
	 * The result is true only when World, X, Y, Z, Pitch and Yaw are all stored.
	 */
	public static Boolean isSet() {
		FileConfiguration config = Main.getInstance().spawnConfigz;
		if(config.contains("spawns.wait.World") && config.contains("spawns.wait.X") && config.contains("spawns.wait.Y") && config.contains("spawns.wait.Z") && config.contains("spawns.wait.Pitch") && config.contains("spawns.wait.Yaw")) {
			return true;
		} else {
			return false;
		}
	}
}
