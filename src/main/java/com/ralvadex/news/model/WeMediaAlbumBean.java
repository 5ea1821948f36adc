package com.ralvadex.news.model;

import com.drarono.ssp.ad.bean.AdBean;

/** One page of an author's album: its picture and text (or an ad page, mAdBean set). */
public class WeMediaAlbumBean {
    public transient AdBean mAdBean;
    public String content;
    public String imageUrl;
    public int width;
    public int height;
}
