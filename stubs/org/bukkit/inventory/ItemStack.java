// Stand-in of the Bukkit API (see README).
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private Material type;
	private short damage;
	private List<String> lore;

	/**
	 * The amount is dropped, where Bukkit keeps it as the stack size.
	 */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return damage;
	}

	public ItemMeta getItemMeta() {
		return new ItemMeta() {
			private List<String> lore = ItemStack.this.lore;

			public List<String> getLore() {
				return lore;
			}

			public void setLore(List<String> lore) {
				this.lore = lore;
			}
		};
	}

	public boolean setItemMeta(ItemMeta meta) {
		lore = meta.getLore();
		return true;
	}
}
