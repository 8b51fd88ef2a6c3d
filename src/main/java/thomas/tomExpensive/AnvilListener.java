/*
 * Lifts the anvil's "too expensive" limit and applies formatted rename text. When an anvil opens
 * or a result is prepared, the maximum repair cost is raised to the largest int. On a prepare
 * event, players with the free permission get a zero cost, and the rename text becomes a styled
 * name. One tick later, the client is sent an abilities packet with the instant-build flag on,
 * which stops it showing the too-expensive display. Clicks on the result slot check the player's
 * levels and charge them by hand for costs of 40 or more; closing the anvil turns the flag off
 * again.
 */
package thomas.tomExpensive;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

import java.util.Objects;
import java.util.regex.Pattern;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.view.AnvilView;

public class AnvilListener implements Listener {

    /**
     * Reads '&' colour codes plus hex colours, used for rename text that has no MiniMessage tags.
     */
    private static final LegacyComponentSerializer LEGACY_SERIALIZER = LegacyComponentSerializer.builder()
            .character('&')
            .hexColors()
            .useUnusualXRepeatedCharacterHexFormat()
            .build();

    /**
     * Matches "#rrggbb" only at the start of the text or after whitespace, in either letter case,
     * so a '#' inside a word is left alone.
     */
    private static final Pattern PLAIN_HEX_COLOR = Pattern.compile("(?i)(^|\\s)#([0-9a-f]{6})");

    private final TomExpensive plugin;
    /**
     * Written into each anvil view as its maximum repair cost, so no computed cost can exceed it.
     */
    private final int maximumCost = Integer.MAX_VALUE;

    public AnvilListener(TomExpensive plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInventoryOpen(InventoryOpenEvent event) {
        if (!(event.getInventory() instanceof AnvilInventory) || !(event.getView() instanceof AnvilView view)) {
            return;
        }

        // Raises the limit as soon as the anvil opens, before the first prepare event.
        configureAnvil(view);
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPrepareAnvil(PrepareAnvilEvent event) {
        if (!(event.getView().getPlayer() instanceof Player player)) {
            return;
        }

        AnvilView view = event.getView();
        AnvilInventory anvil = event.getInventory();

        configureAnvil(view);

        // The cost is zeroed here, so the result-slot click handler later sees 0 and neither
        // blocks nor charges.
        if (player.hasPermission("tomexpensive.free")) {
            view.setRepairCost(0);
        }

        ItemStack result = event.getResult();
        if (result != null && !result.getType().isAir()) {
            String renameText = view.getRenameText();
            if (renameText != null && !renameText.isEmpty()) {
                ItemMeta meta = result.getItemMeta();
                if (meta != null) {
                    meta.displayName(parseRenameText(renameText));
                    result.setItemMeta(meta);
                }
            }

            // Sets the result again so the renamed meta is the one shown in the output slot.
            event.setResult(result);
        }

        // Runs a tick later, so it reads the cost and slots after this event has been fully
        // handled.
        Bukkit.getScheduler().runTask(plugin, () -> {
            if (player.getGameMode() == GameMode.CREATIVE) {
                return;
            }

            // Skips the packet if the player has since closed this anvil or opened another
            // inventory.
            if (!Objects.equals(view.getTopInventory(), anvil)) {
                return;
            }

            ItemStack input2 = anvil.getItem(1);
            // With the maximum at the largest int, almost any cost gives true; for example, cost
            // 55 is below the maximum, so the flag is set. An empty second slot also gives true.
            boolean instantBuild = input2 == null || input2.getType() == Material.AIR || view.getRepairCost() < view.getMaximumRepairCost();

            setInstantBuild(player, instantBuild);
        });
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getInventory() instanceof AnvilInventory)) {
            return;
        }

        // Raw slot 2 is the anvil's output slot; clicks on the inputs are left alone.
        if (event.getRawSlot() != 2) {
            return;
        }

        Player player = (Player) event.getWhoClicked();
        if (player.getGameMode() == GameMode.CREATIVE) {
            return;
        }

        AnvilView view = (AnvilView) event.getView();
        int cost = view.getRepairCost();

        // Without enough levels the pickup is blocked; for example, level 30 against cost 45 is
        // cancelled.
        if (!player.hasPermission("tomexpensive.free") && player.getLevel() < cost) {
            event.setCancelled(true);
            return;
        }

        // For costs of 40 or more, the cost is set to 0 right away so the take goes through. The
        // real cost is settled on the next tick.
        if (cost >= 40) {
            Bukkit.getScheduler().runTask(plugin, () -> {
                ItemStack result = event.getInventory().getItem(2);
                // If the output is still there, nothing was taken, so the real cost is put back;
                // otherwise the levels are taken by hand, for example 50 - 45 = 5, clamped at 0.
                if (result != null && !result.getType().isAir()) {
                    view.setRepairCost(cost);
                } else if (!player.hasPermission("tomexpensive.free")) {
                    int newLevel = Math.max(0, player.getLevel() - cost);
                    player.setLevel(newLevel);
                }
            });
            view.setRepairCost(0);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onInventoryClose(InventoryCloseEvent event) {
        if (!(event.getInventory() instanceof AnvilInventory)) {
            return;
        }

        if (!(event.getPlayer() instanceof Player player)) {
            return;
        }

        // Creative players really have instant build, so their flag is not cleared.
        if (player.getGameMode() != GameMode.CREATIVE) {
            setInstantBuild(player, false);
        }
    }

    private Component parseRenameText(String renameText) {
        // Any '<' sends the whole text through MiniMessage; otherwise plain hex codes are
        // rewritten to "&#rrggbb", so "#ff0000 Sword" becomes "&#ff0000 Sword" for the legacy
        // reader.
        if (renameText.contains("<")) {
            return MiniMessage.miniMessage().deserialize(renameText);
        }

        String legacyText = PLAIN_HEX_COLOR.matcher(renameText).replaceAll("$1&#$2");
        return LEGACY_SERIALIZER.deserialize(legacyText);
    }

    public void setInstantBuild(Player player, boolean instantBuild) {
        // Copies the player's current invulnerable, flying and allow-flight states so that only
        // the instant-build flag changes. The Bukkit fly and walk speeds are halved to the scale
        // the packet carries. Send failures are swallowed.
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.ABILITIES);
        packet.getBooleans().write(0, player.isInvulnerable());
        packet.getBooleans().write(1, player.isFlying());
        packet.getBooleans().write(2, player.getAllowFlight());
        packet.getBooleans().write(3, instantBuild);
        packet.getFloat().write(0, player.getFlySpeed() / 2.0F);
        packet.getFloat().write(1, player.getWalkSpeed() / 2.0F);
        try {
            ProtocolLibrary.getProtocolManager().sendServerPacket(player, packet);
        } catch (Exception ignored) {
        }
    }

    private void configureAnvil(AnvilView view) {
        view.setMaximumRepairCost(maximumCost);
        // Leaves the enchantment level restriction in place; only the cost ceiling is lifted.
        view.bypassEnchantmentLevelRestriction(false);
    }
}
