// Stand-in
package org.bukkit.event.inventory;

public abstract class InventoryOpenEvent extends InventoryEvent {}
