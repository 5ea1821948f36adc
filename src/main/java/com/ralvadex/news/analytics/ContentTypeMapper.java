package com.ralvadex.news.analytics;

/**
 * Names the content types of news items for analytics: 20 news, 21 self-media news, 2 video, 4
 * self-media video, 23/34 album, 9 live, 30/40 short video, 5 special topic, 12 review, 56
 * community post, 58 question, 62 dynamic, 43/45 partner news.
 */
public final class ContentTypeMapper {

    private ContentTypeMapper() {
    }

    public static String getTypeName(int type) {
        switch (type) {
            case 1:
            case 20:
                return "news";
            case 21:
                return "yichehao_news";
            case 2:
                return "video";
            case 4:
                return "yichehao_video";
            case 23:
            case 34:
                return "album";
            case 9:
                return "live";
            case 30:
            case 40:
                return "small_video";
            case 5:
                return "topic";
            case 12:
                return "koubei";
            case 56:
                return "post";
            case 58:
                return "question";
            case 62:
                return "dynamic";
            case 43:
            case 45:
                return "partner_news";
            default:
                return String.valueOf(type);
        }
    }

    public static String getTypeName(String type) {
        return getTypeName(parse(type));
    }

    /** The detail page kind: video pages for video types, article pages otherwise. */
    public static String toDtype(int type) {
        return isVideo(type) ? "video" : "news";
    }

    /** Self-media content goes under the "yichehao" channel, the editors' under "news". */
    public static String toChannel(int type) {
        return type == 21 || type == 4 ? "yichehao" : "news";
    }

    /** 1 for a video page, 0 for an article page. */
    public static int getPageType(int type) {
        return isVideo(type) ? 1 : 0;
    }

    private static boolean isVideo(int type) {
        return type == 2 || type == 4 || type == 30 || type == 40;
    }

    private static int parse(String type) {
        try {
            return Integer.parseInt(type);
        } catch (Exception e) {
            return 0;
        }
    }
}
