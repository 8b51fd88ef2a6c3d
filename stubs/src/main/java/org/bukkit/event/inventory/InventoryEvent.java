// Stand-in
package org.bukkit.event.inventory;

public abstract class InventoryEvent {
    public abstract org.bukkit.inventory.Inventory getInventory();
    public abstract org.bukkit.inventory.InventoryView getView();
}
