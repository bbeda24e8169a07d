// Stand-in of the Bukkit API and server (see README).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long now;

    /** Keeps the task until that many ticks have passed; a null plug-in is refused, as on a server. */
    public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        if (plugin == null) { throw new IllegalArgumentException("Plugin cannot be null"); }
        tasks.put(task, now + delay);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            now++;
            for (Runnable task : new ArrayList<>(tasks.keySet())) {
                if (tasks.get(task) <= now) {
                    tasks.remove(task);
                    task.run();
                }
            }
        }
    }
}
