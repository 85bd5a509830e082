// Stand-in for the Bukkit server API: a flight toggle, the double-jump trigger.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleFlightEvent extends PlayerEvent {

	public PlayerToggleFlightEvent(Player player) {
		super(player);
	}
}
