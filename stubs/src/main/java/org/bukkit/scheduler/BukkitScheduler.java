/* Stand-in for the Bukkit API's org.bukkit.scheduler.BukkitScheduler, written for this plug-in: runs tasks tick by tick. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final Map<Integer, Task> tasks = new TreeMap<>();
    private int lastId;
    private long currentTick;

    private static final class Task {
        private final Runnable runnable;
        private final long period;
        private long due;

        private Task(Runnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }

    /** Runs the task once, delay ticks from now (at the next tick at the earliest). */
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return schedule(task, delay, 0);
    }

    /** Runs the task delay ticks from now (at the next tick at the earliest), then every period ticks. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(task, delay, period);
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /** One tick passes: each task that is due runs, in the order it was scheduled. */
    public void tick() {
        currentTick++;
        for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
            Task task = entry.getValue();
            if (tasks.get(entry.getKey()) != task || task.due > currentTick) {
                continue;
            }
            if (task.period > 0) {
                task.due += task.period;
            } else {
                tasks.remove(entry.getKey());
            }
            task.runnable.run();
        }
    }

    private int schedule(Runnable task, long delay, long period) {
        tasks.put(++lastId, new Task(task, currentTick + Math.max(delay, 1), period));
        return lastId;
    }
}
