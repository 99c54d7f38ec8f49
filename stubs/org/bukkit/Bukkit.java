// Stand-in of the Bukkit API (see README).
package org.bukkit;

import java.util.List;

import org.bukkit.map.MapView;

public final class Bukkit {

	private static Server server;

	/**
	 * Replaces any earlier server, as each StandInServer needs; Bukkit throws
	 * UnsupportedOperationException once a server is set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static MapView createMap(World world) {
		return server.createMap(world);
	}

	public static MapView getMap(short id) {
		return server.getMap(id);
	}

	public static List<World> getWorlds() {
		return server.getWorlds();
	}
}
