// Stand-in of the Bukkit API and server, only to build and run the plug-in here.
package org.bukkit.plugin;

public interface Plugin {
    void onEnable();

    void onDisable();
}
