/*
 * On/off flag; while DISABLED, non-spectators are sent back on every move.
 */
package me.aldator.TNTRun.enums;

public enum Moving {
	ENABLED, DISABLED;

}
