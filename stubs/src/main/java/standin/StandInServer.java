// Stand-in for the Minecraft server that hosts the plugin: loads plugins from plugins/, then reads console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * Console lines: {@code join NAME [PING] [WORLD X Y Z]}, {@code op NAME}, {@code NAME /LABEL [ARGS...]},
 * {@code /LABEL [ARGS...]} (typed by the console), {@code look NAME}, and {@code stop}.
 */
public class StandInServer {

    public final PrintStream out;
    public final CommandSender console;
    public final PluginManager pluginManager = new PluginManager();
    public final ScoreboardManager scoreboardManager = new ScoreboardManager();
    /** Declared commands and online players, by lower-case name. */
    public final Map<String, Command> commands = new HashMap<>();
    public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public StandInServer(PrintStream out) {
        this.out = out;
        console = out::println;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            try {
                server.load(jar);
            } catch (Exception e) {
                e.printStackTrace(server.out);
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            server.handle(line);
        }
        for (JavaPlugin plugin : server.plugins) {
            plugin.onDisable();
        }
    }

    /** Loads a plugin jar or classes folder: declares the commands of its plugin.yml, then enables its main class. */
    public void load(File source) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, getClass().getClassLoader());
        Map<?, ?> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        for (Map.Entry<?, ?> entry : declared == null ? new HashMap<>().entrySet() : declared.entrySet()) {
            // Only each command's usage is read; Bukkit also registers the aliases from plugin.yml
            // and checks a command's permission before its executor runs, and neither happens
            // here.
            Object usage = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("usage") : null;
            String name = String.valueOf(entry.getKey());
            commands.put(name.toLowerCase(), new Command(name, usage == null ? "/<command>" : usage.toString()));
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
        plugins.add(plugin);
        plugin.onEnable();
    }

    /** Runs one console line; a line that cannot be run is answered, and the console goes on. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        CraftPlayer typing = players.get(words[0].toLowerCase());
        CraftPlayer named = words.length > 1 ? players.get(words[1].toLowerCase()) : null;
        try {
            if (words[0].startsWith("/")) {
                dispatch(console, words, 0);
            } else if (words[0].equals("join") && words.length > 1) {
                join(words);
            } else if (words[0].equals("op") && named != null) {
                named.op = true;
            } else if (words[0].equals("look") && named != null) {
                look(named);
            } else if (typing != null && words.length > 1 && words[1].startsWith("/")) {
                dispatch(typing, words, 1);
            } else if (!line.trim().isEmpty()) {
                out.println("Unknown console line: " + line);
            }
        } catch (Exception e) {
            out.println("Could not run \"" + line + "\": " + e);
        }
    }

    private void join(String[] words) throws ReflectiveOperationException {
        // Players arrive through this console line instead of a login. An odd word count means a
        // ping follows the name: "join Steve 42" gives ping 42 in world "world" at 0 64 0, while
        // "join Alex nether 5 70 -3", six words, gives ping 0 in world nether at 5 70 -3.
        int at = words.length % 2 == 1 ? 3 : 2;
        int ping = at == 3 ? Integer.parseInt(words[2]) : 0;
        Location location = words.length > at
                ? new Location(world(words[at]), Double.parseDouble(words[at + 1]), Double.parseDouble(words[at + 2]), Double.parseDouble(words[at + 3]))
                : new Location(world("world"), 0, 64, 0);
        CraftPlayer player = new CraftPlayer(words[1], ping, location, out);
        players.put(words[1].toLowerCase(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    private World world(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    /** As the server does: the executor's exception is printed, and the sender told of an internal error. */
    private void dispatch(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        Command command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: /" + label);
            return;
        }
        try {
            command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
        } catch (RuntimeException e) {
            e.printStackTrace(out);
            sender.sendMessage("§cAn internal error occurred while running /" + label);
        }
    }

    private void look(CraftPlayer player) {
        out.println(player.getName() + ": " + player.getLocation() + ", " + player.gameMode + ", allow-flight "
                + player.allowFlight + ", flying " + player.flying + ", view " + player.view);
        for (CraftPlayer viewer : players.values()) {
            if (viewer.hidden.contains(player)) {
                out.println("  hidden from " + viewer.getName());
            }
        }
        for (ItemStack item : player.getInventory().getContents()) {
            if (item != null) {
                out.println("  item " + item);
            }
        }
        Objective sidebar = player.scoreboard == null ? null : player.scoreboard.getObjective(DisplaySlot.SIDEBAR);
        if (sidebar != null) {
            out.println("  sidebar " + sidebar.getDisplayName());
            for (String entry : sidebar.lines()) {
                out.println("    " + sidebar.getScore(entry).getScore() + " " + entry);
            }
        }
    }
}
