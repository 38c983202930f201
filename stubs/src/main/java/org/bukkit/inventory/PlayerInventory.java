// Stand-in for the server API's PlayerInventory: 36 slots.
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory {

    private final ItemStack[] contents = new ItemStack[36];

    /** Puts each item into the first free slot; returns, by argument index, those that did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = 0;
            while (slot < contents.length && contents[slot] != null) {
                slot++;
            }
            if (slot < contents.length) {
                contents[slot] = items[i];
            } else {
                left.put(i, items[i]);
            }
        }
        return left;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }
}
