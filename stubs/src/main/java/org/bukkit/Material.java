// Stand-in
package org.bukkit;

public enum Material {
    AIR, DIAMOND_SWORD;
    /**
     * Only AIR counts here; Bukkit's isAir also accepts CAVE_AIR and VOID_AIR.
     */
    public boolean isAir() {
        return this == AIR;
    }
}
