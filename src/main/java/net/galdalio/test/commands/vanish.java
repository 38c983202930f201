/*
 * Toggles whether a player holding system.vanish is hidden from other players. Vanished names are
 * kept in the static list in Main, so the executors bound to v and vanish share one state.
 * Vanishing also grants and starts flight, and reappearing takes both away.
 */
package net.galdalio.test.commands;

import java.io.File;

import net.galdalio.test.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class vanish implements CommandExecutor {

    File file = new File("plugins/LittleMaxource", "config.yml");
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if(!(commandSender instanceof Player)){
            commandSender.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Tp.5").replaceAll("&", "§"));
            return true;
        }
        Player player = (Player) commandSender;

        if(player.hasPermission("system.vanish")){
            if (command.getName().equalsIgnoreCase("v") || command.getName().equalsIgnoreCase("vanish")) {
                // hidePlayer is called only on the players online at this moment, and the name is
                // recorded after the hiding and the message.
                if (!Main.getVanish().contains(player.getName())) {
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        all.hidePlayer(player);
                    }
                    player.setAllowFlight(true);
                    player.setFlying(true);
                    player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Vanish.2").replaceAll("&", "§"));
                    Main.getVanish().add(player.getName());

                } else if (Main.getVanish().contains(player.getName())) {
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        all.showPlayer(player);
                    }
                    Main.getVanish().remove(player.getName());
                    player.setAllowFlight(false);
                    player.setFlying(false);
                    // Vanish.1 is the reappear text and Vanish.2 the vanish text.
                    player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Vanish.1").replaceAll("&", "§"));
                }
            }
        }else{
            player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Noperms").replaceAll("&", "§"));
        }


        return true;
    }
}
