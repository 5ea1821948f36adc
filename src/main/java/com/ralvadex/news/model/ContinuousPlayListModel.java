package com.ralvadex.news.model;

import java.util.List;

import com.ralvadex.lib.player.bean.VideoQuality;
import com.drarono.ssp.ad.bean.AdBean;

/**
 * A video of the continuous-play lists (a collection's videos, the video feed played one after
 * another): what the row shows and what the player needs; shadeCover marks rows other than the
 * playing one; a placeholder row is the blank space after the last video.
 */
public class ContinuousPlayListModel implements java.io.Serializable, IContinuousPlayData {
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
    /** An ad row's ad. */
    public transient AdBean adBean;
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
    /** The blank row after the last video (so the last one can scroll up to the play position). */
    public boolean isPlaceholder;
    /** The row's view (ContinuousPlayItemFactory.VIEW_TYPE_*); a placeholder row is always VIEW_TYPE_PLACEHOLDER. */
    public int viewType;

    public AdBean getRealAdBean() {
        return adBean;
    }

    @Override
    public int getViewType() {
        return isPlaceholder ? com.ralvadex.news.widget.item.ContinuousPlayItemFactory.VIEW_TYPE_PLACEHOLDER : viewType;
    }

}
