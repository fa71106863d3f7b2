/*
 * Steve joins as an operator and Alex without before every test. Tests type command lines with
 * dispatch and check the messages each sender kept, the first boss bar, and the config.yml written
 * under the temporary plugins folder. Operator status decides every permission, since the stubs'
 * hasPermission returns it for any node. Bar state is read only after tick, which runs the
 * scheduler's due tasks.
 */
package cz.caltavik.cookieutils;

import org.bukkit.Server;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

// Each test loads the plug-in from plugin.yml on a new stand-in server.
class MainTest {
    /**
     * Matched character for character, misspelling included, against what a sender without
     * permission is sent.
     */
    private static final String REFUSED = "§cYou dont have permissions to excute this command";

    /**
     * JUnit gives each test a new empty directory here, so no config.yml survives from an earlier
     * test.
     */
    @TempDir
    File plugins;
    Server server;
    JavaPlugin plugin;
    Player steve;
    Player alex;

    /**
     * Join order matters: players are kept in a LinkedHashMap, so the bar lists Steve before Alex.
     */
    @BeforeEach
    void start() throws Exception {
        server = new Server(plugins);
        plugin = server.start();
        steve = server.join("Steve", true);
        alex = server.join("Alex", false);
    }

    /**
     * SnakeYAML loads a mapping into a LinkedHashMap, so the keys come back in file order.
     * CookieManager is the data folder that start() names after the name in plugin.yml.
     */
    private Map<String, Object> saved() throws IOException {
        try (InputStream in = new FileInputStream(new File(plugins, "CookieManager/config.yml"))) {
            return new Yaml().load(in);
        }
    }

    private BossBar bar() {
        return server.getBossBars().get(0);
    }

    @Test
    void enableSavesDefaultsAndPutsEveryoneOnTheBar() throws IOException {
        Map<String, Object> config = saved();
        assertEquals(asList("bartext", "barcolor", "barstatus", "broadcast-prefix"), asList(config.keySet().toArray()));
        assertSame(plugin, Main.getInstance());
        assertSame(plugin, Main.getPlugin());
        server.tick();
        assertEquals(config.get("bartext"), bar().getTitle());
        assertEquals(BarColor.RED, bar().getColor());
        assertEquals(asList(steve, alex), asList(bar().getPlayers().toArray()));
    }

    @Test
    void barSetsTextColourAndStatus() throws IOException {
        server.dispatch(steve, "bar text &a%users% on %server%");
        server.dispatch(steve, "bar color pink");
        server.tick();
        server.dispatch(steve, "bar status false");
        server.join("Bob", false);
        server.tick();
        // The placeholders are filled when the command runs, with & turned into §. With two
        // players online the title holds 2, and Bob joining later leaves it unchanged.
        assertEquals("§a2 on Stand-in Server", saved().get("bartext"));
        assertEquals("§a2 on Stand-in Server", bar().getTitle());
        assertEquals(BarColor.PINK, bar().getColor());
        // status false took every player off the bar at the second tick, including Bob, who joined
        // after it.
        assertTrue(bar().getPlayers().isEmpty());
    }

    @Test
    void barOutlivesAnUnknownColourAndRefusesNonAdmins() {
        server.dispatch(steve, "bar color orange");
        server.tick();
        assertEquals(BarColor.RED, bar().getColor());
        assertTrue(bar().getPlayers().contains(alex));
        server.dispatch(steve, "bar color blue");
        server.dispatch(alex, "bar color green");
        server.tick();
        assertEquals(BarColor.BLUE, bar().getColor());
        // Alex is refused, so green never applies and Steve's blue stands.
        assertEquals(REFUSED, alex.getMessages().get(0));
    }

    @Test
    void adminChatReachesOperatorsOnly() {
        Player notch = server.join("Notch", true);
        server.dispatch(steve, "adminchat hi all");
        String line = "§4§l[§c§lAdminChat§4§l]§c Steve §4§l>§c hi all";
        assertEquals(asList(line), steve.getMessages());
        assertEquals(asList(line), notch.getMessages());
        assertTrue(alex.getMessages().isEmpty());
        // This console holds every permission, so it may send, and its name takes Steve's place in
        // the line.
        server.dispatch(new CommandSender("Console", true), "adminchat hi all");
        assertEquals(line.replace("Steve", "Console"), notch.getMessages().get(1));
    }

    @Test
    void adminChatNeedsWordsAndPermission() {
        server.dispatch(steve, "adminchat");
        server.dispatch(alex, "adminchat hi");
        assertEquals(asList("§cPlease writte message"), steve.getMessages());
        assertEquals(asList(REFUSED), alex.getMessages());
    }

    @Test
    void minecastSetsPrefixThenBroadcastsWithItForAdminsOnly() throws IOException {
        server.dispatch(steve, "minecast set &e[Info] !");
        assertEquals("§e[Info] !", saved().get("broadcast-prefix"));
        // The words after minecast are joined with single spaces behind the saved prefix, and &
        // codes become §, giving §e[Info] ! hi §athere.
        server.dispatch(steve, "minecast hi &athere");
        server.dispatch(alex, "minecast bye");
        assertTrue(alex.getMessages().contains("§e[Info] ! hi §athere"));
        assertTrue(alex.getMessages().contains(REFUSED));
        assertFalse(steve.getMessages().stream().anyMatch(m -> m.endsWith("bye")));
    }

    @Test
    void cleanChatSendsOneToNineEmptyLines() {
        // 0 and 10 lie outside one to nine, and a missing count is rejected too, so none of these
        // three sends Alex a line.
        server.dispatch(steve, "cleanchat 0");
        server.dispatch(steve, "cleanchat 10");
        server.dispatch(steve, "cleanchat");
        assertTrue(alex.getMessages().isEmpty());
        server.dispatch(steve, "cleanchat 3");
        assertEquals(Collections.nCopies(3, ""), alex.getMessages());
    }

    @Test
    void directShowsEachSideItsView() {
        // The target is found whatever its case, since getPlayer lowercases the name, yet the
        // lines show the player's own name, Alex.
        server.dispatch(steve, "direct alex hi there");
        assertEquals(asList("§c[§bSteve §e-> §bme§c]§r hi there"), alex.getMessages());
        assertEquals(asList("§c[§bme §e-> §bAlex§c]§r hi there"), steve.getMessages());
        server.dispatch(new CommandSender("Console", true), "direct alex hi");
        assertEquals("§c[§bConsole §e-> §bme§c]§r hi", alex.getMessages().get(1));
    }

    @Test
    void directNeedsAnOnlineTargetAndAMessage() {
        server.dispatch(steve, "direct");
        server.dispatch(steve, "direct Nobody hi");
        server.dispatch(steve, "direct Alex");
        String usage = "/direct <user> <message>";
        // Each failure sends its error and then the usage, which Command.execute adds when the
        // executor returns false.
        assertEquals(asList("§cPlease select Target", usage, "§cThis user is not on this server", usage,
                "§cPlease writte message", usage), steve.getMessages());
        assertTrue(alex.getMessages().isEmpty());
    }
}
