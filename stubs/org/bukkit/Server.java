// Stand-in for the Minecraft server and the Bukkit API's org.bukkit.Server: it loads the plug-in from
// plugin.yml as a real server does and lets players join and type commands at a console. No world, no network.
package org.bukkit;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Server {
    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<BossBar> bars = new ArrayList<>();
    private final CommandSender console = new CommandSender("Console", true);

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
    }

    /** Creates the plug-in that plugin.yml on the class path names, registers its commands and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin start() throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (Reader reader = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8)) {
            description = new Yaml().load(reader);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, name));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            commands.put(entry.getKey(), new Command((String) entry.getValue().get("usage")));
        }
        pluginManager.addPlugin(name, plugin);
        plugin.onEnable();
        return plugin;
    }

    public Player join(String name, boolean op) {
        Player player = new Player(name, op);
        players.put(name.toLowerCase(Locale.ROOT), player);
        System.out.println(name + " joined the game" + (op ? " as an operator" : ""));
        return player;
    }

    /** Runs a command line, typed without its '/', for the sender. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
            return;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }

    public void tick() {
        scheduler.tick();
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    public void broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
    }

    public String getServerName() {
        return "Stand-in Server";
    }

    public BossBar createBossBar(String title, BarColor color, BarStyle style) {
        // The style argument is dropped here, where a Bukkit server's bar keeps the style it was
        // given.
        BossBar bar = new BossBar(title, color);
        bars.add(bar);
        return bar;
    }

    /**
     * Holds every bar that createBossBar made, in order, where Bukkit's getBossBars returns an
     * iterator over keyed bars only.
     */
    public List<BossBar> getBossBars() {
        return bars;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** The console: the plugins folder is the first argument; one line a step, and a tick after each. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server server = new Server(new File(args.length > 0 ? args[0] : "plugins"));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; server.tick()) {
            line = line.trim();
            String[] words = line.split(" ");
            Player player = server.getPlayer(words[0]);
            if (words[0].equals("join") && words.length > 1) {
                server.join(words[1], words.length > 2 && words[2].equals("op"));
            } else if (words[0].equals("bars")) {
                for (BossBar bar : server.bars) {
                    System.out.println(bar);
                }
            } else if (words[0].startsWith("/")) {
                server.dispatch(server.console, line.substring(1));
            } else if (player != null && words.length > 1 && words[1].startsWith("/")) {
                server.dispatch(player, line.substring(words[0].length() + 2));
            } else if (!words[0].isEmpty()) {
                System.out.println("Unknown line: " + line);
            }
        }
    }
}
