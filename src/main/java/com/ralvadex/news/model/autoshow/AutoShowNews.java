/*
 * Auto-show row that is either a news item or an ad. getViewType picks its layout and checks
 * adBean first, so an ad never gets a news layout.
 */
package com.ralvadex.news.model.autoshow;

import com.drarono.ssp.ad.bean.AdBean;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.widget.autoshow.AutoShowItemFactory;

import java.util.List;

/**
 * A news item of the auto-show page (type as News.type), or an ad in its place.
 */
public class AutoShowNews extends IAutoShowData {
    public String id;
    public int type;
    public String title;
    public String cttitle;
    public String crgn;
    public int position;
    public List<String> coverImgs;
    public int imgCount;
    public String duration;
    public int publishMode;
    public int commentCount;
    public UserInfo user;
    public AdBean adBean;

    @Override
    public int getViewType() {
        if (adBean != null) {
            // Three or more picture URLs give the triple-image ad; two URLs, or a null array, give
            // the right-image ad.
            return adBean.getPicUrls() != null && adBean.getPicUrls().length >= 3
                    ? AutoShowItemFactory.AD_TRIPLE_IMAGE : AutoShowItemFactory.AD_RIGHT_IMAGE;
        }
        // Types 2 and 4 use the video layout even when they have three covers.
        if (type == 2 || type == 4) {
            return AutoShowItemFactory.NEWS_VIDEO;
        }
        return coverImgs != null && coverImgs.size() >= 3
                ? AutoShowItemFactory.NEWS_THREE_PICS : AutoShowItemFactory.NEWS_ONE_PIC;
    }
}
