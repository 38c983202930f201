/*
 * Toggles flight for the sender, who must be a player holding system.fly. An instance list records
 * whom it switched on, so the next call switches that player off. Each reply is the Prefix config
 * string joined to a keyed message, with & turned into §.
 */
package net.galdalio.test.commands;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {

    File file = new File("plugins/LittleMaxource", "config.yml");
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    /**
     * Names of players who turned flight on here. A name whose player can no longer fly, as after a
     * rejoin, is dropped before the toggle.
     */
    ArrayList<String> Fly = new ArrayList<>();
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders get the Tp.5 message, which the other commands also
        // use for this case.
        if(!(sender instanceof Player)){
            sender.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Tp.5").replaceAll("&", "§"));
            return true;
        }

        Player player = (Player) sender;

        if (player.hasPermission("system.fly")) {
            // For example, vanish turns allowFlight off when a player reappears. If that player
            // was listed here, dropping the name makes the next /fly switch flight on rather than
            // off.
            if (!player.getAllowFlight()) {
                Fly.remove(player.getName());
            }
            if (!Fly.contains(player.getName())) {
                Fly.add(player.getName());
                player.setAllowFlight(true);
                player.setFlying(true);
                player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Fly.1").replaceAll("&", "§"));
            } else if (Fly.contains(player.getName())) {
                Fly.remove(player.getName());
                player.setAllowFlight(false);
                player.setFlying(false);
                player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Fly.2").replaceAll("&", "§"));
            }
        } else {
            player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Noperms").replaceAll("&", "§"));
        }
        // The method always returns true, so Bukkit never adds the command's usage text.
        return true;
    }
}
