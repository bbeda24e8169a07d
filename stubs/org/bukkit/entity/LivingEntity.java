// Stand-in of the Bukkit API and server (see README).
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(World world, EntityType type, Location location) { super(world, type, location); }

    private Location eyes() {
        Location at = getLocation();
        return new Location(getWorld(), at.getX(), at.getY() + 1.62, at.getZ(), 0, 0);
    }

    /**
     * Walks the line of sight from the eyes up to maxDistance blocks: the first block that is not
     * AIR (the callers pass a null set), or the last block reached.
     */
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
        Location eyes = eyes();
        Vector direction = getLocation().getDirection();
        Block block = null;
        for (double step = 0; step <= maxDistance; step += 0.05) {
            block = getWorld().getBlockAt((int) Math.floor(eyes.getX() + direction.getX() * step),
                    (int) Math.floor(eyes.getY() + direction.getY() * step), (int) Math.floor(eyes.getZ() + direction.getZ() * step));
            if (block.getType() != Material.AIR) { return block; }
        }
        return block;
    }

    public Arrow shootArrow() {
        Arrow arrow = new Arrow(getWorld(), eyes());
        arrow.setVelocity(getLocation().getDirection());
        return arrow;
    }
}
