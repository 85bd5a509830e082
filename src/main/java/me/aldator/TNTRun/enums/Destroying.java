/*
 * Two-value flag; jump and floor listeners act only while it is ENABLED.
 */
package me.aldator.TNTRun.enums;

public enum Destroying {
	ENABLED, DISABLED;

}
