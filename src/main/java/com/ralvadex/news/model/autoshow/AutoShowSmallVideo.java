package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.widget.autoshow.AutoShowItemFactory;

import java.util.List;

/**
 * A short video of the auto-show page, a half-width card of the two-column list.
 */
public class AutoShowSmallVideo extends IAutoShowData {
    public String id;
    /** The content type (as News.type), 2 for a video. */
    public int type = 2;
    public String title;
    public List<String> coverImgs;
    public String duration;
    public String crgn;
    public int position;

    public String getCover() {
        return coverImgs == null || coverImgs.isEmpty() ? null : coverImgs.get(0);
    }

    @Override
    public int getViewType() {
        return AutoShowItemFactory.SMALL_VIDEO;
    }
}
