/* Stand-in for Bukkit's vector. */
package org.bukkit.util;

public class Vector {

    /**
     * Public here; Bukkit's are protected.
     */
    public double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
