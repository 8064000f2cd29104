/* Stand-in for Bukkit's scheduler: runs repeating tasks on the stand-in server's ticks, 20 a second. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    public static class Task {
        public JavaPlugin plugin;
        public Runnable runnable;
        public long next, period;
    }

    public long now;
    public int ids;
    public List<Task> tasks = new ArrayList<>();

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task();
        task.plugin = plugin;
        task.runnable = runnable;
        task.next = now + Math.max(delay, 1);
        // The period is not checked here, so a negative period still runs every tick, while Bukkit
        // runs such a task once.
        task.period = period;
        tasks.add(task);
        return ++ids;
    }

    public void cancelTasks(JavaPlugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    public void tick() {
        now++;
        for (Task task : new ArrayList<>(tasks)) {
            if (tasks.contains(task) && task.next <= now) {
                task.next += task.period;
                task.runnable.run();
            }
        }
    }
}
