package com.ralvadex.news.model;

import java.util.List;

import com.ralvadex.lib.player.bean.VideoQuality;
import com.drarono.ssp.ad.bean.AdBean;

// news1-shell
public class ContinuousPlayListModel implements java.io.Serializable {
    public UserInfo user;
    public String videoId;
    public int type;
    public String filePath;
    /** The video's qualities (definitions and their addresses). */
    public List<VideoQuality> resource;
    public String picCover;
    public String title;
    /** Where the content came from (2 and 4: copyrighted brands, no casting). */
    public int source;
    /** The video's height in px (below 480 it is not cast). */
    public int legibility;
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
