/* Stand-in for the Bukkit API's org.bukkit.event.entity.EntityExplodeEvent, written for this plug-in. */
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

/** The entity explodes; the blocks still in the list once it has been handled are broken. */
public class EntityExplodeEvent extends EntityEvent {
    private final List<Block> blocks;

    public EntityExplodeEvent(Entity entity, List<Block> blocks) {
        super(entity);
        this.blocks = blocks;
    }

    public List<Block> blockList() {
        return blocks;
    }
}
