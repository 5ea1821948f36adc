package com.ralvadex.news.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import java.util.List;

/** The head of a dynamic (post) detail. */
public class DynamicDetailModel implements INewDetailData {
    public StatsData statsData;
    public List<String> imgList;
    public String content;
    public UserInfo user;
    public String publishTime;

    /** The dynamic's counts and whether the reader follows its author (followType 1). */
    public static class StatsData {
        public int followType;
    }

    @Override
    public int getViewType() {
        return 11;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
