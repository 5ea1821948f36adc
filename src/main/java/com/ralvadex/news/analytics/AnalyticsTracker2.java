/*
 * Sends analytics events with fixed names. Every public method passes its varargs to send, which
 * builds one AnalyticsTracker with an "event" key and one numbered key per value, then sends it.
 * trackClick is the one exception: its first argument supplies the event name. The class keeps no
 * state, so the methods can be called in any order.
 */
package com.ralvadex.news.analytics;

/**
 * Fixed analytics events of the news pages. Each sends one AnalyticsTracker event named after
 * the action, with the values handed in as "value1", "value2" ... in their order; trackClick
 * takes the event name as its first value.
 */
public final class AnalyticsTracker2 {

    private AnalyticsTracker2() {
    }

    private static void send(String event, Object... values) {
        AnalyticsTracker tracker = AnalyticsTracker.create().put("event", event);
        // Keys are numbered from 1 in argument order, so send("x", "a", 5) puts value1="a" and
        // value2=5. An empty array sends only the event key.
        for (int i = 0; i < values.length; i++) {
            tracker.put("value" + (i + 1), values[i]);
        }
        tracker.send();
    }

    public static void onLiveClick(Object... values) {
        send("zhibojiaodiantu", values);
    }

    public static void reportDownload(Object... values) {
        send("xiazaitupian", values);
    }

    public static void reportHisVideoScroll(Object... values) {
        send("lishishipinhuadong", values);
    }

    public static void reportPageShow(Object... values) {
        send("chexingxinwen", values);
    }

    public static void trackAdClick(Object... values) {
        send("ad_click", values);
    }

    public static void trackBannerClick(Object... values) {
        send("jiaodiantu", values);
    }

    public static void trackClick(Object... values) {
        // With no arguments there is no name to take, so a fixed "click" event goes out with no
        // values.
        if (values.length == 0) {
            send("click");
            return;
        }
        // The first value becomes the event name and the rest shift down by one. For example,
        // trackClick("share", 3, "x") sends event "share" with value1=3 and value2="x".
        // String.valueOf turns a null first value into the text "null".
        Object[] rest = new Object[values.length - 1];
        System.arraycopy(values, 1, rest, 0, rest.length);
        send(String.valueOf(values[0]), rest);
    }

    public static void trackComment(Object... values) {
        send("pinglun", values);
    }

    public static void trackCommunityClick(Object... values) {
        send("chexingshequ", values);
    }

    public static void trackItemClose(Object... values) {
        send("buganxingqu", values);
    }

    public static void trackMoreClick(Object... values) {
        send("gengduotuijianyonghu", values);
    }

    public static void trackRecommendClick(Object... values) {
        send("zhibotuijian", values);
    }

    public static void trackSearch(Object... values) {
        send("sousuokuang", values);
    }

    public static void trackShareClick(Object... values) {
        send("fenxiang", values);
    }

    public static void trackSwipe(Object... values) {
        send("huadongqiehuan", values);
    }

    public static void trackTab(Object... values) {
        send("shouyetab", values);
    }

    public static void trackTabShow(Object... values) {
        send("chexingxinwentab", values);
    }

    public static void trackVoiceItemClick(Object... values) {
        send("yuyinkapian", values);
    }

    public static void trackVoicePlay(Object... values) {
        send("yuyinbofang", values);
    }

}
