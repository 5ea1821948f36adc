/*
 * One shared instance turns a ScrollEventType into an analytics event whose "event" value is the
 * constant's name in lower case. track and sendEvent simply forward to dispatch.
 */
package analytics;

import com.ralvadex.news.analytics.AnalyticsTracker;

import java.util.Locale;

/**
 * Reports list and page moments (ScrollEventType) as analytics events.
 */
public class AnalyticsDispatcher {

    private static final AnalyticsDispatcher INSTANCE = new AnalyticsDispatcher();

    public static AnalyticsDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(ScrollEventType type) {
        if (type != null) {
            // Example: ITEM_CLICK is sent as "item_click"; Locale.ROOT keeps the lowering
            // independent of the device language. A null type sends nothing.
            AnalyticsTracker.create().put("event", type.name().toLowerCase(Locale.ROOT)).send();
        }
    }

    public void track(ScrollEventType type) {
        dispatch(type);
    }

    public void sendEvent(ScrollEventType type) {
        dispatch(type);
    }
}
