// Stand-in of the Bukkit API and server (see README).
package org.bukkit.plugin;

public interface Plugin {
    void onEnable();

    void onDisable();
}
