/*
 * Starts the plugin. On enable it stores itself as the static instance, runs
 * FileManager.createfile(), hooks up the join listener that builds each player's sidebar, and
 * binds each listed command name and short alias to an executor. The executors are built here,
 * after createfile() has run, and each one reads config.yml once in its field initializers. Their
 * messages therefore reflect the file as it was at enable time.
 */
package net.galdalio.test;

import java.io.File;
import java.util.ArrayList;

import net.galdalio.test.Scoreboard.PlayerJoinListener;
import net.galdalio.test.commands.Fly;
import net.galdalio.test.commands.Gamemode;
import net.galdalio.test.commands.Kopf;
import net.galdalio.test.commands.Ping;
import net.galdalio.test.commands.Tp;
import net.galdalio.test.commands.Werkbank;
import net.galdalio.test.commands.vanish;
import net.galdalio.test.manager.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Used only for the console start message; the commands build their prefix from the config key
     * Prefix instead.
     */
    public static String prefix = "§fDeinServer §8| ";

    /**
     * Names of vanished players. The field is static, so the two separate executors bound to v and
     * vanish read and change the same list through getVanish().
     */
    private static ArrayList<String> vanish = new ArrayList<>();
    /**
     * Stays null until onEnable assigns it, so getInstance() returns null before the plugin is
     * enabled.
     */
    private static Main instance;

    File file = new File("plugins/LittleMaxource", "config.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    @Override
    public void onEnable() {


        instance = this;

        FileManager.createfile();

        Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);

        Bukkit.getConsoleSender().sendMessage(prefix + "§7Das §cPlugin §7 wurde §agestartet§7!");

        // Each name must be declared as a command of this plugin. Otherwise getPluginCommand
        // returns null, setExecutor throws, and the commands after it stay unbound.
        Bukkit.getPluginCommand("fly").setExecutor(new Fly());
        Bukkit.getPluginCommand("ping").setExecutor(new Ping());
        Bukkit.getPluginCommand("wb").setExecutor(new Werkbank());
        Bukkit.getPluginCommand("werkbank").setExecutor(new Werkbank());
        Bukkit.getPluginCommand("v").setExecutor(new vanish());
        Bukkit.getPluginCommand("vanish").setExecutor(new vanish());
        Bukkit.getPluginCommand("gm").setExecutor(new Gamemode());
        Bukkit.getPluginCommand("gamemode").setExecutor(new Gamemode());
        Bukkit.getPluginCommand("Kopf").setExecutor(new Kopf());
        Bukkit.getPluginCommand("Tp").setExecutor(new Tp());
    }

    @Override
    public void onDisable() {

    }

    public static ArrayList<String> getVanish() {
        return vanish;
    }
    public static Main getInstance() {
        return instance;
    }
}
