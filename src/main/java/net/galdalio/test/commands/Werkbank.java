/*
 * Opens a crafting-table screen at the player's position for holders of system.werkbank, under
 * either command name, wb or werkbank.
 */
package net.galdalio.test.commands;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Werkbank implements CommandExecutor {

    File file = new File("plugins/LittleMaxource", "config.yml");
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if(!(commandSender instanceof Player)){
            commandSender.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Tp.5").replaceAll("&", "§"));
            return true;
        }
        Player player = (Player) commandSender;

        if(player.hasPermission("system.werkbank")){
            if (command.getName().equalsIgnoreCase("wb") || command.getName().equalsIgnoreCase("werkbank")) {
                // Without arguments, the Werkbank.2 text is sent first and without the Prefix. Any
                // argument skips that text, and the bench opens in both cases.
                if(args.length == 0){
                        player.sendMessage(cfg.getString("Werkbank.2").replaceAll("&", "§"));
                    }
                    // Passing true forces the screen open even though no crafting-table block
                    // stands at that location.
                    player.openWorkbench(player.getLocation(), true);
                    player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Werkbank.1").replaceAll("&", "§"));
                }
            } else {
                player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Noperms").replaceAll("&", "§"));
            }
            // Every player sender gets true, so Bukkit adds no usage text.
            return true;
        }

}
