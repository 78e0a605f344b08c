package specitems.listeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import specitems.ServerHarness;

/** Right-clicking and hitting with a powered item, through the plug-in's two listeners. */
class PowersTest extends ServerHarness {

    /** Counts the PlayerItemBreakEvents that reach the listeners. */
    public static class ItemBreaks implements Listener {
        final List<PlayerItemBreakEvent> events = new ArrayList<>();

        @EventHandler
        public void onItemBreak(PlayerItemBreakEvent event) {
            events.add(event);
        }
    }

    @Test
    void iceIsThrownLeavesATrailAndSlowsWhatIsNearWhereItLands() throws Exception {
        start();
        powered("ice", "STICK");
        String out = run("right");
        assertTrue(out.contains("spawn FallingBlock ICE at (0.50, 65.00, 0.50)"), out);
        assertTrue(out.contains("FallingBlock ICE \"\u00a7bIce Power Ammo\" velocity (0.00, -0.75, 1.30)"), out);
        assertTrue(out.contains("particle SNOW_SHOVEL x20"), out);
        assertTrue(out.contains("sound BLOCK_SNOW_BREAK"), out);
        assertEquals(1, count(run("tick 1"), "particle SNOW_SHOVEL"));

        out = run("land");
        assertTrue(out.contains("effect STEP_SOUND ICE at (0.00, 64.00, 1.00)"), out);
        assertTrue(out.contains("Zombie gets SLOW for 60 ticks, amplifier 2"), out);
        assertFalse(out.contains("lands as") || out.contains("drops as an item"), out);
        run("tick 1");
        assertEquals("", run("tick 1"));
    }

    @Test
    void lightningStrikesTheBlockLookedAt() throws Exception {
        start();
        powered("lightning", "STICK");
        assertEquals("lightning strikes (0.00, 63.00, 3.00)", run("right").trim());
    }

    @Test
    void tntIsThrownWithATrailAndBreaksNoBlock() throws Exception {
        start();
        powered("tnt", "STICK");
        String out = run("right");
        assertTrue(out.contains("TNTPrimed \"\u00a7cTNT Power Ammo\" velocity (0.00, -0.75, 1.30)"), out);
        out = run("tick 1");
        assertTrue(out.contains("particle SMOKE_NORMAL") && out.contains("particle FLAME"), out);
        assertTrue(run("explode").contains("breaking 0 blocks"));
    }

    @Test
    void anArrowIsShotAndDealsTheConfiguredDamage() throws Exception {
        start();
        powered("arrow", "STICK");
        String out = run("right");
        assertTrue(out.contains("Arrow \"\u00a7cArrow Power Ammo\" velocity (0.00, -1.00, 1.73)"), out);
        assertTrue(out.contains("sound ENTITY_SKELETON_SHOOT"), out);
        assertTrue(run("tick 1").contains("particle END_ROD"));
        out = run("arrowhit");
        assertTrue(out.contains("Arrow \"\u00a7cArrow Power Ammo\" removed"), out);
        assertTrue(out.contains("Zombie takes 2.5 damage"), out);
    }

    @Test
    void aFireballIsLaunchedWithATrailAndBreaksNoBlock() throws Exception {
        start();
        powered("fireball", "STICK");
        String out = run("right");
        assertTrue(out.contains("Fireball \"\u00a7cFireball Power Ammo\" velocity (0.00, -0.75, 1.30)"), out);
        assertTrue(run("tick 1").contains("particle FLAME"));
        assertTrue(run("explode").contains("breaking 0 blocks"));
    }

    @Test
    void theBreakerBreaksTheClickedBlockAndWearsTheItem() throws Exception {
        start();
        ItemBreaks itemBreaks = new ItemBreaks();
        server.getPluginManager().registerEvents(itemBreaks, null);
        powered("breaker", "DIAMOND_PICKAXE");
        String out = run("right 0 63 2");
        assertTrue(out.contains("particle SMOKE_NORMAL x20 at (0.50, 64.00, 2.50)"), out);
        assertTrue(out.contains("effect STEP_SOUND STONE at (0.50, 64.00, 2.50)"), out);
        assertTrue(out.contains("STONE at 0 63 2 breaks naturally"), out);
        ItemStack pickaxe = server.getPlayer().getItemInHand();
        assertEquals(1, pickaxe.getDurability());
        assertEquals(0, itemBreaks.events.size());

        pickaxe.setDurability((short) 1560);
        assertTrue(run("tick 10", "right 0 63 3").contains("STONE at 0 63 3 breaks naturally"));
        assertEquals(1, itemBreaks.events.size());
        assertSame(pickaxe, itemBreaks.events.get(0).getBrokenItem());
        assertEquals(Material.AIR, server.getPlayer().getItemInHand().getType());
    }

    @Test
    void wealthyThrowsSixOreBlocks() throws Exception {
        start();
        powered("wealthy", "STICK");
        String out = run("right");
        assertEquals(6, count(out, "spawn FallingBlock"));
        for (String ore : List.of("DIAMOND", "GOLD", "IRON", "COAL", "LAPIS", "REDSTONE")) {
            assertEquals(1, count(out, "spawn FallingBlock " + ore + "_BLOCK at (0.50, 65.00, 0.50)"), ore);
        }
        assertEquals(6, count(out, " velocity "));
        assertEquals(6, count(out, "particle VILLAGER_HAPPY"));
        assertTrue(out.contains("sound ENTITY_EXPERIENCE_ORB_TOUCH"), out);
    }

    @Test
    void fireSetsTheHitEntityBurningOncePerCooldown() throws Exception {
        start();
        powered("fire", "STICK");
        String out = run("hit");
        assertTrue(out.contains("Zombie burns for 1200 ticks"), out);
        assertTrue(out.contains("particle FLAME x50"), out);
        assertFalse(run("hit").contains("burns"));
    }

    @Test
    void aCooldownHoldsInsideItsTimeAndEndsAfterIt() throws Exception {
        start();
        powered("ice", "STICK");
        assertTrue(run("right").contains("spawn"));
        assertFalse(run("tick 9", "right").contains("spawn"));
        assertTrue(run("tick 1", "right").contains("spawn"));

        powered("fire", "STICK");
        assertTrue(run("hit").contains("burns"));
        assertFalse(run("tick 9", "hit").contains("burns"));
        assertTrue(run("tick 1", "hit").contains("burns"));
    }

    @Test
    void withoutPermissionOrDisabledOnlyAMessageComes() throws Exception {
        start();
        run("perm specitems.main", "perm specitems.power.tnt", "hold STICK", "/specitems tnt");
        String denied = "to Steve: " + PREFIX + "You don't have permission to use this power";
        assertEquals(denied, run("right").trim());
        assertEquals(denied, run("left").trim());

        editConfig("enable_tnt: true", "enable_tnt: false");
        run("perm specitems.power.use.tnt", "/specitems reload");
        String disabled = "to Steve: " + PREFIX + "This power has been disabled in the config.yml";
        assertEquals(disabled, run("right").trim());

        editConfig("enable_tnt: false", "enable_tnt: true");
        run("/specitems reload");
        assertEquals("", run("left"));
    }

    @Test
    void tntAndFireballsBreakBlocksWhenTheConfigAllows() throws Exception {
        start("tnt:", "  block_damage: true", "fireball:", "  block_damage: true");
        powered("tnt", "STICK");
        assertTrue(run("right", "explode").contains("breaking 25 blocks"));
        powered("fireball", "STICK");
        String out = run("right", "tick 3", "explode");
        assertTrue(out.contains("Fireball \"\u00a7cFireball Power Ammo\" explodes at (0.50, 63.37, 4.40), breaking 70 blocks"), out);
    }

    @Test
    void theBreakerOnAirBreaksNothingButStartsTheCooldownAndAnItemWithoutDurabilityDoesNotWear() throws Exception {
        start();
        ItemBreaks itemBreaks = new ItemBreaks();
        server.getPluginManager().registerEvents(itemBreaks, null);
        powered("breaker", "STICK");
        assertFalse(run("right", "right 0 63 2").contains("breaks naturally"));
        assertTrue(run("tick 10", "right 0 63 2").contains("STONE at 0 63 2 breaks naturally"));
        assertEquals(0, itemBreaks.events.size());
        assertEquals(0, server.getPlayer().getItemInHand().getDurability());
    }
}
