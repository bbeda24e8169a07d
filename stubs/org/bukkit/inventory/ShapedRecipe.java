// Stand-in of the Bukkit API and server (see README).
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {
    private final ItemStack result;
    private String[] rows;
    private final Map<Character, ItemStack> ingredients = new HashMap<>();

    public ShapedRecipe(ItemStack result) { this.result = new ItemStack(result); }

    public ShapedRecipe shape(String... rows) {
        this.rows = rows;
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) { return setIngredient(key, ingredient, 0); }

    /**
     * Unlike Bukkit, which throws when the key is absent from the shape, nothing is checked here.
     */
    public ShapedRecipe setIngredient(char key, Material ingredient, int data) {
        ingredients.put(key, new ItemStack(ingredient, 1, (short) data));
        return this;
    }

    public String[] getShape() { return rows; }
    public Map<Character, ItemStack> getIngredientMap() { return ingredients; }

    public ItemStack getResult() { return new ItemStack(result); }
}
