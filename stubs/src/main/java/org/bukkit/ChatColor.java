// Stand-in for the Bukkit API: the colour and format codes that the plug-in uses.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	DARK_RED('4'), GRAY('7'), BLUE('9'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), ITALIC('o');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/** The given character before a colour or format code becomes the section sign; all else stays. */
	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll("(?i)" + Pattern.quote(String.valueOf(alt)) + "(?=[0-9a-fk-or])", "\u00a7");
	}
}
