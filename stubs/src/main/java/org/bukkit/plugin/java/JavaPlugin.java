// Stand-in
package org.bukkit.plugin.java;

import io.papermc.paper.plugin.configuration.PluginMeta;
import java.io.File;
import java.util.*;
import java.util.logging.*;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin implements org.bukkit.plugin.Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private PluginMeta meta;
    private File dataFolder;
    private Logger logger;
    private boolean enabled;
    // for the stand-in server: hands on what Paper's loader reads from plugin.yml, then enables
    public final void enable(Server server, Map<String, ?> description) {
        this.server = server;
        logger = new Logger(null, null) {
            // Prints only the level, name and raw message, so message parameters and thrown
            // exceptions that Paper's logger would format and print are lost.
            public void log(LogRecord record) {
                System.out.println("[" + record.getLevel() + "] [" + description.get("name") + "] " + record.getMessage());
            }
        };
        meta = () -> "" + description.get("version");
        dataFolder = new File("plugins", "" + description.get("name"));
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> commands.put(name, new PluginCommand(name, this)));
        enabled = true;
        onEnable();
    }
    public void onEnable() {
    }
    public Server getServer() {
        return server;
    }
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }
    public Logger getLogger() {
        return logger;
    }
    public PluginMeta getPluginMeta() {
        return meta;
    }
    public File getDataFolder() {
        return dataFolder;
    }
    public boolean isEnabled() {
        return enabled;
    }
}
