package com.ralvadex.news.model;

import com.drarono.ssp.ad.bean.AdBean;

/** An entry of a grid of shortcuts (an original category, a city tool): icon, name, the page it opens. */
public class NewsToolsModel {
    public String id;
    public String name;
    public String image;
    public String url;
    /** An ad in the entry's place. */
    public AdBean adBean;
}
