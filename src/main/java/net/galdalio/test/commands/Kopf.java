/*
 * Gives a player holding system.kopf one skull item that carries the given name as both its
 * display name and its owner.
 */
package net.galdalio.test.commands;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Kopf implements CommandExecutor {

    File file = new File("plugins/LittleMaxource", "config.yml");
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args){

        if(!(commandSender instanceof Player)){
            commandSender.sendMessage(cfg.getString("Prefix").replaceAll("&","§") + cfg.getString("Tp.5").replaceAll("&","§"));
            return true;
        }
        Player player = (Player) commandSender;

        if(player.hasPermission("system.kopf")){
            // With no argument, the Kopf hint is sent and control falls through to the final
            // return false, so Bukkit follows it with the command's usage text.
            if(args.length == 0){
                player.sendMessage(cfg.getString("Prefix").replaceAll("&","§") + cfg.getString("Kopf").replaceAll("&","§"));
            }else if(args.length == 1){
                // Only this one-argument path returns true. A missing permission, or two or more
                // arguments, end in return false with no message from this method.
                ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
                SkullMeta meta = (SkullMeta)skull.getItemMeta();
                meta.setDisplayName(args[0]);
                meta.setOwner(args[0]);
                skull.setItemMeta(meta);
                player.getInventory().addItem(skull);
                return true;

            }
        }

        return false;
    }
}
