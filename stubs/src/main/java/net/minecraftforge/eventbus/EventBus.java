// Stand-in for Forge's event bus: hands each posted event to the listeners and @SubscribeEvent methods that take it.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {

    private final List<Consumer<Object>> listeners = new ArrayList<>();
    private final List<Method> subscribers = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        listeners.add((Consumer<Object>) listener);
    }

    public void register(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) subscribers.add(method);
        }
    }

    public void post(Object event) {
        for (Consumer<Object> listener : listeners) {
            try {
                // Each listener is tried and a ClassCastException skips it, including one thrown
                // from inside a matching listener; Forge dispatches by the listener's event type.
                listener.accept(event);
            } catch (ClassCastException e) {
                // the listener takes another event
            }
        }
        for (Method method : subscribers) {
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
