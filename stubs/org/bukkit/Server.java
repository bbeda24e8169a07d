// Stand-in of the Bukkit API and server (see README).
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<ShapedRecipe> recipes = new ArrayList<>();

    /**
     * Every new Server replaces Bukkit's; Bukkit itself refuses to set its server twice.
     */
    public Server() { Bukkit.server = this; }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public boolean addRecipe(ShapedRecipe recipe) { return recipes.add(recipe); }

    /**
     * Time moves only when tick is called; a Bukkit server ticks on its own.
     */
    public void tick(int ticks) { scheduler.tick(ticks); }

    /** Nine slots, row by row, null for empty: the result of the recipe the grid holds, else null. */
    public ItemStack craft(ItemStack... grid) {
        for (ShapedRecipe recipe : recipes) {
            String[] shape = recipe.getShape();
            for (int top = 0; top + shape.length <= 3; top++) {
                for (int left = 0; left + shape[0].length() <= 3; left++) {
                    if (fits(recipe.getIngredientMap(), shape, top, left, grid)) {
                        return recipe.getResult();
                    }
                }
            }
        }
        return null;
    }

    private static boolean fits(Map<Character, ItemStack> ingredients, String[] shape, int top, int left, ItemStack[] grid) {
        for (int slot = 0; slot < 9; slot++) {
            int row = slot / 3 - top, column = slot % 3 - left;
            boolean inShape = row >= 0 && row < shape.length && column >= 0 && column < shape[row].length();
            ItemStack want = inShape ? ingredients.get(shape[row].charAt(column)) : null;
            ItemStack have = grid[slot];
            if (want == null ? have != null : have == null || have.getType() != want.getType() || have.getDurability() != want.getDurability()) {
                return false;
            }
        }
        return true;
    }
}
