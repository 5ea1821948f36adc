package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.widget.autoshow.AutoShowItemFactory;

import java.util.List;

/**
 * The show's video banner.
 */
public class AutoShowVideoBlock extends IAutoShowData {
    public List<AutoShowViewItem> list;
    public String crgn;

    /** One video: its cover, title, id and content type. */
    public static class AutoShowViewItem {
        public String id;
        public String type;
        public String title;
        public List<String> coverImgs;
    }

    @Override
    public int getViewType() {
        return AutoShowItemFactory.BANNER;
    }
}
