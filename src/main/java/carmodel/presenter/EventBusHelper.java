/*
 * Registers and unregisters objects on the default EventBus only after checking isRegistered, so
 * repeated calls are skipped instead of reaching EventBus, which rejects duplicate registration.
 */
package carmodel.presenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Register EventBus
 */
public class EventBusHelper {
    public static void registerEventBus(Object object) {
        if (!EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public static void unregisterEventBus(Object object) {
        if (EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }
}
