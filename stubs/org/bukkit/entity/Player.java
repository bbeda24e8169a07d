// Stand-in of the Bukkit API and server (see README).
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private ItemStack itemInHand;
    private boolean allowFlight, flying, sneaking;
    private float flySpeed = 0.1f;
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(World world, String name, Location location) {
        super(world, EntityType.PLAYER, location);
        this.name = name;
    }

    public String getName() { return name; }
    public PlayerInventory getInventory() { return inventory; }

    /** An AIR stack when the hand is empty, never null. */
    public ItemStack getItemInHand() { return itemInHand == null ? new ItemStack(Material.AIR, 0) : itemInHand; }
    public void setItemInHand(ItemStack item) { itemInHand = item; }
    public boolean getAllowFlight() { return allowFlight; }
    /**
     * Leaves flying as it is; Bukkit also ends the flight when it is disallowed.
     */
    public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }
    public boolean isFlying() { return flying; }
    /**
     * No check; Bukkit throws when flight is not allowed.
     */
    public void setFlying(boolean flying) { this.flying = flying; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public float getFlySpeed() { return flySpeed; }
    public void setFlySpeed(float flySpeed) { this.flySpeed = flySpeed; }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
}
