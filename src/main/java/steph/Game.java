/*
 * Runs a position-swap game through chat commands: onCommand stores the sending player in a field
 * and dispatches on the label to methods that read that field, so they only work when called
 * through it. Players join a name-keyed lobby, a permitted player starts or stops the round
 * through the Swapper, and the gameOn flag and lobby are shared with Swapper and DeathThing, which
 * end the round when one member is left. Construction wires in the permission, swap and death
 * helpers, and enabling registers the death listener.
 */
package steph;

import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Game extends JavaPlugin {
    
    public final Logger log = Logger.getLogger("Minecraft");
    
    public static Game g;
    /**
     * Set by Swapper.start, cleared by Swapper.stop and by DeathThing when a round ends; dsTime
     * refuses changes while it is set.
     */
    public boolean gameOn = false;
    
    public final Permissions perms = new Permissions(this);
    public final Swapper swap = new Swapper(this);
    public final DeathThing death = new DeathThing(this);
    
    /**
     * A TreeMap keyed by player name, so dsList prints names and DeathThing picks the winner in
     * alphabetical key order.
     */
    public NavigableMap<String, Player> lobby = new TreeMap<>(); 

    @Override
    public void onDisable() {

        PluginDescriptionFile pdf = this.getDescription();
        log.info("[" + pdf.getName() + "] has been disabled!");
    }

    @Override
    public void onEnable() {

        PluginDescriptionFile pdf = this.getDescription();
        log.info("[" + pdf.getName() + "] has been enabled!");
        
        /*
         * Register the death listener
         */
        
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(death, this);
    }

    /**
     * Overwritten on every player command and read by the ds methods; it keeps the last sender
     * after the command finishes.
     */
    private Player player;
    
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Commands from the console or other non-player senders are ignored.
        if (sender instanceof Player) {
            player = (Player) sender;
            switch (label) {
                case "dsjoin": 
                    dsJoin();
                    break;
                case "dsleave": 
                    dsLeave();
                    break;
                case "dslist": 
                    dsList();
                    break;
                case "dsstart": 
                    dsStart();
                    break;
                case "dsstop": 
                    dsStop();
                    break;
                case "dsspec":
                    dsSpec(args);
                    break;
                case "dstime":
                    dsTime(args);
                    break;
            }
        }
        // Returning true for every label means the server never prints a command's usage text,
        // even on bad arguments.
        return true;
    }
    
    public void dsJoin() {
        if (!lobby.containsKey(player.getName())) {
            lobby.put(player.getName(), player);
            Bukkit.broadcastMessage(player.getName() + " has joined!");
        } else {
            player.sendMessage("You've already joined the lobby!");
        }
    }
    
    public void dsLeave() {
        if (lobby.containsKey(player.getName())) {
            lobby.remove(player.getName());
            Bukkit.broadcastMessage(player.getName() + " has left!");
        } else {
            player.sendMessage("You're not in a lobby!");
        }
    }
    
    public void dsList() {
        Bukkit.broadcastMessage("The current players joined:");
        // Values follow key order, so names come out sorted; the list goes to every online player,
        // not only the sender.
        for (Player p : lobby.values()) {
            Bukkit.broadcastMessage(p.getName());
        }
    }
    
    public void dsStart() {
        if (player.hasPermission(perms.start)) {
            swap.start(lobby);
        } else {
            player.sendMessage(ChatColor.DARK_RED + "You do not have permission for this!");
        }
    }
    
    public void dsStop() {
        // Without the stop permission nothing happens and no message is sent; with it the lobby is
        // cleared even when no game was running.
        if (player.hasPermission(perms.stop)) {
            swap.stop();
            lobby.clear();
            Bukkit.broadcastMessage(ChatColor.RED + "The game has stopped!");
        }
    }

    public void dsSpec(String[] args) {
        // Spectating needs the sender outside the lobby and an online target named by the first
        // argument; the lookup runs once to check and again to teleport.
        if (!lobby.containsKey(player.getName()) && args.length != 0 && getServer().getPlayer(args[0]) != null) {
            player.setGameMode(GameMode.SPECTATOR);
            player.teleport(getServer().getPlayer(args[0]).getLocation());
            
        } else if (args.length == 0 && player.getGameMode() == GameMode.SPECTATOR) { 
            player.teleport(player.getWorld().getSpawnLocation());
            player.setGameMode(GameMode.SURVIVAL);
        } else {
            player.sendMessage("Please see the usages of this command!");
        }
    }

    public void dsTime(String[] args) {
        // The pattern allows an optional minus and at most nine digits, so parseInt cannot
        // overflow; for example "120" gives 120-second rounds, since the swap task runs once per
        // second.
        if (!gameOn && args.length == 1 && args[0].matches("-?\\d{1,9}") && player.hasPermission(perms.start)) {
            swap.definedTime = Integer.parseInt(args[0]);
            Bukkit.broadcastMessage("The timer for each round is " + ChatColor.GREEN + args[0]);
        } else {
            // Any failed condition, including a running game or missing permission, resets the
            // timer to 300 rather than leaving it unchanged.
            swap.definedTime = 300;
            Bukkit.broadcastMessage("Time has been default to 300 seconds");
        }
    }
}
