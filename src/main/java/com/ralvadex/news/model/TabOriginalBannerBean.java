package com.ralvadex.news.model;
import com.drarono.ssp.ad.bean.AdBean;

/** A picture of the original tab's banner, or an ad. */
public class TabOriginalBannerBean {
    public String id;
    public String type;
    public AdBean mAdBean;

}
