package com.ralvadex.news.model;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

/**
 * A blank row at the end of the video tab's last page, as high as needed for the last video to
 * scroll to the middle of the list (where the next one would autoplay).
 */
public class VideoPlaceHolderModel extends INewsData {
    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getViewType() {
        return NewsItemViewFactory.PLACEHOLDER;
    }
}
