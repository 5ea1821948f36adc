package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.widget.autoshow.AutoShowItemFactory;

/**
 * The auto-show page's header image (headerImage), with an optional ad image and the page it
 * opens.
 */
public class AutoHeaderModel extends IAutoShowData {
    public String headerImage;
    public String adImage;
    public String url;

    @Override
    public int getViewType() {
        return AutoShowItemFactory.HEADER_IMAGE;
    }
}
