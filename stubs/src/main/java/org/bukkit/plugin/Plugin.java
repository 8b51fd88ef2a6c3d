// Stand-in
package org.bukkit.plugin;

public interface Plugin {
    java.io.File getDataFolder();
    java.util.logging.Logger getLogger();
    boolean isEnabled();
}
