// Stand-in for the server's plug-in API: a world that keeps each stack dropped in it with its location.
package org.bukkit;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class World {
    private final List<Map.Entry<Location, ItemStack>> drops = new ArrayList<>();

    public void dropItemNaturally(Location location, ItemStack item) {
        drops.add(new AbstractMap.SimpleEntry<>(location, item));
    }

    public List<Map.Entry<Location, ItemStack>> getDrops() {
        return drops;
    }
}
