/* Stand-in for Bukkit's event exception. */
package org.bukkit.event;

public class EventException extends Exception {
}
