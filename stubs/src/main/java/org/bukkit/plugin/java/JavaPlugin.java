// Stand-in for the server API's JavaPlugin: the server enables and disables it.
package org.bukkit.plugin.java;

public abstract class JavaPlugin {

    public void onEnable() {
    }

    public void onDisable() {
    }
}
