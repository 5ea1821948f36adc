/*
 * Holds a video card's links, ids and duration, plus a content block whose style list gives the
 * frame size. getWH returns the first style's width and height as a two-element array. It returns
 * null when there is no content block or its style list is empty, so callers must check for null.
 */
package com.ralvadex.news.model.cardmodel;

import com.ralvadex.carmodel.adapter.CollectionUtils;

import java.util.List;

public class CardVideo {
    public String title;
    public String mp4Link;
    public String videoid;
    public String vid;
    public String duration;
    public VideocontentBean videocontent;
    public int type;
    public int videoType;

    public static class VideocontentBean {
        public int type;
        public String content;
        public List<StyleBean> style;
    }

    public int[] getWH() {
        if (videocontent == null || CollectionUtils.isEmpty(videocontent.style)) {
            return null;
        }
        StyleBean styleBean = videocontent.style.get(0);
        return new int[]{styleBean.width, styleBean.height};
    }

    public static class StyleBean {
        public int width;
        public int height;
    }
}
