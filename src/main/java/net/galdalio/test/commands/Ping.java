/*
 * Tells a player holding system.ping their current latency, read from the server's own player
 * object, through the Ping message in config.yml.
 */
package net.galdalio.test.commands;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Ping implements CommandExecutor {

    File file = new File("plugins/LittleMaxource", "config.yml");
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


        // Non-player senders have no connection to measure, so they get the Tp.5 message instead.
        if(!(sender instanceof Player)){
            sender.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Tp.5").replaceAll("&", "§"));
            return true;
        }
        Player player = (Player) sender;

        if (player.hasPermission("system.ping")) {
            if (cmd.getName().equalsIgnoreCase("ping")) {
                // The cast to CraftPlayer ties this class to the v1_8_R3 server internals, and
                // getHandle().ping is the connection latency in milliseconds. For example,
                // "&7Ping: &a%Ping%ms" with 42 becomes "§7Ping: §a42ms".
                player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Ping").replaceAll("%Ping%", String.valueOf(((CraftPlayer) player).getHandle().ping)).replaceAll("%", "").replaceAll("&", "§"));
            }
        } else {
            player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Noperms").replaceAll("&", "§"));
        }
        return true;
    }
}
