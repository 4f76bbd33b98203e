// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
	private Player killer;

	public Player(String name)
	{
		super(name);
	}

	public Player getKiller()
	{
		return killer;
	}

	public void setKiller(Player killer)
	{
		this.killer = killer;
	}

	public Player getPlayer()
	{
		return this;
	}
}
