// Stand-in for the Bukkit server API: a player's scoreboard; getSidebar shows what its sidebar shows.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Scoreboard {

	private final List<Objective> objectives = new ArrayList<>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	public void resetScores(String entry) {
		for (Objective objective : objectives) {
			objective.scores.remove(entry);
		}
	}

	/** The title, then the entries from the highest score down. */
	public List<String> getSidebar() {
		List<String> lines = new ArrayList<>();
		for (Objective objective : objectives) {
			if (objective.displaySlot == DisplaySlot.SIDEBAR) {
				lines.add(objective.getDisplayName());
				objective.scores.entrySet().stream().sorted((a, b) -> b.getValue().getScore() - a.getValue().getScore()).map(Map.Entry::getKey).forEach(lines::add);
			}
		}
		return lines;
	}
}
