/* Stand-in for Bukkit's plugin description: the name, main class and commands read from plugin.yml. */
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PluginDescriptionFile {

    public String name, main;
    public List<String> commands = new ArrayList<>();

    /**
     * Reads only name, main and command keys indented by two spaces, line by line. A missing name
     * or main stays null, while Bukkit throws.
     */
    public PluginDescriptionFile(InputStream in) throws IOException {
        String section = "";
        for (String line : new String(in.readAllBytes()).split("\r?\n")) {
            String[] pair = line.split(":", 2);
            if (line.matches("\\S.*:.*")) {
                section = pair[0];
                if (section.equals("name")) {
                    name = pair[1].trim();
                } else if (section.equals("main")) {
                    main = pair[1].trim();
                }
            } else if (section.equals("commands") && line.matches("  \\S.*")) {
                commands.add(pair[0].trim());
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }
}
