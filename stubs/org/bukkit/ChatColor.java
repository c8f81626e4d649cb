// Stand-in for Bukkit's ChatColor: Minecraft's colour codes.
package org.bukkit;

public enum ChatColor
{
	GREEN, GRAY, RED, YELLOW;

	@Override
	public String toString()
	{
		return "\u00a7" + "a7ce".charAt(ordinal());
	}
}
