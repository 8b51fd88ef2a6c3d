// Stand-in
package org.bukkit.scheduler;

/**
 * Bukkit's BukkitTask also offers getTaskId and cancel.
 */
public interface BukkitTask {}
