/* Stand-in for a Bukkit player: keeps what is set on it and all it was sent. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Player implements CommandSender {

    public String name;
    public Location location;
    public GameMode gameMode = GameMode.SURVIVAL;
    public double health;
    public int foodLevel;
    public Vector velocity;
    public boolean op;
    public PlayerInventory inventory = new PlayerInventory();
    public List<PotionEffect> effects = new ArrayList<>();
    public List<String> messages = new ArrayList<>();

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    /**
     * The node is ignored: an op has every permission here, while Bukkit checks what is set or
     * declared for that node.
     */
    public boolean hasPermission(String node) {
        return op;
    }

    /**
     * The very object given is kept and returned by getLocation, while Bukkit's getLocation
     * returns a new copy.
     */
    public void teleport(Location location) {
        this.location = location;
        System.out.println(name + " is at " + location);
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.world;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void updateInventory() {
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.add(effect);
    }
}
