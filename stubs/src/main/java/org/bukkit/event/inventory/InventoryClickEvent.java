// Stand-in
package org.bukkit.event.inventory;

public abstract class InventoryClickEvent extends InventoryEvent {
    public abstract int getRawSlot();
    public abstract org.bukkit.entity.HumanEntity getWhoClicked();
    public abstract void setCancelled(boolean cancel);
}
