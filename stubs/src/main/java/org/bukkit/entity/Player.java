// Stand-in
package org.bukkit.entity;

import org.bukkit.Location;

public interface Player extends HumanEntity {
    org.bukkit.GameMode getGameMode();
    org.bukkit.inventory.PlayerInventory getInventory();
    int getLevel();
    void setLevel(int level);
    boolean isInvulnerable();
    boolean isFlying();
    boolean getAllowFlight();
    float getFlySpeed();
    float getWalkSpeed();
    Location getLocation();
    void playSound(Location location, org.bukkit.Sound sound, float volume, float pitch);
}
