/*
 * Data for one detail-page row, view kind 30: a list of NewsTopic entries and one boolean flag.
 */
package com.ralvadex.news.model.itemmodel;

import com.ralvadex.news.model.NewsTopic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import java.util.List;

/** The topics an article belongs to. */
public class NewsTopicModel implements INewDetailData {
    public boolean mIsingleLine;
    /**
     * Holds NewsTopic entries; it stays null until set, since no constructor fills it.
     */
    public List<NewsTopic> mList;

    @Override
    public int getViewType() {
        return 30;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
