// Stand-in of the Bukkit API and server (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Arrow extends Entity {
    public Arrow(World world, Location location) { super(world, EntityType.ARROW, location); }
}
