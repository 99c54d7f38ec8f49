// Stand-in of the Bukkit API (see README).
package org.bukkit;

public enum Material {
	MAP, WOOL
}
