// Stand-in of the Bukkit API and server (see README).
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), WATER(8), DIAMOND_BLOCK(57), ICE(79), EMERALD_BLOCK(133), REDSTONE_BLOCK(152),
    IRON_HELMET(306), INK_SACK(351), EMERALD(388), SKULL_ITEM(397);

    private final int id;

    Material(int id) { this.id = id; }
    public int getId() { return id; }
}
