/*
 * Gives each joining player their own sidebar by creating a new ScoreboardHandler, which rereads
 * config.yml, on every join.
 */
package net.galdalio.test.Scoreboard;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {

        Player player = event.getPlayer();

        new ScoreboardHandler().setScoreboard(player);

    }
}
