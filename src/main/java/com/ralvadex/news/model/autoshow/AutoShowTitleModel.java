package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.widget.autoshow.AutoShowItemFactory;

/**
 * A section title of the auto-show page, with the page "more" opens.
 */
public class AutoShowTitleModel extends IAutoShowData {
    public String title;
    public String moreUrl;

    @Override
    public int getViewType() {
        return AutoShowItemFactory.TITLE;
    }
}
