/*
 * Bukkit plugin main class that prepares configuration defaults at startup, replaces an
 * out-of-date config.yml, and answers a family of prank commands. Startup fills in-memory
 * defaults, writes the bundled file if none exists, and compares the stored version key against
 * the expected one. onCommand tests the command name against each prank in turn; every branch
 * follows the same order of permission check, argument check, online-target lookup, then the
 * effect (a chat message, a broadcast, a kick, a potion effect or a velocity change). The only
 * shared state is the plugin configuration, which each command reads again on every call.
 */
package net.lorviren.prankem;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Commands without their own executor reach onCommand here; the configuration is the only state,
 * so handlers can run in any order.
 */
public class PrankEm extends JavaPlugin {

	/**
	 * Defaults must be loaded before the version check, because the check reads through getConfig
	 * and relies on those defaults for missing keys.
	 */
	public void onEnable() {
		// Connect plugin with config.yml
		this.loadDefaultConfig();
		// Register commands
		getCommand("prankem").setExecutor(new Commands(this));
		// A missing version key falls back to the in-memory default set in loadDefaultConfig, so
		// such a file passes; only a file holding a different version string is replaced.
		if(!getConfig().getString("version").equals("1.2.3")) {
			final File file = new File(getDataFolder(), "config.yml");
			// The file is deleted first because saveDefaultConfig only writes the bundled
			// config.yml when no file exists.
			file.delete();
			getServer().getLogger().warning("Configuration version incorrect!");
			getServer().getLogger().warning("Generating new config.yml!");
			saveDefaultConfig();
			// Without this reload, getConfig would keep the values parsed from the deleted file
			// until the next restart.
			reloadConfig();
		}
	}
	
	/**
	 * addDefault only fills in-memory fallbacks that getString returns when the file lacks a key;
	 * they are not written to disk, so the file that gets written is the bundled resource. Toggles
	 * such as ban-announcement-used and global-mod-promotion get no default here.
	 */
	private void loadDefaultConfig() {
		FileConfiguration config = getConfig();
		String version = "version";
		String kickMsg = "kick-message";
		String crashMsg = "crash-message";
		String noPerm = "permission-error";
		String prefix = "prefix";
		String joinMsg = "join-message";
		String leaveMsg = "leave-message";
		String banAnnouncement = "ban-announcement";
		String topBanLine = "top-ban-line";
		String bottomBanLine = "bottom-ban-line";
		String groupMod = "mod-promotion-message";
		String groupAdmin = "admin-promotion-message";
		config.options().header("PrankEm. By SampleMaker");
		// Values use & colour codes, which callers translate with translateAlternateColorCodes
		// before sending.
		config.addDefault(prefix, "&c&l[&ePrankEm&c&l]");
		config.addDefault(noPerm, "&cYou do not have permission to run this command!");
		config.addDefault(crashMsg, "Uh-oh! We have detected an error with your Internet Connection!");
		config.addDefault(kickMsg, "Connection lost");
		config.addDefault(joinMsg, "&e%target% has joined the game.");
		config.addDefault(leaveMsg, "&e%target% has left the game");
		config.addDefault(banAnnouncement, "&c%target% has been banned by %sender%");
		config.addDefault(topBanLine, "Banned:");
		config.addDefault(bottomBanLine, "The Ban Hammer has spoken!");
		config.addDefault(groupMod, "&a%target% &chas been promoted to &8[&5Moderator&8]");
		config.addDefault(groupAdmin, "&a%target% &chas been promoted to &4[&cAdmin&4]");
		// This default doubles as the expected version that onEnable compares against.
		config.addDefault(version, "1.2.3");
		// Writes the bundled config.yml only when the data folder has none, leaving an existing
		// file untouched.
		saveDefaultConfig();
	}
	
	/**
	 * Translates & codes into section-sign colours; text already built from ChatColor constants
	 * passes through unchanged, so both styles can be mixed in one message.
	 */
	public void sendMsg(final Player player, final String message) {
	    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
	
	/**
	 * Returns true for every handled case, including errors it reports itself, so Bukkit prints
	 * the usage text only when false comes back at the end.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Both strings are read and translated on every call, so an edited and reloaded config
		// takes effect without a restart.
		String prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("prefix"));
		String noPerm = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("permission-error"));
		// Console and command-block senders get a line on standard output and nothing else, since
		// every branch below needs a Player to check permissions and send messages.
		if(!(sender instanceof Player)) {
			System.out.println("You are not a player!");
			return true;
		}
		Player player = (Player) sender;
		// Red separator line shared by all help pages.
		String line = (ChatColor.RED + "------------------------------");
		
		// /pranks command
		if(cmd.getName().equalsIgnoreCase("pranks")) {
			// Each command accepts either its own prankem node or the prankem.* wildcard.
			if(!player.hasPermission("prankem.pranks") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + " " + noPerm);
				return true;
			}
			// With no argument page 1 is shown without the warning line that the explicit "1" page
			// adds.
			if(args.length == 0) {
				sendMsg(player, ChatColor.LIGHT_PURPLE + "PrankEm | Pranks | Page 1");
				sendMsg(player, line);
				sendMsg(player, ChatColor.YELLOW + "/fakeop <player>" + " " + ChatColor.GREEN + "Fake ops the specified player.");
				sendMsg(player, ChatColor.YELLOW + "/fakedeop <player>" + " " + ChatColor.GREEN + "Fake deops the specified player.");
				sendMsg(player, ChatColor.YELLOW + "/fakekick <player>" + " " + ChatColor.GREEN + "Fake kicks the specified player.");
				sendMsg(player, ChatColor.YELLOW + "/fakecrash <player>" + " " + ChatColor.GREEN + "Fake crashes the specified player.");
				sendMsg(player, ChatColor.YELLOW + "/fakejoin <player>" + " " + ChatColor.GREEN + "Fake joins the specified player. Can be offline");
				sendMsg(player, ChatColor.YELLOW + "/fakeleave <player>" + " " + ChatColor.GREEN + "Fake leaves the specified player.");
				return true;
			} else if(args.length > 0 && args[0].equalsIgnoreCase("1")) {
				sendMsg(player, ChatColor.LIGHT_PURPLE + "PrankEm | Pranks | Page 1");
				sendMsg(player, line);
				sendMsg(player, ChatColor.YELLOW + "/fakeop <player>" + " " + ChatColor.GREEN + "Fake ops the specified player.");
				sendMsg(player, ChatColor.YELLOW + "/fakedeop <player>" + " " + ChatColor.GREEN + "Fake deops the specified player.");
				sendMsg(player, ChatColor.YELLOW + "/fakekick <player>" + " " + ChatColor.GREEN + "Fake kicks the specified player.");
				sendMsg(player, ChatColor.YELLOW + "/fakecrash <player>" + " " + ChatColor.GREEN + "Fake crashes the specified player.");
				sendMsg(player, ChatColor.YELLOW + "/fakejoin <player>" + " " + ChatColor.GREEN + "Fake joins the specified player. Can be offline");
				sendMsg(player, ChatColor.YELLOW + "/fakeleave <player>" + " " + ChatColor.GREEN + "Fake leaves the specified player.");
				sendMsg(player, ChatColor.RED + "/crash <player>" + " " + ChatColor.DARK_RED + "[WARNING] " + ChatColor.RED + "REAL CLIENT CRASH");
				return true;
			} else if(args.length > 0 && args[0].equalsIgnoreCase("2")) {
				sendMsg(player, ChatColor.LIGHT_PURPLE + "PrankEm | Pranks | Page 2");
				sendMsg(player, line);
				sendMsg(player, ChatColor.YELLOW + "/fakeban <player>" + " " + ChatColor.GREEN + "Fake bans the specified player.");
				sendMsg(player, ChatColor.YELLOW + "/rocket <player>" + " " + ChatColor.GREEN + "Launches the specified player in the air.");
				sendMsg(player, ChatColor.YELLOW + "/slow <player>" + " " + ChatColor.GREEN + "Slows down the specified player.");
				sendMsg(player, ChatColor.YELLOW + "/fakechat <player> <message>" + " " + ChatColor.GREEN + "Sends out a fake message from the specified player.");
				sendMsg(player, ChatColor.YELLOW + "/poison <player>" + " " + ChatColor.GREEN + "Poisons the specified player.");
				sendMsg(player, ChatColor.YELLOW + "/blind <player>" + " " + ChatColor.GREEN + "Blinds the specified player.");
				return true;
			} else if(args.length > 0 && args[0].equalsIgnoreCase("3")) {
				sendMsg(player, ChatColor.LIGHT_PURPLE + "PrankEm | Pranks | Page 3");
				sendMsg(player, line);
				sendMsg(player, ChatColor.YELLOW + "/fakepay <player> <amount>" + " " + ChatColor.GREEN + "Fake pay the specified player.");
				sendMsg(player, ChatColor.YELLOW + "/faketake <player> <amount>" + " " + ChatColor.GREEN + "Fake takes money from the specified player.");
				sendMsg(player, ChatColor.YELLOW + "/fakemod <player>" + " " + ChatColor.GREEN + "Broadcasts %target% has been promoted to the group of Moderator");
				return true;
			}
		}
		
		// /fakeop command
		if(cmd.getName().equalsIgnoreCase("fakeop")) {
			// This branch adds no space between prefix and noPerm, unlike the /pranks branch.
			if(!player.hasPermission("prankem.fakeop") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + noPerm);
				return true;
			}
			if(args.length == 0) {
			    sendMsg(player, prefix + ChatColor.RED + " Correct usage: /fakeop" + " <player>");
			    return true;
			}
			// getPlayer finds an online player by name, so offline names give null and the
			// not-found message.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage(prefix + ChatColor.RED + " The player '" + args[0] + "' could not be found.");
				return true;
			}
			// Sent only to the target, styled as a grey italic console notice; no operator status
			// is changed.
			target.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "[Server: Opped " + args[0] + "]");
			sender.sendMessage(prefix + ChatColor.GREEN + " Successfully fake opped " + args[0] + "!");
			return true;
		}
		
		// /fakedeop command
		if(cmd.getName().equalsIgnoreCase("fakedeop")) {
			if(!player.hasPermission("prankem.fakedeop") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + noPerm);
				return true;
			}
			if(args.length == 0) {
				sendMsg(player, prefix + ChatColor.RED + " Correct usage: /fakedeop" + " <player>");
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage(prefix + ChatColor.RED + " The player '" + args[0] + "' could not be found.");
				return true;
			}
			// Only the target sees this line and the sender gets a confirmation; permissions are
			// not touched.
			target.sendMessage(ChatColor.YELLOW + "You are no longer op!");
			sender.sendMessage(prefix + ChatColor.GREEN + " Successfully fake deopped " + args[0] + "!");
			return true;
		}
		
		// /fakekick command
		if(cmd.getName().equalsIgnoreCase("fakekick")) {
			if(!player.hasPermission("prankem.fakekick") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + noPerm);
				return true;
			}
			if(args.length == 0) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /fakekick <player>");
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				sendMsg(player, prefix + " " + ChatColor.RED + "The player '" + args[0] + "' could not be found.");
			    return true;
			}
			String kickMsg = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("kick-message"));
			// This really disconnects the target, with the configured kick-message as the reason
			// shown on their screen.
			target.kickPlayer(kickMsg);
			sendMsg(player, prefix + " " + ChatColor.GREEN + "Player has been successfully kicked!");
			return true;
		}
		
		// /fakecrash command
		if(cmd.getName().equalsIgnoreCase("fakecrash")) {
			if(!player.hasPermission("prankem.fakecrash") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + " " + noPerm);
				return true;
			}
			if(args.length == 0) {
			    sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /fakecrash <player>");
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
			    sendMsg(player, prefix + " " + ChatColor.RED + "The player '" + args[0] + "' could not be found.");
			    return true;
			}
			String crashMsg = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("crash-message"));
			// The same real kick as /fakekick, but with the crash-message text as the reason.
			target.kickPlayer(crashMsg);
			sendMsg(player, prefix + " " + ChatColor.GREEN + "Player has been successfully crashed");
			return true;
		}
		
		// /fakejoin command
		if(cmd.getName().equalsIgnoreCase("fakejoin")) {
			if(!player.hasPermission("prankem.fakejoin") && !player.hasPermission("prankem.*")) {
			    sendMsg(player, prefix + " " + noPerm);
				return true;
			}
			if(args.length == 0) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /fakejoin <player>");
				return true;
			}
			// %target% is replaced before the & codes are translated, so & codes typed in the
			// argument also become colours. The name does not have to belong to an online player.
			String joinMsg = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("join-message").replace("%target%", args[0]));
			Bukkit.getServer().broadcastMessage(joinMsg);
			return true;
		}
		
		// /fakeleave command
		if(cmd.getName().equalsIgnoreCase("fakeleave")) {
			if(!player.hasPermission("prankem.fakeleave") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + " " + noPerm);
				return true;
			}
			if(args.length == 0) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /fakeleave <player>");
				return true;
			}
			// Like /fakejoin, the name is broadcast without checking that such a player exists,
			// and & codes in it are translated.
			String leaveMsg = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("leave-message").replace("%target%", args[0]));
			Bukkit.getServer().broadcastMessage(leaveMsg);
			return true;
		}
		
		// /fakepay command
		if(cmd.getName().equalsIgnoreCase("fakepay")) {
			if(!player.hasPermission("prankem.fakepay") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + " " + noPerm);
				return true;
			}
			if(args.length == 0) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /fakepay <player> <amount>");
				return true;
			}
			// Both the player and the amount are required; one argument gets the same usage text
			// as none.
			if(args.length == 1) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /fakepay <player> <amount>");
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage(prefix + ChatColor.RED + " The player '" + args[0] + "' could not be found.");
				return true;
			}
			// The amount is inserted as typed and never parsed, so "/fakepay Steve 50" shows "$50"
			// and a non-number such as "abc" shows "$abc"; no balance changes and the sender gets
			// no confirmation.
			target.sendMessage(ChatColor.GREEN + "$" + args[1] + " has been recieved from " + player.getDisplayName());
			return true;
		}
		
		// /faketake command
		if(cmd.getName().equalsIgnoreCase("faketake")) {
			if(!player.hasPermission("prankem.faketake") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + " " + noPerm);
				return true;
			}
			if(args.length == 0) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /faketake <player> <amount>");
				return true;
			}
			if(args.length == 1) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /faketake <player> <amount>");
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage(prefix + ChatColor.RED + " The player '" + args[0] + "' could not be found.");
				return true;
			}
			// Only a message is sent; the amount text is shown as given and no account is read or
			// changed.
			target.sendMessage(ChatColor.GREEN + "$" + args[1] + " has been taken from your account.");
			return true;
		}
		
		// /fakegive command
		if(cmd.getName().equalsIgnoreCase("fakegive")) {
			if(!player.hasPermission("prankem.fakegive") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + " " + noPerm);
				return true;
			}
			if(args.length == 0) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /fakegive <player> <amount>");
				return true;
			}
			if(args.length == 1) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /fakegive <player> <amount>");
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage(prefix + ChatColor.RED + " The player '" + args[0] + "' could not be found.");
				return true;
			}
			// Same pattern as /fakepay: text only, with the amount inserted verbatim.
			target.sendMessage(ChatColor.GREEN + "$" + args[1] + " has been added to your account.");
			return true;
		}
		
		// /fakeban command
		if(cmd.getName().equalsIgnoreCase("fakeban")) {
			if(!player.hasPermission("prankem.fakeban") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + " " + noPerm);
				return true;
			}
			if(args.length == 0) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /fakeban <player>");
				return true;
			}
		    Player target = Bukkit.getServer().getPlayer(args[0]);
		    if(target == null) {
		    	sender.sendMessage(prefix + ChatColor.RED + " The player '" + args[0] + "' could not be found.");
			    return true;
		    }
		    // getBoolean returns false for a missing key, and no default is added for this flag,
		    // so the announcement and kick happen only when config.yml sets it to true.
		    if(this.getConfig().getBoolean("ban-announcement-used") == true) {
		    String senderS = player.getDisplayName();
		    // Both placeholders are replaced before & translation, and %sender% takes the sender's
		    // display name rather than the login name.
		    String banAnnouncement = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("ban-announcement").replace("%target%", args[0]).replace("%sender%", senderS));
			Bukkit.broadcastMessage(banAnnouncement);
			// Only a kick is made; the two config lines are joined by a newline so they show as
			// two lines on the disconnect screen, and & codes in them are not translated here.
			target.kickPlayer(ChatColor.DARK_RED + this.getConfig().getString("top-ban-line") + ChatColor.WHITE + "\n" + this.getConfig().getString("bottom-ban-line"));
			sendMsg(player, ChatColor.GREEN + "Player has successfully been fake banned.");
			return true;
		    }
			// When the flag is off the command ends here without any message to anyone.
			return true;
		}
		
		// /rocket command
		if(cmd.getName().equalsIgnoreCase("rocket")) {
			if(!player.hasPermission("prankem.rocket") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + " " + noPerm);
				return true;
			}
			if(args.length == 0) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /rocket <player>");
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage(prefix + ChatColor.RED + " The player '" + args[0] + "' could not be found.");
				return true;
			}
			sender.sendMessage(prefix + ChatColor.GREEN + " Successfully launched " + args[0] + "!");
			// getDirection is a unit vector along the target's view, so multiplying by 3 gives a
			// push of length 3 in the direction they face.
			target.getPlayer().setVelocity(target.getPlayer().getLocation().getDirection().multiply(3));
			// The vertical part is then replaced with 1.0 while the horizontal part is kept;
			// looking level along +x, (1,0,0) becomes (3,0,0) and then (3,1,0).
			target.getPlayer().setVelocity(new Vector(target.getPlayer().getVelocity().getX(), 1.00, target.getPlayer().getVelocity().getZ()));
			return true;
		}
		
		// /slow command
		if(cmd.getName().equalsIgnoreCase("slow")) {
			if(!player.hasPermission("prankem.slow") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + " " + noPerm);
				return true;
			}
			if(args.length == 0) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /slow <player>");
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage(prefix + " " + ChatColor.RED + "The player '" + args[0] + "' could not be found.");
				return true;
			}
			// Duration is in ticks and the amplifier is zero-based, so 1200 ticks at 20 per second
			// is 60 seconds at level 13.
			target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 1200, 12));
			sender.sendMessage(prefix + " " + ChatColor.GREEN + "Successfully slowed down " + target.getName() + "!");
			return true;
		}
		
		// /fakechat command
		if(cmd.getName().equalsIgnoreCase("fakechat")) {
			if(!player.hasPermission("prankem.fakechat") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + " " + noPerm);
				return true;
			}
			// A message starting with '/' would run as a command by the target, so it gets the usage.
			if(args.length < 2 || args[1].startsWith("/")) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /fakechat <player> <message>"); 
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage(prefix + " " + ChatColor.RED + "The player '" + args[0] + "' could not be found.");
				return true;
			}
			// Words after the name are joined with single spaces; ["Steve","hi","there"] gives "hi
			// there".
			StringBuilder msg = new StringBuilder(args[1]);
			for(int arg = 2; arg < args.length; arg++) {
				msg.append(" ").append(args[arg]);
			}
			// Player.chat sends the text as if the target typed it.
			target.chat(msg.toString());
			return true;
		}

		// /poison command
		if(cmd.getName().equalsIgnoreCase("poison")) {
			if(!player.hasPermission("prankem.poison") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + " " + noPerm);
			    return true;
			}
			if(args.length == 0) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /poison <player>");
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage(prefix + " " + ChatColor.RED + "The player '" + args[0] + "' could not be found.");
			    return true;
			}
			// 600 ticks is 30 seconds; amplifier 10 means level 11 of the effect.
			target.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 600, 10));
			sender.sendMessage(prefix + ChatColor.GREEN + "Successfully poisoned " + target.getName() + "!");
			return true;
		}
		
		// /blind command
		if(cmd.getName().equalsIgnoreCase("blind")) {
			if(!player.hasPermission("prankem.blind") && !player.hasPermission("prankem.*")) {
			    sendMsg(player, prefix + " " + noPerm);
			    return true;
			}
			if(args.length == 0) {
			    sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /blind <player>");
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage(prefix + " " + ChatColor.RED + "The player '" + args[0] + "' could not be found.");
				return true;
			}
			// Same 600-tick, 30-second duration as /poison.
			target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 600, 10));
			sender.sendMessage(prefix + ChatColor.GREEN + " Successfully blinded " + target.getName() + "!");
			return true;
		}
		
		// /fakemod command
		if(cmd.getName().equalsIgnoreCase("fakemod")) {
			if(!player.hasPermission("prankem.fakemod") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + " " + noPerm);
				return true;
			}
			if(args.length == 0) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /fakemod <player>");
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage(prefix + ChatColor.RED + " The player '" + args[0] + "' could not be found.");
				return true;
			}
			// As with the ban flag, a missing global-mod-promotion key reads as false, so by
			// default only the target sees the message.
			if(this.getConfig().getBoolean("global-mod-promotion") == true) {
				// %target% is replaced before translation, as in fakejoin.
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("mod-promotion-message").replace("%target%", args[0])));
			} else {
				// The private path sends the same translated text only to the target.
				target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("mod-promotion-message").replace("%target%", args[0])));
			}
			sender.sendMessage(prefix + " " + ChatColor.GREEN + "Successfully fake promoted user to Mod!");
			return true;
		}
		
		// /fakeadmin command
		if(cmd.getName().equalsIgnoreCase("fakeadmin")) {
			if(!player.hasPermission("prankem.fakeadmin") && !player.hasPermission("prankem.*")) {
				sendMsg(player, prefix + " " + noPerm);
				return true;
			}
			if(args.length == 0) {
				sendMsg(player, prefix + " " + ChatColor.RED + "Correct usage: /fakeadmin <player>");
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if(target == null) {
				sender.sendMessage(prefix + ChatColor.RED + " The player '" + args[0] + "' could not be found.");
				return true;
			}
			// Mirrors /fakemod, reading global-admin-promotion and the admin-promotion-message
			// text instead.
			if(this.getConfig().getBoolean("global-admin-promotion") == true) {
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("admin-promotion-message").replace("%target%", args[0])));
			} else {
				target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("admin-promotion-message").replace("%target%", args[0])));
			}
			sender.sendMessage(prefix + " " + ChatColor.GREEN + "Successfully fake promoted user to Admin!");
			return true;
		}
		// Reached for any command name not matched above and for unmatched /pranks pages; Bukkit
		// then shows the command's usage text.
		return false;
	}
	
}
