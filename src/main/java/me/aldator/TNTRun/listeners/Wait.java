/*
 * Keeps the arena locked down around a round. While the game is WAITING, STARTING, INGAME or
 * ENDING, it cancels block breaking and placing, item drops and pickups, and all damage to
 * players. Hunger changes are cancelled in every phase. In the lobby phases, a joining player is
 * handed to objects.Wait.wait and a leaving player is removed from IngamePlayers. The slime ball
 * cannot be clicked in inventories and sends its holder to the lobby when used.
 */
package me.aldator.TNTRun.listeners;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.spawns.SpecSpawn;
import me.aldator.TNTRun.spawns.WaitSpawn;
import me.aldator.TNTRun.utils.IngamePlayers;
import me.aldator.TNTRun.utils.Other;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class Wait implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player hrac = event.getPlayer();
		GameState state;
		state = Main.gameState;
		if(state == GameState.WAITING || state == GameState.STARTING) {
			// Written out in full because this listener shares the simple name Wait with the class
			// being called.
			me.aldator.TNTRun.objects.Wait.wait(hrac);
		}
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent event) {
		Player hrac = event.getPlayer();
		GameState state;
		state = Main.gameState;
		if(state == GameState.WAITING || state == GameState.STARTING) {
			// Keeps the lobby count that JoinEvents compares with maxPlayers current.
			IngamePlayers.removePlayer(hrac);
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent event) {
		GameState state;
		state = Main.gameState;
		// SETUP, ERROR, LOADING and null are left out, so blocks can be broken in those phases.
		if(state == GameState.WAITING || state == GameState.STARTING || state == GameState.INGAME || state == GameState.ENDING) {
			event.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent event) {
		GameState state;
		state = Main.gameState;
		// Uses the same phases as onBreak, so placing is allowed only outside a round's lifecycle.
		if(state == GameState.WAITING || state == GameState.STARTING || state == GameState.INGAME || state == GameState.ENDING) {
			event.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent event) {
		GameState state;
		state = Main.gameState;
		if(state == GameState.WAITING || state == GameState.STARTING || state == GameState.INGAME || state == GameState.ENDING) {
			event.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPickup(PlayerPickupItemEvent event) {
		GameState state;
		state = Main.gameState;
		if(state == GameState.WAITING || state == GameState.STARTING || state == GameState.INGAME || state == GameState.ENDING) {
			event.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		// Only players are protected; other entities take damage as usual.
		if(event.getEntity() instanceof Player) {
			Player hrac = (Player) event.getEntity();
			GameState state;
			state = Main.gameState;
			if(state == GameState.WAITING || state == GameState.STARTING || state == GameState.INGAME || state == GameState.ENDING) {
				// All damage in these phases is cancelled, but two void cases also move the
				// player: a player falling out of the world in WAITING returns to the wait spawn,
				// and a spectator in a running round returns to the spectator spawn. Void falls in
				// STARTING or ENDING are cancelled without a teleport.
				if(state == GameState.WAITING && event.getCause() == EntityDamageEvent.DamageCause.VOID) {
					event.setCancelled(true);
					event.getEntity().teleport(WaitSpawn.getWait());
				} else if(state == GameState.INGAME && event.getCause() == EntityDamageEvent.DamageCause.VOID && hrac.getGameMode() == GameMode.SPECTATOR) {
					event.setCancelled(true);
					hrac.teleport(SpecSpawn.getSpec());
				} else {
					event.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent event) {
		// Only hits on players are cancelled, so players can still hurt mobs.
		if(event.getEntity() instanceof Player) {
			GameState state;
			state = Main.gameState;	
			if(state == GameState.WAITING || state == GameState.STARTING || state == GameState.INGAME || state == GameState.ENDING) {
				if(state == GameState.WAITING) {
					event.setCancelled(true);
				} else {
					event.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent event) {
		GameState state;
		state = Main.gameState;	
		// Applies only in the lobby phases; once a round starts, the slime ball can be moved.
		if(state == GameState.WAITING || state == GameState.STARTING) {
			if(event.getWhoClicked() instanceof Player) {
				// getCurrentItem can be null, for example when clicking outside any slot, so it is
				// checked before its type is read.
				if(event.getCurrentItem() != null && event.getCurrentItem().getType().equals(Material.SLIME_BALL)) {
					event.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player hrac = event.getPlayer();
		ItemStack item = event.getItem();
		if(Main.gameState == GameState.WAITING || Main.gameState == GameState.STARTING) {
			// Any use while holding a slime ball, on a block or in the air, sends the player to
			// the lobby, and the event itself is not cancelled.
			if(item != null && item.getType().equals(Material.SLIME_BALL)) {
				Other.sendPlayerToLobby(hrac);
			}
		}
	}
	
	@EventHandler
	public void onFoodChange(FoodLevelChangeEvent event) {
		// Runs in every phase, including SETUP and ERROR, so food levels never change.
		event.setCancelled(true);
	}

}
