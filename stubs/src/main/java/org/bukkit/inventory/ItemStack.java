// Stand-in
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

/**
 * Abstract here; Bukkit's ItemStack is concrete and constructible.
 */
public abstract class ItemStack {
    public abstract org.bukkit.Material getType();
    public abstract ItemMeta getItemMeta();
    public abstract boolean setItemMeta(ItemMeta itemMeta);
}
