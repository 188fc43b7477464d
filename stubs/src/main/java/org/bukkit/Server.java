// Stand-in for the server's plug-in API: a server whose plug-ins live in one plugins folder.
package org.bukkit;

import java.io.File;

import org.bukkit.plugin.PluginManager;

public class Server {
    private final PluginManager pluginManager;

    public Server(File pluginsFolder) {
        pluginManager = new PluginManager(this, pluginsFolder);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
