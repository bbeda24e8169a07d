// Stand-in of the Bukkit API and server (see README).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short data;
    /**
     * AIR stacks get meta too; Bukkit gives null meta for AIR.
     */
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

    public ItemStack(Material type, int amount, short data) {
        this.type = type;
        this.amount = amount;
        this.data = data;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.data);
        meta = stack.getItemMeta();
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public short getDurability() { return data; }

    /** A copy, never null. */
    public ItemMeta getItemMeta() { return meta.clone(); }

    public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }
}
