/*
 * Drives a round: start sets the shared flag and runs a five-second countdown, after which every
 * lobby member is healed, emptied and scattered to a random spot, and a repeating once-per-second
 * task then swaps everyone's positions every definedTime seconds. Positions are shuffled so that,
 * with two or more players, no one is sent back to where they stood. Both tasks are scheduled
 * under the plugin, so ending a round cancels them together through cancelTasks.
 */
package steph;

import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Swapper {

    public static Game g;
    public Random rand = new Random();

    public static int swapTimer = 0;
    public static int startTimer = 0;
    /**
     * Seconds between swaps; set by dsTime and read each time a swap resets its countdown.
     */
    public int definedTime = 300;

    public Swapper(Game g) {
        Swapper.g = g;
    }

    public void start(NavigableMap<String, Player> players) {
        // Setting the flag before the countdown means a second start during the countdown does
        // nothing.
        if (!g.gameOn) {
            g.gameOn = true;
            startCountDown(players);
        }
    }

    public void stop() {
        if (g.gameOn) {
            g.gameOn = false;
            // Cancels every task of the plugin, so it stops the countdown or the swap, whichever
            // is running.
            Bukkit.getScheduler().cancelTasks(g);
        }
    }

    /*
     * Create a new List
     * Map each players locations into the list
     * Shuffle them
     * 
     */
    public static List<Location> coords(NavigableMap<String, Player> players) {
        List<Location> locations = new ArrayList<>();
        Random rng = new Random();
        // Locations are gathered in the map's key order, the same order startSwap walks players
        // in.
        for (Player player : players.values()) {
            locations.add(player.getLocation());
        }

        /*
         * Shuffle it, goes through the locations in reverse order.
         * Picks a random earlier index j (0 to i - 1) and swaps the locations at i and j.
         */
        for (int i = locations.size() - 1; i > 0; i--) {
            // Because j is always below i, the result is one cycle through all positions, so no
            // location keeps its index; for [A, B], i is 1 and j must be 0, giving [B, A].
            int j = rng.nextInt(i);
            Location tmp = locations.get(i);
            locations.set(i, locations.get(j));
            locations.set(j, tmp);
        }
        return locations;
    }

    /*
     * Start a swap of player locations, starts sync repeating task for this
     * Takes in the players map
     */
    public void startSwap(NavigableMap<String, Player> players) {
        swapTimer = Bukkit.getScheduler().scheduleSyncRepeatingTask(g, new Runnable() {
            // Starts at zero, so the first run, right after the scatter, swaps immediately.
            int time;

            public void run() {

                if (time > 0) {
                    time--;
                    // The check follows the decrement, so with 300 seconds it announces 5 down to
                    // 0 and swaps on the next run, giving 301 seconds between swaps.
                    if (time <= 5) {
                        Bukkit.broadcastMessage(time + " until swap!");
                    }
                } else {
                    List<Location> locations = coords(players);
                    Bukkit.broadcastMessage("Swapping!");
                    for (Player player : players.values()) {
                        // Each player takes the first location still left, so the k-th player in
                        // key order gets the k-th shuffled location.
                        for (Location location : locations) {
                            /*
                             * Stops any motion
                             * Teleports to randomized location
                             * Removes from the list so no one has the same location as his buddy
                             * Alerts the player
                             */
                            player.setVelocity(new Vector(0, 0, 0));
                            player.teleport(location);
                            // Removing inside the for-each works only because the break follows at
                            // once; continuing the iteration could throw a
                            // ConcurrentModificationException.
                            locations.remove(location);
                            player.sendMessage("You've been moved!");
                            
                            // Break the loop.
                            break;
                        }
                    }
                    time = definedTime;
                }
            }
        }, 0L, 20L);
    }

    /*
     * Countdown for the initial start, and then passes to the forloop to teleport players, and then the swap.
     * Takes in the players map
     */
    public void startCountDown(NavigableMap<String, Player> players) {
        startTimer = Bukkit.getScheduler().scheduleSyncRepeatingTask(g, new Runnable() {
            public int time = 5;

            public void run() {
                if (time > 0) {
                    Bukkit.broadcastMessage("Game starting in " + time);
                    time--;
                } else {
                    // Cancels this countdown before startSwap schedules the repeating task, so the
                    // new task is not caught by this call.
                    Bukkit.getScheduler().cancelTasks(g);
                    Bukkit.broadcastMessage("Game Starting!");
                    
                    for (Player player : players.values()) {
                        finalStart(player);
                    }
                    
                    startSwap(players);
                }
            }
        }, 0L, 20L);
    }

    public void finalStart(Player player) {
        // Each coordinate is 0 to 9999, and players land at height 100 whatever the terrain there.
        int locX = rand.nextInt(10000);
        int locZ = rand.nextInt(10000);

        player.setHealth(20);
        player.setFoodLevel(20);
        player.teleport(new Location(player.getWorld(), locX, 100, locZ));

        // Clears the inventory and resends it so the client shows the emptied slots; the effect
        // below lasts 25 seconds at the normal 20 ticks per second.
        player.getInventory().clear();
        player.updateInventory();

        // Damage resistance for 500 ticks.
        player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 500, 10));

        // Players in spectator or other modes are put back in survival for the round.
        if (player.getGameMode() != GameMode.SURVIVAL) {
            player.setGameMode(GameMode.SURVIVAL);

        }
    }
}
