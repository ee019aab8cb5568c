// Stand-in for the Bukkit API: where a player looks, in degrees.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	public float yaw, pitch;

	/** The unit look vector: yaw 0 faces +z, yaw -90 faces +x, pitch 90 looks straight down. */
	public Vector getDirection() {
		double y = Math.toRadians(yaw), p = Math.toRadians(pitch);
		return new Vector(0 - Math.sin(y) * Math.cos(p), 0 - Math.sin(p), Math.cos(y) * Math.cos(p));
	}
}
