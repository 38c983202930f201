// Stand-in for the server API's SkullMeta: a head's owner, whose skin it shows.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

    private String owner;

    public boolean setOwner(String name) {
        owner = name;
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + " owner " + owner;
    }
}
