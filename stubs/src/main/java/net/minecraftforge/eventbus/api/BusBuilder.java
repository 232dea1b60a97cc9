// Stand-in for Forge's class, not the real one.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Makes event buses: listeners are picked by the event type of their one parameter. */
public class BusBuilder {
    public static IEventBus build() {
        return new IEventBus() {
            private final List<Listener<?>> listeners = new CopyOnWriteArrayList<>();

            @Override
            public void register(Class<?> target) {
                for (Method method : target.getMethods()) {
                    // Wrong parameter lists are skipped; Forge throws IllegalArgumentException
                    // instead.
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                            && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                        listeners.add(new Listener<>(method.getParameterTypes()[0].asSubclass(Event.class), event -> invoke(method, event)));
                    }
                }
            }

            @Override
            public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
                listeners.add(new Listener<>(eventType, listener));
            }

            @Override
            public boolean post(Event event) {
                // Every listener runs even after cancellation, in the order added; Forge skips
                // cancelled events unless receiveCanceled, and orders by priority.
                for (Listener<?> listener : listeners) {
                    listener.accept(event);
                }
                return event.isCanceled();
            }
        };
    }

    private static void invoke(Method method, Event event) {
        try {
            method.invoke(null, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private record Listener<T extends Event>(Class<T> type, Consumer<T> consumer) {
        void accept(Event event) {
            if (type.isInstance(event)) {
                consumer.accept(type.cast(event));
            }
        }
    }
}
