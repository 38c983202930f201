/*
 * Sets the game mode of the sending player, or of a named online player, from a numeric argument
 * where 0 to 3 map to survival, creative, adventure and spectator. Only players holding
 * system.gamemode may use it, and that one permission also covers changing other players. The
 * argument count picks the branch: none or more than two gives the GamemodeUse hint, one changes
 * the sender, and two changes the target named second. Each text comes from config.yml with the
 * Prefix key put in front and & turned into §.
 */
package net.galdalio.test.commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Gamemode implements CommandExecutor {

    File file = new File("plugins/LittleMaxource", "config.yml");
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            if (player.hasPermission("system.gamemode")) {
                // With no argument, only the usage hint is sent and nothing is changed.
                if (args.length == 0) {
                    player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GamemodeUse").replaceAll("&", "§"));
                } else {
                    if (args.length == 1) {

                        // Only the digit strings match, so words such as creative or survival fall
                        // through to the usage hint. The confirmation is sent before the mode is
                        // set.
                        if (args[0].equalsIgnoreCase("0")) {
                            player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GM.0").replaceAll("&", "§"));
                            player.setGameMode(GameMode.SURVIVAL);
                        } else if (args[0].equalsIgnoreCase("1")) {
                            player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GM.1").replaceAll("&", "§"));
                            player.setGameMode(GameMode.CREATIVE);
                        } else if (args[0].equalsIgnoreCase("2")) {
                            player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GM.2").replaceAll("&", "§"));
                            player.setGameMode(GameMode.ADVENTURE);
                        } else if (args[0].equalsIgnoreCase("3")) {
                            player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GM.3").replaceAll("&", "§"));
                            player.setGameMode(GameMode.SPECTATOR);
                        } else {
                            player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GamemodeUse").replaceAll("&", "§"));
                        }
                    } else {
                        if (args.length == 2) {
                            // The target is looked up before the mode is checked. "/gm 9 Nobody"
                            // therefore answers with GamemodeOffline, while "/gm 9 Alex" with Alex
                            // online answers with GamemodeUse.
                            Player target = Bukkit.getPlayer(args[1]);
                            if (target != null) {
                                if (args[0].equalsIgnoreCase("0")) {
                                    // The sender's text uses args[1] as typed, not the target's
                                    // own name. For example, "&a%Player% is now in survival" with
                                    // "/gm 0 Alex" reads "§aAlex is now in survival", and any
                                    // leftover % signs are then stripped. The target gets the same
                                    // GM text as after a self-change.
                                    player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GamemodeGive.0").replaceAll("%Player%", args[1]).replaceAll("%", "").replaceAll("&", "§"));
                                    target.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GM.0").replaceAll("&", "§"));
                                    target.setGameMode(GameMode.SURVIVAL);
                                } else if (args[0].equalsIgnoreCase("1")) {
                                    player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GamemodeGive.1").replaceAll("%Player%", args[1]).replaceAll("%", "").replaceAll("&", "§"));
                                    target.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GM.1").replaceAll("&", "§"));
                                    target.setGameMode(GameMode.CREATIVE);
                                } else if (args[0].equalsIgnoreCase("2")) {
                                    player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GamemodeGive.2").replaceAll("%Player%", args[1]).replaceAll("%", "").replaceAll("&", "§"));
                                    target.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GM.2").replaceAll("&", "§"));
                                    target.setGameMode(GameMode.ADVENTURE);
                                } else if (args[0].equalsIgnoreCase("3")) {
                                    player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GamemodeGive.3").replaceAll("%Player%", args[1]).replaceAll("%", "").replaceAll("&", "§"));
                                    target.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GM.3").replaceAll("&", "§"));
                                    target.setGameMode(GameMode.SPECTATOR);
                                } else {
                                    player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GamemodeUse").replaceAll("&", "§"));
                                }
                            } else {
                                // Reached when no online player matches the second argument.
                                player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GamemodeOffline").replaceAll("&", "§"));
                            }
                        } else {
                            // Three or more arguments get the usage hint, and nothing is changed.
                            player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("GamemodeUse").replaceAll("&", "§"));
                        }

                    }

                }
            } else {
                // Players without system.gamemode get Noperms whatever arguments they give.
                player.sendMessage(cfg.getString("Prefix").replaceAll("&", "§") + cfg.getString("Noperms").replaceAll("&", "§"));
            }
            // Every player sender ends with true, so Bukkit adds no usage text of its own.
            return true;
        }


        // Only other senders get here, and returning false has Bukkit send them the command's usage text.
        return false;
    }
}
