/*
 * Round phases; listeners compare the shared Main.gameState with these to choose behaviour.
 */
package me.aldator.TNTRun.enums;

public enum GameState {
	WAITING, STARTING, INGAME, ENDING, SETUP, ERROR, LOADING;
	
}
