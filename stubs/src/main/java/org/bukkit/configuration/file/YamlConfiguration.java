// Stand-in
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        // Read failures pass silently here; YamlConfiguration logs them.
        try (Reader reader = new FileReader(file)) {
            Map<String, Object> map = new Yaml().load(reader);
            if (map != null) {
                config.values.putAll(map);
            }
        } catch (IOException ignored) {
        }
        return config;
    }
    public boolean isSet(String path) {
        // Matches top-level keys only; YamlConfiguration resolves dotted paths.
        return values.containsKey(path);
    }
    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }
    public YamlConfigurationOptions options() {
        return options;
    }
    public void save(File file) throws IOException {
        if (options.copyDefaults) {
            defaults.forEach(values::putIfAbsent);
        }
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            new Yaml().dump(values, writer);
        }
    }
    public boolean getBoolean(String path, boolean def) {
        return values.get(path) instanceof Boolean value ? value : def;
    }
    public String getString(String path) {
        // Ignores added defaults, which YamlConfiguration falls back to.
        return Objects.toString(values.get(path), null);
    }
}
