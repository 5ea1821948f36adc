/*
 * Holds the comment service endpoint URLs as static strings, each built once at class
 * initialization from a single HTTPS host constant plus a path.
 */
package com.ralvadex.libcommon.commentsystem.util;

public class CommentUrl {
    public static String URL_SUBMIT_COMMENT_DATA;
    public static String URL_DELETE_COMMENT_DATA;
    public static String URL_PRAISE_COMMENT_DATA;
    public static String URL_REPORT_COMMENT_DATA;
    public static String URL_REPORT_AND_DELETE_COMMENT_DATA;
    public static String URL_GET_COMMENT_DATA;
    private static boolean mIsDebug = false;
    private static final String SCHEME_HTTP = "http://";
    private static final String SCHEME_HTTPS = "https://";

    private static String getScheme() {
        return SCHEME_HTTPS;
    }

    /**
     * getScheme returns only the HTTPS scheme, so every endpoint here uses https.
     */
    private static final String HOST_NEWSAPI_DRARONO_COM = getScheme() + "newsapi.example";

    static {
        URL_SUBMIT_COMMENT_DATA = HOST_NEWSAPI_DRARONO_COM + "/comment/app/syncsava";
        URL_DELETE_COMMENT_DATA = HOST_NEWSAPI_DRARONO_COM + "/comment/app/delete";
        URL_PRAISE_COMMENT_DATA = HOST_NEWSAPI_DRARONO_COM + "/comment/app/like";
        URL_REPORT_COMMENT_DATA = HOST_NEWSAPI_DRARONO_COM + "/comment/app/report";
        URL_GET_COMMENT_DATA = HOST_NEWSAPI_DRARONO_COM + "/comment/app/getdata";
        // Unlike the other endpoints, this path sits under /comment/comment rather than
        // /comment/app.
        URL_REPORT_AND_DELETE_COMMENT_DATA = HOST_NEWSAPI_DRARONO_COM + "/comment/comment/delete";
    }
}
