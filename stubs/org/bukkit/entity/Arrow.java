// Stand-in of the Bukkit API and server, only to build and run the plug-in here.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Arrow extends Entity {
    public Arrow(World world, Location location) { super(world, EntityType.ARROW, location); }
}
