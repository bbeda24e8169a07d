// Stand-in of the Bukkit API and server (see README).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public abstract class Entity {
    private final World world;
    private final EntityType type;
    private final Location location;
    private Vector velocity = new Vector(0, 0, 0);

    protected Entity(World world, EntityType type, Location location) {
        this.world = world;
        this.type = type;
        this.location = location;
        world.getEntities().add(this);
    }

    public EntityType getType() { return type; }
    public Location getLocation() { return location; }
    public World getWorld() { return world; }
    /**
     * Returns the stored Vector itself; Bukkit returns a new one.
     */
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }

    /** The other entities of this world within x, y and z blocks on each axis. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<>();
        for (Entity other : getWorld().getEntities()) {
            Location at = other.getLocation();
            // Compares positions; Bukkit tests bounding boxes grown by x, y and z.
            if (other != this && Math.abs(at.getX() - location.getX()) <= x
                    && Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z) {
                near.add(other);
            }
        }
        return near;
    }

    public void remove() { getWorld().getEntities().remove(this); }
}
