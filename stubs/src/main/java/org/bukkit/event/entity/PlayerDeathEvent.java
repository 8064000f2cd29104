/* Stand-in for Bukkit's player death event. */
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * Holds only the player, while Bukkit's also has drops and a death message.
 */
public class PlayerDeathEvent {

    public Player entity;

    public PlayerDeathEvent(Player entity) {
        this.entity = entity;
    }

    public Player getEntity() {
        return entity;
    }
}
