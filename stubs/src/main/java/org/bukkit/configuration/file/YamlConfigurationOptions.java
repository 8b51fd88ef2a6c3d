// Stand-in
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    boolean copyDefaults;
    public YamlConfigurationOptions header(String header) {
        // Drops the header, which Bukkit writes on save.
        return this;
    }
    public YamlConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
