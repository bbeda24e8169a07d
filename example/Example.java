// The host's part: a stand-in server (stubs/) loads the plug-in from plugin.yml and plays its jobs.
import java.util.Arrays;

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
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Example {
    /**
     * Set by main before any helper runs; every helper sends its event through it.
     */
    static PluginManager events;

    /**
     * Fires one move event, where the tests expect flight and the dash to be granted or taken,
     * then prints the resulting flight state.
     */
    static void move(Player player, String when) throws Exception {
        events.callEvent(new PlayerMoveEvent(player));
        System.out.printf("%s moves, %s: may fly %b, flying %b, speed %.1f, velocity %s%n", player.getName(), when,
                player.getAllowFlight(), player.isFlying(), player.getFlySpeed(), player.getVelocity());
    }

    /**
     * The 5 damage is never applied; only whether a listener cancelled the event is printed.
     */
    static void hurt(Player player, String when) throws Exception {
        EntityDamageEvent event = new EntityDamageEvent(player, 5);
        events.callEvent(event);
        System.out.println(player.getName() + " is hit, " + when + ": cancelled " + event.isCancelled());
    }

    /**
     * Sends every click action, then prints the entity count, which rises by one per arrow shot,
     * and the block above stone, to show if its water froze.
     */
    static void clicks(Player player, Block stone, String when) throws Exception {
        for (Action action : Action.values()) {
            events.callEvent(new PlayerInteractEvent(player, action));
        }
        System.out.println(when + ", every click: " + player.getWorld().getEntities().size() + " entities, water is "
                + stone.getRelative(BlockFace.UP).getType());
    }

    public static void main(String[] args) throws Exception {
        // Building the server also makes it the one Bukkit hands out, so it comes before the
        // plug-in loads.
        Server server = new Server();
        events = server.getPluginManager();
        Plugin plugin = events.loadPlugin();
        // Enabling adds the recipes the craft calls below depend on.
        events.enablePlugin(plugin);

        ItemStack r = new ItemStack(Material.REDSTONE_BLOCK, 1), d = new ItemStack(Material.DIAMOND_BLOCK, 1),
                e = new ItemStack(Material.EMERALD_BLOCK, 1), b = new ItemStack(Material.INK_SACK, 1, (short) 4),
                emerald = new ItemStack(Material.EMERALD, 1);
        // Slots go row by row: redstone corners, diamond above and below the centre, emerald
        // beside it, dye data 4 in the middle; data 5 crafts nothing.
        ItemStack helmet = server.craft(r, d, r, e, b, e, r, d, r);
        // Four emeralds fill the middle and right of the lower two rows.
        ItemStack kryptonite = server.craft(null, null, null, null, emerald, emerald, null, emerald, emerald);
        for (ItemStack item : Arrays.asList(helmet, kryptonite)) {
            System.out.println("crafted " + item.getAmount() + " " + item.getType() + ":" + item.getDurability() + " "
                    + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
        }

        World world = new World();
        // Yaw 90 and pitch -30 give the view direction about (-0.87, 0.5, 0), which sets the dash,
        // the laser and the ice spot.
        Player clark = new Player(world, "Clark", new Location(world, 0, 64, 0, 90, -30));
        hurt(clark, "no helmet");
        clark.getInventory().setHelmet(helmet);
        move(clark, "helmet on");
        hurt(clark, "helmet on");
        clark.setSneaking(true);
        move(clark, "sneaking");
        // Lex stands 11 blocks from Clark and Luthor 10; the tests expect only kryptonite within
        // 10 blocks to stop the powers.
        Player lex = new Player(world, "Lex", new Location(world, 11, 64, 0, 0, 0));
        lex.setItemInHand(kryptonite);
        Player luthor = new Player(world, "Luthor", new Location(world, 10, 64, 0, 0, 0));
        luthor.setItemInHand(emerald);
        move(clark, "kryptonite 11 blocks away, a plain emerald 10");
        luthor.setItemInHand(kryptonite);
        move(clark, "kryptonite 10 blocks away");
        hurt(clark, "kryptonite near");
        luthor.setItemInHand(null);
        clark.getInventory().setHelmet(null);
        move(clark, "helmet off");
        lex.setAllowFlight(true);
        lex.setFlying(true);
        move(lex, "flying on his own");
        clark.getInventory().setHelmet(helmet);
        // The test expects creative Clark to keep flying at speed 0.1 without the helmet, and an
        // iron helmet to end flight.
        clark.setGameMode(GameMode.CREATIVE);
        move(clark, "creative, helmet on");
        clark.getInventory().setHelmet(null);
        move(clark, "creative, helmet off");
        clark.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET, 1));
        move(clark, "creative, iron helmet");

        clark.getInventory().setHelmet(helmet);
        events.callEvent(new PlayerInteractEvent(clark, Action.LEFT_CLICK_AIR));
        // The laser is the newest entity, since each entity appends itself to the world's list
        // when built.
        Entity laser = world.getEntities().get(world.getEntities().size() - 1);
        System.out.println("left click: arrow velocity " + laser.getVelocity());
        // The tests expect a laser hit for 2 to deal 6 and remove the arrow, and a plain arrow to
        // keep its 2.
        for (Entity arrow : Arrays.asList(laser, new Arrow(world, lex.getLocation()))) {
            EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(arrow, lex, 2);
            events.callEvent(hit);
            System.out.println((arrow == laser ? "laser" : "plain") + " arrow hits Lex for 2: damage " + hit.getDamage()
                    + ", still in the world " + world.getEntities().contains(arrow));
        }
        // Picked before the click: with only air in view, getTargetBlock gives the last block it
        // reached, here -5,68,0.
        Block spot = clark.getTargetBlock(null, 5);
        events.callEvent(new PlayerInteractEvent(clark, Action.RIGHT_CLICK_AIR));
        // Ticks add up to 9, 10 and 110; the test expects AIR, then ICE, then AIR again.
        for (int ticks : new int[] {9, 1, 100}) {
            server.tick(ticks);
            System.out.println("right click, " + ticks + " more ticks: empty spot is " + spot.getType());
        }
        spot.setType(Material.STONE);
        spot.getRelative(BlockFace.UP).setType(Material.WATER);
        clicks(clark, spot, "helmet on");
        server.tick(110);
        System.out.println("110 ticks on, the stone is " + spot.getType());
        // The water is put back so the no-helmet round starts like the first.
        spot.getRelative(BlockFace.UP).setType(Material.WATER);
        clark.getInventory().setHelmet(null);
        clicks(clark, spot, "no helmet");
        clark.getInventory().setHelmet(helmet);
        luthor.setItemInHand(kryptonite);
        clicks(clark, spot, "kryptonite near");

        events.disablePlugin(plugin);
    }
}
