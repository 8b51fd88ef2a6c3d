// Stand-in of a Paper server: loads the plug-in's jar and runs console commands.
package standin;

import java.io.File;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.flattener.ComponentFlattener;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.event.Listener;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;

public class StandInServer implements Server, PluginManager, BukkitScheduler, CommandSender {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader());
        Map<String, Object> yml = new org.yaml.snakeyaml.Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        plugin.enable(server, yml);
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
            String[] words = console.nextLine().trim().split(" +");
            PluginCommand command = plugin.getCommand(words[0]);
            if (command == null) {
                server.sendMessage("Unknown command. Type \"/help\" for help.");
            } else {
                command.execute(server, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
            // Queued tasks run only after a console line, not on each tick as in Paper, so with
            // empty input they never run.
            while (!server.tasks.isEmpty()) {
                try {
                    server.tasks.poll().run();
                } catch (Throwable failure) {
                    failure.printStackTrace(System.out);
                }
            }
        }
    }
    public PluginManager getPluginManager() {
        return this;
    }
    public BukkitScheduler getScheduler() {
        return this;
    }
    /**
     * Discards listeners, so no event reaches the plug-in, unlike Paper, which registers its
     * handlers.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
    }
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        tasks.add(task);
        return new BukkitTask() {};
    }
    public void sendMessage(String message) {
        System.out.println(message);
    }
    public void sendMessage(Component message) {
        StringBuilder text = new StringBuilder();
        ComponentFlattener.basic().flatten(message, text::append);
        sendMessage(text.toString());
    }
    public boolean hasPermission(String name) {
        return true;
    }
}
