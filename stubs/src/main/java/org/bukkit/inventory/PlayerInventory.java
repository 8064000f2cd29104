/* Stand-in for a Bukkit player's inventory: the names of the items held. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {

    /**
     * Items are plain names here, not item stacks.
     */
    public List<String> items = new ArrayList<>();

    public void clear() {
        items.clear();
    }
}
