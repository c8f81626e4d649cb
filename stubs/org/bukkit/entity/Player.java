// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender
{
	World getWorld();

	/**
	 * Prints to the console instead of the player.
	 */
	default void sendMessage(String message)
	{
		Bukkit.getConsoleSender().sendMessage(message);
	}
}
