/*
 * Holds static helpers for spectating, timing, sending players to the lobby and clearing a world.
 * The helpers share no state. They read online players from Bukkit, match players from
 * IngamePlayers and the lobby server name from the plugin config.
 */
package me.aldator.TNTRun.utils;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.util.ArrayList;
import java.util.Random;

import me.aldator.TNTRun.Main;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;

public class Other {

    public static void teleportToRandomPlayer(Player hrac) {

        ArrayList<Player> onlineplayers = new ArrayList<Player>();

        for(Player allplayer : Bukkit.getServer().getOnlinePlayers()) {
            onlineplayers.add(allplayer);
        }
        Random random = new Random();

        // At least one player must be online, since nextInt(0) throws. The chosen player can be
        // hrac itself.
        Player randomplayer = onlineplayers.get(random.nextInt(onlineplayers.size()));

        hrac.teleport(Bukkit.getPlayer(randomplayer.getName()).getLocation());
    }




    public static void hideFromTab(Player hrac) {

        for (Player allplayer : Bukkit.getOnlinePlayers()) {
            // Every online player, hrac included, stops seeing hrac; this covers only players
            // online at the time of the call.
            allplayer.hidePlayer(hrac);
        }

    }



    public static String formatTime(int secs) {

        // Hours are dropped. For 3725 seconds, 3725 % 3600 = 125, giving 2 minutes and 5 seconds,
        // printed as 02:05.
        int minutes = (secs % 3600) / 60;
        int seconds = secs % 60;

        return String.format("%02d:%02d", minutes, seconds);
    }


    public static void sendPlayerToLobby(Player hrac) {
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        // BungeeCord's ConnectOther subchannel expects the player name first, then the target
        // server name read from lobbyServer.
        out.writeUTF("ConnectOther");
        out.writeUTF(hrac.getName());
        // !!!jmenu spravneho serveru!!!
        out.writeUTF(Main.getInstance().config.getString("lobbyServer"));
        hrac.sendPluginMessage(Main.getInstance(), "BungeeCord", out.toByteArray());
    }


    public static int getSpectators() {

        // Counts every online player who is not in the in-game list as a spectator.
        return Bukkit.getOnlinePlayers().size() - IngamePlayers.getNumber();

    }


    public static void killMonsters(World world) {

        if (world != null && world.getEntities() != null) {
            for (Entity e : world.getEntities()) {
                if (e instanceof Monster) {
                    e.remove();
                }
            }
        }
    }

}
