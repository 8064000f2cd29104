/* Stand-in for a Bukkit location: a point in a world. */
package org.bukkit;

public class Location {

    public World world;
    public double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Prints only the coordinates, unlike Bukkit's Location.
     */
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
