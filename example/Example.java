// The host's part: a stand-in server (stubs/) loads the plug-in from plugin.yml and plays its jobs.
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Example {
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

        server.getPluginManager().disablePlugin(plugin);
    }
}
