// Stand-in
package org.bukkit.event.inventory;

import org.bukkit.inventory.ItemStack;

public abstract class PrepareAnvilEvent extends InventoryEvent {
    public abstract org.bukkit.inventory.view.AnvilView getView();
    public abstract org.bukkit.inventory.AnvilInventory getInventory();
    public abstract ItemStack getResult();
    public abstract void setResult(ItemStack result);
}
