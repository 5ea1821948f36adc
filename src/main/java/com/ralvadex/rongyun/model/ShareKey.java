/*
 * Holds string constants that serve both as intent extras and as share-map keys.
 * CustomShareMessage reads contentType from that map to choose the message kind.
 */
package com.ralvadex.rongyun.model;

/** The extras (and share-map keys) of content shared to a group chat. */
public final class ShareKey {
    public static final String userName = "userName";
    public static final String userAvatarUrl = "userAvatarUrl";
    public static final String contentId = "contentId";
    public static final String contentTitle = "contentTitle";
    public static final String contentImageURLs = "contentImageURLs";
    /**
     * Compared as a string, so "2" and "4" give video, "23" gives album, and anything else gives
     * article.
     */
    public static final String contentType = "contentType";
    public static final String contentSummary = "contentSummary";
    public static final String carPrice = "carPrice";
    public static final String videoType = "videoType";
    public static final String visitCount = "visitCount";
    public static final String videoTime = "videoTime";
    public static final String sourceFromType = "sourceFromType";
    public static final String livingStatus = "livingStatus";
    public static final String albumCount = "albumCount";

    /**
     * Private so the holder cannot be instantiated.
     */
    private ShareKey() {
    }
}
