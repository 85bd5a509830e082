// Stand-in for the Bukkit server API: a player's 36 slots and four armour slots.
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * addItem fills only the first empty slot, never merging stacks, and loses the item when none is
 * free; Bukkit's merges stacks and returns what did not fit.
 */
public class PlayerInventory {

	private final ItemStack[] slots = new ItemStack[36];
	private final ItemStack[] armour = new ItemStack[4];

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public void addItem(ItemStack item) {
		int free = Arrays.asList(slots).indexOf(null);
		if (free >= 0) {
			slots[free] = item;
		}
	}

	public void clear() {
		Arrays.fill(slots, null);
		Arrays.fill(armour, null);
	}

	public void setHelmet(ItemStack item) {
		armour[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armour[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armour[2] = item;
	}

	public void setBoots(ItemStack item) {
		armour[3] = item;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("[");
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				text.append(text.length() > 1 ? ", " : "").append(i).append(": ").append(slots[i]);
			}
		}
		return text + "] armour " + Arrays.toString(armour);
	}
}
