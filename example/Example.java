// The host's part: a stand-in server (stubs/) loads the plug-in from plugin.yml and plays its jobs.
import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Example {
    static PluginManager events;

    static void move(Player player, String when) throws Exception {
        events.callEvent(new PlayerMoveEvent(player));
        System.out.printf("%s moves, %s: may fly %b, flying %b, speed %.1f, velocity %.2f %.2f %.2f%n", player.getName(), when,
                player.getAllowFlight(), player.isFlying(), player.getFlySpeed(),
                player.getVelocity().getX(), player.getVelocity().getY(), player.getVelocity().getZ());
    }

    static void hurt(Player player, String when) throws Exception {
        EntityDamageEvent event = new EntityDamageEvent(player, 5);
        events.callEvent(event);
        System.out.println(player.getName() + " is hit, " + when + ": cancelled " + event.isCancelled());
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Plugin plugin = server.getPluginManager().loadPlugin();
        server.getPluginManager().enablePlugin(plugin);

        ItemStack r = new ItemStack(Material.REDSTONE_BLOCK, 1), d = new ItemStack(Material.DIAMOND_BLOCK, 1),
                e = new ItemStack(Material.EMERALD_BLOCK, 1), b = new ItemStack(Material.INK_SACK, 1, (short) 4),
                emerald = new ItemStack(Material.EMERALD, 1);
        ItemStack helmet = server.craft(r, d, r, e, b, e, r, d, r);
        ItemStack kryptonite = server.craft(null, null, null, null, emerald, emerald, null, emerald, emerald);
        for (ItemStack item : Arrays.asList(helmet, kryptonite)) {
            System.out.println("crafted " + item.getAmount() + " " + item.getType() + ":" + item.getDurability() + " "
                    + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
        }
        ItemStack wrongDye = new ItemStack(Material.INK_SACK, 1, (short) 5);
        System.out.println("with another dye: " + server.craft(r, d, r, e, wrongDye, e, r, d, r));

        events = server.getPluginManager();
        World world = new World();
        Player clark = new Player(world, "Clark", new Location(world, 0, 64, 0, 90, -30));
        hurt(clark, "no helmet");
        clark.getInventory().setHelmet(helmet);
        move(clark, "helmet on");
        hurt(clark, "helmet on");
        clark.setSneaking(true);
        move(clark, "sneaking");
        clark.setSneaking(false);
        Player lex = new Player(world, "Lex", new Location(world, 11, 64, 0, 0, 0));
        lex.setItemInHand(kryptonite);
        move(clark, "Lex holds kryptonite 11 blocks away");
        Player luthor = new Player(world, "Luthor", new Location(world, 10, 64, 0, 0, 0));
        luthor.setItemInHand(emerald);
        move(clark, "Luthor holds a plain emerald 10 blocks away");
        luthor.setItemInHand(kryptonite);
        move(clark, "Luthor holds kryptonite 10 blocks away");
        hurt(clark, "Luthor holds kryptonite");
        luthor.setItemInHand(null);
        move(clark, "kryptonite put away");
        clark.getInventory().setHelmet(null);
        move(clark, "helmet off");
        lex.setAllowFlight(true);
        lex.setFlying(true);
        move(lex, "flying on his own, no helmet");
        clark.getInventory().setHelmet(helmet);
        clark.setGameMode(GameMode.CREATIVE);
        move(clark, "creative, helmet on");
        clark.getInventory().setHelmet(null);
        move(clark, "creative, helmet off");
        clark.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET, 1));
        move(clark, "creative, iron helmet");

        server.getPluginManager().disablePlugin(plugin);
    }
}
