package com.ralvadex.news.model;
import com.drarono.ssp.ad.bean.AdBean;

// news1-shell
public class ContinuousPlayListModel implements java.io.Serializable {
    public UserInfo user;
    public String videoId;
    public int type;
    public String filePath;
    public String resource;
    public String picCover;
    public String title;
    public String source;
    public String legibility;
    public AdBean adBean;
    public int commentCount;
    public int digsCount;
    public String description;
    public int totalVisit;
    public boolean digsStatus;
    public ShareData shareData;
    public String publishTime;
    public boolean shadeCover;
    public String partnerId;
    public String originalDuration;
    public int videoType;
    public String uniqueId;
    public String url;
    public String realAdBean;

    public String getRealAdBean() {
        return realAdBean;
    }
    public String isPlaceholder;
    public String viewType;

    public String getViewType() {
        return viewType;
    }

}
