package com.ralvadex.news.analytics;

/**
 * Page names used in news analytics.
 */
public final class AnalyticsConstants {

    public static final String PAGE_HOT_TOPIC = "remenhuati";

    private AnalyticsConstants() {
    }
}
