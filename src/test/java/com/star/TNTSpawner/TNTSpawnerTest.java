/*
 * Tests the TNTSpawner plug-in against the stub server API. enable() can write a config.yml into a
 * temporary plugins folder, then loads the compiled plug-in from target/classes and enables it;
 * disable() runs after each test. explode() fires an explosion over blocks built by spawner() and
 * returns the world's drops. place() fires a place event with a dropped item and reads back the
 * mob the new spawner gets. Handlers sit in a static list shared by all tests, so a listener left
 * registered would also see later tests' events.
 */
package com.star.TNTSpawner;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TNTSpawnerTest {
    /** Each mob by the name the server gives it, the name its item shows and the plural its lore shows. */
    private static final String[][] MOBS = {
        {"PigZombie", "Zombie Pigman", "Zombie Pigmen"}, {"CaveSpider", "Cave Spider", "Cave Spiders"},
        {"Skeleton", "Skeleton", "Skeletons"}, {"Zombie", "Zombie", "Zombies"}, {"Spider", "Spider", "Spiders"},
        {"Pig", "Pig", "Pigs"}, {"Chicken", "Chicken", "Chickens"}, {"Bat", "Bat", "Bats"},
        {"Slime", "Slime", "Slimes"}, {"SnowMan", "Snowman", "Snowmen"}, {"Endermite", "Endermite", "Endermites"},
        {"Enderman", "Enderman", "Endermen"}, {"LavaSlime", "Magma Cube", "Magma Cubes"},
        {"Ozelot", "Ocelot", "Ocelots"}, {"Rabbit", "Rabbit", "Rabbits"}, {"EntityHorse", "Horse", "Horses"},
        {"Shulker", "Shulker", "Shulkers"}, {"WitherBoss", "Wither", "Withers"},
        {"VillagerGolem", "Iron Golem", "Iron Golems"}, {"Villager", "Villager", "Villagers"},
        {"Sheep", "Sheep", "Sheep"}, {"Witch", "Witch", "Witches"}};

    /**
     * JUnit gives each test a new empty folder, so no config.yml carries over from one test to the
     * next.
     */
    @TempDir
    File plugins;
    /**
     * Every drop lands in this one world; JUnit makes a new test instance, and so a new world, for
     * each test method.
     */
    private final World world = new World();
    private PluginManager manager;
    private Plugin plugin;

    /** Writes config.yml first when given, as an admin would, then loads and enables the plug-in as the server does. */
    private void enable(String config) throws Exception {
        // With null no file exists, so the plug-in must write its own defaults; otherwise the file
        // is in place before the plug-in first reads it.
        if (config != null) {
            configFile().getParentFile().mkdirs();
            Files.write(configFile().toPath(), config.getBytes(UTF_8));
        }
        manager = new Server(plugins).getPluginManager();
        // The stub manager reads plugin.yml from this folder and names the data folder after its
        // name entry, which configFile() expects to be TNTSpawner.
        plugin = manager.loadPlugin(new File("target/classes"));
        manager.enablePlugin(plugin);
    }

    @AfterEach
    void disable() {
        // Disabling is what must take the plug-in's listener out of the shared handler list before
        // the next test.
        manager.disablePlugin(plugin);
    }

    private File configFile() {
        return new File(plugins, "TNTSpawner/config.yml");
    }

    private String config() throws Exception {
        return new String(Files.readAllBytes(configFile().toPath()), UTF_8);
    }

    private Block spawner(int x, String mob) {
        // Each spawner sits at x equal to the given index and y 64, so its drop can be matched to
        // it by location.
        Block block = new Block(new Location(world, x, 64, 0), Material.MOB_SPAWNER);
        ((CreatureSpawner) block.getState()).setCreatureTypeByName(mob);
        return block;
    }

    private List<Map.Entry<Location, ItemStack>> explode(Block... blocks) {
        manager.callEvent(new EntityExplodeEvent(Arrays.asList(blocks)));
        // Returns the live list of every drop so far, not only this explosion's drops.
        return world.getDrops();
    }

    /** Places a new spawner from the item and returns the mob it then has. */
    private String place(ItemStack item) {
        // A new spawner block starts with the stub's default mob Pig, so the result shows whether
        // the plug-in changed it.
        Block block = new Block(new Location(world, 0, 65, 0), Material.MOB_SPAWNER);
        manager.callEvent(new BlockPlaceEvent(block, item));
        return ((CreatureSpawner) block.getState()).getCreatureTypeName();
    }

    @Test
    void enableWritesTheDefaultConfig() throws Exception {
        enable(null);
        assertTrue(config().contains("PercentChance: 25"), config());
        assertTrue(config().contains("'#TNTSpawner Made By': _Nova"), config());
    }

    @Test
    void percentChanceWrittenByAnAdminIsKeptAndDecidesEveryDrop() throws Exception {
        // Only 100 and 0 give a certain outcome; at 25, the 50 spawners would drop a random
        // number.
        for (int chance : new int[] {100, 0}) {
            enable("PercentChance: " + chance + "\n");
            // Enabling loads and saves the config, and the admin's value must survive that instead
            // of becoming the default 25.
            assertTrue(config().contains("PercentChance: " + chance), config());
            Block[] blocks = new Block[50];
            for (int i = 0; i < blocks.length; i++) {
                blocks[i] = spawner(i, "Zombie");
            }
            // Drops from the 100 round stay in the shared list, so without clearing, the 0 round
            // would count 50.
            world.getDrops().clear();
            assertEquals(chance == 100 ? blocks.length : 0, explode(blocks).size(), "PercentChance " + chance);
            disable();
        }
    }

    @Test
    void everyMobDropsItsNamedSpawnerAndPlacingItRestoresThatMob() throws Exception {
        enable("PercentChance: 100\n");
        Block[] blocks = new Block[MOBS.length];
        for (int i = 0; i < MOBS.length; i++) {
            blocks[i] = spawner(i, MOBS[i][0]);
        }
        List<Map.Entry<Location, ItemStack>> drops = explode(blocks);
        // One drop per spawner, in block order, which the loop below relies on when it matches by
        // index.
        assertEquals(MOBS.length, drops.size());
        for (int i = 0; i < MOBS.length; i++) {
            ItemStack item = drops.get(i).getValue();
            ItemMeta meta = item.getItemMeta();
            // assertSame requires the drop to use the block's own Location object, not just one at
            // the same spot.
            assertSame(blocks[i].getLocation(), drops.get(i).getKey());
            assertEquals(Material.MOB_SPAWNER, item.getType());
            // For the row PigZombie this is DARK_RED, then Zombie Pigman, then WHITE and "
            // Spawner".
            assertEquals(ChatColor.DARK_RED + MOBS[i][1] + ChatColor.WHITE + " Spawner", meta.getDisplayName());
            assertEquals(Collections.singletonList(ChatColor.YELLOW + "Spawns " + MOBS[i][2] + "!"), meta.getLore());
            // The mob read back must be the server name in column 0, such as PigZombie, not the
            // shown name.
            assertEquals(MOBS[i][0], place(item));
        }
    }

    @Test
    void mobWithNoCaseDropsAPlainSpawnerAndOtherBlocksDropNothing() throws Exception {
        enable("PercentChance: 100\n");
        // Creeper has no row in MOBS, and stone is not a spawner at all.
        List<Map.Entry<Location, ItemStack>> drops =
                explode(spawner(0, "Creeper"), new Block(new Location(world, 1, 64, 0), Material.STONE));
        assertEquals(1, drops.size());
        assertNull(drops.get(0).getValue().getItemMeta().getDisplayName());
        assertFalse(drops.get(0).getValue().getItemMeta().hasLore());
    }

    /** Another plug-in, loaded after this one, that guards the region and stops every explosion. */
    public static class Guard implements Listener {
        @EventHandler
        public void onExplode(EntityExplodeEvent event) {
            event.setCancelled(true);
        }
    }

    @Test
    void explosionCancelledByAnotherPluginDropsNothing() throws Exception {
        enable("PercentChance: 100\n");
        Guard guard = new Guard();
        // Guard runs at NORMAL priority after the plug-in's listener, and the stub runs one
        // priority's handlers in registration order, so this passes only if the plug-in handles
        // explosions at a later priority and leaves cancelled ones alone.
        manager.registerEvents(guard, plugin);
        List<Map.Entry<Location, ItemStack>> drops = explode(spawner(0, "Zombie"));
        // Removed before asserting, so a failed assertion cannot leave Guard cancelling explosions
        // in later tests.
        HandlerList.unregisterAll(guard);
        assertTrue(drops.isEmpty());
    }

    @Test
    void spawnerItemWithoutLoreKeepsTheStartingMob() throws Exception {
        enable(null);
        // A plain item has no lore, so the spawner keeps the stub block's starting mob, Pig.
        assertEquals("Pig", place(new ItemStack(Material.MOB_SPAWNER)));
    }

    @Test
    void disabledPluginHandlesNoExplosion() throws Exception {
        enable("PercentChance: 100\n");
        manager.disablePlugin(plugin);
        assertTrue(explode(spawner(0, "Zombie")).isEmpty());
    }
}
