// Stand-in for CraftBukkit's CraftPlayer: every player of the stand-in server is one; holds the player's state.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player {

    private final String name;
    private final EntityPlayer handle = new EntityPlayer();
    private final PrintStream console;
    public final List<String> messages = new ArrayList<>();
    /** The players this player does not see. */
    public final Set<Player> hidden = new LinkedHashSet<>();
    public boolean op, allowFlight, flying;
    public GameMode gameMode = GameMode.SURVIVAL;
    public Location location;
    /** The open view, or null. */
    public String view;
    public Scoreboard scoreboard;
    private final PlayerInventory inventory = new PlayerInventory();

    public CraftPlayer(String name, int ping, Location location, PrintStream console) {
        this.name = name;
        this.location = location;
        this.console = console;
        handle.ping = ping;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    /** An operator has every permission, anyone else none. */
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        console.println("[" + name + "] " + message);
    }

    @Override
    public void hidePlayer(Player player) {
        if (player != this) {
            hidden.add(player);
        }
    }

    @Override
    public void showPlayer(Player player) {
        hidden.remove(player);
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean allow) {
        // Only stores the flag; CraftBukkit's setAllowFlight(false) also ends any flight under
        // way, which this stub leaves to setFlying.
        allowFlight = allow;
    }

    @Override
    public void setFlying(boolean fly) {
        if (fly && !allowFlight) {
            throw new IllegalArgumentException("Flight is not allowed for " + name);
        }
        flying = fly;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public Location getLocation() {
        // Returns the stored object itself, so after teleport two players share one Location;
        // Bukkit returns a fresh copy on each call.
        return location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean teleport(Player target) {
        location = target.getLocation();
        return true;
    }

    /** With force the crafting view opens anywhere; without it, it needs a crafting table, and this world has no blocks. */
    @Override
    public void openWorkbench(Location at, boolean force) {
        if (force) {
            view = "crafting";
        }
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void setScoreboard(Scoreboard board) {
        scoreboard = board;
    }
}
