package com.ralvadex.news.model;

import com.drarono.ssp.ad.bean.AdBean;

/** A picture of the home banner: image, the page it opens (urlschema), type and id, or an ad. */
public class IndexHeaderBannerBean {
    public String image;
    public AdBean adBean;
    public String urlschema;
    public String type;
    public String id;

}
