// Stand-in for the Bukkit server API: a world whose blocks live in memory and in blocks.txt in the folder of its name.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.event.entity.CreatureSpawnEvent;

/**
 * Blocks persist only in blocks.txt under a folder named after the world, one "x y z TYPE" line
 * each, rather than in a Bukkit world's region files.
 */
public class World {

	private final String name;
	private final Map<String, Material> blocks = new TreeMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private boolean autoSave = true;

	World(String name) {
		this.name = name;
		File file = new File(name, "blocks.txt");
		try {
			for (String line : file.exists() ? Files.readAllLines(file.toPath()) : List.<String>of()) {
				int space = line.lastIndexOf(' ');
				blocks.put(line.substring(0, space), Material.valueOf(line.substring(space + 1)));
			}
		} catch (IOException ex) {
			Bukkit.getServer().report("Could not load world " + name, ex);
		}
	}

	public String getName() {
		return name;
	}

	public Material getType(int x, int y, int z) {
		return blocks.getOrDefault(x + " " + y + " " + z, Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		if (type == Material.AIR) {
			blocks.remove(x + " " + y + " " + z);
		} else {
			blocks.put(x + " " + y + " " + z, type);
		}
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location loc) {
		return getBlockAt(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}

	/** Writes every block that is not air to blocks.txt in the world's folder. */
	public void save() {
		List<String> lines = new ArrayList<>();
		blocks.forEach((position, type) -> lines.add(position + " " + type));
		try {
			new File(name).mkdirs();
			Files.write(new File(name, "blocks.txt").toPath(), lines);
		} catch (IOException ex) {
			Bukkit.getServer().report("Could not save world " + name, ex);
		}
	}

	/**
	 * Only stored; nothing here saves by itself, unlike a Bukkit server with an auto-save world.
	 */
	public void setAutoSave(boolean autoSave) {
		this.autoSave = autoSave;
	}

	public boolean isAutoSave() {
		return autoSave;
	}

	public List<Entity> getEntities() {
		entities.removeIf(Entity::isDead);
		return new ArrayList<>(entities);
	}

	/** A monster that the spawn event leaves uncancelled joins the world. */
	public CreatureSpawnEvent spawnMonster(Location loc) {
		Monster monster = new Monster(loc);
		CreatureSpawnEvent event = Bukkit.getPluginManager().callEvent(new CreatureSpawnEvent(monster));
		if (!event.isCancelled()) {
			entities.add(monster);
		}
		return event;
	}
}
