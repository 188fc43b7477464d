// Stand-in for the server's plug-in API: the state of a spawner block, reading and setting that block's mob.
package org.bukkit.block;

public class CreatureSpawner extends BlockState {
    public CreatureSpawner(Block block) {
        super(block);
    }

    public String getCreatureTypeName() {
        return block.creatureTypeName;
    }

    public void setCreatureTypeByName(String creatureType) {
        block.creatureTypeName = creatureType;
    }
}
