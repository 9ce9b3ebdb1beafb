/*
 * Wraps one YAML file under plugins/, loading it once in the constructor and writing the whole
 * file back to disk after each change. The getters share one pattern: if the key exists its stored
 * value is returned, otherwise the fallback is written into the file, saved and returned, so
 * reading a missing key also persists it. Strings pass through Utils.color on the way out, and
 * locations are stored as text through Utils.LocationToString and read back with
 * Utils.stringToLocation.
 */
package me.fenvetor.customloot.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	static final String suffix = "";
	private YamlConfiguration config;
	private String path;

	public FileManager(String path) {
		this.path = path;

		try {
			config = loadFile(path);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The path is resolved against the working directory with plugins/ prepended. A missing file
	 * is created empty first, so a first run loads an empty configuration, and both branches then
	 * load the same way.
	 */
	private YamlConfiguration loadFile(String path) throws IOException, InvalidConfigurationException {
		File file = new File("plugins/" + path);
		if (!file.exists()) {
			// For "CustomMobLoot/lootChances.yml" this creates plugins/CustomMobLoot before the
			// file itself.
			file.getParentFile().mkdirs();
			file.createNewFile();
			YamlConfiguration config = new YamlConfiguration();
			config.load(file);
			return config;

		} else {
			YamlConfiguration config = new YamlConfiguration();
			config.load(file);
			return config;
		}
	}

	/**
	 * Writes the full in-memory configuration to the same resolved path; failures are printed, not
	 * rethrown, so callers cannot tell whether the write happened.
	 */
	public void save() {
		try {
			File file = new File("plugins/" + path);
			config.save(file);
		} catch (IOException | NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saving on every call rewrites the whole file each time, so many calls in a row mean many
	 * disk writes.
	 */
	public void set(String s, Object o) {
		config.set(s, o);
		save();
	}

	public boolean contains(String path) {
		return config.contains(path);
	}

	public String getPath() {
		return this.path;
	}

	/**
	 * Returns a new list of the direct child keys only; a path that is absent gives an empty list
	 * rather than null.
	 */
	public List<String> getKeys(String path) {
		List<String> alist = new ArrayList<>();
		if (this.config.contains(path)) {
			alist.addAll(this.config.getConfigurationSection(path).getKeys(false));
		}
		return alist;
	}

	/**
	 * Example: getInt("zombie.chance", 5) on a file without that key writes zombie.chance: 5,
	 * saves and returns 5; later calls read the stored value.
	 */
	public int getInt(String s, int value) {
		if (config.contains(s)) {
			return config.getInt(s);
		} else {
			config.set(s, value);
			save();
			return value;
		}
	}

	/**
	 * Same as the two-argument form with a fallback of 0.
	 */
	public int getInt(String s) {
		int i = 0;
		if (config.contains(s)) {
			return config.getInt(s);
		} else {
			config.set(s, i);
			save();
			return i;
		}
	}

	public double getDouble(String s, double value) {
		if (config.contains(s)) {
			return config.getDouble(s);
		} else {
			config.set(s, value);
			save();
			return value;
		}
	}

	public double getDouble(String s) {
		double i = 0.0;
		if (config.contains(s)) {
			return config.getDouble(s);
		} else {
			config.set(s, i);
			save();
			return i;
		}
	}

	/**
	 * Same read-or-store pattern as getInt, with the given Boolean as fallback.
	 */
	public boolean getBoolean(String s, Boolean b) {
		if (config.contains(s)) {
			return config.getBoolean(s);
		} else {
			config.set(s, b);
			save();
			return b;
		}
	}

	public boolean getBoolean(String s) {
		if (config.contains(s)) {
			return config.getBoolean(s);
		} else {
			config.set(s, false);
			save();
			return false;
		}
	}

	/**
	 * The fallback is stored raw with its & codes, and only the returned copy is
	 * colour-translated.
	 */
	public String getString(String s, String value) {
		if (config.contains(s)) {
			return Utils.color(config.getString(s));
		} else {
			config.set(s, value);
			save();
			return Utils.color(value);
		}
	}

	public String getString(String s) {
		String value = "";
		if (config.contains(s)) {
			return Utils.color(config.getString(s));
		} else {
			config.set(s, "");
			save();
			return Utils.color(value);
		}
	}

	/**
	 * The passed list object itself is stored and returned, not a copy.
	 */
	public List<String> getStringList(String s, List<String> list) {
		if (config.contains(s)) {
			return config.getStringList(s);
		} else {
			config.set(s, list);
			save();
			return list;
		}
	}

	public List<String> getStringList(String s) {
		ArrayList<String> emptyList = new ArrayList<>();
		if (config.contains(s)) {
			return config.getStringList(s);
		} else {
			config.set(s, emptyList);
			save();
			return emptyList;
		}
	}

	/**
	 * The stored text keeps only block coordinates, so a fallback at x 10.7 is returned as given
	 * now but read back later as x 10.0.
	 */
	public Location getLocation(String s, Location loc) {
		if (config.contains(s)) {
			return Utils.stringToLocation(config.getString(s));
		} else {
			config.set(s, Utils.LocationToString(loc));
			save();
			return loc;
		}

	}
	
	//kein defaultValue bei Loc
	public Location getLocation(String s) {
	
		// Unlike the other getters, a missing key writes nothing and yields null.
		if (config.contains(s)) {
			return Utils.stringToLocation(config.getString(s));
		} else {
			return null;
		}

	}

	public Object get(String string) {
		if (config.contains(string))
			return config.get(string);
		else {
			// In Bukkit's configuration, setting null removes the key, so this only re-saves the
			// file unchanged.
			config.set(string, null);
			save();
			return null;
		}
	}
}
