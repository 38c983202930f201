/*
 * Teleports a player holding system.tp to the online player named in the single argument and
 * confirms with a config message. Self-teleport, an unknown name and a wrong argument count each
 * get their own keyed reply: Tp.1, Tp.2 and Tp.3.
 */
package net.galdalio.test.commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Tp implements CommandExecutor {

    File file = new File("plugins/LittleMaxource", "config.yml");
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args){
        if(command.getName().equalsIgnoreCase("tp")){
            if(!(commandSender instanceof Player)){
                commandSender.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Tp.5").replaceAll("&", "§"));
                return true;
            }
            Player p = (Player) commandSender;
            // A sender without system.tp gets no reply from this block and reaches return false,
            // so Bukkit answers only with the command's usage text.
            if(p.hasPermission("system.tp")){
                if(args.length == 1){
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target != null){
                        // Naming oneself returns the sender's own Player object, which gives Tp.1
                        // instead of a teleport.
                        if(p != target){
                            p.teleport(target);
                            // The target's display name is inserted before % signs are stripped,
                            // so any % inside that name is removed as well.
                            p.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Tp.4").replaceAll("%Name%",target.getDisplayName()).replaceAll("%","").replaceAll("&", "§"));
                            return true;
                        }

                        p.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Tp.1").replaceAll("&", "§"));
                        return true;

                    }
                    // %Target% is replaced by the name as typed. For example, "&c%Target% is
                    // offline" with Bob gives "§cBob is offline".
                    p.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Tp.2").replace("%Target%", args[0]).replaceAll("%", "").replaceAll("&", "§"));
                    return true;


                }

                // Reached with zero arguments or with two or more.
                p.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Tp.3").replaceAll("&", "§"));
                return true;
            }
        }

        return false;
    }
}
