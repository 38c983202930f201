// Stand-in for the server API's Player: the members the plugin calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends CommandSender {

    String getName();

    String getDisplayName();

    boolean hasPermission(String permission);

    void hidePlayer(Player player);

    void showPlayer(Player player);

    boolean getAllowFlight();

    void setAllowFlight(boolean allow);

    void setFlying(boolean flying);

    void setGameMode(GameMode mode);

    Location getLocation();

    World getWorld();

    /**
     * Takes a Player here; Bukkit declares teleport(Entity) on Entity.
     */
    boolean teleport(Player target);

    void openWorkbench(Location location, boolean force);

    PlayerInventory getInventory();

    void setScoreboard(Scoreboard scoreboard);
}
