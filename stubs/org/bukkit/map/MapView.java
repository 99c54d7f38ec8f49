// Stand-in of the Bukkit API (see README).
package org.bukkit.map;

import java.util.List;

public interface MapView {

	short getId();

	/** A copy of the renderers, so that one can be removed while walking it. */
	List<MapRenderer> getRenderers();

	void addRenderer(MapRenderer renderer);

	boolean removeRenderer(MapRenderer renderer);
}
