/* Stand-in for a Minecraft server running Bukkit: loads one plug-in and runs it from typed console lines. */
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    public World world = new World();
    public Map<String, Player> players = new LinkedHashMap<>();
    public BukkitScheduler scheduler = new BukkitScheduler();
    public PluginManager pluginManager = new PluginManager();
    public JavaPlugin plugin;

    public Server() {
        // Each new Server overwrites Bukkit.server, while Bukkit throws when the server is set a
        // second time.
        Bukkit.server = this;
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void broadcastMessage(String message) {
        System.out.println(message);
        for (Player player : players.values()) {
            player.messages.add(message);
        }
    }

    public JavaPlugin load(ClassLoader loader) throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        plugin.onEnable();
        return plugin;
    }

    public void console(String... words) throws Exception {
        switch (words[0]) {
            case "join":
                players.put(words[1], new Player(words[1], world.getSpawnLocation()));
                break;
            case "op":
                players.get(words[1]).op = true;
                break;
            case "kill":
                pluginManager.callEvent(new PlayerDeathEvent(players.get(words[1])));
                break;
            case "tick":
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    scheduler.tick();
                }
                break;
            default:
                Player player = players.get(words[0]);
                String label = words[1].substring(1);
                // Commands match only by exact name from plugin.yml, with no aliases and no check
                // of a declared permission, unlike Bukkit.
                if (plugin.getDescription().commands.contains(label)) {
                    // The result of onCommand is ignored, while Bukkit sends the command's usage
                    // when it is false.
                    plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
                } else {
                    player.sendMessage("Unknown command");
                }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (!line.isBlank()) {
                server.console(line.trim().split("\\s+"));
            }
        }
        server.plugin.onDisable();
    }
}
