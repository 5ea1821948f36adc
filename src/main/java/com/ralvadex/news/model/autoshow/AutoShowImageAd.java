package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.widget.autoshow.AutoShowItemFactory;
import com.drarono.ssp.ad.bean.AdBean;

/**
 * An image ad of the show page.
 */
public class AutoShowImageAd extends IAutoShowData {
    public AdBean adBean;

    @Override
    public int getViewType() {
        return AutoShowItemFactory.IMAGE_AD;
    }
}
