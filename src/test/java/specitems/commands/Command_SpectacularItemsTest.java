package specitems.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

import specitems.ServerHarness;

class Command_SpectacularItemsTest extends ServerHarness {
    private static final String HELP = "to Steve: " + PREFIX + "Help Page";

    @Test
    void helpShowsTheHelpPageUnderTheCommandAndItsAlias() throws Exception {
        start();
        String out = run("perm specitems.main", "perm specitems.help", "/specitems help");
        assertTrue(out.startsWith(HELP), out);
        assertEquals(6, out.lines().count());
        assertEquals(5, count(out, "to Steve: \u00a7b/specitems "));
        assertEquals(out, run("/spectacularitems help"));
    }

    @Test
    void listShowsThePowersWithTheirDescriptions() throws Exception {
        start();
        String out = run("perm specitems.main", "perm specitems.list", "/specitems list");
        assertTrue(out.startsWith("to Steve: " + PREFIX + "Powers:"), out);
        assertEquals(8, count(out, " - \u00a7e"));
        assertTrue(out.contains("to Steve: \u00a7bWealthy - \u00a7eIm rich! Im rich!"), out);
        assertTrue(out.contains("to Steve: \u00a7bBreaker - \u00a7ePickaxes are an illusion"), out);
    }

    @Test
    void reloadReadsTheFileAgain() throws Exception {
        start();
        editConfig("Reloaded the config.yml.", "Read again from disk.");
        assertEquals("to Steve: " + PREFIX + "Read again from disk.",
                run("perm specitems.main", "/specitems reload").trim());
    }

    @Test
    void clearTakesThePowerLineOffTheItem() throws Exception {
        start();
        powered("ice", "STICK");
        String out = run("perm specitems.clear", "/specitems clear");
        assertEquals(List.of(), lore());
        assertTrue(out.contains("to Steve: " + PREFIX + "All powers have been removed from this item."), out);
        for (String material : List.of("STICK", "AIR")) {
            out = run("hold " + material, "/specitems clear");
            assertTrue(out.endsWith("to Steve: " + PREFIX + "All powers have been removed from this item." + System.lineSeparator()), out);
            assertFalse(out.contains("SEVERE"), out);
        }
    }

    @Test
    void eachPowerBecomesTheLoreOfTheHeldItem() throws Exception {
        start();
        FileConfiguration saved = saved();
        for (String power : List.of("ice", "fire", "lightning", "wealthy", "arrow", "tnt", "fireball", "breaker",
                "decay", "paintbrush")) {
            String out = powered(power, "STICK");
            assertEquals(List.of(ChatColor.translateAlternateColorCodes('&', saved.getString(power + ".lore"))), lore());
            assertTrue(out.contains("Steve hears ENTITY_EXPERIENCE_ORB_PICKUP"), out);
            assertTrue(out.contains("to Steve: " + PREFIX + ChatColor.translateAlternateColorCodes('&',
                    saved.getString("messages.powers." + power + ".receive"))), out);
        }
        assertEquals("", run("hold AIR", "/specitems ice"));
    }

    @Test
    void noArgumentAnUnknownWordOrTwoWordsShowTheHelpPage() throws Exception {
        start();
        run("perm specitems.main");
        for (String command : List.of("/specitems", "/specitems frost", "/specitems ice fire")) {
            assertTrue(run(command).startsWith(HELP), command);
        }
    }

    @Test
    void withoutTheMainPermissionThePlayerIsDeniedAndTheLogTold() throws Exception {
        start();
        assertEquals(List.of("to Steve: " + PREFIX + "You don't have permission to use this command.",
                "[INFO] Steve was denied access to /spectacularitems."), run("/specitems help").lines().toList());
    }

    @Test
    void fromTheConsoleOnlyTheLogIsTold() throws Exception {
        start();
        assertEquals("[INFO] You must be a player to perform this command.", run("console /specitems help").trim());
    }

    @Test
    void aCommandThatFailsIsLoggedAndAnsweredWithItsUsage() throws Exception {
        start();
        editConfig("reload: Reloaded", "reloaded: Reloaded");
        String out = run("perm specitems.main", "/specitems reload");
        assertTrue(out.startsWith("[SEVERE] [SpectacularItems] ######### SPECITEMS: Something went hugely WRONG!"), out);
        assertTrue(out.endsWith("to Steve: /specitems [help|list|reload|clear|<power>]" + System.lineSeparator()), out);
    }

    @Test
    void permissionAndDisabledBranches() throws Exception {
        start("enable_fire: false");
        run("perm specitems.main", "hold STICK");
        assertEquals("", run("/specitems help", "/specitems list", "/specitems clear"));
        assertEquals("to Steve: " + PREFIX + "You don't have the required permissions for this power.",
                run("/specitems ice").trim());
        assertEquals("to Steve: " + PREFIX + "This power has been disabled in the config.yml.",
                run("perm specitems.power.fire", "/specitems fire").trim());
        assertNull(lore());
    }

    @Test
    void aPowerAppliedOverAnotherReplacesIt() throws Exception {
        start();
        powered("ice", "STICK");
        run("perm specitems.power.fire", "/specitems fire");
        assertEquals(List.of("\u00a7cInfused with Fire powers"), lore());
        assertFalse(run("right").contains("spawn"));
    }
}
