// Stand-in for Bukkit's BlockEvent.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public class BlockEvent
{
	public Player player;
	private boolean cancelled;

	/**
	 * Bukkit's BlockEvent has no getPlayer; its subclasses do.
	 */
	public Player getPlayer()
	{
		return player;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
}
