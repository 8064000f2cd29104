/*
 * Ends a round on deaths: a lobby member who dies during a running game is removed and announced,
 * and when one or no members remain the winner is named, the shared flag and lobby are cleared,
 * everyone online returns to spawn and all plugin tasks stop.
 */
package steph;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathThing implements Listener {

    public static Game g;
    
    public DeathThing(Game g) {
        DeathThing.g = g;
    }
    
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) throws EventException {
        
        Player p = e.getEntity();
        
        // Deaths outside a running game, or of players not in the lobby, change nothing.
        if (g.lobby.containsKey(p.getName()) && g.gameOn) {
            g.lobby.remove(p.getName());
            Bukkit.broadcastMessage(p.getName() + " has died!");
            
            // At most one rather than exactly one, so an emptied lobby still ends the game without
            // a winner; with one left, lastKey of the name-sorted map is that member.
            if (g.lobby.size() <= 1) {
                if (!g.lobby.isEmpty()) {
                    Bukkit.broadcastMessage(ChatColor.BLUE + g.lobby.lastKey() + ChatColor.WHITE + " has won!");
                }
                g.gameOn = false;
                /*
                 * Go through every player online and send them to spawn.
                 */
                for (Player player : Bukkit.getOnlinePlayers()) {
                    player.teleport(player.getWorld().getSpawnLocation());
                }
                g.lobby.clear();
                Bukkit.getScheduler().cancelTasks(g);
            }
        } 
    }
}
