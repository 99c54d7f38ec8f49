// Stand-in of the Bukkit API (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {

	World getWorld();

	Location getLocation();

	PlayerInventory getInventory();
}
