// Stand-in of the Bukkit API (see README).
package org.bukkit;

import java.util.List;

import org.bukkit.map.MapView;

public interface Server {

	MapView createMap(World world);

	MapView getMap(short id);

	List<World> getWorlds();
}
