/*
 * Counts down a match clock held in one static field and ends the game with no winner when the
 * clock reaches zero. Call setTime before startTimer, because the task reads the field on its
 * first run. stopTimer sets the field to -1, so the running task cancels itself on its next run.
 */
package me.aldator.TNTRun.timers;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.objects.GameEnd;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitRunnable;

public class IngameTimer {

    private static int time;

    public static void setTime(int sec) {
        time = sec;
    }

    public static int getTime() {
        return time;
    }

    public static void startTimer() {
        new BukkitRunnable() {
            @Override
            public void run() {
                // The clock only decreases while the state is INGAME. If the state changes, the
                // task cancels and the time stays at its last value; for example, a clock at 37
                // stays at 37.
                if (time >  0) {
                    if (Main.gameState == GameState.INGAME) {
                        time = time - 1;

                    } else {
                        cancel();
                    }
                } else if (time == 0) {

                    if (Main.gameState == GameState.INGAME) {
                        Bukkit.broadcastMessage(" ");
                        Bukkit.broadcastMessage(ChatColor.RED + " Game Over! Time is Out");
                        Bukkit.broadcastMessage(" ");
                        GameEnd.endGameWithoutWinner();
                    }
                    cancel();
                } else if (time < 0) {
                    cancel();
                }
            }
        }.runTaskTimer(Main.getInstance(), 0, 20);
    }

    public static void stopTimer() {
        time = -1;
    }

}
