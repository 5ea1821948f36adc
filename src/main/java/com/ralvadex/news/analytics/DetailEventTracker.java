package com.ralvadex.news.analytics;

/**
 * Analytics events of the video detail page. Each sends one event named after
 * the action, with the values handed in as "value1", "value2" ... in their order.
 */
public final class DetailEventTracker {

    private DetailEventTracker() {
    }

    private static void send(String event, Object... values) {
        AnalyticsTracker tracker = AnalyticsTracker.create().put("event", event);
        for (int i = 0; i < values.length; i++) {
            tracker.put("value" + (i + 1), values[i]);
        }
        tracker.send();
    }

    public static void trackHistoryVideoClick(Object... values) {
        send("lishishipin", values);
    }

    public static void trackRecommendClick(Object... values) {
        send("xiangguantuijian", values);
    }

    public static void trackRecommendRefresh(Object... values) {
        send("huanyipi", values);
    }

    public static void trackShareClick(Object... values) {
        send("fenxiang", values);
    }

}
