// Bukkit API stand-in, with the console start.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	/**
	 * Bukkit's Server is an interface with no such loop. This one reads console lines "op A", "A
	 * /cmd args" (with "console" as a possible sender), and "A kills B" or "A dies", firing a
	 * death event for each kill or death line.
	 */
	public static void main(String[] args) throws Exception
	{
		final JavaPlugin plugin = (JavaPlugin) Class.forName(new Yaml().<Map<String, String>>load(Server.class.getResourceAsStream("/plugin.yml")).get("main")).newInstance();
		plugin.onEnable();
		final Map<String, Player> players = new HashMap<>();
		final Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
		{
			final String[] words = in.nextLine().split(" ");
			if (words[0].equals("op"))
			{
				players.computeIfAbsent(words[1], Player::new).setOp(true);
			}
			else if (words[1].startsWith("/"))
			{
				plugin.getCommand(words[1].substring(1)).execute(words[0].equals("console") ? new CommandSender("console") : players.computeIfAbsent(words[0], Player::new), Arrays.copyOfRange(words, 2, words.length));
			}
			else
			{
				final Player victim = players.computeIfAbsent(words[words[1].equals("kills") ? 2 : 0], Player::new);
				victim.setKiller(words[1].equals("kills") ? players.computeIfAbsent(words[0], Player::new) : null);
				plugin.getServer().getPluginManager().callEvent(new PlayerDeathEvent(victim));
			}
		}
	}
}
