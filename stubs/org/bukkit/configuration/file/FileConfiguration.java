// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration
{
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values)
	{
		this.values = values;
	}

	public FileConfiguration options()
	{
		return this;
	}

	/**
	 * The flag is ignored here, unlike Bukkit.
	 */
	public FileConfiguration copyDefaults(boolean value)
	{
		return this;
	}

	public void addDefault(String path, Object value)
	{
		values.putIfAbsent(path, value);
	}

	public boolean isString(String path)
	{
		return values.get(path) instanceof String;
	}

	public String getString(String path, String def)
	{
		final Object value = values.get(path);
		return value == null ? def : value.toString();
	}
}
