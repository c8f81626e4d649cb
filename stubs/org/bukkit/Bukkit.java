// Stand-in for Bukkit and its server: main loads the plugin and runs console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit
{
	private static final CommandSender console = message -> System.out.println(message.replaceAll("\u00a7.", ""));
	private static PluginManager pluginManager;

	public static PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public static CommandSender getConsoleSender()
	{
		return console;
	}

	/**
	 * Bukkit has no such entry point; this loads plugin.yml's main class and feeds it stdin lines
	 * until "stop".
	 */
	public static void main(String[] args) throws Exception
	{
		pluginManager = new PluginManager();
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.dataFolder = new File(args.length > 0 ? args[0] : ".", "plugins/" + description.get("name"));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		String line;
		while(in.hasNextLine() && !(line = in.nextLine()).equals("stop"))
		{
			String[] words = line.split(" ");
			CommandSender sender = console;
			if(words[0].contains("@"))
			{
				String world = words[0].split("@")[1];
				sender = (Player) () -> () -> world;
				words = Arrays.copyOfRange(words, 1, words.length);
			}
			if(words[0].matches("break|place"))
			{
				BlockEvent event = words[0].equals("break") ? new BlockBreakEvent() : new BlockPlaceEvent();
				event.player = (Player) sender;
				// Handlers run in list and reflection order and ignore EventPriority, which Bukkit
				// uses to order them.
				for(Listener listener : pluginManager.listeners)
				{
					for(Method method : listener.getClass().getMethods())
					{
						if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
						{
							method.invoke(listener, event);
						}
					}
				}
				System.out.println(words[0] + (event.isCancelled() ? " cancelled" : " done"));
			}
			else
			{
				plugin.onCommand(sender, words[0].replaceAll(".*:", "")::toString, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
