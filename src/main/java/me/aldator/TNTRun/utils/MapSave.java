/*
 * Makes the player's current world the game map. It turns off autosave, stores the world name
 * under mapName in the plugin config and writes a snapshot through MapReset, which resetWorld
 * later restores.
 */
package me.aldator.TNTRun.utils;

import me.aldator.TNTRun.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class MapSave {




    public static void saveMap(Player hrac) {


        hrac.getWorld().save();
        // With autosave off, later block changes are not written to the live folder by periodic
        // saves.
        hrac.getWorld().setAutoSave(false);

        FileConfiguration config = Main.getInstance().config;

        config.set("mapName", hrac.getWorld().getName());
        Main.getInstance().saveConfig();


        MapReset.saveWorld(hrac.getWorld().getName());




    }






    public static String getMapName() {


        FileConfiguration config = Main.getInstance().config;

       return config.getString("mapName");
    }

}
