// Stand-in of the Bukkit API (see README).
package org.bukkit.map;

import java.awt.Image;

/** 128x128 pixels; what is drawn past the edge is lost. */
public interface MapCanvas {

	void drawImage(int x, int y, Image image);
}
