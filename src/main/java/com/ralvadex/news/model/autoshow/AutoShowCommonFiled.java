package com.ralvadex.news.model.autoshow;

import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

/**
 * One page of an auto-show banner: an image with a title and a link, or an ad; status is the live
 * state of a live page.
 */
public class AutoShowCommonFiled {
    public String id;
    public int type;
    public String image;
    public List<String> coverImgs;
    public String title;
    public String url;
    public int status;
    public AdBean adBean;
}
