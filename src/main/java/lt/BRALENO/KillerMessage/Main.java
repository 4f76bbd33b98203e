/*
 * Sets up config and the /km executor, then on each player death tells the killer and the victim
 * who killed whom, using colour-coded templates from config. Players whose names are in the static
 * toggle list get no message.
 */
package lt.BRALENO.KillerMessage;

import java.util.ArrayList;
import java.util.List;

import lt.BRALENO.KillerMessage.Commands.Toggle;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{

	@Override
	public void onEnable()
	{
		this.getConfig().options().copyDefaults(true);

		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(this, this);
		
		getCommand("km").setExecutor(new Toggle(this));

		getConfig().addDefault("MessageToVictim", "&7You have been killed by &c%killer%" );
		getConfig().addDefault("MessageToKiller", "&7You have killed &c%victim%" );
		getConfig().addDefault("ToggleEnabled", "&7Kill messages: &aEnabled." );
		getConfig().addDefault("ToggleDisabled", "&7Kill messages: &cDisabled." );
	}
	
	/**
	 * Holds exact names of players who turned messages off; it is kept only in memory.
	 */
	public static List<String> toggle =  new ArrayList<String>();
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e)
	{
		final Player killer = e.getEntity().getKiller();
		final Player victim = e.getEntity();
		
		final String toKiller = ChatColor.translateAlternateColorCodes('&', getConfig().getString("MessageToKiller", "&7You have killed &c%victim%"));
		final String toVictim = ChatColor.translateAlternateColorCodes('&', getConfig().getString("MessageToVictim", "&7You have been killed by &c%killer%"));

		// getKiller is null for deaths not caused by a player, and instanceof is false for null,
		// so such deaths send nothing.
		if (killer instanceof Player) 
		{
			if( !(toggle.contains(victim.getPlayer().getName()) ) )
			{	
				victim.sendMessage(toVictim.replaceAll("%killer%", killer.getName()));
			}	
			if( !( toggle.contains( killer.getPlayer().getName() ) ) )
			{	
			// Example: with the default template and a victim named Steve, the killer sees the
			// coloured text You have killed Steve.
			killer.sendMessage(toKiller.replaceAll("%victim%", victim.getName()));
			}
		}
	}
}
