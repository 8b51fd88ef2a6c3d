// Stand-in
package org.bukkit.inventory.view;

public interface AnvilView extends org.bukkit.inventory.InventoryView {
    org.bukkit.inventory.AnvilInventory getTopInventory();
    String getRenameText();
    int getRepairCost();
    void setRepairCost(int levels);
    int getMaximumRepairCost();
    void setMaximumRepairCost(int levels);
    void bypassEnchantmentLevelRestriction(boolean bypass);
}
