/*
 * Writes a YAML config file of prefix and message strings to a fixed path under the plugins
 * folder, creating it when absent. A single static method loads whatever file already exists,
 * registers a default for every key, and saves so that keys missing from the file are added while
 * values already in the file stay as they are. It can be called on every start without resetting
 * user edits.
 */
package net.galdalio.test.manager;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

    /**
     * The path is relative to the process working directory, not to any plugin data folder.
     * Calling this again only fills keys still missing.
     */
    public static void createfile() {
        File file = new File("plugins/LittleMaxource", "config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // The check runs before the save, so this message is printed while the file does not exist
        // yet; it is written only at the save below.
        if(!file.exists()){
            Bukkit.getConsoleSender().sendMessage("§aEs wurde eine Config im Plugins Ordner angelegt");
        }
        // With copyHeader set, this header text is written at the top of the saved file.
        cfg.options().header("Config für LittleMaxource");
        cfg.options().copyHeader(true);

        // addDefault never overwrites a value loaded from the file. Dotted keys such as Werkbank.1
        // are saved as nested sections, with key 1 under Werkbank.
        cfg.addDefault("Prefix", "&fDeinServer &8| ");
        cfg.addDefault("Noperms", "&cKeine Berechtigung!");

        cfg.addDefault("Werkbank.1", "&eDu hast deine Werkbank geoeffnet");
        cfg.addDefault("Werkbank.2", "&7Nutze: &c/Werkbank oder /Wb");

        cfg.addDefault("Vanish.1", "&7Du bist nun &cnicht &7mehr im Vanish&8!");
        cfg.addDefault("Vanish.2", "&7Du bist nun &aim &7Vanish&8!");

        cfg.addDefault("Tp.1", "&7Du kannst dich nicht &azur &7dir &cTeleportiert&8!");
        cfg.addDefault("Tp.2", "&7Der &aSpieler %Target% ist nicht &aOnline&8!");
        cfg.addDefault("Tp.3", "Nutze: &e/Tp <Spieler>");
        cfg.addDefault("Tp.4", "&7Du hast dich zum %Name% &cTeleportiert&8!");
        cfg.addDefault("Tp.5", "&7Du musst ein &aSpieler &7sein&8!");

        cfg.addDefault("Ping", "&7Dein Ping: &a%Ping%");
        cfg.addDefault("Kopf", "&7Nutze: &e/Kopf <Spieler>");

        cfg.addDefault("Fly.1", "&eFlug Modus: &aaktiviert");
        cfg.addDefault("Fly.2", "&eFlug Modus: &cdeaktiviert");

        cfg.addDefault("GamemodeUse", "&3 /gamemode 0 | 1 | 2 | 3 <Spieler>");

        cfg.addDefault("GM.0", "&7Du bist nun &aim &7Gamemode: &c0");
        cfg.addDefault("GM.1", "&7Du bist num &aim &7Gamemode: &c1");
        cfg.addDefault("GM.2", "&7Du bist nun &aim &7Gamemode: &c2");
        cfg.addDefault("GM.3", "&7Du bist nun &aim &7Gamemode: &c3");

        cfg.addDefault("GamemodeGive.0", "&7Du hast %Player% &7Gamemode: &c0 &7gegeben");
        cfg.addDefault("GamemodeGive.1", "&7Du hast %Player% &7Gamemode: &c1 &7gegeben");
        cfg.addDefault("GamemodeGive.2", "&7Du hast %Player% &7Gamemode: &c2 &7gegeben");
        cfg.addDefault("GamemodeGive.3", "&7Du hast %Player% &7Gamemode: &c3 &7gegeben");

        cfg.addDefault("GamemodeOffline", "&7Der Spieler ist nicht &cOnline&7!");

        // Name plus score1 to score12 form one nested Scoreboard section.
        cfg.addDefault("Scoreboard.Name", "&c&lMeinServer.DE");
        cfg.addDefault("Scoreboard.score1", "&1");
        cfg.addDefault("Scoreboard.score2", "&7Dein Name:");
        cfg.addDefault("Scoreboard.score3", "%Spieler%");
        cfg.addDefault("Scoreboard.score4", "&2");
        cfg.addDefault("Scoreboard.score5", "&7Teamspeak:");
        cfg.addDefault("Scoreboard.score6", "&eTs.MeinServer.de");
        cfg.addDefault("Scoreboard.score7", "&3");
        cfg.addDefault("Scoreboard.score8", "&7Forum:");
        cfg.addDefault("Scoreboard.score9", "&ewww.MeinServer.de");
        cfg.addDefault("Scoreboard.score10", "&4");
        cfg.addDefault("Scoreboard.score11", "&7Aktueller Server:");
        cfg.addDefault("Scoreboard.score12", "%Welt%");


        // Without copyDefaults the defaults stay in memory only, and the save would leave out
        // every key not already in the file.
        cfg.options().copyDefaults(true);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
