package core;

import org.greenrobot.eventbus.EventBus;

/** Registers a page for the app's events (the default EventBus), once. */
public final class EventRegistry {
    private EventRegistry() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
