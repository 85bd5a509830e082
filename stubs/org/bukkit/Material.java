// Stand-in for the Bukkit server API: the block and item types the plug-in and its arena use.
package org.bukkit;

public enum Material {
	AIR, STONE, SAND, SANDSTONE, TNT, SLIME_BALL
}
