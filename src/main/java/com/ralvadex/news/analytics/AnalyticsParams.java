package com.ralvadex.news.analytics;

/**
 * Parameter values used in news analytics.
 */
public final class AnalyticsParams {

    public static final String PAGE_AD = "ad_default";

    private AnalyticsParams() {
    }
}
