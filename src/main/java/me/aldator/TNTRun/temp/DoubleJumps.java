/*
 * Tracks two counts of double jumps for each player: the current count, which goes up and down,
 * and the amount last given by createData, which the board shows as the total. Both counts read as
 * 0 for a player with no data, and changes to an unknown player are ignored.
 */
package me.aldator.TNTRun.temp;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class DoubleJumps {

	private static HashMap<Player, Integer> jumps = new HashMap<Player, Integer>();
	private static HashMap<Player, Integer> old = new HashMap<Player, Integer>();
	
	public static void clear() {
		jumps.clear();
		old.clear();
	}
	
	/**
	 * The current count is set only the first time, while old is overwritten every time. For
	 * example, with 1 left, createData(5) gives a reading of 1/5.
	 */
	public static void createData(Player hrac, int amount) {
		// AKTUALNE JUMPY
		if(!jumps.containsKey(hrac)) {
			jumps.put(hrac, amount);
		}
		// STARE JUMPY
		old.put(hrac, amount);
	}
	/**
	 * Only the jumps map is checked. getOldJumps relies on createData filling both maps together.
	 */
	public static Boolean existsData(Player hrac) {
		if(jumps.containsKey(hrac)) {
			return true;
		} else {
			return false;
		}
	}
	
	public static int getJumps(Player hrac) {
		if(existsData(hrac)) {
			return jumps.get(hrac);
		} else {
			return 0;
		}
	}
	public static int getOldJumps(Player hrac) {
		if(existsData(hrac)) {
			return old.get(hrac);
		} else {
			return 0;
		}
	}
	public static void setJumps(Player hrac, int amount) {
		if(existsData(hrac)) {
			jumps.put(hrac, amount);
		}
	}
	public static void addJumps(Player hrac, int amount) {
		if(existsData(hrac)) {
			jumps.put(hrac, getJumps(hrac) + amount);
		}
	}
	/**
	 * The result is clamped at zero. For example, 2 minus 3 stores 0, not -1.
	 */
	public static void removeJumps(Player hrac, int amount) {
		if(existsData(hrac)) {
			if((getJumps(hrac) - amount) < 0) {
				jumps.put(hrac, 0);
			} else {
				jumps.put(hrac, getJumps(hrac) - amount);
			}
		}
	}
}
