// Stand-in for the server API's Material: only the item type the plugin uses.
package org.bukkit;

public enum Material {
    SKULL_ITEM
}
