/*
 * A summarize video-instruction row that adds no fields of its own. Its nested VideosBean holds a
 * read-only first picture and title.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeVideoInstructionBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    public static class VideosBean {
        private String firstPicture;
        private String title;

        public String getFirstPicture() {
            return firstPicture;
        }

        public String getTitle() {
            return title;
        }
    }
}
