// Stand-in
package org.bukkit.inventory;

public interface Inventory {
    ItemStack getItem(int index);
}
