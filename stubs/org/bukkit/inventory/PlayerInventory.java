// Stand-in of the Bukkit API and server, only to build and run the plug-in here.
package org.bukkit.inventory;

public class PlayerInventory {
    private ItemStack helmet, chestplate;

    /** Null while the slot is empty. */
    public ItemStack getHelmet() { return helmet; }
    public void setHelmet(ItemStack helmet) { this.helmet = helmet; }
    public ItemStack getChestplate() { return chestplate; }
}
