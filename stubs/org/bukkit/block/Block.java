// Stand-in of the Bukkit API and server (see README).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Keeps one block's material in memory and finds neighbours through its World; unlike Bukkit,
 * where Block is an interface, this is a constructible class.
 */
public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.x, y + face.y, z + face.z); }
    public Location getLocation() { return new Location(world, x, y, z, 0, 0); }
}
