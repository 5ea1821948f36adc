package support;

import core.EventRegistry;

/** Registers a fragment for the app's events (the default EventBus), once. */
public final class EventRegistrar {
    private EventRegistrar() {
    }

    public static void register(Object subscriber) {
        EventRegistry.register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventRegistry.unregister(subscriber);
    }
}
