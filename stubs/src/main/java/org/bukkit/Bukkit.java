/* Stand-in for the Bukkit API's static entry point: hands on to the stand-in server. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

    public static Server server;

    /**
     * Returns nothing here, while Bukkit returns the number of recipients.
     */
    public static void broadcastMessage(String message) {
        server.broadcastMessage(message);
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }
}
