// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration
{
	public Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration options()
	{
		return this;
	}

	public void copyDefaults(boolean copy)
	{
	}

	public void set(String path, Object value)
	{
		values.put(path, value);
	}

	public int getInt(String path)
	{
		// Non-integer values throw here; Bukkit returns 0.
		return (Integer) values.getOrDefault(path, 0);
	}
}
