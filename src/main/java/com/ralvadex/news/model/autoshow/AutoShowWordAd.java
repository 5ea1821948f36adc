/*
 * Holds the ad beans of the show page's text-ad block; its view type selects the WORD_AD item
 * view.
 */
package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.widget.autoshow.AutoShowItemFactory;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

/**
 * The show page's rotating text ads.
 */
public class AutoShowWordAd extends IAutoShowData {
    public List<AdBean> mAdList;

    @Override
    public int getViewType() {
        return AutoShowItemFactory.WORD_AD;
    }
}
