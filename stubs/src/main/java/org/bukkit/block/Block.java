/* Stand-in for the Bukkit API's org.bukkit.block.Block, written for this plug-in: one block of the world. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type;

    public Block(World world, int x, int y, int z, Material type) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    /** Turns the block into air, as a player's tool breaking it would. */
    public boolean breakNaturally() {
        if (type == Material.AIR) {
            return false;
        }
        world.report(this + " breaks naturally");
        type = Material.AIR;
        return true;
    }

    @Override
    public String toString() {
        return type + " at " + x + " " + y + " " + z;
    }
}
