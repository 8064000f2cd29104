/* Stand-in for a Bukkit command: the name under commands: in plugin.yml. */
package org.bukkit.command;

public class Command {

    public String name;

    public Command(String name) {
        this.name = name;
    }
}
