// Stand-in of the Bukkit API and server (see README).
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ARROW
}
