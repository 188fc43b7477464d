// Stand-in for the server's plug-in API: the registered @EventHandler methods of every listener on the server,
// run in order of priority.
package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HandlerList {
    /**
     * One static map for all event types and servers, unlike Bukkit's one HandlerList per event
     * class.
     */
    private static final Map<Listener, List<Method>> HANDLERS = new LinkedHashMap<>();

    public static void register(Listener listener) {
        List<Method> methods = new ArrayList<>();
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                methods.add(method);
            }
        }
        HANDLERS.put(listener, methods);
    }

    public static void call(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Map.Entry<Listener, List<Method>> handler : new ArrayList<>(HANDLERS.entrySet())) {
                for (Method method : handler.getValue()) {
                    EventHandler annotation = method.getAnnotation(EventHandler.class);
                    boolean skip = annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled();
                    if (annotation.priority() == priority && !skip && method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(handler.getKey(), event);
                        } catch (ReflectiveOperationException e) {
                            // A handler's exception propagates here; Bukkit logs it and continues.
                            throw new IllegalStateException("Could not pass " + event + " to " + method, e);
                        }
                    }
                }
            }
        }
    }

    public static void unregisterAll(Listener listener) {
        HANDLERS.remove(listener);
    }
}
