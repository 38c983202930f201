// Stand-in for the server API's ItemMeta: an item's display name.
package org.bukkit.inventory.meta;

/**
 * A class here; in Bukkit, ItemMeta is an interface.
 */
public class ItemMeta implements Cloneable {

    private String displayName;

    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "name " + displayName;
    }
}
