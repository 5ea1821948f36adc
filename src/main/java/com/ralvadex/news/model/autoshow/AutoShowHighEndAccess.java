package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.widget.autoshow.AutoShowItemFactory;

import java.util.List;

/**
 * The high-end interviews banner of the show; ratio is the banner's width to height.
 */
public class AutoShowHighEndAccess extends IAutoShowData {
    public List<AutoShowHighEndAccessItem> list;
    public String crgn;
    public float ratio;

    /** One interview: its image, title and page. */
    public static class AutoShowHighEndAccessItem {
        public String id;
        public String image;
        public String title;
        public String url;
    }

    @Override
    public int getViewType() {
        return AutoShowItemFactory.BANNER;
    }
}
