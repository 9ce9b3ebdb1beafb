// Stand-in for the Bukkit API, not the real one: the members of this type that the plugin calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Values in nested maps, reached by dotted paths; "" is this section itself. A section that
 * getConfigurationSection returns shares its map with the configuration it came from.
 */
public class YamlConfiguration implements ConfigurationSection {

	private Map<String, Object> map;

	public YamlConfiguration() {
		this(new LinkedHashMap<String, Object>());
	}

	private YamlConfiguration(Map<String, Object> map) {
		this.map = map;
	}

	public void load(File file) throws FileNotFoundException, IOException, InvalidConfigurationException {
		try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Object data = new Yaml().load(in);
			// A document whose top level is not a map loads as an empty configuration here, while
			// Bukkit's throws InvalidConfigurationException.
			map = data instanceof Map ? copy((Map<?, ?>) data) : new LinkedHashMap<String, Object>();
		} catch (YAMLException e) {
			throw new InvalidConfigurationException("Invalid YAML in " + file, e);
		}
	}

	private static Map<String, Object> copy(Map<?, ?> data) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> e : data.entrySet())
			out.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? copy((Map<?, ?>) e.getValue()) : e.getValue());
		return out;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			// An empty map is written as {} here, while Bukkit's writes an empty file; parent
			// folders are not created here, as Bukkit's save does.
			new Yaml(options).dump(map, out);
		}
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		// deep is ignored here; in Bukkit, true also returns the nested keys.
		return new LinkedHashSet<String>(map.keySet());
	}

	@SuppressWarnings("unchecked")
	public Object get(String path) {
		if (path.isEmpty())
			return this;
		Object value = map;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		return value instanceof Map ? new YamlConfiguration((Map<String, Object>) value) : value;
	}

	/** null removes the value at path. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = map;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				if (value == null)
					return;
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		if (value == null)
			section.remove(keys[keys.length - 1]);
		else
			section.put(keys[keys.length - 1], value);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		Object value = get(path);
		List<String> list = new ArrayList<String>();
		if (value instanceof List)
			for (Object o : (List<?>) value)
				list.add(String.valueOf(o));
		return list;
	}
}
