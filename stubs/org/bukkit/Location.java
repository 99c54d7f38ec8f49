// Stand-in of the Bukkit API (see README).
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

	private World world;
	private double x;
	private double y;
	private double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location subtract(double x, double y, double z) {
		return add(-x, -y, -z);
	}

	public Block getBlock() {
		return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/**
	 * Copies only the world and coordinates, since this stub has no yaw or pitch, which Bukkit's
	 * clone also keeps.
	 */
	public Location clone() {
		return new Location(world, x, y, z);
	}
}
