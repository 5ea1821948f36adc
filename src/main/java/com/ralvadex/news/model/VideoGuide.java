package com.ralvadex.news.model;

import java.util.List;

/**
 * A group of a car's video manual: type 1 videos with commentary, 3 without; its title and the
 * series/collection the videos belong to.
 */
public class VideoGuide {
    public static final int TYPE_COMMENTARY = 1;
    public static final int TYPE_NO_COMMENTARY = 3;

    public int type;
    public String title;
    public String serialId;
    public String collectionId;
    public List<VideoGuideBean> videos;

    /** A video of a group: its id, its short-video id ("0" or empty: none), title and pictures. */
    public static class VideoGuideBean {
        public long videoId;
        public String shortVideoId;
        public String title;
        public String picture;
        public String firstPicture;
    }
}
