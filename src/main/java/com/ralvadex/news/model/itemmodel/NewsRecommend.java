package com.ralvadex.news.model.itemmodel;

import java.util.List;

import com.ralvadex.lib.player.bean.VideoQuality;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.UserInfo;

/** A recommended news or video under a detail page. */
public class NewsRecommend implements INewDetailData {
    public String title;
    public String contentId;
    public int type;
    public String filePath;
    /** The video's qualities (definitions and their addresses). */
    public List<VideoQuality> resource;
    public UserInfo user;
    public String picCover;
    /** Where the content came from (2 and 4: copyrighted brands, no casting). */
    public int source;
    /** The video's height in px (below 480 it is not cast). */
    public int legibility;
    public String[] cover;
    public int duration;
    public int playCount;

    @Override
    public int getViewType() {
        return 15;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
