// Stand-in for the network's coins library, which can't be had here: coin balances by player name in plugins/Coins/coins.yml.
package me.aldator.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Coins {

	private static final File FILE = new File("plugins/Coins", "coins.yml");

	/** Adds the name with 0 coins; an existing entry stays as it is. */
	public static void createDataIfNotExist(String name) {
		FileConfiguration coins = YamlConfiguration.loadConfiguration(FILE);
		if (!coins.contains(name)) {
			coins.set(name, 0);
			try {
				coins.save(FILE);
			} catch (IOException ex) {
				Bukkit.getServer().report("Could not save " + FILE, ex);
			}
		}
	}
}
