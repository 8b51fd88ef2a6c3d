/*
 * Checks Modrinth for a newer version on a background thread. It compares the first version_number
 * in the raw JSON with the plug-in's own version. It logs an info line when they differ and a
 * warning on any failure.
 */
package thomas.tomExpensive;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CompletableFuture;

public class UpdateChecker {

    private final TomExpensive plugin;
    private final String projectSlug;

    public UpdateChecker(TomExpensive plugin, String projectSlug) {
        this.plugin = plugin;
        this.projectSlug = projectSlug;
    }

    public CompletableFuture<Void> checkForUpdates() {
        // Tests set this property to a file: URL base, so the same request path reads a local
        // copy.
        String api = System.getProperty("tomexpensive.modrinth", "https://api.modrinth.com/v2");
        String currentVersion = plugin.getPluginMeta().getVersion();
        return CompletableFuture.runAsync(() -> {
            try (InputStream in = new URL(api + "/project/" + projectSlug + "/version").openStream()) {
                // There is no JSON parser here: a reply without version_number makes [1] throw,
                // and the catch logs that.
                String latestVersion = new String(in.readAllBytes()).split("\"version_number\"\\s*:\\s*\"")[1].split("\"")[0];
                if (!latestVersion.equals(currentVersion)) {
                    plugin.getLogger().info("A new version is out: " + latestVersion + " (this server runs " + currentVersion + ")");
                }
            } catch (Exception e) {
                plugin.getLogger().warning("Could not check for updates: " + e);
            }
        });
    }
}
