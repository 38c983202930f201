/*
 * Builds a new scoreboard for one player, with one sidebar objective whose title and twelve lines
 * come from the Scoreboard section of config.yml, turning & into the § colour sign. The config is
 * loaded in the field initializers and a new handler is made for each join. Edits to the file
 * therefore show up at the next join without a restart.
 */
package net.galdalio.test.Scoreboard;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardHandler {

    File file = new File("plugins/LittleMaxource", "config.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);


    public void setScoreboard(Player player){

        Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        // The dummy criterion means scores change only when this code sets them, so the numbers
        // serve only to order the lines.
        Objective objective = scoreboard.registerNewObjective("main-content","dummy");
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);

        objective.setDisplayName(cfg.getString("Scoreboard.Name").replaceAll("&", "§"));

        // The sidebar lists higher scores first, so score1 at 11 is the top line and score12 at 0
        // the bottom. Entries are keyed by their text, so two config lines with identical text
        // collapse into one row.
        objective.getScore(cfg.getString("Scoreboard.score1").replaceAll("&","§")).setScore(11);
        objective.getScore(cfg.getString("Scoreboard.score2").replaceAll("&","§")).setScore(10);
        // %Spieler% is swapped for the player's name before stray % signs are stripped; stripping
        // first would break the marker. For example, "&eHi %Spieler%" for Steve becomes "§eHi
        // Steve".
        objective.getScore(cfg.getString("Scoreboard.score3").replace("&","§").replaceAll("%Spieler%",player.getName()).replaceAll("%","").replaceAll("&","§")).setScore(9);
        objective.getScore(cfg.getString("Scoreboard.score4").replaceAll("&","§")).setScore(8);
        objective.getScore(cfg.getString("Scoreboard.score5").replaceAll("&","§")).setScore(7);
        objective.getScore(cfg.getString("Scoreboard.score6").replaceAll("&","§")).setScore(6);
        objective.getScore(cfg.getString("Scoreboard.score7").replaceAll("&","§")).setScore(5);
        objective.getScore(cfg.getString("Scoreboard.score8").replaceAll("&","§")).setScore(4);
        objective.getScore(cfg.getString("Scoreboard.score9").replaceAll("&","§")).setScore(3);
        objective.getScore(cfg.getString("Scoreboard.score10").replaceAll("&","§")).setScore(2);
        objective.getScore(cfg.getString("Scoreboard.score11").replaceAll("&","§")).setScore(1);
        // The world name is fixed when the player joins and does not change if the player later
        // moves to another world.
        objective.getScore(cfg.getString("Scoreboard.score12").replaceAll("&","§").replaceAll("%Welt%",player.getWorld().getName()).replaceAll("%","")).setScore(0);


        player.setScoreboard(scoreboard);

    }
}
