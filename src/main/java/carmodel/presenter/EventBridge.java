/*
 * Sends app events to the host listener and to every installed bundle. init stores the host
 * listener and registers an EventForwarder with the EventDispatcher singleton. dispatchEvent
 * builds one SimpleAppEvent and hands that same instance first to the host, then to each bundle.
 */
package carmodel.presenter;

import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.bundleforbundle.event.EventConstans;
import com.drarono.bundleforbundle.event.EventDispatcher;
import com.drarono.bundleforhost.BundleInitListener;
import com.drarono.bundleforhost.BundleInstance;
import com.drarono.bundleforhost.BundleManager;

import java.util.Collection;

/**
 * 事件桥接器
 */
public class EventBridge {

    /**
     * 用于桥接主程序的事件监听器
     */
    private static BundleInitListener hostListener;

    public static void init(BundleInitListener listener) {
        hostListener = listener;
        EventDispatcher.getInstance().setListener(new EventForwarder());
    }

    /**
     * 封装分发的逻辑
     */
    static void dispatchEvent(@EventConstans.AppEventId int eventId, String msg) {
        Collection<BundleInstance> bundles = BundleManager.getInstalledBundles();
        // With no installed bundles nothing is sent, not even to the host listener; the host is
        // also skipped while init has not stored a listener.
        if (!bundles.isEmpty()) {
            AppEvent event = createEvent(eventId, msg);
            if (hostListener != null) {
                hostListener.onEvent(event);
            }
            for(BundleInstance bundle: bundles) {
                bundle.dispatchEvent(event);
            }
        }
    }

    static AppEvent createEvent(@EventConstans.AppEventId int eventId, String extra) {
        return new SimpleAppEvent(extra, eventId);
    }

}
