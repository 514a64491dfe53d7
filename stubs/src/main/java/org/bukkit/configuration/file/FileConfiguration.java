// Stand-in for the server's Bukkit API: flat YAML settings with defaults, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/** The file's value, else the default, else null. */
	public String getString(String path) {
		Object wert = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return wert == null ? null : wert.toString();
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public void load(File file) throws IOException {
		if (file.isFile()) {
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Map<String, Object> gelesen = new Yaml().load(reader);
				if (gelesen != null) {
					values.putAll(gelesen);
				}
			}
		}
	}

	/** With copyDefaults, the defaults that the values lack are written too. */
	public void save(File file) throws IOException {
		Map<String, Object> ausgabe = new LinkedHashMap<>();
		if (options.copyDefaults()) {
			ausgabe.putAll(defaults);
		}
		ausgabe.putAll(values);
		DumperOptions format = new DumperOptions();
		format.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(format).dump(ausgabe, writer);
		}
	}
}
