// Stand-in
package org.bukkit.command;

public interface CommandSender extends net.kyori.adventure.audience.Audience {
    void sendMessage(String message);
    boolean hasPermission(String name);
}
