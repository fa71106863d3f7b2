// Stand-in for the Bukkit API (org.bukkit.scheduler.BukkitScheduler): repeating tasks run on the stand-in
// server's ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    private static class Task {
        final Runnable runnable;
        final long period;
        long nextTick;

        Task(Runnable runnable, long nextTick, long period) {
            this.runnable = runnable;
            this.nextTick = nextTick;
            this.period = period;
        }
    }

    /** The task runs first after delay ticks, then every period ticks. */
    public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, currentTick + Math.max(delay, 1), Math.max(period, 1)));
    }

    /** One tick: runs the tasks that are due; one that throws is reported and runs again when next due. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.nextTick == currentTick) {
                task.nextTick += task.period;
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    System.err.println("Task threw an exception: " + e);
                }
            }
        }
    }
}
