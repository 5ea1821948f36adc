package com.ralvadex.shortvideo.model;

import java.util.List;

/** The car window shown over some videos of the detail page. */
public class VideoDetAlertBean {
    public VideoDetAlert VideoDetAlert;

    public static class VideoDetAlert {
        public List<String> videoID;
        public String ImageUrl;
        public String heading;
        public String subheading;
        public String urlschema;
    }
}
