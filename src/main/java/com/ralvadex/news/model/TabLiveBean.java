package com.ralvadex.news.model;
import com.drarono.ssp.ad.bean.AdBean;

/** A live room of the video tab's live strip: cover, title, status, viewers, host, or an ad. */
public class TabLiveBean {
    public String coverimg;
    public AdBean mAdBean;
    public String title;
    /** 1 preview, 2 live, 3 over, 4 replay (as LiveModel). */
    public int status;
    public String totalvisit;
    public UserInfo userInfo;
    public int liveid;
    public String schema;

}
