// Stand-in of the Bukkit API and server (see README).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }

    /** Null until set. */
    public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
    /**
     * A null list throws here; Bukkit's item meta clears the lore instead.
     */
    public void setLore(List<String> lore) { this.lore = new ArrayList<>(lore); }

    @Override
    public ItemMeta clone() {
        try { return (ItemMeta) super.clone(); } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
