package specitems;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/**
 * Starts the stand-in server in a fresh folder, which loads the plug-in as plugin.yml names it, and
 * drives it with the console's input words. What the server prints is what the player, the log and
 * the world got.
 */
public abstract class ServerHarness {
    protected static final String PREFIX = "\u00a7e[\u00a7bSpecItems\u00a7e]: ";

    @TempDir
    protected File folder;
    protected Server server;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Console console;

    /** Starts the server; the lines given are first written to config.yml as the user's own. */
    protected String start(String... userConfig) throws Exception {
        if (userConfig.length > 0) {
            Files.createDirectories(configFile().getParent());
            Files.write(configFile(), Arrays.asList(userConfig));
        }
        server = new Server(folder, new PrintStream(printed, true, UTF_8));
        console = new Console(server);
        return run();
    }

    /** Handles the input lines and returns what they printed. */
    protected String run(String... lines) {
        for (String line : lines) {
            console.handle(line);
        }
        String out = printed.toString(UTF_8);
        printed.reset();
        return out;
    }

    /** Steve may apply and use the power, holds the material and applies the power to it. */
    protected String powered(String power, String material) {
        return run("perm specitems.main", "perm specitems.power." + power, "perm specitems.power.use." + power,
                "hold " + material, "/specitems " + power);
    }

    protected Path configFile() {
        return folder.toPath().resolve("plugins/SpectacularItems/config.yml");
    }

    /** What config.yml on disk holds. */
    protected FileConfiguration saved() throws Exception {
        FileConfiguration saved = new FileConfiguration();
        saved.loadFromString(Files.readString(configFile()));
        return saved;
    }

    /** Replaces text in config.yml on disk. */
    protected void editConfig(String from, String to) throws Exception {
        String yaml = Files.readString(configFile());
        Files.writeString(configFile(), yaml.replace(from, to));
    }

    protected List<String> lore() {
        return server.getPlayer().getItemInHand().getItemMeta().getLore();
    }

    protected static long count(String out, String part) {
        return out.lines().filter(line -> line.contains(part)).count();
    }
}
