package com.ralvadex.news.analytics;

/**
 * Analytics events of live rooms: entering, playing and replays. Each sends one event named after
 * the action, with the values handed in as "value1", "value2" ... in their order.
 */
public final class LiveAnalytics {

    private LiveAnalytics() {
    }

    private static void send(String event, Object... values) {
        AnalyticsTracker tracker = AnalyticsTracker.create().put("event", event);
        for (int i = 0; i < values.length; i++) {
            tracker.put("value" + (i + 1), values[i]);
        }
        tracker.send();
    }

    public static void reportEnter(Object... values) {
        send("jinruzhibojian", values);
    }

    public static void reportLivePlay(Object... values) {
        send("zhibobofang", values);
    }

    public static void reportPlay(Object... values) {
        send("bofang", values);
    }

    public static void reportPlayResult(Object... values) {
        send("bofangjieguo", values);
    }

    public static void reportReplayPlay(Object... values) {
        send("huifangbofang", values);
    }

    public static void trackPlayEnd(Object... values) {
        send("bofangjieshu", values);
    }

    public static void trackPlayStart(Object... values) {
        send("kaishibofang", values);
    }

}
