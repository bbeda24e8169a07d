// Stand-in of the Bukkit API and server (see README).
package org.bukkit;

public enum DyeColor {
    BLUE((byte) 11);

    private final byte data;

    DyeColor(byte data) { this.data = data; }
    public byte getData() { return data; }
}
