// Stand-in
package org.bukkit.inventory.meta;

public interface ItemMeta {
    void displayName(net.kyori.adventure.text.Component displayName);
}
