// Stand-in for the Bukkit API: a YAML configuration read with SnakeYAML, its top-level keys over its defaults.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();
	private final Map<String, Object> defaults = new HashMap<>();
	private final Options options = new Options();

	/** Either stream may be null: no file, or no defaults. */
	public FileConfiguration(InputStream file, InputStream defaults) {
		read(file, values);
		read(defaults, this.defaults);
	}

	private static void read(InputStream in, Map<String, Object> into) {
		Map<String, Object> yaml = in == null ? null : new Yaml().load(in);
		if (yaml != null) {
			into.putAll(yaml);
		}
	}

	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	/** Any value reads as its text; missing, null. */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public Options options() {
		return options;
	}

	/** The header matters only when a configuration is saved, which this stand-in never does. */
	public static class Options {
		public Options header(String header) {
			return this;
		}
	}
}
