package net.galdalio.test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/** Drives the plugin as the stand-in server loads it, in the working folder target/server. */
public class PluginTest {

    /**
     * Messages carry colour codes as §, while the config file holds them as &, as the edit in the
     * config test shows.
     */
    static final String PREFIX = "§fDeinServer §8| ";
    static final String NOTICE = "§aEs wurde eine Config im Plugins Ordner angelegt";
    static final File CONFIG = new File("plugins/LittleMaxource/config.yml");

    final ByteArrayOutputStream console = new ByteArrayOutputStream();
    StandInServer server;
    CraftPlayer steve;

    @Before
    public void enableFresh() throws Exception {
        // Without a file the plugin has to write every default and print NOTICE; deleting a file
        // that is not there just returns false.
        CONFIG.delete();
        enable();
        // The second word is the ping, 42; with no world given, the server puts Steve in world
        // "world" at 0 64 0.
        steve = join("Steve 42");
        server.handle("op Steve");
    }

    void enable() throws Exception {
        console.reset();
        // A new server replaces the one Bukkit hands its calls to, so players, commands and
        // listeners from an earlier load are gone; the stream flushes on each println.
        server = new StandInServer(new PrintStream(console, true, "UTF-8"));
        server.load(new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
    }

    CraftPlayer join(String line) {
        server.handle("join " + line);
        // Players are kept by lower-case name, so "Steve 42" gives the key "steve".
        return server.players.get(line.split(" ")[0].toLowerCase());
    }

    List<String> run(CraftPlayer player, String command) {
        // The returned list is the player's live list, so anything sent to the player later also
        // shows up in it.
        player.messages.clear();
        server.handle(player.getName() + " " + command);
        return player.messages;
    }

    String console() {
        return new String(console.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void enableWritesEveryDefaultOnceAndKeepsEdits() throws Exception {
        // This is checked before the edit below; after re-enabling with the file present, NOTICE
        // must not be printed.
        assertTrue(console().contains(NOTICE));
        String text = new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.startsWith("# Config für LittleMaxource\n"));
        YamlConfiguration written = YamlConfiguration.loadConfiguration(CONFIG);
        for (String key : ("Prefix Noperms Werkbank.1 Werkbank.2 Vanish.1 Vanish.2 Tp.1 Tp.2 Tp.3 Tp.4 Tp.5 Ping Kopf"
                + " Fly.1 Fly.2 GamemodeUse GM.0 GM.1 GM.2 GM.3 GamemodeGive.0 GamemodeGive.1 GamemodeGive.2"
                + " GamemodeGive.3 GamemodeOffline Scoreboard.Name").split(" ")) {
            assertNotNull(key, written.getString(key));
        }
        for (int line = 1; line <= 12; line++) {
            assertNotNull(written.getString("Scoreboard.score" + line));
        }

        // Changes one value and re-enables, checking that the edit survives rather than being
        // overwritten by the default.
        Files.write(CONFIG.toPath(), text.replace("&eFlug Modus: &aaktiviert", "&eAb in die Luft").getBytes(StandardCharsets.UTF_8));
        enable();
        assertFalse(console().contains(NOTICE));
        assertEquals("&eAb in die Luft", YamlConfiguration.loadConfiguration(CONFIG).getString("Fly.1"));
    }

    @Test
    public void joinShowsSidebarFromConfig() {
        // With "join " added this is seven words, an odd count, so 0 is the ping and Alex stands
        // in world nether at 5 70 -3; the sidebar's last line is that world's name.
        CraftPlayer alex = join("Alex 0 nether 5 70 -3");
        Objective sidebar = alex.scoreboard.getObjective(DisplaySlot.SIDEBAR);
        assertEquals("§c§lMeinServer.DE", sidebar.getDisplayName());
        // The lines run from the highest score down; §1 to §4 show as blank lines and differ, so
        // no two of them share a line.
        assertEquals(asList("§1", "§7Dein Name:", "Alex", "§2", "§7Teamspeak:", "§eTs.MeinServer.de", "§3", "§7Forum:",
                "§ewww.MeinServer.de", "§4", "§7Aktueller Server:", "nether"), sidebar.lines());
    }

    @Test
    public void flyTogglesFlight() {
        assertEquals(asList(PREFIX + "§eFlug Modus: §aaktiviert"), run(steve, "/fly"));
        assertTrue(steve.allowFlight && steve.flying);
        assertEquals(asList(PREFIX + "§eFlug Modus: §cdeaktiviert"), run(steve, "/fly"));
        assertFalse(steve.allowFlight || steve.flying);
        // A line starting with / runs with the console as sender, whose messages reach the buffer
        // by println, hence the line separator at the end.
        server.handle("/fly");
        assertTrue(console().endsWith(PREFIX + "§7Du musst ein §aSpieler §7sein§8!" + System.lineSeparator()));
    }

    @Test
    public void pingShowsThePingGivenAtJoin() {
        assertEquals(asList(PREFIX + "§7Dein Ping: §a42"), run(steve, "/ping"));
    }

    @Test
    public void wbAndWerkbankOpenTheCraftingView() {
        for (String label : asList("wb", "werkbank")) {
            steve.view = null;
            assertEquals(asList("§7Nutze: §c/Werkbank oder /Wb", PREFIX + "§eDu hast deine Werkbank geoeffnet"),
                    run(steve, "/" + label));
            assertEquals("crafting", steve.view);
        }
    }

    @Test
    public void vanishHidesFromEveryoneAndBack() {
        CraftPlayer alex = join("Alex");
        assertEquals(asList(PREFIX + "§7Du bist nun §aim §7Vanish§8!"), run(steve, "/v"));
        assertTrue(alex.hidden.contains(steve) && steve.flying);
        assertEquals(asList(PREFIX + "§7Du bist nun §cnicht §7mehr im Vanish§8!"), run(steve, "/vanish"));
        assertFalse(alex.hidden.contains(steve) || steve.flying);
    }

    @Test
    public void gmAndGamemodeSetOwnAndOthersMode() {
        CraftPlayer alex = join("Alex");
        for (int mode = 0; mode < 4; mode++) {
            // Modes 0 and 2 use /gm and modes 1 and 3 use /gamemode, so each label is tried for
            // both the own and another player's mode.
            String command = (mode % 2 == 0 ? "/gm " : "/gamemode ") + mode;
            assertTrue(run(steve, command).get(0).endsWith("§7Gamemode: §c" + mode));
            // Mode numbers map by the stub enum's order: 0 SURVIVAL, 1 CREATIVE, 2 ADVENTURE, 3
            // SPECTATOR.
            assertEquals(GameMode.values()[mode], steve.gameMode);
            assertEquals(PREFIX + "§7Du hast Alex §7Gamemode: §c" + mode + " §7gegeben", run(steve, command + " Alex").get(0));
            // Alex's list is never cleared here, so his newest message is the last one.
            assertTrue(alex.messages.get(alex.messages.size() - 1).endsWith("§7Gamemode: §c" + mode));
            assertEquals(GameMode.values()[mode], alex.gameMode);
        }
    }

    @Test
    public void kopfGivesTheNamedPlayersHead() {
        run(steve, "/Kopf Alex");
        // The stub item's text gives the type, amount, data value 3, then the meta's display name
        // and skull owner; slot 0 is the first free slot.
        assertEquals("SKULL_ITEM x1 data 3 name Alex owner Alex", steve.getInventory().getContents()[0].toString());
    }

    @Test
    public void tpMovesToTheTarget() {
        CraftPlayer alex = join("Alex 0 nether 5 70 -3");
        assertEquals(asList(PREFIX + "§7Du hast dich zum Alex §cTeleportiert§8!"), run(steve, "/Tp Alex"));
        // This is the same object because the stub's teleport takes over the target's Location
        // reference.
        assertSame(alex.getLocation(), steve.getLocation());
    }

    @Test
    public void withoutOpEachCommandAnswersNoperms() {
        CraftPlayer alex = join("Alex");
        for (String label : asList("fly", "ping", "v", "gm", "wb")) {
            assertEquals(asList(PREFIX + "§cKeine Berechtigung!"), run(alex, "/" + label));
        }
    }

    @Test
    public void gamemodeErrors() {
        String use = PREFIX + "§3 /gamemode 0 | 1 | 2 | 3 <Spieler>";
        assertEquals(use, run(steve, "/gm").get(0));
        assertEquals(use, run(steve, "/gm 5").get(0));
        assertEquals(PREFIX + "§7Der Spieler ist nicht §cOnline§7!", run(steve, "/gm 1 Nobody").get(0));
        assertEquals(GameMode.SURVIVAL, steve.gameMode);
    }

    @Test
    public void tpErrors() {
        assertEquals(asList(PREFIX + "§7Du kannst dich nicht §azur §7dir §cTeleportiert§8!"), run(steve, "/Tp Steve"));
        assertEquals(asList(PREFIX + "§7Der §aSpieler Nobody ist nicht §aOnline§8!"), run(steve, "/Tp Nobody"));
        assertEquals(asList(PREFIX + "Nutze: §e/Tp <Spieler>"), run(steve, "/Tp"));
        server.handle("/Tp Steve");
        assertTrue(console().endsWith(PREFIX + "§7Du musst ein §aSpieler §7sein§8!" + System.lineSeparator()));
    }

    @Test
    public void kopfWithoutNameOnlyHints() {
        // The second message is the server's usage answer: onCommand returned false, so the
        // declared usage, with <command> replaced by the label Kopf, reads "/Kopf".
        assertEquals(asList(PREFIX + "§7Nutze: §e/Kopf <Spieler>", "/Kopf"), run(steve, "/Kopf"));
        assertNull(steve.getInventory().getContents()[0]);
    }
}
