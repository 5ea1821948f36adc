package com.ralvadex.shortvideo.finals;

/** The short-video service's paths (on the video host). */
public final class VideoApiPaths {
    private static final String HOST = "https://mapi.carsite.example/app-video/api/v1/video/small/";

    /** Recommended videos, a page (pageNum, pageSize, keyword, lng, lat). */
    public static final String RECOMMEND_VIDEOS = HOST + "get_recommend_list";
    /** A topic's videos (posted topicId, pageNum, pageSize). */
    public static final String TOPIC_VIDEOS = HOST + "get_topic_video_list";
    /** Videos by id (id: one id or ids joined by commas). */
    public static final String VIDEO_DETAIL = HOST + "get_video_by_ids";
    /** A list of videos (posted userId or serialId, pageNum, pageSize). */
    public static final String VIDEO_LIST = HOST + "get_video_list";
    /** The video topics, a page (pageNum). */
    public static final String VIDEO_TOPICS = HOST + "get_topic_list";

    /** A car series' videos (serialId, pageNum, pageSize). */
    public static final String SERIAL_VIDEOS = HOST + "get_serial_small_video_list";
    /** One video by id (id, userId: the viewer, for like and follow state). */
    public static final String VIDEO_ONE = HOST + "get_video_detail";
    /** The phone of a dealer video's adviser (userId: the author). */
    public static final String VIDEO_PHONE = HOST + "get_video_phone";
    /** Reports a call to a video's adviser. */
    public static final String SALE_DETAIL = HOST + "get_sale_detail";
    /** Whether a video's car can be asked a price for (modelId, carId). */
    public static final String ASK_STATE = HOST + "get_ask_state";
    /** Likes or unlikes a video (videoId, userId, praise 1/0); answers the like count. */
    public static final String PRAISE = HOST + "praise";
    /** Deletes one of the user's videos (videoId, userId). */
    public static final String DELETE = HOST + "delete";
    /** Reports a video (videoId, userId, reason). */
    public static final String REPORT = HOST + "report";
    /** Counts a share of a video (videoId). */
    public static final String SHARE = HOST + "share";
    /** Keeps how far the user watched a video (videoId, userId, seconds). */
    public static final String PROGRESS = HOST + "progress";
    /** The detail page's car window (VideoDetAlertBean). */
    public static final String DETAIL_CONFIG = HOST + "get_detail_config";
    /** Follows a video's author (friendId, userId): the app's follow endpoint. */
    public static final String FOLLOW = "https://appapi-gw.example/app-biz-svc/friend/addattention";

    private VideoApiPaths() {
    }
}
