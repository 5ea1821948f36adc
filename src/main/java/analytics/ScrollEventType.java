package analytics;

/**
 * Moments of the news lists and detail pages that the analytics dispatcher reports.
 */
public enum ScrollEventType {
    LIVE, SHORT_VIDEO, VIDEO, REFRESH, LIST_REFRESHED, DETAIL_LOADED, VIDEO_DETAIL, ARTICLE_CLICK, AD_CLICK, ITEM_CLICK
}
