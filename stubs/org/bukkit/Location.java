// Stand-in of the Bukkit API and server (see README).
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    private final double x, y, z;
    private final float yaw, pitch;

    /**
     * The world argument is dropped; Bukkit's Location keeps it for getWorld.
     */
    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public Vector getDirection() {
        double yawRadians = Math.toRadians(yaw), pitchRadians = Math.toRadians(pitch);
        return new Vector(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians),
                Math.cos(yawRadians) * Math.cos(pitchRadians));
    }
}
