// Stand-in
package org.bukkit;

public final class Bukkit {
    private static Server server;
    public static void setServer(Server server) {
        // Bukkit throws if called twice; this stub overwrites.
        Bukkit.server = server;
    }
    public static org.bukkit.scheduler.BukkitScheduler getScheduler() {
        return server.getScheduler();
    }
}
