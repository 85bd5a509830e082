package me.aldator.TNTRun.utils;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A sidebar whose rows stand top to bottom in the order they were added. Each row's entry ends
 * in its own colour code, so rows with the same text stay separate lines.
 */
public class CScoreboard {

	private Scoreboard board;
	private Objective objective;
	private ArrayList<Row> rows = new ArrayList<Row>();

	public CScoreboard(String name, String criteria, String title) {
		board = Bukkit.getScoreboardManager().getNewScoreboard();
		objective = board.registerNewObjective(name, criteria);
		objective.setDisplayName(title);
	}

	public Row addRow(String message) {
		Row row = new Row(rows.size(), message);
		rows.add(row);
		return row;
	}

	/**
	 * Puts every row on the sidebar; the first row added gets the highest score.
	 */
	public void finish() {
		for(Row row : rows) {
			row.setMessage(row.message);
		}
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
	}

	public void display(Player hrac) {
		hrac.setScoreboard(board);
	}

	public void setTitle(String title) {
		objective.setDisplayName(title);
	}

	public class Row {

		private int index;
		private String message;

		private Row(int index, String message) {
			this.index = index;
			this.message = message;
		}

		/**
		 * Replaces this row's text in place, keeping its position.
		 */
		public void setMessage(String message) {
			board.resetScores(entry());
			this.message = message;
			objective.getScore(entry()).setScore(rows.size() - index);
		}

		private String entry() {
			return message + "§" + Integer.toHexString(index);
		}
	}
}
