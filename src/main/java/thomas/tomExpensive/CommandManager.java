/*
 * Runs the repair command: a player holding a damaged item with durability in the main hand gets
 * its damage reset to zero, hears an anvil sound and sees a prefixed MiniMessage reply. Any
 * command name other than "repair" returns false, so Bukkit shows its usage text. Tab completion
 * never suggests anything.
 */
package thomas.tomExpensive;

import java.util.Collections;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.jetbrains.annotations.NotNull;

public class CommandManager implements CommandExecutor, TabCompleter {

    private static final String PREFIX = "<light_purple>[TomExpensive]</light_purple> ";
    private static final String NO_PERMISSION = "<red>You do not have permission!";
    private static final String REPAIR_INVALID_ITEM = "<red>Please hold a valid item in your hand!";
    private static final String REPAIR_ALREADY_FULL = "<yellow>This item is already at full durability!";
    private static final String REPAIR_SUCCESS = "<green>Item successfully repaired!";

    /**
     * The plugin argument is not kept; this class holds no state.
     */
    public CommandManager(TomExpensive plugin) {
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (!command.getName().equalsIgnoreCase("repair")) {
            return false;
        }

        if (sender instanceof Player player) {
            if (!player.hasPermission("tomexpensive.repair")) {
                sendMessage(player, NO_PERMISSION);
                return true;
            }

            ItemStack item = player.getInventory().getItemInMainHand();

            // Items whose meta has no durability, such as blocks, are refused.
            if (item.getType().isAir() || !(item.getItemMeta() instanceof Damageable meta)) {
                sendMessage(player, REPAIR_INVALID_ITEM);
                return true;
            }

            // A damage of 0 means full durability, so the meta is not rewritten.
            if (meta.getDamage() == 0) {
                sendMessage(player, REPAIR_ALREADY_FULL);
                return true;
            }

            meta.setDamage(0);
            // The edited meta only takes effect once it is written back to the held stack.
            item.setItemMeta(meta);

            sendMessage(player, REPAIR_SUCCESS);
            player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_USE, 1.0f, 1.0f);
            return true;
        }

        // Non-player senders get a plain-text reply and no repair.
        sender.sendMessage("Only players can use this command.");
        return true;
    }

    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, @NotNull String[] args) {
        return Collections.emptyList();
    }

    private void sendMessage(CommandSender sender, String message) {
        // Each message is prefixed before parsing, so the prefix's colour tags are parsed along
        // with the message.
        Component component = MiniMessage.miniMessage().deserialize(PREFIX + message);
        sender.sendMessage(component);
    }
}
