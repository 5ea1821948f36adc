/*
 * Data for one detail-page row, view kind 15, describing a related item by id, title, author,
 * comment count, cover and content type.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.UserInfo;

/** A related article row. */
public class RecommNews implements INewDetailData {
    public String newsId;
    public String title;
    public UserInfo user;
    public int commentCount;
    public String cover;
    /**
     * Kept as a String here, while NewsRecommend holds its duration as an int.
     */
    public String duration;
    public int contentType;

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
