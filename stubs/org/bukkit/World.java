// Stand-in of the Bukkit API and server (see README).
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    /** Blocks start as AIR; the same position always gives the same block. */
    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z)); }
    public List<Entity> getEntities() { return entities; }

    public void playEffect(Location location, Effect effect, int data) {
        System.out.println(effect + " " + data + " at " + (int) Math.floor(location.getX()) + ","
                + (int) Math.floor(location.getY()) + "," + (int) Math.floor(location.getZ()));
    }
}
