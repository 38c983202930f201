// Stand-in for the server API's FileConfiguration: values and defaults in nested sections, reached by dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {

    final Map<String, Object> values = new LinkedHashMap<>();
    final Map<String, Object> defaults = new LinkedHashMap<>();
    final FileConfigurationOptions options = new FileConfigurationOptions();

    /** The value at the path, else its default, as text; null where neither is a plain value. */
    public String getString(String path) {
        Object value = get(values, path);
        if (value == null) {
            value = get(defaults, path);
        }
        return value == null || value instanceof Map ? null : value.toString();
    }

    @SuppressWarnings("unchecked")
    public void addDefault(String path, Object value) {
        Map<String, Object> section = defaults;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        section.put(keys[keys.length - 1], value);
    }

    public FileConfigurationOptions options() {
        return options;
    }

    /**
     * Here save is abstract and YamlConfiguration writes the file itself; in Bukkit,
     * FileConfiguration.save(File) is concrete and writes what saveToString returns.
     */
    public abstract void save(File file) throws IOException;

    private static Object get(Map<String, Object> root, String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }
}
