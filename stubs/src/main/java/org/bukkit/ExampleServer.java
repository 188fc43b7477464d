// Stand-in for the server's part: loads and enables a plug-in with plugins/ in the current folder, explodes one
// spawner per named mob and a stone block, prints each drop, places it as a new spawner, then disables the plug-in.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class ExampleServer {
    /** Arguments: the plug-in jar or classes folder, then mob names. */
    public static void main(String[] args) throws Exception {
        PluginManager manager = new Server(new File("plugins")).getPluginManager();
        Plugin plugin = manager.loadPlugin(new File(args[0]));
        manager.enablePlugin(plugin);
        World world = new World();
        List<Block> blocks = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            Block spawner = new Block(new Location(world, i, 64, 0), Material.MOB_SPAWNER);
            ((CreatureSpawner) spawner.getState()).setCreatureTypeByName(args[i]);
            blocks.add(spawner);
        }
        blocks.add(new Block(new Location(world, 0, 64, 0), Material.STONE));
        manager.callEvent(new EntityExplodeEvent(blocks));
        System.out.println(world.getDrops().size() + " drop(s) from " + blocks.size() + " exploded block(s)");
        for (Map.Entry<Location, ItemStack> drop : world.getDrops()) {
            ItemMeta meta = drop.getValue().getItemMeta();
            String name = meta.getDisplayName() == null ? "plain spawner" : ChatColor.stripColor(meta.getDisplayName());
            System.out.println("Dropped at " + drop.getKey() + ": " + name + ", lore " + ChatColor.stripColor(String.valueOf(meta.getLore())));
            Block placed = new Block(drop.getKey(), drop.getValue().getType());
            manager.callEvent(new BlockPlaceEvent(placed, drop.getValue()));
            System.out.println("  placed again, it spawns " + ((CreatureSpawner) placed.getState()).getCreatureTypeName());
        }
        manager.disablePlugin(plugin);
    }
}
