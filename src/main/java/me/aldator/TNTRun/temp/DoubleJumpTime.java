/*
 * Keeps a shared list of the players currently marked as in a double jump. The add and remove
 * methods check membership first, so each player appears at most once.
 */
package me.aldator.TNTRun.temp;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class DoubleJumpTime {

	private static ArrayList<Player> inJump = new ArrayList<Player>();
	
	public static void clear() {
		inJump.clear();
	}
	
	public static void setInJump(Player hrac) {
		// Without this check, two calls would add the player twice, and one remove would leave
		// them still marked.
		if(!isInJump(hrac)) {
			inJump.add(hrac);
		}
	}
	public static void removeInJump(Player hrac) {
		if(isInJump(hrac)) {
			inJump.remove(hrac);
		}
	}
	
	public static Boolean isInJump(Player hrac) {		
		if(inJump.contains(hrac)) {
			return true;
		} else {
			return false;
		}
	}
}
