// Stand-in for the server API's YamlConfiguration: reads and writes the file with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** Reads the file; a missing or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try (InputStream in = Files.newInputStream(file.toPath())) {
                Object root = new Yaml().load(in);
                if (root instanceof Map) {
                    config.values.putAll(section((Map<?, ?>) root));
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    /** Writes the header as # lines, then the values, with the defaults the values lack when copyDefaults is set. */
    @Override
    public void save(File file) throws IOException {
        if (options.copyDefaults) {
            addMissing(values, defaults);
        }
        StringBuilder text = new StringBuilder();
        if (options.copyHeader && options.header != null) {
            for (String line : options.header.split("\n")) {
                text.append("# ").append(line).append('\n');
            }
            text.append('\n');
        }
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        text.append(new Yaml(style).dump(values));
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A copy of a YAML mapping with every key as text, so "1:" is read back under "1". */
    private static Map<String, Object> section(Map<?, ?> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            copy.put(String.valueOf(entry.getKey()), value instanceof Map ? section((Map<?, ?>) value) : value);
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static void addMissing(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object have = into.get(entry.getKey());
            Object value = entry.getValue();
            if (have == null) {
                into.put(entry.getKey(), value instanceof Map ? section((Map<?, ?>) value) : value);
            } else if (have instanceof Map && value instanceof Map) {
                addMissing((Map<String, Object>) have, (Map<String, Object>) value);
            }
        }
    }
}
