// Stand-in for the Bukkit server API: the potion effect the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED
}
