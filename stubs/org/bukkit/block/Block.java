// Stand-in of the Bukkit API (see README).
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

	void setType(Material type);

	void setData(byte data);
}
