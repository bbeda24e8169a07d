// Stand-in of the Bukkit API and server (see README).
package org.bukkit.plugin;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

    /** Reads plugin.yml from the class path, creates its main class and registers it under its name. */
    public Plugin loadPlugin() throws Exception {
        Properties description = new Properties();
        // Properties reads only flat key: value lines, not full YAML as Bukkit does.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description.load(in);
        }
        Plugin plugin = (Plugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
        plugins.put(description.getProperty("name"), plugin);
        return plugin;
    }

    public Plugin getPlugin(String name) { return plugins.get(name); }
    public void enablePlugin(Plugin plugin) { plugin.onEnable(); }
    public void disablePlugin(Plugin plugin) { plugin.onDisable(); }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new AbstractMap.SimpleEntry<>(method, listener));
            }
        }
    }

    /**
     * Handler exceptions propagate here, whereas Bukkit logs them and carries on.
     */
    public void callEvent(Event event) throws Exception {
        for (Map.Entry<Method, Listener> handler : handlers) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                handler.getKey().invoke(handler.getValue(), event);
            }
        }
    }
}
