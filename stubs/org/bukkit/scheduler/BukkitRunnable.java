// Stand-in for the Bukkit server API: a task that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	private int taskId;

	public void runTaskLater(JavaPlugin plugin, long delay) {
		taskId = Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, this, delay);
	}

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
	}

	public void cancel() {
		Bukkit.getScheduler().cancelTask(taskId);
	}
}
