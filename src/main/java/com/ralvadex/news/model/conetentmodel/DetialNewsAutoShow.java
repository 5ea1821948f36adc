/*
 * Models the auto-show block under an article: a title, a topic link and a list of nodes.
 * generateView builds a DetialAutoShowView and hands it this object at once, and onLayoutParams
 * makes the block full width.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentitemview.DetialAutoShowView;

import java.util.List;

/** The auto-show block under an article: its title, its topic link and the show's news. */
public class DetialNewsAutoShow implements INewDetailData {
    public List<NewsItem> nodes;
    public String title;
    public String link;

    public static class NewsItem {
        public int type;
        public String id;
        public String title;
        public String cover;
        public String link;
    }

    @Override
    public int getViewType() {
        // Returns 1, the view type shared with the other self-drawing body blocks here.
        return 1;
    }

    @Override
    public View generateView(Context context, Object... args) {
        DetialAutoShowView view = new DetialAutoShowView(context);
        // The view is filled right after construction, so it never shows without data.
        view.setDataToView(this);
        return view;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        // Stretches the block to the parent's width; height and margins are left unchanged.
        layoutParams.width = ViewGroup.MarginLayoutParams.MATCH_PARENT;
    }
}
