/* Stand-in for Bukkit's chat colours: each prints as the section sign and its code. */
package org.bukkit;

public enum ChatColor {
    /**
     * Only five colours exist here; Bukkit has more.
     */
    DARK_RED, GREEN, BLUE, RED, WHITE;

    public String toString() {
        return "\u00a7" + "4a9cf".charAt(ordinal());
    }
}
