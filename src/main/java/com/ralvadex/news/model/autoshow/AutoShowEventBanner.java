/*
 * Auto-show page row for one event banner, with image, url, crgn and position, shown through the
 * EVENT item view.
 */
package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.widget.autoshow.AutoShowItemFactory;

/**
 * An event banner of the auto-show page.
 */
public class AutoShowEventBanner extends IAutoShowData {
    public String image;
    public String url;
    public String crgn;
    public String position;

    @Override
    public int getViewType() {
        return AutoShowItemFactory.EVENT;
    }
}
