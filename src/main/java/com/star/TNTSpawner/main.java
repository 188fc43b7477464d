/*
 * Turns mob spawners caught in an explosion into items that remember their creature type, and
 * reads that type back when such an item is placed. On enable it writes a config holding a
 * PercentChance default, then registers itself as the listener for both events. The explode
 * handler rolls against PercentChance for each spawner in the blast and encodes the spawner's
 * creature type name as a coloured display name plus one yellow lore line of the form "Spawns
 * ...!". The place handler maps that lore line back to the matching creature type name, so the two
 * handlers must agree on the exact lore text.
 */
package com.star.TNTSpawner;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class is both the plugin and its own event listener, so one instance owns the config and
 * receives both events.
 */
public class main  extends JavaPlugin implements Listener
{

    public void onEnable()
    {
        // The config is loaded before listeners are registered, so PercentChance exists with its
        // default before the first explosion is handled.
        loadConfig();

        // The same instance is passed as the listener and as the owning plugin; its @EventHandler
        // methods are found by their annotation.
        getServer().getPluginManager().registerEvents(this, this);


    }

    public void onDisable() {
        // Removes every handler registered for this listener, so no explosion or placement is
        // handled after the plugin stops.
        HandlerList.unregisterAll(this);

    }



    /**
     * Adds defaults without overwriting values already in the file, then saves. A fresh server
     * gets PercentChance 25 written out, and an edited value survives restarts.
     */
    public void loadConfig() {
        getConfig().addDefault("#TNTSpawner Made By", "_Nova");
        getConfig().addDefault("PercentChance", 25);
        // Without copyDefaults the defaults would only be used in memory, and saveConfig would not
        // write them into the file.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    /**
     * MONITOR runs after all other priorities, and ignoreCancelled skips cancelled explosions.
     * Spawners are therefore only dropped when the blast goes ahead with its final block list.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockExplode(EntityExplodeEvent event) {

        // blockList holds the blocks the explosion will destroy. The event fires before they are
        // removed, so each block still has its spawner state to read.
        for (Block b: event.blockList()) {

            if (b.getType() == Material.MOB_SPAWNER) {
                // This is a roll in [0, 100) compared with <=. A value of 25 drops about one
                // spawner in four, 100 or more always drops one, and 0 or below practically never
                // does. The value is read on each roll, so a reloaded config applies at once.
                if (Math.random() * 100 <= getConfig().getInt("PercentChance")) {
                    // A fresh stack of one spawner. Its meta is filled in below and written back
                    // with setItemMeta, because the meta object is changed apart from the item.
                    ItemStack spawner = new ItemStack(Material.MOB_SPAWNER);
                    ItemMeta meta = spawner.getItemMeta();
                    List<String> lore = new ArrayList<>();
                    // The cast holds because the block type was checked above. Each case sets a
                    // dark red mob name, then white " Spawner", and one yellow lore line. For
                    // example "LavaSlime" gives the name "Magma Cube Spawner" and the lore "Spawns
                    // Magma Cubes!". A name with no case falls through with no display name and an
                    // empty lore list, so the dropped item carries no type that onBlockPlace can
                    // read.
                    switch (((CreatureSpawner) b.getState()).getCreatureTypeName()) {
                        case "PigZombie":
                            meta.setDisplayName(ChatColor.DARK_RED + "Zombie Pigman" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Zombie Pigmen!");
                            break;
                        case "CaveSpider":
                            meta.setDisplayName(ChatColor.DARK_RED + "Cave Spider" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Cave Spiders!");
                            break;
                        case "Skeleton":
                            meta.setDisplayName(ChatColor.DARK_RED + "Skeleton" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Skeletons!");
                            break;
                        case "Zombie":
                            meta.setDisplayName(ChatColor.DARK_RED + "Zombie" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Zombies!");
                            break;
                        case "Spider":
                            meta.setDisplayName(ChatColor.DARK_RED + "Spider" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Spiders!");
                            break;
                        case "Pig":
                            meta.setDisplayName(ChatColor.DARK_RED + "Pig" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Pigs!");
                            break;
                        case "Chicken":
                            meta.setDisplayName(ChatColor.DARK_RED + "Chicken" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Chickens!");
                            break;
                        case "Bat":
                            meta.setDisplayName(ChatColor.DARK_RED + "Bat" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Bats!");
                            break;
                        case "Slime":
                            meta.setDisplayName(ChatColor.DARK_RED + "Slime" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Slimes!");
                            break;
                        case "SnowMan":
                            meta.setDisplayName(ChatColor.DARK_RED + "Snowman" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Snowmen!");
                            break;
                        case "Endermite":
                            meta.setDisplayName(ChatColor.DARK_RED + "Endermite" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Endermites!");
                            break;
                        case "Enderman":
                            meta.setDisplayName(ChatColor.DARK_RED + "Enderman" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Endermen!");
                            break;
                        case "LavaSlime":
                            meta.setDisplayName(ChatColor.DARK_RED + "Magma Cube" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Magma Cubes!");
                            break;
                        case "Ozelot":
                            meta.setDisplayName(ChatColor.DARK_RED + "Ocelot" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Ocelots!");
                            break;
                        case "Rabbit":
                            meta.setDisplayName(ChatColor.DARK_RED + "Rabbit" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Rabbits!");
                            break;
                        case "EntityHorse":
                            meta.setDisplayName(ChatColor.DARK_RED + "Horse" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Horses!");
                            break;
                        case "Shulker":
                            meta.setDisplayName(ChatColor.DARK_RED + "Shulker" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Shulkers!");
                            break;
                        case "WitherBoss":
                            meta.setDisplayName(ChatColor.DARK_RED + "Wither" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Withers!");
                            break;
                        case "VillagerGolem":
                            meta.setDisplayName(ChatColor.DARK_RED + "Iron Golem" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Iron Golems!");
                            break;
                        case "Villager":
                            meta.setDisplayName(ChatColor.DARK_RED + "Villager" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Villagers!");
                            break;
                        case "Sheep":
                            meta.setDisplayName(ChatColor.DARK_RED + "Sheep" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Sheep!");
                            break;
                        case "Witch":
                            meta.setDisplayName(ChatColor.DARK_RED + "Witch" + ChatColor.WHITE + " Spawner");
                            lore.add(ChatColor.YELLOW + "Spawns Witches!");
                            break;
                    }
                    // setLore runs for every drop, including the empty list left by an unmatched
                    // type name.
                    meta.setLore(lore);
                    spawner.setItemMeta(meta);
                    // One item per spawner per successful roll, dropped where the block stood.
                    b.getWorld().dropItemNaturally(b.getLocation(), spawner);
                }
            }
        }

    }

    /**
     * This uses the default priority, and without ignoreCancelled it also runs for placements
     * another handler has cancelled.
     */
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event){
        Block block = event.getBlock();
        // The item in hand is the stack the block was placed from, which carries the lore written
        // by onBlockExplode.
        ItemStack item = event.getItemInHand();
        if (block.getType() == Material.MOB_SPAWNER){
            CreatureSpawner spawner = (CreatureSpawner)block.getState();
            ItemMeta meta = item.getItemMeta();
            // Spawner items without lore, such as ones not made by the explode handler, skip all
            // checks. A lore line that matches no check also leaves the creature type untouched.
            if(meta.hasLore()){
                List<String> lore = meta.getLore();
                // Each check compares against the yellow colour code plus the text without the
                // trailing "!". So the lore "Spawns Witches!" matches "Spawns Witches" and selects
                // "Witch". Every name handled by the switch above has one check here that gives
                // back the same name. The checks are separate ifs rather than else-ifs, so if
                // several lines matched, the last match would decide.
                for(int i = 0; i < lore.size();i++){
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Pigs")){
                        spawner.setCreatureTypeByName("Pig");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Skeletons")){
                        spawner.setCreatureTypeByName("Skeleton");
                    }
                    // "Spawns Zombies" is not a substring of "Spawns Zombie Pigmen", because a
                    // space follows "Zombie" there. A zombie pigman item therefore only reaches
                    // its own check below.
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Zombies")){
                        spawner.setCreatureTypeByName("Zombie");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Bats")){
                        spawner.setCreatureTypeByName("Bat");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Chickens")){
                        spawner.setCreatureTypeByName("Chicken");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Zombie Pigmen")){
                        spawner.setCreatureTypeByName("PigZombie");
                    }
                    // "Spawns Spiders" is not a substring of "Spawns Cave Spiders", because "Cave"
                    // follows "Spawns ". The cave spider lore only matches its own check.
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Spiders")){
                        spawner.setCreatureTypeByName("Spider");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Snowmen")){
                        spawner.setCreatureTypeByName("SnowMan");
                    }
                    // "Spawns Endermites" and "Spawns Endermen" differ after "Ender", so neither
                    // lore line matches the other's check.
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Endermites")){
                        spawner.setCreatureTypeByName("Endermite");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Endermen")){
                        spawner.setCreatureTypeByName("Enderman");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Magma Cubes")){
                        spawner.setCreatureTypeByName("LavaSlime");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Ocelots")){
                        spawner.setCreatureTypeByName("Ozelot");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Rabbits")){
                        spawner.setCreatureTypeByName("Rabbit");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Horses")){
                        spawner.setCreatureTypeByName("EntityHorse");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Shulkers")){
                        spawner.setCreatureTypeByName("Shulker");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Cave Spiders")){
                        spawner.setCreatureTypeByName("CaveSpider");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Iron Golems")){
                        spawner.setCreatureTypeByName("VillagerGolem");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Sheep")){
                        spawner.setCreatureTypeByName("Sheep");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Villagers")){
                        spawner.setCreatureTypeByName("Villager");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Withers")){
                        spawner.setCreatureTypeByName("WitherBoss");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Witches")){
                        spawner.setCreatureTypeByName("Witch");
                    }
                    if(lore.get(i).contains(ChatColor.YELLOW + "Spawns Slimes")){
                        spawner.setCreatureTypeByName("Slime");
                    }
                }
            }
        }
    }

}
