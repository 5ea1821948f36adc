package com.ralvadex.news.analytics;

/**
 * Analytics events of the inquiry cards in news lists. Each sends one event named after
 * the action, with the values handed in as "value1", "value2" ... in their order.
 */
public final class InquiryTracker {

    private InquiryTracker() {
    }

    private static void send(String event, Object... values) {
        AnalyticsTracker tracker = AnalyticsTracker.create().put("event", event);
        for (int i = 0; i < values.length; i++) {
            tracker.put("value" + (i + 1), values[i]);
        }
        tracker.send();
    }

    public static void trackClick(Object... values) {
        send("xunjia", values);
    }

}
