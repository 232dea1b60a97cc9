// Stand-in for Forge's class, not the real one.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A class's static @SubscribeEvent methods. */
    void register(Class<?> target);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    /** Every listener whose event type fits, in the order they came; true if the event ended cancelled. */
    boolean post(Event event);
}
