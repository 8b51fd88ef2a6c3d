/*
 * Starts the plugin: it registers the anvil listener, binds the command handler to the
 * "tomexpensive" and "repair" commands when the plugin descriptor declares them, starts bStats
 * metrics, runs the update check and logs a startup banner with the version.
 */
package thomas.tomExpensive;

import java.util.Objects;

import org.bukkit.plugin.java.JavaPlugin;

import org.bstats.bukkit.Metrics;

public class TomExpensive extends JavaPlugin {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new AnvilListener(this), this);

        CommandManager commandManager = new CommandManager(this);
        // A command missing from the descriptor gives null, so it is skipped rather than failing
        // startup.
        if (getCommand("tomexpensive") != null) {
            Objects.requireNonNull(getCommand("tomexpensive")).setExecutor(commandManager);
            Objects.requireNonNull(getCommand("tomexpensive")).setTabCompleter(commandManager);
        }
        if (getCommand("repair") != null) {
            Objects.requireNonNull(getCommand("repair")).setExecutor(commandManager);
            Objects.requireNonNull(getCommand("repair")).setTabCompleter(commandManager);
        }

        // bStats
        new Metrics(this, 28833);

        // Check for updates
        new UpdateChecker(this, "tomexpensive").checkForUpdates();

        getLogger().info("*********************************");
        getLogger().info("      TomExpensive v" + getPluginMeta().getVersion() + "         ");
        getLogger().info("   Anvil limits are GONE!       ");
        getLogger().info("*********************************");
    }
}
