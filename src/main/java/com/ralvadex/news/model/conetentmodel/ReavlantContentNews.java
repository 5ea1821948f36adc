/*
 * Models the related-news block of an article's body. generateView builds a ReavlantNewsView
 * filled from mData, and onLayoutParams makes the block full width.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentitemview.ReavlantNewsView;

import java.util.List;

/** Related news named in an article's body. */
public class ReavlantContentNews implements INewDetailData {
    public List<News> mData;

    public static class News {
        public String title;
        public String picCover;
        public String publishTime;
        public int type;
        public String newsId;
    }

    @Override
    public int getViewType() {
        // Returns 1, the view type shared with the other self-drawing body blocks here.
        return 1;
    }

    @Override
    public View generateView(Context context, Object... args) {
        ReavlantNewsView view = new ReavlantNewsView(context);
        // The view is filled as soon as it is made, before it is returned.
        view.setDataToView(this);
        return view;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        // Stretches the block to the parent's width; height and margins stay as given.
        layoutParams.width = ViewGroup.MarginLayoutParams.MATCH_PARENT;
    }
}
