/*
 * Copies a world folder into plugins/ZorTsTNTRun/mapsaves and later restores the live world from
 * that copy. Saving writes the world to disk, deletes any older copy and copies the folder.
 * Resetting unloads the world, deletes its folder, copies the saved files back and loads the world
 * again. Both paths are relative to the server's working directory, where a world's folder carries
 * the world's name.
 */
package me.aldator.TNTRun.utils;

import com.google.common.io.Files;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;

public class MapReset {

    /**
     * Returns true as soon as the snapshot folder exists; its contents are not checked.
     */
    static Boolean isWorldSaved(String worldName) {
        // Kontrola existence mapy v datech pluginu
        File worldFolder = new File("plugins/ZorTsTNTRun/mapsaves/" + worldName);

        if (worldFolder.exists()) {
            return true;
        } else {
            return false;
        }

    }


    public static void deleteSave(String worldName) {
        File worldFolder = new File("plugins/ZorTsTNTRun/mapsaves/" + worldName);
        if (worldFolder.exists()) {
            deleteFolder(worldFolder);
        }
    }

    // VYTVORENI SAVE
    static void saveWorld(World world) {
        if (world != null) {


            // SAVE WORLD
            world.save();
            // world.save() above writes loaded chunks first, so the copy holds recent edits. The
            // old copy is deleted rather than merged, so files that are gone from the world do not
            // stay in the snapshot.
            File worldFolder = new File("plugins/ZorTsTNTRun/mapsaves/" + world.getName());
            File srcWorldFolder = new File(world.getName());

            // SMAZAT -> REPLACE
            if (worldFolder.exists()) {
                deleteFolder(worldFolder);
            }

            copyWorldFolder(srcWorldFolder, worldFolder);
        }
    }

    public static void saveWorld(String worldName) {
        World world = Bukkit.getWorld(worldName);

        saveWorld(world);

    }

    // RESET
    public static void resetWorld(String worldName) {
        // getWorld returns null for a world that isn't loaded, so nothing is reset then.
        World world = Bukkit.getWorld(worldName);
        if (world != null) resetWorld(world);
    }



    /**
     * The steps run in a fixed order: unload, delete, copy back, create. After unloading, only the
     * world's name is read, and createWorld loads a new World from the restored folder.
     */
    static void resetWorld(World world) {

        //PATHS
        File srcWorldFolder = new File("plugins/ZorTsTNTRun/mapsaves/" + world.getName()); //SOURCE
        File worldFolder = new File(world.getName());


        //MAZAT DEFAULT WORLD  SEM SE NESMI DOSTAT
        if (srcWorldFolder.exists() && worldFolder.exists()) {
            if (world.getName().equals("world")) {
                System.out.println("Error Default world cant be resetted!");
            } else {


                //UNLOAD WORLD
                // Unloading before deleting releases the world's files so the folder can be
                // replaced and loaded again.
                Bukkit.getServer().unloadWorld(world, true);

                //DELETE WORLD
                deleteFolder(worldFolder);

                //RELOAD WORLD
                copyWorldFolder(srcWorldFolder, worldFolder);

                // CREATE WORLD
                Bukkit.getServer().createWorld(new WorldCreator(world.getName()));

            }
        }
    }


    // MAZANI
    private static void deleteFolder(File folder) {
        // Works depth-first, because File.delete removes only empty folders. listFiles returns
        // null for a plain file, so a plain file skips the loop and deletes itself.
        File[] files = folder.listFiles();
        if(files!=null) {
            for(File f: files) {
                if(f.isDirectory()) {
                    deleteFolder(f);
                } else {
                    f.delete();
                }
            }
        }
        folder.delete();
    }


    /**
     * Copies recursively, and each call has its own try. If one file fails, its stack trace is
     * printed and the other files in that folder are still copied.
     */
    private static void copyWorldFolder(File fromFile, File toFile) {


        try {
            //IGNORE
            ArrayList<String> ignorovat = new ArrayList<String>();
            ignorovat.add("session.dat");
            ignorovat.add("session.lock");
            ignorovat.add("WorldSettings.yml");

            // These names are matched at every level of the tree, not just the top folder. A
            // skipped entry is neither copied nor descended into.
            if (!ignorovat.contains(fromFile.getName())) {

                // DIRECTORY
                if (fromFile.isDirectory()) {
                    if (!toFile.exists()) {
                        // mkdirs also creates missing parent folders, so the mapsaves path does
                        // not need to exist beforehand.
                        toFile.mkdirs();
                    }

                    String[] files = fromFile.list();
                    for (String file : files) {
                        File zFile = new File(fromFile, file);
                        File destinationFile= new File(toFile, file);
                        copyWorldFolder(zFile, destinationFile);
                    }
                }

                // FILE
                else {
                    Files.copy(fromFile, toFile);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

}
