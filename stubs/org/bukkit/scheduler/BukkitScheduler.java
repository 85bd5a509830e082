// Stand-in for the Bukkit server API: runs tasks on the ticks that the server advances.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private static class Task {
		Runnable runnable;
		long due;
		long period;
	}

	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private int nextId = 1;
	private long currentTick;

	/** A delay of 0 runs on the next tick. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.runnable = runnable;
		task.due = currentTick + Math.max(1, delay);
		task.period = period;
		tasks.put(nextId, task);
		return nextId++;
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable runnable, long delay) {
		return scheduleSyncRepeatingTask(plugin, runnable, delay, 0);
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	/** One tick: the tasks due now run in the order they were scheduled. */
	public void tick() {
		currentTick++;
		for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
			Task task = entry.getValue();
			if (task.due != currentTick || tasks.get(entry.getKey()) != task) {
				continue;
			}
			if (task.period > 0) {
				task.due += task.period;
			} else {
				tasks.remove(entry.getKey());
			}
			try {
				task.runnable.run();
			} catch (RuntimeException ex) {
				Bukkit.getServer().report("Task " + entry.getKey() + " failed", ex);
			}
		}
	}
}
