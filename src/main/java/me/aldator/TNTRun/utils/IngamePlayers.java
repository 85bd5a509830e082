/*
 * Keeps one static list of the players still in the match, with each player stored once, for other
 * code to query and update.
 */
package me.aldator.TNTRun.utils;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class IngamePlayers {

    private static ArrayList<Player> arr = new ArrayList<Player>();

    public static ArrayList<Player> getList() {
        // The result is a copy, so callers can loop over it while players are added or removed.
        return new ArrayList<>(arr);
    }

    public static int getNumber() {
        return arr.size();
    }

    public static void addPlayer(Player hrac) {
        if (!arr.contains(hrac)) {
            arr.add(hrac);
        }
    }

    public static void removePlayer(Player hrac) {
        if (arr.contains(hrac)) {
            arr.remove(hrac);
        }
    }

    public static Boolean isInGame(Player hrac) {
        if (arr.contains(hrac)) {
            return true;
        } else {
            return false;
        }
    }

}
