package com.ralvadex.news.analytics;

/**
 * Event names of the news home page.
 */
public final class AnalyticsEvent {

    public static final String FLOOR_AD_REFRESH = "ad_xialashuaxin";
    public static final String FLOOR_AD_CLICK = "ad_erlou";
    public static final String TAB_SORT_CLICK = "pindaoguanli";

    private AnalyticsEvent() {
    }
}
