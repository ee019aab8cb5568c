/*
 * Handles the plugin's command for players: with no arguments it shows a banner, "help" lists the
 * commands, and "reload" reloads the config from disk. Each branch requires its own permission or
 * the prankem.* wildcard. A player lacking both gets the configured prefix and permission-error
 * text instead. Senders that are not players are ignored.
 */
package net.lorviren.prankem;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor{
	
	/**
	 * Set once in the constructor; used to read the prefix and permission-error config values and
	 * to reload the config.
	 */
	private PrankEm plugin;
	public Commands(PrankEm instance) {
		this.plugin = instance;
	}
	
	/**
	 * Converts '&' codes to colour codes before sending; text already holding section-sign codes
	 * passes through unchanged.
	 */
	public void sendMsg(Player p, String message){
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Console and command-block senders get true, so nothing is printed, not even a usage
		// message.
		if(!(sender instanceof Player)){
			return true;
		}
		Player p = (Player) sender;
		String line = (ChatColor.RED + "------------------------------");
		if(args.length == 0){
			if(!(p.hasPermission("prankem.main")) && !(p.hasPermission("prankem.*"))){
				sendMsg(p, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix") + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("permission-error"))));
				return true;
			}
			sendMsg(p, ChatColor.BLUE + "PrankEm | By Hollowfen");
			sendMsg(p, line);
			sendMsg(p, ChatColor.YELLOW + "Type " + ChatColor.RED + "/prankem help " + ChatColor.YELLOW + "for a list of commands!");
			return true;
		}else if(args.length > 0 && args[0].equalsIgnoreCase("help")){
			if(!(p.hasPermission("prankem.help")) && !(p.hasPermission("prankem.*"))){
				sendMsg(p, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix") + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("permission-error"))));
				return true;
			}
			sendMsg(p, ChatColor.BLUE + "PrankEm | By Hollowfen");
			sendMsg(p, line);
			sendMsg(p, ChatColor.YELLOW + "/prankem" + " " + ChatColor.GREEN + "Displays Author and Version of PrankEm.");
			sendMsg(p, ChatColor.YELLOW + "/prankem help" + " " + ChatColor.GREEN + "Displays this menu of all commands.");
			sendMsg(p, ChatColor.YELLOW + "/pranks <page>" + " " + ChatColor.GREEN + "Shows all the pranks");
			return true;
		}else if(args.length > 0 && args[0].equalsIgnoreCase("reload")){
			if(!(p.hasPermission("prankem.reload")) && !(p.hasPermission("prankem.*"))){
				sendMsg(p, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix") + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("permission-error"))));
				return true;
			}
			// Writes the bundled default config.yml only when the file is missing, so a deleted
			// file is restored before reloadConfig reads it.
			plugin.saveDefaultConfig();
			plugin.reloadConfig();
			sendMsg(p, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix") + " " + ChatColor.GREEN + "Configuration has been reloaded!"));
			return true;
		}
		// An unknown subcommand returns false, which makes Bukkit send the command's usage text.
		return false;
	}
}
