/* Stand-in for the Bukkit API's org.bukkit.event.entity.EntityChangeBlockEvent, written for this plug-in. */
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

/** An entity is about to change a block; cancelled, it does not. */
public class EntityChangeBlockEvent extends EntityEvent {
    private final Block block;
    private boolean cancelled;

    public EntityChangeBlockEvent(Entity entity, Block block) {
        super(entity);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
