// Stand-in for the server's plug-in API: the block and item types that TNTSpawner and the example use.
package org.bukkit;

public enum Material {
    MOB_SPAWNER, STONE
}
