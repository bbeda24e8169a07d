// Stand-in of the Bukkit API and server (see README).
package org.bukkit.inventory;

public class PlayerInventory {
    private ItemStack helmet, chestplate;

    /** Null while the slot is empty. */
    public ItemStack getHelmet() { return helmet; }
    public void setHelmet(ItemStack helmet) { this.helmet = helmet; }
    public ItemStack getChestplate() { return chestplate; }
}
