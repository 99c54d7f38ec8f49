// Stand-in of the Bukkit API (see README).
package org.bukkit;

import java.io.File;

import org.bukkit.block.Block;

public interface World {

	File getWorldFolder();

	Block getBlockAt(int x, int y, int z);
}
