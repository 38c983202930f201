// Stand-in for the server API's Bukkit class: hands each call on to the running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.StandInServer;

public final class Bukkit {

    private static StandInServer server;

    private Bukkit() {
    }

    public static void setServer(StandInServer running) {
        server = running;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    /** The command declared in a loaded plugin.yml under this name, in any case, or null. */
    public static Command getPluginCommand(String name) {
        return server.commands.get(name.toLowerCase());
    }

    public static ScoreboardManager getScoreboardManager() {
        return server.scoreboardManager;
    }

    /** The online player of this name, in any case, else the first whose name starts with it, else null. */
    public static Player getPlayer(String name) {
        Player exact = server.players.get(name.toLowerCase());
        if (exact != null) {
            return exact;
        }
        for (Player player : server.players.values()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                return player;
            }
        }
        return null;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.players.values();
    }
}
