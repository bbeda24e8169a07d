// Stand-in of the Bukkit API and server (see README).
package org.bukkit.event;

public abstract class Event {
}
