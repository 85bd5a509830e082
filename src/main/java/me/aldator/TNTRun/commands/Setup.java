/*
 * Handles /setup, acting only while Main.gameState is SETUP and only for players with the
 * blocksmithtr.setup permission. With no argument it prints help. With one argument it saves the
 * player's current location or world through the spawn, floor and map helpers. "finish" turns
 * setupMode off and stops the server. When the state or permission check fails, it does nothing
 * but still returns true.
 */
package me.aldator.TNTRun.commands;

import me.aldator.TNTRun.Main;
import me.aldator.TNTRun.enums.GameState;
import me.aldator.TNTRun.floor.Floor;
import me.aldator.TNTRun.spawns.MapSpawn;
import me.aldator.TNTRun.spawns.SpecSpawn;
import me.aldator.TNTRun.spawns.WaitSpawn;
import me.aldator.TNTRun.utils.MapSave;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Setup implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Returns true for any /setup call, even when nothing is done, so Bukkit never prints the
		// command's usage text; false is returned only for other command names.
		if(cmd.getName().equalsIgnoreCase("setup")) {
			
			// Outside SETUP the command is ignored silently, for console senders too.
			if(Main.gameState == GameState.SETUP) {
			
				if(sender instanceof Player) {
					// A player without the permission gets no reply at all.
					if(sender.hasPermission("blocksmithtr.setup")) {
						if(args.length == 0) {
							sender.sendMessage(" ");
							sender.sendMessage(ChatColor.GREEN + " TnTRun by BlockSmith - Setup Mode help");
							sender.sendMessage(" ");
							sender.sendMessage(ChatColor.WHITE + "  /setup " + "(shows this help)");
							sender.sendMessage(ChatColor.WHITE + "  /setup " + "setwait (sets wait loc)");
							sender.sendMessage(ChatColor.WHITE + "  /setup " + "setspectate " + "(sets default spec loc)");
							sender.sendMessage(ChatColor.WHITE + "  /setup " + "setmapspawn " + "(Sets map spawn)");
							sender.sendMessage(ChatColor.WHITE + "  /setup " + "setmapfloor " + "(Sets map floor)");
							sender.sendMessage(ChatColor.WHITE + "  /setup " + "setmap " + "(sets map world you are in)");
							sender.sendMessage(ChatColor.WHITE + "  /setup " + "finish " + "(finish setup)");
							sender.sendMessage(" ");
						}
						else if(args.length == 1) {
							// Subcommands match without regard to case. An unknown single argument
							// falls through every branch and gets no reply.
							if(args[0].equalsIgnoreCase("setwait")) {
								WaitSpawn.saveWait(((Player) sender).getLocation());
								
								sender.sendMessage(ChatColor.GREEN + " Wait location successfully saved");
							}
							else if(args[0].equalsIgnoreCase("setspectate")) {
								SpecSpawn.saveSpec(((Player) sender).getLocation());
								
								sender.sendMessage(ChatColor.GREEN + " Spectate location successfully saved");
							}
							else if(args[0].equalsIgnoreCase("setmapspawn")) {
								MapSpawn.saveMapSpawn(((Player) sender).getLocation());
								
								sender.sendMessage(ChatColor.GREEN + " Map Spawn location successfully saved");
							}
							else if(args[0].equalsIgnoreCase("setmapfloor")) {
								Floor.setFloor(((Player) sender).getLocation());
								
								sender.sendMessage(ChatColor.GREEN + " Map Floor location successfully saved");
							}
							else if(args[0].equalsIgnoreCase("setmap")) {
								MapSave.saveMap((Player) sender);
								
								sender.sendMessage(ChatColor.GREEN + " Map successfully saved");
							}
							else if(args[0].equalsIgnoreCase("finish")) {
								// Only mapName is checked, against its "xxx" default. A wait spawn
								// or floor that was never set is caught at the next start, where
								// Main switches to ERROR.
								if(!"xxx".equals(Main.getInstance().config.getString("mapName"))) {
									Main.getInstance().config.set("setupMode", false);
									Main.getInstance().saveConfig();
								
									sender.sendMessage(ChatColor.GREEN + " Setup successfully completed! Turning off setup mode and restarting server.");
									// 40 ticks, about two seconds, passes before the console
									// "stop" runs, so the player still gets the message above.
									new BukkitRunnable() {
                                        public void run() {
                                        	Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "stop");
                                        }
									}.runTaskLater(Main.getInstance(), 40L);
									
								} else {
									sender.sendMessage(ChatColor.RED + " Error All thinks are not setted up");
								}
							}
						}
						else if(args.length == 2) {
							// Two or more arguments get the same error; this branch and the one
							// below differ only in their bounds.
							sender.sendMessage(ChatColor.RED + " Error Too much arguments. Type /setup for help");
						}
						else if(args.length > 2) {
							sender.sendMessage(ChatColor.RED + " Error Too much arguments. Type /setup for help");
						}
					}
				} else {
					sender.sendMessage("Error This command can be used only as Player");
				}
			}
			return true;
		}
		return false;
		
	}

}
