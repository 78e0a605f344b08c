package specitems.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

import specitems.ServerHarness;

class SpectacularItemsTest extends ServerHarness {

    @Test
    void enableLogsAndWritesEveryDefaultAndDisableLogs() throws Exception {
        String out = start();
        assertTrue(out.contains("[INFO] SpectacularItems has been enabled (V1.0)"), out);
        assertTrue(out.contains("[INFO] [SpectacularItems] Enabling Spectacular Items 1.0"), out);

        FileConfiguration saved = saved();
        assertEquals("1.0", saved.getString("version"));
        assertEquals("&bInfused with Ice powers", saved.getString("ice.lore"));
        assertEquals(2.5, saved.getDouble("arrow.damage"));
        assertEquals(1.5, saved.getDouble("fireball.throw_power"));
        assertEquals(List.of("example_world_123"), saved.get("breaker.worlds.disable"));
        assertTrue(saved.getBoolean("enable_paintbrush"));
        assertEquals("&e[&bSpecItems&e]: ", saved.getString("messages.prefix"));

        server.disable();
        assertEquals("[INFO] SpectacularItems has been disabled (V1.0)", run().trim());
    }

    @Test
    void aUserValueIsKeptAndItsLoreMatchesAfterColourTranslation() throws Exception {
        start("version: '0.1'", "ice:", "  lore: '&9Frosty'", "  cooldown: 2");

        FileConfiguration saved = saved();
        assertEquals("1.0", saved.getString("version"));
        assertEquals("&9Frosty", saved.getString("ice.lore"));
        assertEquals(2, saved.getInt("ice.cooldown"));
        assertEquals(1.5, saved.getDouble("ice.throw_power"));

        powered("ice", "STICK");
        assertEquals(List.of("\u00a79Frosty"), lore());
        assertTrue(run("right").contains("spawn FallingBlock ICE"));
        run("perm specitems.clear", "/specitems clear");
        assertEquals(List.of(), lore());
    }
}
