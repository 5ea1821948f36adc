package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.widget.autoshow.AutoShowItemFactory;
import com.ralvadex.news.model.UserInfo;

import java.util.List;

/**
 * The experts' videos of the show; each video is a row of the list.
 */
public class AutoShowExpertsVideo {

    /** One expert video: its author, cover, title, duration and region. */
    public static class VideoItem extends IAutoShowData {
        public String id;
        public int type;
        public String title;
        public String duration;
        public List<String> coverImgs;
        public UserInfo user;
        public String crgn;
        public int position;

        @Override
        public int getViewType() {
            return AutoShowItemFactory.EXPERTS_VIDEO;
        }
    }
}
