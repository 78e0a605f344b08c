/* Stand-in for the Bukkit API's org.bukkit.plugin.PluginManager, written for this plug-in: hands events to listeners. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    /** Registers each public @EventHandler method of the listener that takes one event. */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    /** Calls every handler whose parameter type fits the event; a handler that throws is logged. */
    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> entry : handlers) {
            Method handler = entry.getValue();
            if (handler.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.invoke(entry.getKey(), event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    Bukkit.getServer().getLogger().log(Level.SEVERE,
                            "Could not pass " + event.getClass().getSimpleName() + " to " + handler, cause);
                }
            }
        }
    }
}
