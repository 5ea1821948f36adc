package com.ralvadex.news.model.itemmodel;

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
    public String resource;
    public UserInfo user;
    public String picCover;
    public String source;
    public String legibility;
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
