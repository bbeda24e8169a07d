// Stand-in of the Bukkit API and server (see README).
package org.bukkit;

public enum Effect {
    STEP_SOUND
}
