// Stand-in
package org.bukkit.event.inventory;

public abstract class InventoryCloseEvent extends InventoryEvent {
    public abstract org.bukkit.entity.HumanEntity getPlayer();
}
