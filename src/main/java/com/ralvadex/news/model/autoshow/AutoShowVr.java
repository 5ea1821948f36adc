package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.widget.autoshow.AutoShowItemFactory;

/**
 * The show's VR hall.
 */
public class AutoShowVr extends IAutoShowData {
    public AutoShowVrItem vr;

    /** The VR page: its image, link and region. */
    public static class AutoShowVrItem {
        public String id;
        public String image;
        public String url;
        public String crgn;
        public String position;
    }

    @Override
    public int getViewType() {
        return AutoShowItemFactory.VR;
    }
}
