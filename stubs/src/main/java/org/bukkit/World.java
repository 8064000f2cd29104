/* Stand-in for a Bukkit world: the one world of the stand-in server. */
package org.bukkit;

public class World {

    public Location getSpawnLocation() {
        // Always (0, 64, 0) here, while a Bukkit world's spawn can be moved.
        return new Location(this, 0, 64, 0);
    }
}
