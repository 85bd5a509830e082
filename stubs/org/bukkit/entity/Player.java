// Stand-in for the Bukkit server API: an online player, with the actions a player's client makes, each firing its events as a server does.
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

/**
 * Teleports inherited from Entity fire no event here, where Bukkit fires PlayerTeleportEvent for a
 * player.
 */
public class Player extends Entity implements CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final Set<String> hidden = new HashSet<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private boolean allowFlight;
	private Vector velocity = new Vector(0, 0, 0);
	private Scoreboard scoreboard;

	public Player(String name, Location location, Collection<String> permissions) {
		super(location);
		this.name = name;
		this.permissions = new HashSet<>(permissions);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String permission) {
		// True only for names given at join; Bukkit also answers with a permission's default, so
		// an operator holds undeclared permissions.
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[to " + name + "] " + message);
	}

	public void sendTitle(String title, String subtitle) {
		Bukkit.getServer().print("[title " + name + "] " + title + " | " + subtitle);
	}

	/** Refused on a channel that was not registered; printed as the strings the message holds. */
	public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
		// Throws IllegalArgumentException where Bukkit throws ChannelNotRegisteredException; the
		// message goes to the log as the strings read back with readUTF, and no client gets it.
		if (!Bukkit.getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Plugin channel " + channel + " is not registered");
		}
		List<String> strings = new ArrayList<>();
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
			while (in.available() > 0) {
				strings.add(in.readUTF());
			}
		} catch (IOException ex) {
			strings.add("(" + ex + ")");
		}
		Bukkit.getServer().print("[plugin message " + name + " " + channel + "] " + String.join(" ", strings));
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		// Fires no event, unlike Bukkit, which calls PlayerGameModeChangeEvent first.
		this.gameMode = gameMode;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Takes any value, unlike Bukkit, which throws IllegalArgumentException outside 0 to the
		// maximum health.
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Scoreboard getScoreboard() {
		// Null until setScoreboard is called, whereas a Bukkit player starts on the main
		// scoreboard.
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void hidePlayer(Player other) {
		hidden.add(other.getName());
	}

	public boolean canSee(Player other) {
		return !hidden.contains(other.getName());
	}

	// The player's own actions

	/** At the target while the listeners run, as on a server; a listener's teleport keeps its place; cancelled: back at from. */
	public PlayerMoveEvent move(Location to) {
		Location from = getLocation();
		location = to.clone();
		PlayerMoveEvent event = Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(this, from.clone(), to.clone()));
		if (event.isCancelled()) {
			location = from;
		}
		return event;
	}

	public void chat(String message) {
		AsyncPlayerChatEvent event = Bukkit.getPluginManager().callEvent(new AsyncPlayerChatEvent(this, message));
		if (!event.isCancelled()) {
			Bukkit.getServer().print("[chat] " + String.format(event.getFormat(), name, message));
		}
	}

	public boolean performCommand(String commandLine) {
		return Bukkit.getServer().dispatchCommand(this, commandLine);
	}

	/** Only while flight is allowed, as a client does. */
	public PlayerToggleFlightEvent toggleFlight() {
		return allowFlight ? Bukkit.getPluginManager().callEvent(new PlayerToggleFlightEvent(this)) : null;
	}

	public PlayerInteractEvent use(int slot) {
		return Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(this, inventory.getItem(slot)));
	}

	public InventoryClickEvent click(int slot) {
		return Bukkit.getPluginManager().callEvent(new InventoryClickEvent(this, inventory.getItem(slot)));
	}

	public PlayerDropItemEvent drop(int slot) {
		PlayerDropItemEvent event = Bukkit.getPluginManager().callEvent(new PlayerDropItemEvent(this));
		if (!event.isCancelled()) {
			inventory.setItem(slot, null);
		}
		return event;
	}

	public PlayerPickupItemEvent pickup(Material type) {
		PlayerPickupItemEvent event = Bukkit.getPluginManager().callEvent(new PlayerPickupItemEvent(this));
		if (!event.isCancelled()) {
			inventory.addItem(new ItemStack(type, 1));
		}
		return event;
	}

	public BlockBreakEvent breakBlock(int x, int y, int z) {
		BlockBreakEvent event = Bukkit.getPluginManager().callEvent(new BlockBreakEvent(getWorld().getBlockAt(x, y, z)));
		if (!event.isCancelled()) {
			event.getBlock().setType(Material.AIR);
		}
		return event;
	}

	public BlockPlaceEvent placeBlock(int x, int y, int z, Material type) {
		BlockPlaceEvent event = Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(getWorld().getBlockAt(x, y, z)));
		if (!event.isCancelled()) {
			event.getBlock().setType(type);
		}
		return event;
	}

	public EntityDamageEvent damage(EntityDamageEvent.DamageCause cause, double amount) {
		return hurt(Bukkit.getPluginManager().callEvent(new EntityDamageEvent(this, cause, amount)));
	}

	public EntityDamageEvent hit(Entity damager, double amount) {
		return hurt(Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(damager, this, amount)));
	}

	private EntityDamageEvent hurt(EntityDamageEvent event) {
		if (!event.isCancelled()) {
			// Health stops at 0 and the player stays alive, unlike a Bukkit player, who dies
			// there.
			health = Math.max(0, health - event.getDamage());
		}
		return event;
	}

	public FoodLevelChangeEvent changeFood(int level) {
		FoodLevelChangeEvent event = Bukkit.getPluginManager().callEvent(new FoodLevelChangeEvent());
		if (!event.isCancelled()) {
			foodLevel = level;
		}
		return event;
	}

	@Override
	public String toString() {
		return name + ": " + getLocation() + ", " + gameMode + ", health " + health + ", food " + foodLevel + ", allow flight " + allowFlight + ", velocity " + velocity + ", effects " + effects.keySet() + ", inventory " + inventory + ", hides " + hidden;
	}
}
