/*
 * Drives the plug-in through the stub server's events and checks what it changes: the two recipes
 * with the names and lore of their results, the enable and disable log lines, helmet flight and
 * the sneak dash, invincibility, the laser arrow, and ice from right clicks, with a missing helmet
 * or nearby kryptonite switching powers off. The @Before method builds a fresh server and loads
 * and enables the plug-in for each test. JUnit also makes a new instance per test, so the world
 * and Clark are new each time.
 */
package me.rentador.superman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The plug-in as plugin.yml and the stand-in server in stubs/ load it. */
public class SuperManTest {
    private static final List<String> LORE = Arrays.asList("Hero Universe Plugin-SuperMan");
    /**
     * Message of each record the Minecraft logger receives during a test, in order.
     */
    private final List<String> log = new ArrayList<>();
    private Server server;
    private Plugin plugin;
    private final World world = new World();
    /**
     * Yaw 90 and pitch -30 aim Clark at about (-0.87, 0.5, 0): toward negative x and upward.
     */
    private final Player clark = new Player(world, "Clark", new Location(world, 0, 64, 0, 90, -30));

    @Before
    public void enable() throws Exception {
        // add returns true, so the filter returns false and each record is stored, then dropped
        // unprinted; it is set before enabling so the enable message is caught.
        Logger.getLogger("Minecraft").setFilter(record -> !log.add(record.getMessage()));
        server = new Server();
        plugin = server.getPluginManager().loadPlugin();
        server.getPluginManager().enablePlugin(plugin);
    }

    @After
    public void unhook() {
        // The logger is shared across tests, so the filter must go or later records would keep
        // landing in this test's list.
        Logger.getLogger("Minecraft").setFilter(null);
    }

    private static ItemStack item(Material type, int data) {
        return new ItemStack(type, 1, (short) data);
    }

    /**
     * craft compares data values exactly, so any dye data other than the recipe's gives null.
     */
    private ItemStack helmet(int dyeData) {
        ItemStack r = item(Material.REDSTONE_BLOCK, 0), d = item(Material.DIAMOND_BLOCK, 0), e = item(Material.EMERALD_BLOCK, 0);
        return server.craft(r, d, r, e, item(Material.INK_SACK, dyeData), e, r, d, r);
    }

    private ItemStack kryptonite() {
        ItemStack e = item(Material.EMERALD, 0);
        return server.craft(null, null, null, null, e, e, null, e, e);
    }

    private <T extends Event> T call(T event) throws Exception {
        server.getPluginManager().callEvent(event);
        return event;
    }

    private boolean hurts(Player player) throws Exception {
        return !call(new EntityDamageEvent(player, 5)).isCancelled();
    }

    private double damageBy(Entity damager) throws Exception {
        return call(new EntityDamageByEntityEvent(damager, clark, 2)).getDamage();
    }

    private void assertFlying(boolean flying, float speed, Player player) {
        assertEquals(flying, player.getAllowFlight());
        assertEquals(flying, player.isFlying());
        assertEquals(speed, player.getFlySpeed(), 1e-6);
    }

    @Test
    public void enableLogsAndAddsBothRecipes() {
        assertEquals(Arrays.asList("SuperMan Enabled"), log);
        ItemStack helmet = helmet(4);
        assertEquals(Material.SKULL_ITEM, helmet.getType());
        assertEquals(3, helmet.getDurability());
        assertEquals(1, helmet.getAmount());
        assertEquals("\u00a7cS\u00a79u\u00a7cp\u00a79e\u00a7cr\u00a79m\u00a7ca\u00a79n", helmet.getItemMeta().getDisplayName());
        assertEquals(LORE, helmet.getItemMeta().getLore());
        ItemStack kryptonite = kryptonite();
        assertEquals(Material.EMERALD, kryptonite.getType());
        assertEquals(1, kryptonite.getAmount());
        assertEquals("\u00a7aKryptonite", kryptonite.getItemMeta().getDisplayName());
        assertEquals(LORE, kryptonite.getItemMeta().getLore());
    }

    @Test
    public void anotherDyeCraftsNoHelmet() {
        assertNull(helmet(5));
    }

    @Test
    public void disableLogs() {
        server.getPluginManager().disablePlugin(plugin);
        assertEquals("Superman Disabled", log.get(log.size() - 1));
    }

    @Test
    public void setnameWithAnEmptyDescriptionKeepsTheLore() {
        ItemStack stone = item(Material.STONE, 0);
        ItemMeta meta = stone.getItemMeta();
        meta.setLore(Arrays.asList("old"));
        stone.setItemMeta(meta);
        // An empty description must leave the lore set above untouched while the name changes.
        ItemStack named = ((Main) plugin).Setname(stone, "Rock", "");
        assertEquals(Arrays.asList("old"), named.getItemMeta().getLore());
        assertEquals("Rock", named.getItemMeta().getDisplayName());
    }

    @Test
    public void theHelmetGivesFlightAndADash() throws Exception {
        clark.getInventory().setHelmet(helmet(4));
        call(new PlayerMoveEvent(clark));
        // Flight at speed 0.2, twice the Player stub's default of 0.1.
        assertFlying(true, 0.2f, clark);
        clark.setSneaking(true);
        call(new PlayerMoveEvent(clark));
        // The dash is the view direction times 1.8: x = 1.8 · -cos 30° ≈ -1.56, y = 1.8 · 0.5 =
        // 0.9.
        assertEquals(-1.8 * Math.cos(Math.toRadians(30)), clark.getVelocity().getX(), 1e-9);
        assertEquals(0.9, clark.getVelocity().getY(), 1e-9);
        clark.getInventory().setHelmet(null);
        call(new PlayerMoveEvent(clark));
        assertFlying(false, 0.1f, clark);
        clark.getInventory().setHelmet(helmet(4));
        call(new PlayerMoveEvent(clark));
        // A skull of the same type and data but with no name or lore is not the helmet, so flight
        // ends.
        clark.getInventory().setHelmet(item(Material.SKULL_ITEM, 3));
        call(new PlayerMoveEvent(clark));
        assertFlying(false, 0.1f, clark);
    }

    @Test
    public void onlyFlightThePlugInGrantedEnds() throws Exception {
        clark.setGameMode(GameMode.CREATIVE);
        clark.getInventory().setHelmet(helmet(4));
        call(new PlayerMoveEvent(clark));
        clark.getInventory().setHelmet(null);
        call(new PlayerMoveEvent(clark));
        // In creative mode removing the helmet leaves Clark flying, with only the speed reset to
        // 0.1.
        assertTrue(clark.isFlying());
        assertEquals(0.1f, clark.getFlySpeed(), 1e-6);
        clark.getInventory().setHelmet(item(Material.IRON_HELMET, 0));
        // A helmet that is not the crafted one does end flight.
        call(new PlayerMoveEvent(clark));
        assertFlying(false, 0.1f, clark);
        Player other = new Player(world, "Other", new Location(world, 50, 64, 0, 0, 0));
        other.setAllowFlight(true);
        other.setFlying(true);
        call(new PlayerMoveEvent(other));
        // Flight a player had without the helmet survives his move.
        assertTrue(other.isFlying());
    }

    @Test
    public void theHelmetMakesTheWearerInvincible() throws Exception {
        assertTrue(hurts(clark));
        clark.getInventory().setHelmet(helmet(4));
        assertFalse(hurts(clark));
    }

    @Test
    public void kryptoniteNearbySwitchesThePowersOff() throws Exception {
        clark.getInventory().setHelmet(helmet(4));
        call(new PlayerMoveEvent(clark));
        // A Player joins the world's entity list when built, so Lex, 10 blocks away on x, is in
        // the world with no other step.
        new Player(world, "Lex", new Location(world, 10, 64, 0, 0, 0)).setItemInHand(kryptonite());
        call(new PlayerMoveEvent(clark));
        assertFlying(false, 0.1f, clark);
        assertTrue(hurts(clark));
    }

    @Test
    public void kryptoniteFartherAwayOrAPlainEmeraldChangesNothing() throws Exception {
        clark.getInventory().setHelmet(helmet(4));
        new Player(world, "Lex", new Location(world, 11, 64, 0, 0, 0)).setItemInHand(kryptonite());
        // A plain emerald lacks kryptonite's name and lore, so it changes nothing even 2 blocks
        // away.
        new Player(world, "Luthor", new Location(world, 2, 64, 0, 0, 0)).setItemInHand(item(Material.EMERALD, 0));
        call(new PlayerMoveEvent(clark));
        assertFlying(true, 0.2f, clark);
        assertFalse(hurts(clark));
    }

    @Test
    public void aLeftClickShootsALaserArrow() throws Exception {
        clark.getInventory().setHelmet(helmet(4));
        for (Action action : Arrays.asList(Action.LEFT_CLICK_AIR, Action.LEFT_CLICK_BLOCK)) {
            call(new PlayerInteractEvent(clark, action));
            // The arrow is the newest entity, as each entity appends itself to the world list.
            Entity arrow = world.getEntities().get(world.getEntities().size() - 1);
            // Speed 20 along the view: x = 20 · -cos 30° ≈ -17.32.
            assertEquals(-20 * Math.cos(Math.toRadians(30)), arrow.getVelocity().getX(), 1e-9);
            // A laser hit for 2 deals 6, then the arrow is gone from the world.
            assertEquals(6, damageBy(arrow), 0);
            assertFalse(world.getEntities().contains(arrow));
        }
        assertEquals(2, damageBy(new Arrow(world, clark.getLocation())), 0);
        call(new PlayerInteractEvent(clark, Action.LEFT_CLICK_AIR));
        // The test expects that, once the world drops the missed laser, no other strong reference
        // keeps it alive past a garbage collection.
        WeakReference<Entity> missed = new WeakReference<>(world.getEntities().remove(world.getEntities().size() - 1));
        System.gc();
        assertNull(missed.get());
    }

    @Test
    public void aRightClickFreezesTheEmptySpotForAWhile() throws Exception {
        clark.getInventory().setHelmet(helmet(4));
        Block spot = clark.getTargetBlock(null, 5);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Stdout is swapped only around the click, to capture the effects the World stub prints.
        System.setOut(new PrintStream(printed, true));
        call(new PlayerInteractEvent(clark, Action.RIGHT_CLICK_AIR));
        System.setOut(out);
        // ICE's id 79 at the target, reached 5 blocks from eyes at y 65.62 at about (-4.33, 68.12,
        // 0) and floored, then at Clark's feet.
        assertEquals(Arrays.asList("STEP_SOUND 79 at -5,68,0", "STEP_SOUND 79 at 0,64,0"), Arrays.asList(printed.toString().split("\\R")));
        // Ice appears on tick 10, not before, and is gone by tick 110.
        server.tick(9);
        assertEquals(Material.AIR, spot.getType());
        server.tick(1);
        assertEquals(Material.ICE, spot.getType());
        server.tick(100);
        assertEquals(Material.AIR, spot.getType());
    }

    @Test
    public void waterBesideTheTargetFreezesAndABlockWithinFiveGetsNoIce() throws Exception {
        clark.getInventory().setHelmet(helmet(4));
        Block target = clark.getTargetBlock(null, 5);
        target.setType(Material.STONE);
        target.getRelative(BlockFace.UP).setType(Material.WATER);
        target.getRelative(BlockFace.UP).getRelative(BlockFace.UP).setType(Material.WATER);
        call(new PlayerInteractEvent(clark, Action.RIGHT_CLICK_BLOCK));
        server.tick(110);
        // Only water touching the target freezes; the target itself stays stone.
        assertEquals(Material.STONE, target.getType());
        assertEquals(Material.ICE, target.getRelative(BlockFace.UP).getType());
        assertEquals(Material.WATER, target.getRelative(BlockFace.UP).getRelative(BlockFace.UP).getType());
    }

    @Test
    public void withoutTheHelmetOrWithKryptoniteNearAClickDoesNothing() throws Exception {
        // Water goes just under the 10-block target, near the line of sight.
        Block water = clark.getTargetBlock(null, 10).getRelative(BlockFace.DOWN);
        // Round 0 has no helmet; round 1 has the helmet with Lex and kryptonite 10 blocks off.
        // Neither may shoot, freeze water or place ice.
        for (int round = 0; round < 2; round++) {
            water.setType(Material.WATER);
            for (Action action : Action.values()) {
                call(new PlayerInteractEvent(clark, action));
            }
            server.tick(10);
            // Clark plus the Lex players added so far: 1, then 2, so no arrow was added.
            assertEquals(1 + round, world.getEntities().size());
            assertEquals(Material.WATER, water.getType());
            // The empty 5-block target got no ice.
            assertEquals(Material.AIR, clark.getTargetBlock(null, 5).getType());
            clark.getInventory().setHelmet(helmet(4));
            new Player(world, "Lex", new Location(world, 10, 64, 0, 0, 0)).setItemInHand(kryptonite());
        }
    }
}
