/*
 * Runs the /km toggle command: it checks the argument, requires an in-game player holding
 * km.toggle, then adds or removes that player's name in the list shared with Main, whose death
 * listener skips listed players. Both status replies are read from config once, when the executor
 * is built.
 */
package lt.BRALENO.KillerMessage.Commands;

import java.util.List;

import lt.BRALENO.KillerMessage.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Toggle implements CommandExecutor
{
	
    public Main plugin;

    public Toggle(Main plugin)
    {
        this.plugin = plugin;
        
		// Field initializers have already set both replies to empty, so a key that is missing or
		// not a string leaves that reply empty.
		if (plugin.getConfig().isString( "ToggleDisabled"))
		{
	        toggleDisabled = ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("ToggleDisabled", "&7Kill messages: &cDisabled."));
		}
		if (plugin.getConfig().isString("ToggleEnabled"))
		{
	        toggleEnabled = ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("ToggleEnabled", "&7Kill messages: &aEnabled."));
		}
    }
    
    /**
     * Same list object as Main.toggle, so changes made here are seen by the death listener; a
     * listed name means kill messages are off.
     */
    List<String> toggle = Main.toggle;
    
    String toggleEnabled = "";
    String toggleDisabled = "";

    @Override
    public boolean onCommand( CommandSender sender, Command cmd, String label, String[] args )
    {
        if(cmd.getName().equalsIgnoreCase("km"))
        {
            if( args.length == 0)
            {
                sender.sendMessage("Usage: /km toggle");
                // Returning false also makes Bukkit show the command's usage text.
                return false;
            }

            if( !( args[0].equalsIgnoreCase("toggle") ) )
            {
                sender.sendMessage("Usage: /km toggle");
                return false;
            }
            
            if(!(sender instanceof Player)) 
            {
                sender.sendMessage(ChatColor.DARK_RED + "You have to be ingame to use this command!");
                return false;
            }
            
            if( !sender.hasPermission("km.toggle") )
            {
                sender.sendMessage(	ChatColor.DARK_RED + "You don't have permission to use this command!");
                return false;
            }
            final Player player = (Player) sender;
    		// An unlisted player is opting out, so the disabled reply is sent.
    		if( !(toggle.contains( player.getName() )))
    		{
    			toggle.add(player.getName());
    			player.sendMessage( toggleDisabled );
    			return true;
    		}
    		else
    		{
    			if(toggle.contains(player.getName()))
    			{
    				toggle.remove(player.getName());
    				player.sendMessage(toggleEnabled);
    				return true;
    			}
    		}
        }
        return false;
    }
}
