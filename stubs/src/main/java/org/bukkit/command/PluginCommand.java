// Stand-in
package org.bukkit.command;

public final class PluginCommand extends Command {
    private CommandExecutor executor;
    // public for the stand-in server
    public PluginCommand(String name, org.bukkit.plugin.Plugin owner) {
        super(name);
    }
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        boolean success = executor.onCommand(sender, this, commandLabel, args);
        if (!success) {
            // PluginCommand sends the plugin.yml usage here, which defaults to this.
            sender.sendMessage("/" + getName());
        }
        return success;
    }
    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
    public void setTabCompleter(TabCompleter completer) {
    }
}
