// Stand-in of the Bukkit API and server, only to build and run the plug-in here.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
