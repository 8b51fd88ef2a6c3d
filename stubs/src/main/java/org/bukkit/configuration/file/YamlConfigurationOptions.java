// Stand-in
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    String header;
    boolean copyDefaults;
    public YamlConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }
    public YamlConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
