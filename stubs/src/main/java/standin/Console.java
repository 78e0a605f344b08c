/*
 * Stand-in for the server's console, written for this plug-in: starts the stand-in server with the
 * plug-in, reads standard input a line at a time until its end, then disables the plug-in.
 *   /<command> <args>           Steve types a command
 *   console /<command> <args>   the server console types it
 *   perm <node>                 Steve is granted a permission
 *   hold <MATERIAL>             a fresh stack of that material in Steve's hand
 *   right | right <x> <y> <z>   Steve right-clicks the air, or the block there
 *   left                        Steve left-clicks the air
 *   hit                         Steve hits the zombie with what he holds
 *   land | explode | arrowhit   every falling block lands; every primed TNT and fireball explodes;
 *                               every arrow hits the zombie
 *   tick <n>                    n ticks pass
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Console {
    private final Server server;

    public Console(Server server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                console.handle(line);
            } catch (RuntimeException e) {
                System.out.println("cannot do \"" + line + "\": " + e);
            }
        }
        server.disable();
    }

    /** Carries out one input line. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        Player player = server.getPlayer();
        World world = player.getWorld();
        switch (words[0]) {
            case "":
                break;
            case "console":
                server.dispatchCommand(server.getConsoleSender(), line.trim().substring("console".length()).trim().substring(1));
                break;
            case "perm":
                player.addPermission(words[1]);
                break;
            case "hold":
                player.setItemInHand(new ItemStack(Material.valueOf(words[1].toUpperCase())));
                break;
            case "right":
                server.getPluginManager().callEvent(words.length == 4
                        ? new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(
                                Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])))
                        : new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
                break;
            case "left":
                server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, null));
                break;
            case "hit":
                world.hit(player, server.getZombie(), 1);
                break;
            case "land":
                world.land();
                break;
            case "explode":
                world.explode();
                break;
            case "arrowhit":
                world.arrowsHit(server.getZombie());
                break;
            case "tick":
                for (int n = Integer.parseInt(words[1]); n > 0; n--) {
                    server.tick();
                }
                break;
            default:
                if (!words[0].startsWith("/")) {
                    throw new IllegalArgumentException("unknown input");
                }
                server.dispatchCommand(player, line.trim().substring(1));
        }
    }
}
