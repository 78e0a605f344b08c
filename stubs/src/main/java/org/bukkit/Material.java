/* Stand-in for the Bukkit API's org.bukkit.Material, written for this plug-in: blocks and a few items. */
package org.bukkit;

public enum Material {
    AIR, STONE, ICE, DIAMOND_BLOCK, GOLD_BLOCK, IRON_BLOCK, COAL_BLOCK, LAPIS_BLOCK, REDSTONE_BLOCK,
    STICK, DIAMOND_PICKAXE(1561);

    private final short maxDurability;

    Material() {
        this(0);
    }

    Material(int maxDurability) {
        this.maxDurability = (short) maxDurability;
    }

    /** How many uses an item of this material has before it breaks; 0 for what does not wear. */
    public short getMaxDurability() {
        return maxDurability;
    }
}
