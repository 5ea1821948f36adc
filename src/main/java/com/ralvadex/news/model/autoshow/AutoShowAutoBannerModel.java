package com.ralvadex.news.model.autoshow;

import com.ralvadex.news.widget.autoshow.AutoShowItemFactory;

import java.util.List;

/**
 * The auto-show page's banner (type 8: a live banner showing each page's live state).
 */
public class AutoShowAutoBannerModel extends IAutoShowData {
    public List<AutoShowCommonFiled> list;
    public int type;
    public String crgn;
    public float ratio;

    @Override
    public int getViewType() {
        return AutoShowItemFactory.BANNER;
    }
}
