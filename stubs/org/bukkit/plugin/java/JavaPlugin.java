// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private final Path configFile = Paths.get("plugins", (String) description.get("name"), "config.yml");
	/**
	 * Each plugin gets its own Server here; Bukkit shares one.
	 */
	private final Server server = new Server();
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	public void onEnable()
	{
	}

	public Server getServer()
	{
		return server;
	}

	public FileConfiguration getConfig()
	{
		if (config == null)
		{
			final Map<String, Object> values = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
			try
			{
				values.putAll(new Yaml().load(Files.newInputStream(configFile)));
			}
			catch (IOException e)
			{
				// No file yet: the jar's defaults stand.
			}
			config = new FileConfiguration(values);
		}
		return config;
	}

	public void saveDefaultConfig()
	{
		try
		{
			if (!Files.exists(configFile))
			{
				Files.createDirectories(configFile.getParent());
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public Command getCommand(String name)
	{
		// A name undeclared in plugin.yml throws here, unlike Bukkit, which returns null.
		return commands.computeIfAbsent(name, key -> new Command(key, ((Map<?, Map<?, String>>) description.get("commands")).get(key).get("usage")));
	}
}
