// Stand-in for a server's start: loads the plug-in that plugin.yml on the classpath names, gives it the data
// folder plugins/<name>/, registers its commands, enables it, then runs the lines typed on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Host {
	static final String LINES = "Type: join NAME | op NAME | NAME /command args | NAME text | /command args";
	public final Server server = new Server();

	@SuppressWarnings("unchecked")
	public Host(File pluginsFolder) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = Host.class.getResourceAsStream("/plugin.yml")) {
			yml = new Yaml().load(in);
		}
		String name = (String) yml.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, new File(pluginsFolder, name));
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((command, entry) ->
				server.commands.put(command, new PluginCommand(command, entry.get("usage"), plugin)));
		plugin.onEnable();
		System.out.println(name + " " + yml.get("version") + " enabled. " + LINES);
	}

	public void type(String line) {
		line = line.trim();
		String[] words = line.split(" +", 2);
		if (line.startsWith("/")) {
			server.dispatch(server.console, line);
		} else if (words.length < 2) {
			System.out.println(LINES);
		} else if (words[0].equals("join")) {
			server.players.put(words[1], new Player(server, words[1]));
			System.out.println(words[1] + " joined");
		} else {
			String name = words[0].equals("op") ? words[1] : words[0];
			Player player = server.players.get(name);
			if (player == null) {
				System.out.println(name + " is not online. " + LINES);
			} else if (words[0].equals("op")) {
				// This only sets the flag and prints nothing; a Bukkit server's op command also
				// saves the player to ops.json and reports it.
				player.op = true;
			} else {
				player.chat(words[1]);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Host host = new Host(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			host.type(line);
		}
	}
}
