/*
 * Per-world blocking of block placing and breaking, stored in config.yml as an integer mode keyed
 * by world name. The antibreak command writes a mode and saves it, and the two listeners reload
 * the file on every event and cancel by the mode of the player's world. Mode 1 blocks both, 2
 * blocks breaking, 3 blocks placing, and 0 allows both.
 */
package me.BelraTec.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener
{
	@Override
	public void onEnable() 
	{
		// Defaults are copied and saved only when no config.yml exists yet, so existing world
		// settings are not overwritten at startup.
		File config = new File(getDataFolder() + File.separator + "config.yml");

		if(!config.exists()) 
		{
			getConfig().options().copyDefaults(true);
			saveConfig();
		}
		
		// Registering this plugin as its own listener is what makes onBlockPlace and onBlockBreak
		// receive events.
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[AntiBreakZ]" + ChatColor.GRAY + "Plugin erfolgreich gestartet!");
	}

	@Override
	public void onDisable() 
	{
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[AntiBreakZ]" + ChatColor.GRAY + "Plugin erfolgreich gestoppt!");
	}
	

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		String world;
		// With no arguments the method returns false, which makes Bukkit show the command's usage
		// text.
		if(cmd.getName().equalsIgnoreCase("antibreak") && args.length > 0) 
		{					
			if((sender instanceof Player)) 
			{		
				Player player = (Player) sender;							
				// An optional second argument names the target world; otherwise the player's
				// current world is used, so "/antibreak @b" in world_nether stores 2 under
				// world_nether.
				if(args.length == 2) 
				{
					world = args[1];
				}
				else 
				{
					world = player.getWorld().getName();
				}
				if(args[0].equalsIgnoreCase("@e"))
				{
					// Saving writes the new mode to disk, and the listeners read it from there
					// because they reload before every check.
					getConfig().set(world, 1);
					saveConfig();
					reloadConfig();
					player.sendMessage(ChatColor.YELLOW + "[AntiBreakZ]" + ChatColor.GRAY + "Abbauen und plazieren gesperrt in "+ world + ".");
				}
				else if(args[0].equalsIgnoreCase("@b"))
				{						
					getConfig().set(world, 2);
					saveConfig();
					reloadConfig();
					player.sendMessage(ChatColor.YELLOW + "[AntiBreakZ]" + ChatColor.GRAY + "Abbauen gesperrt in " + world + ".");	
				}
				else if(args[0].equalsIgnoreCase("@p"))
				{						
					getConfig().set(world, 3);
					saveConfig();
					reloadConfig();	
					player.sendMessage(ChatColor.YELLOW + "[AntiBreakZ]" + ChatColor.GRAY + "Platzieren gesperrt in " + world + ".");
				}
				else if(args[0].equalsIgnoreCase("@x"))
				{
					getConfig().set(world, 0);
					saveConfig();
					reloadConfig();	
					player.sendMessage(ChatColor.YELLOW + "[AntiBreakZ]" + ChatColor.GRAY + "Abbauen und platzieren erlabut in " + world + ".");
				}
				else
				{
					player.sendMessage(ChatColor.YELLOW + "[AntiBreakZ]" + ChatColor.GRAY + "Unbekannter Typ!");
				}
			}
			else
			{			
				// The console has no current world, so the world must be given as the second
				// argument.
				if(args.length == 2) 
				{
					world = args[1];
				}
				else 
				{
					// With only one argument, args[0] is overwritten with a marker so the chain
					// below reaches the missing-world message; for example, "antibreak @e" from
					// the console changes nothing and reports the missing world.
					world = "@x";
					args[0] = "Error#999";
				}
				if(args[0].equalsIgnoreCase("@e"))
				{
					getConfig().set(world, 1);
					saveConfig();
					reloadConfig();
					Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[AntiBreakZ]" + ChatColor.GRAY + "Abbauen und platzieren gesperrt in "+ world + ".");
				}
				else if(args[0].equalsIgnoreCase("@b"))
				{						
					getConfig().set(world, 2);
					saveConfig();
					reloadConfig();
					Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[AntiBreakZ]" + ChatColor.GRAY + "Abbauen gesperrt in " + world + ".");	
				}
				else if(args[0].equalsIgnoreCase("@p"))
				{						
					getConfig().set(world, 3);
					saveConfig();
					reloadConfig();
					Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[AntiBreakZ]" + ChatColor.GRAY + "Platzieren gesperrt in " + world + ".");
				}
				else if(args[0].equalsIgnoreCase("@x"))
				{
					getConfig().set(world, 0);
					saveConfig();
					reloadConfig();	
					Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[AntiBreakZ]" + ChatColor.GRAY + "Abbauen und platzieren erlaubt in " + world + ".");
				}
				else if(args[0].equalsIgnoreCase("error#999"))
				{
					Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[AntiBreakZ]" + ChatColor.GRAY + "Das Attirbut \"Welt\" fehlt!");
				}
				else
				{
					Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "[AntiBreakZ]" + ChatColor.GRAY + "Unbekannter Typ!");
				}
			}
			// True is returned for every handled case, including an unknown type, so Bukkit shows
			// no usage text then.
			return true;
		}
		return false; 
	}
	
	/**
	 * HIGHEST priority runs this listener after lower-priority ones, so its cancellation comes
	 * late in the chain.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockPlace(BlockPlaceEvent event) 
	{
		// Reloading on each event picks up edits made to config.yml on disk without a restart.
		reloadConfig();
		int check = getConfig().getInt(event.getPlayer().getWorld().getName());
		// Modes 1 and 3 both block placing.
		if(check == 1 || check == 3)
		{
			event.setCancelled(true);
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[AntiBreakZ]" + ChatColor.GRAY + "Das platzieren eines Blockes wurde gesperrt!");
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockBreak(BlockBreakEvent event) 
	{
		reloadConfig();
		int check = getConfig().getInt(event.getPlayer().getWorld().getName());
		// Modes 1 and 2 both block breaking.
		if(check == 1 || check == 2)
		{
			event.setCancelled(true);
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[AntiBreakZ]" + ChatColor.GRAY + "Das abbauen eines Blockes wurde gesperrt!");
		}
	}
}
