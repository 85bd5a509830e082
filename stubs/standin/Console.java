// Stand-in for the Minecraft server's console: starts the stand-in server, loads the plug-in from plugin.yml, then plays one typed line a line.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Each non-blank line not starting with # is split on spaces and run; a runtime failure is printed
 * and reading goes on until input ends or the server stops.
 */
public class Console {

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.loadPlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while (server.isRunning() && (line = in.readLine()) != null) {
			if (!line.isBlank() && !line.startsWith("#")) {
				try {
					run(server, line.trim().split(" +"));
				} catch (RuntimeException ex) {
					server.print("[server] Cannot run \"" + line + "\": " + ex);
				}
			}
		}
		server.stop();
	}

	private static void run(Server server, String[] w) {
		Player hrac = w.length > 1 ? server.getPlayer(w[1]) : null;
		String rest = String.join(" ", Arrays.copyOfRange(w, Math.min(2, w.length), w.length));
		switch (w[0]) {
		case "join" -> server.join(w[1], Arrays.copyOfRange(w, 2, w.length));
		case "quit" -> server.quit(hrac);
		case "move" -> result(hrac.move(place(hrac.getWorld(), w, 2)));
		case "tp" -> hrac.teleport(place(server.createWorld(new WorldCreator(w[2])), w, 3));
		case "chat" -> hrac.chat(rest);
		case "cmd" -> hrac.performCommand(rest);
		case "console" -> Bukkit.dispatchCommand(server.getConsoleSender(), String.join(" ", Arrays.copyOfRange(w, 1, w.length)));
		case "fly" -> result(hrac.toggleFlight());
		case "use" -> result(hrac.use(Integer.parseInt(w[2])));
		case "click" -> result(hrac.click(Integer.parseInt(w[2])));
		case "drop" -> result(hrac.drop(Integer.parseInt(w[2])));
		case "pickup" -> result(hrac.pickup(Material.valueOf(w[2])));
		case "break" -> result(hrac.breakBlock(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])));
		case "place" -> result(hrac.placeBlock(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), Material.valueOf(w[5])));
		case "damage" -> result(hrac.damage(EntityDamageEvent.DamageCause.valueOf(w[2]), 1));
		case "hit" -> result(hrac.hit(server.getPlayer(w[2]), 1));
		case "food" -> result(hrac.changeFood(Integer.parseInt(w[2])));
		case "spawn" -> result(server.getWorld(w[1]).spawnMonster(place(server.getWorld(w[1]), w, 2)));
		case "ping" -> server.ping();
		case "tick" -> server.tick(Integer.parseInt(w[1]));
		case "world" -> server.createWorld(new WorldCreator(w[1]));
		case "fill" -> fill(server.createWorld(new WorldCreator(w[1])), w);
		case "block" -> server.print("[look] " + server.getWorld(w[1]).getType(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])));
		case "look" -> server.print("[look] " + hrac);
		case "board" -> server.print("[look] " + (hrac.getScoreboard() == null ? "no scoreboard" : String.join(" / ", hrac.getScoreboard().getSidebar())));
		default -> server.print("[server] Unknown line, see the README for the lines");
		}
	}

	/** x y z and an optional yaw and pitch, from word i on. */
	private static Location place(World world, String[] w, int i) {
		Location loc = new Location(world, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
		// Yaw and pitch are set only when both words are present; a lone yaw is ignored.
		if (w.length > i + 4) {
			loc.setYaw(Float.parseFloat(w[i + 3]));
			loc.setPitch(Float.parseFloat(w[i + 4]));
		}
		return loc;
	}

	private static void fill(World world, String[] w) {
		// Words 2 to 7 give two corners of an inclusive box, in either order, filled with the
		// material in word 8.
		int[] c = Arrays.stream(w, 2, 8).mapToInt(Integer::parseInt).toArray();
		for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++) {
			for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++) {
				for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++) {
					world.setType(x, y, z, Material.valueOf(w[8]));
				}
			}
		}
	}

	private static void result(Event event) {
		if (event != null && event.isCancelled()) {
			Bukkit.getServer().print("[server] " + event.getClass().getSimpleName() + " cancelled");
		}
	}
}
