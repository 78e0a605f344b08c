/*
 * Stand-in for the Bukkit API's org.bukkit.configuration.file.FileConfiguration, written for this
 * plug-in: values and defaults under dotted paths, kept as nested sections, read from and written
 * to YAML by snakeyaml.
 */
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Options options = new Options();

    public class Options {

        /** With true, copies every default that has no value into the values. */
        public Options copyDefaults(boolean copyDefaults) {
            if (copyDefaults) {
                fillMissing(defaults, values);
            }
            return this;
        }
    }

    public Options options() {
        return options;
    }

    public void set(String path, Object value) {
        put(values, path, value);
    }

    public void addDefault(String path, Object value) {
        put(defaults, path, value);
    }

    /** The value at the path, else its default, else null. */
    public Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public void loadFromString(String yaml) {
        values.clear();
        Object loaded = new Yaml().load(yaml);
        if (loaded instanceof Map) {
            fillMissing((Map<?, ?>) loaded, values);
        }
    }

    public String saveToString() {
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(dumperOptions).dump(values);
    }

    /** Sets the value under a dotted path; a scalar standing where a section must be is replaced by one. */
    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> root, String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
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

    private static Object find(Map<String, Object> root, String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    /** Copies what the target lacks from the source, section by section, keeping what it has. */
    @SuppressWarnings("unchecked")
    private static void fillMissing(Map<?, ?> source, Map<String, Object> target) {
        for (Map.Entry<?, ?> entry : source.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object have = target.get(key);
            if (have == null) {
                have = entry.getValue() instanceof Map ? new LinkedHashMap<String, Object>() : entry.getValue();
                target.put(key, have);
            }
            if (entry.getValue() instanceof Map && have instanceof Map) {
                fillMissing((Map<?, ?>) entry.getValue(), (Map<String, Object>) have);
            }
        }
    }
}
