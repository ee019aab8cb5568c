// Stand-in for the Bukkit API: an online player. What it is sent or made to undergo is printed as "[name] ...".
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final Location location = new Location();
	private Vector velocity = new Vector(0, 0, 0);
	/** An op holds every permission node; others hold only those granted here. */
	public boolean op;
	public final Set<String> permissions = new HashSet<>();

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	private void show(String text) {
		System.out.println("[" + name + "] " + text);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void sendMessage(String message) {
		show(message);
	}

	public void kickPlayer(String reason) {
		server.players.remove(name);
		show("kicked: " + reason);
	}

	/** Text that starts with '/' runs as this player's command; other text goes to everyone. */
	public void chat(String text) {
		if (text.startsWith("/")) {
			server.dispatch(this, text);
		} else {
			server.broadcastMessage("<" + getDisplayName() + "> " + text);
		}
	}

	public Location getLocation() {
		return location;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		show("velocity " + velocity);
	}

	public Vector getVelocity() {
		return velocity;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		show("effect " + effect);
		return true;
	}
}
