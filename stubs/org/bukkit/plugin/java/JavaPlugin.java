// Stand-in for the Bukkit server API: a plug-in set up from plugin.yml, with its data folder plugins/<name>, config.yml and logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads plugin.yml as each instance is built, before the data folder is named from it, and sends
 * log lines to the server's print with a [name] prefix.
 */
public class JavaPlugin {

	private final Map<String, Object> description = readDescription();
	private final File dataFolder = new File("plugins", getName());
	private final File configFile = new File(dataFolder, "config.yml");
	private final Map<String, Command> commands = new HashMap<>();
	private final Logger logger = Logger.getAnonymousLogger();
	private FileConfiguration config;

	public JavaPlugin() {
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				Bukkit.getServer().print("[" + getName() + "] " + record.getMessage() + (record.getThrown() == null ? "" : " " + record.getThrown()));
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	/** plugin.yml from the classpath, as the server reads it. */
	public static Map<String, Object> readDescription() {
		try (InputStream in = JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			return new Yaml().load(in);
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	public String getName() {
		return (String) description.get("name");
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	/** Loaded from the data folder once. */
	public FileConfiguration getConfig() {
		if (config == null) {
			// Unlike Bukkit, which sets the bundled config.yml as defaults for the loaded file,
			// this stub reads the data-folder file alone, so keys missing there stay absent.
			config = YamlConfiguration.loadConfiguration(configFile);
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException ex) {
			logger.log(Level.SEVERE, "Could not save config.yml", ex);
		}
	}

	/** Copies the bundled config.yml when the data folder has none. */
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				dataFolder.mkdirs();
				Files.copy(in, configFile.toPath());
			} catch (IOException ex) {
				logger.log(Level.SEVERE, "Could not save config.yml", ex);
			}
		}
	}

	/** The commands that plugin.yml declares. */
	public Command getCommand(String name) {
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		return declared != null && declared.containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
