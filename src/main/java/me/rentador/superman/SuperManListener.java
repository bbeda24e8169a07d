package me.rentador.superman;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Grants flight, damage immunity and click powers to a player whose skull helmet carries the
 * plugin lore. Any player within 10 blocks holding an emerald with that lore blocks all of them.
 */
public class SuperManListener implements Listener{
    
    /**
     * Arrows fired by the left-click power, keyed to the shooter, so the damage handler can tell
     * them from ordinary arrows. It is static, so every listener instance shares it. An entry is
     * removed when its arrow damages an entity, or with the arrow once nothing else holds it.
     */
    private static final WeakHashMap<Arrow, Player> LaserVision = new WeakHashMap<>();
    /**
     * Players this plugin turned flight on for. Only key presence is read. Flight is revoked only
     * from players listed here, so flight granted elsewhere is left alone.
     */
    private static final HashMap<Player, String> Flying = new HashMap<>();

    /**
     * Runs on every move event, so the 10-block scan runs each time a player moves.
     */
    @EventHandler	
    	public void FLY(PlayerMoveEvent event) {
            //get player
    	Player player = event.getPlayer();
        //get helment of the player
        ItemStack item = player.getInventory().getHelmet();
        //set superman to true
        boolean superman = true;
        //get all entities near
        List<Entity> enemies = player.getNearbyEntities(10, 10, 10);
        //get enemies int
        int enemieslength = enemies.size();
            //check through all the enemies
            for(int i = 0; i < enemieslength;i++){
                //checks if entity is living
                if(enemies.get(i) instanceof LivingEntity){
                //if the entity is player
                if(enemies.get(i).getType().equals(EntityType.PLAYER)){
                //get player
                Player enemy = (Player) enemies.get(i);
                //see item in hand
                ItemStack Item = enemy.getItemInHand();
                //check if item is kryptonite
                if(Item.getType().equals(Material.EMERALD)){
                //Check for null
                if(Item.getItemMeta().getLore() != null){
                //if in kryptonite
                List<String> lore = Arrays.asList("Hero Universe Plugin-SuperMan");   
                // List equality needs the lore to be exactly this one line. Any extra lore line
                // fails the match.
                if(Item.getItemMeta().getLore().equals(lore)){
                superman = false;
                }
                }
                }
                }
                }
            }
        if(superman){
        if(item != null){
            //check if the helmet is a skull
            if (item.getType().equals(Material.SKULL_ITEM) && Arrays.asList("Hero Universe Plugin-SuperMan").equals(item.getItemMeta().getLore())) {
            //check for null
            if(item.getItemMeta().getLore() != null){
                //Check for plugin
                List<String> lore = Arrays.asList("Hero Universe Plugin-SuperMan");   
                if(item.getItemMeta().getLore().equals(lore)){
                // Recorded so that losing the helmet or meeting kryptonite later revokes the
                // flight granted here.
                if(!Flying.containsKey(player)){
                Flying.put(player, "HI");}
                //allow player to fly
                player.setAllowFlight(true);
                //fly
                player.setFlying(true);
                //check if player is crouching
                if(player.isSneaking()) {
                //check direction that player is looking
                Vector vector = player.getLocation().getDirection();
                //multiply by 1.8
                vector = vector.multiply(1.8D);
                //set the velocity
                player.setVelocity(vector);
                }
                // Twice the 0.1 speed restored in every other branch.
                player.setFlySpeed(0.2f);
                }
            }
        
        }else{
            //check if in flying list
                player.setFlySpeed(0.1f);
            // A helmet that is not the plugin's skull revokes plugin-granted flight even in creative mode.
            // The null-helmet and kryptonite branches below exempt creative players.
            if(Flying.containsKey(player)){
                //set to default speed
                player.setFlySpeed(0.1f);
                //do not allow fly 
                player.setFlying(false);
                player.setAllowFlight(false);
                Flying.remove(player);
            }
         }
        }else{
            // The speed reset applies to every player without a helmet, creative ones included.
            player.setFlySpeed(0.1f);
         if(!player.getGameMode().equals(GameMode.CREATIVE)){
            if(Flying.containsKey(player)){
                //set to default speed
                player.setFlySpeed(0.1f);
                //do not allow fly 
                player.setFlying(false);
                player.setAllowFlight(false);
                Flying.remove(player);
            }
        }  
        }
        }else{
            // Kryptonite nearby: speed resets, and non-creative players this plugin made fly lose
            // flight.
            player.setFlySpeed(0.1f);
         if(!player.getGameMode().equals(GameMode.CREATIVE)){
            if(Flying.containsKey(player)){
                //set to default speed
                player.setFlySpeed(0.1f);
                //do not allow fly 
                player.setFlying(false);
                player.setAllowFlight(false);
                Flying.remove(player);
            }
        }   
        }
        }
        
        /**
         * Handles every click. When no kryptonite is near and the helmet matches, left clicks fire
         * a fast arrow and right clicks place temporary ice. On any action, water beside the
         * targeted block is frozen.
         */
        @EventHandler	
    	public void LaserVisionANDFreezeRay(PlayerInteractEvent event) {
            //get player
    	Player player = event.getPlayer();
        //get chestplate of the player
        ItemStack item = player.getInventory().getChestplate();
        //set superman to true
        boolean superman = true;
        //get all entities near
        List<Entity> enemies = player.getNearbyEntities(10, 10, 10);
        //get enemies int
        int enemieslength = enemies.size();
            //check through all the enemies
            for(int i = 0; i < enemieslength;i++){
                //checks if entity is living
                if(enemies.get(i) instanceof LivingEntity){
                //if the entity is player
                if(enemies.get(i).getType().equals(EntityType.PLAYER)){
                //get player
                Player enemy = (Player) enemies.get(i);
                //see item in hand
                ItemStack Item = enemy.getItemInHand();
                //check if item is kryptonite
                if(Item.getType().equals(Material.EMERALD)){
                //Check for null
                if(Item.getItemMeta().getLore() != null){
                //if in kryptonite
                List<String> lore = Arrays.asList("Hero Universe Plugin-SuperMan");   
                if(Item.getItemMeta().getLore().equals(lore)){
                superman = false;
                }
                }
                }
                }
                }
            }
        //only when no kryptonite is near
        if(superman){
        // The helmet read here, not the chestplate read above, decides whether the powers apply.
        item = player.getInventory().getHelmet();    
        if(item != null){
            //check if the helmet is a skull
            if (item.getType().equals(Material.SKULL_ITEM)) {
            //check for null
            if(item.getItemMeta().getLore() != null){
                //check the lore of the helmet
                List<String> lore = Arrays.asList("Hero Universe Plugin-SuperMan");   
                if(item.getItemMeta().getLore().equals(lore)){
                //get action
                Action action = event.getAction();
                if (action.equals(Action.LEFT_CLICK_AIR)) {
                    //shoot an arrow
                    final Arrow entity = player.shootArrow();
                    Vector vector = entity.getVelocity();
                    // Twenty times the normal launch velocity. The arrow is recorded so its hit
                    // deals fixed damage.
                    vector = vector.multiply(20D);
                    entity.setVelocity(vector);
                    LaserVision.put(entity, player);
                }
                else if (action.equals(Action.LEFT_CLICK_BLOCK)) {
                    final Arrow entity = player.shootArrow();
                    Vector vector = entity.getVelocity();
                    vector = vector.multiply(20D);
                    entity.setVelocity(vector);
                    LaserVision.put(entity, player);   
                }
                if (action.equals(Action.RIGHT_CLICK_AIR)) {
                   player.getWorld().playEffect(player.getTargetBlock(null, 5).getLocation(), Effect.STEP_SOUND, Material.ICE.getId());
                   player.getWorld().playEffect(player.getLocation(), Effect.STEP_SOUND, Material.ICE.getId());
                   // With a null transparency set only air is passed through. An air result
                   // therefore means nothing solid lies within 5 blocks, and the ice goes into
                   // that empty spot.
                   if(player.getTargetBlock(null, 5).getType().equals(Material.AIR)){
                   final Block block = player.getTargetBlock(null, 5);
                    // The plugin is looked up by the name "SuperMan", so the tasks depend on the
                    // plugin being registered under that name. The ice appears after 10 ticks if the
                    // spot is still empty.
                    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("SuperMan"), new Runnable() { 
				public void run() {
					if(block.getType().equals(Material.AIR)){
					block.setType(Material.ICE);}
				} 
			}, 10L); 
                     // Set back to air at 110 ticks unless changed, so the ice lasts 100 ticks, which is 5
                     // seconds at 20 ticks per second.
                     Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("SuperMan"), new Runnable() { 
				public void run() {
					if(block.getType().equals(Material.ICE)){
					block.setType(Material.AIR);}
				} 
			}, 110L); 
                    }
                    }
                if (action.equals(Action.RIGHT_CLICK_BLOCK)) {
                   player.getWorld().playEffect(player.getTargetBlock(null, 5).getLocation(), Effect.STEP_SOUND, Material.ICE.getId());
                   player.getWorld().playEffect(player.getLocation(), Effect.STEP_SOUND, Material.ICE.getId());   
                   if(player.getTargetBlock(null, 5).getType().equals(Material.AIR)){
                   final Block block = player.getTargetBlock(null, 5);
                       Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("SuperMan"), new Runnable() { 
				public void run() {
					if(block.getType().equals(Material.AIR)){
					block.setType(Material.ICE);}
				} 
			}, 10L); 
                       Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("SuperMan"), new Runnable() { 
				public void run() {
					if(block.getType().equals(Material.ICE)){
					block.setType(Material.AIR);}
				} 
			}, 110L); 
                    }
                }
                // Checks the six neighbours of the block up to 10 away along the line of sight.
                // Each call recomputes the target, so the result can change if the player turns
                // between calls.
                if(player.getTargetBlock(null, 10).getRelative(BlockFace.UP).getType().equals(Material.WATER)){
                    player.getTargetBlock(null, 10).getRelative(BlockFace.UP).setType(Material.ICE);
                }
                if(player.getTargetBlock(null, 10).getRelative(BlockFace.DOWN).getType().equals(Material.WATER)){
                    player.getTargetBlock(null, 10).getRelative(BlockFace.DOWN).setType(Material.ICE);
                }
                if(player.getTargetBlock(null, 10).getRelative(BlockFace.WEST).getType().equals(Material.WATER)){
                    player.getTargetBlock(null, 10).getRelative(BlockFace.WEST).setType(Material.ICE);
                }
                if(player.getTargetBlock(null, 10).getRelative(BlockFace.EAST).getType().equals(Material.WATER)){
                    player.getTargetBlock(null, 10).getRelative(BlockFace.EAST).setType(Material.ICE);
                }
                if(player.getTargetBlock(null, 10).getRelative(BlockFace.NORTH).getType().equals(Material.WATER)){
                    player.getTargetBlock(null, 10).getRelative(BlockFace.NORTH).setType(Material.ICE);
                }
                if(player.getTargetBlock(null, 10).getRelative(BlockFace.SOUTH).getType().equals(Material.WATER)){
                    player.getTargetBlock(null, 10).getRelative(BlockFace.SOUTH).setType(Material.ICE);
                }
                }
            }
        
        }
        }
        }
        }
        /**
         * Plugin arrows deal a flat 6 damage to the entity they hit and are removed on impact.
         * Ordinary arrows are not affected.
         */
        @EventHandler	
    	public void LaserHit(EntityDamageByEntityEvent event) {
            //check if hashmap has the arrow
            if(LaserVision.containsKey(event.getDamager())){
                //remove from hashmap
                LaserVision.remove(event.getDamager());
                //make arrow disappear
                event.getDamager().remove();
                //set damage to 6
                event.setDamage(6);
            }
    }
        /**
         * Cancels every kind of damage to a player wearing the matching skull helmet while no
         * player within 10 blocks holds kryptonite.
         */
        @EventHandler	
    	public void Invincible(EntityDamageEvent event) {
            //check if entity is a player
            if (event.getEntityType().equals(EntityType.PLAYER)) {
                //get player
                Player player = (Player) event.getEntity();
                //set superman to true
                boolean superman = true;
                //get all entities near
                List<Entity> enemies = player.getNearbyEntities(10, 10, 10);
                //get enemies int
                int enemieslength = enemies.size();
                    //check through all the enemies
                    for(int i = 0; i < enemieslength;i++){
                        //checks if entity is living
                        if(enemies.get(i) instanceof LivingEntity){
                        //if the entity is player
                        if(enemies.get(i).getType().equals(EntityType.PLAYER)){
                        //get player
                        Player enemy = (Player) enemies.get(i);
                        //see item in hand
                        ItemStack Item = enemy.getItemInHand();
                        //check if item is kryptonite
                        if(Item.getType().equals(Material.EMERALD)){
                        //Check for null
                        if(Item.getItemMeta().getLore() != null){
                        //if in kryptonite
                        List<String> lore = Arrays.asList("Hero Universe Plugin-SuperMan");   
                        if(Item.getItemMeta().getLore().equals(lore)){
                        superman = false;
                        }
                        }
                        }
                        }
                        }
                    }
                //only when no kryptonite is near
                if(superman){
                //get helmet
                ItemStack item = player.getInventory().getHelmet();
                // An empty helmet slot yields null here, so the null check must come before the
                // type is read.
                if (item != null) {   
                    if (item.getType().equals(Material.SKULL_ITEM)) {
                    //check for null
                    if(item.getItemMeta().getLore() != null){
                        //check for the plugin lore
                        List<String> lore = Arrays.asList("Hero Universe Plugin-SuperMan");   
                        if(item.getItemMeta().getLore().equals(lore)){
                        event.setCancelled(true); 
                        }
                    }
                    }
                }
           }
            }
    }

}
