// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	public File dataFolder;
	private FileConfiguration config;

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public File getDataFolder()
	{
		return dataFolder;
	}

	public FileConfiguration getConfig()
	{
		if(config == null)
		{
			reloadConfig();
		}
		return config;
	}

	public void saveConfig()
	{
		dataFolder.mkdirs();
		try(Writer out = new FileWriter(new File(dataFolder, "config.yml")))
		{
			// Writes SnakeYAML's default flow style, such as {world: 1}, where Bukkit writes block
			// style.
			new Yaml().dump(getConfig().values, out);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	public void reloadConfig()
	{
		config = new FileConfiguration();
		try(Reader in = new FileReader(new File(dataFolder, "config.yml")))
		{
			config.values = new Yaml().load(in);
		}
		catch(IOException e)
		{
			// no config.yml yet
		}
	}
}
