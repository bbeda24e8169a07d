// Stand-in of the Bukkit API and server (see README).
package org.bukkit;

public enum ChatColor {
    RED('c'), BLUE('9'), GREEN('a');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
