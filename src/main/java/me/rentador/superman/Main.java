package me.rentador.superman;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It registers the listener and adds two shaped recipes whose results carry
 * the lore line the listener matches on to recognise the suit helmet and kryptonite.
 */
public class Main extends JavaPlugin { 
    Logger Log = Logger.getLogger("Minecraft");
	
    @Override
    public void onEnable(){
        //Start up code
        Log.info("SuperMan Enabled");
        //Start up Register Event
	PluginManager manager = this.getServer().getPluginManager();
	//Register new event
	manager.registerEvents(new SuperManListener(), this);
	
        //Start up Recipes
        ItemStack helmet = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
	//set the name of the item using a set method
	helmet  = Setname(helmet, ChatColor.RED+"S"+ChatColor.BLUE+"u"+ChatColor.RED+"p"+ChatColor.BLUE+"e"+ChatColor.RED+"r"+ChatColor.BLUE+"m"+ChatColor.RED+"a"+ChatColor.BLUE+"n", "Hero Universe Plugin-SuperMan");          
	//set the Crafting Recipe
	ShapedRecipe helmetRecipe = new ShapedRecipe(new ItemStack(helmet)).shape(
                "rdr",  
		"ebe",
		"rdr").setIngredient('r', Material.REDSTONE_BLOCK).setIngredient('b', Material.INK_SACK, 15-DyeColor.BLUE.getData()).setIngredient('e', Material.EMERALD_BLOCK).setIngredient('d', Material.DIAMOND_BLOCK);   
	//setrecipe for the item
	this.getServer().addRecipe(helmetRecipe); 
        
        
        // Start up Crafting Item
	ItemStack kryptonite = new ItemStack(Material.EMERALD, 1);
	// set name of item
	kryptonite  = Setname(kryptonite, ChatColor.GREEN+"Kryptonite", "Hero Universe Plugin-SuperMan");          
	// set crafting recipe
	ShapedRecipe kryptoniteRecipe = new ShapedRecipe(new ItemStack(kryptonite)).shape(
		"ee",
		"ee").setIngredient('e', Material.EMERALD);
	// set recipe for the item
	this.getServer().addRecipe(kryptoniteRecipe);      
	

    }
    
    
    
    
    
    @Override
    public void onDisable(){
       //Just says that it is  disabled.
       Log.info("Superman Disabled");
    }

    /**
     * Writes the lore as a single line holding Description, then the display name. It changes the
     * stack it is given and returns that same stack. An empty Description leaves any existing lore
     * unchanged.
     */
    public ItemStack Setname(ItemStack iss, String Name, String Description) {
    // Both meta reads and writes act on the given stack, so the name is set on top of the lore.
    //get the meta of the item
    ItemMeta meta = iss.getItemMeta();
    //build the lore of the item
    List<String> lore = Arrays.asList(Description);
    //only set the lore when a description is given
    if(!Description.equals("")){ 
    meta.setLore(lore); }
    //apply the meta to the item
    iss.setItemMeta(meta);
    //get the meta again and then change the name
    ItemMeta named = iss.getItemMeta();
    //set the name
    named.setDisplayName(Name);
    //apply the meta to the item
    iss.setItemMeta(named);
    //return the item with the correct meta
    return iss;
    }
    
}
