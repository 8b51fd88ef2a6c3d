// Stand-in
package org.bukkit.inventory;

public interface InventoryView {
    Inventory getTopInventory();
    org.bukkit.entity.HumanEntity getPlayer();
}
