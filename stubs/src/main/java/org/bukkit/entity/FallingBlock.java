/* Stand-in for the Bukkit API's org.bukkit.entity.FallingBlock, written for this plug-in. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

public class FallingBlock extends Entity {
    private final Material material;
    private boolean dropItem = true;

    public FallingBlock(Location location, Material material) {
        super(location, "FallingBlock " + material);
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }

    public boolean getDropItem() {
        return dropItem;
    }

    /** Whether the block drops as an item when it cannot become a block where it lands. */
    public void setDropItem(boolean dropItem) {
        this.dropItem = dropItem;
    }
}
