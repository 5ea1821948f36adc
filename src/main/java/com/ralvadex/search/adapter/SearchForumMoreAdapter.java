/*
 * Lists forums for a see-more screen on top of SuperAdapter, inflating search_item_forum_more for
 * every row and showing each forum's cover image and name.
 */
package com.ralvadex.search.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchForumBean;
import com.ralvadex.search.superadapter.SuperAdapter;
import com.ralvadex.search.superadapter.SuperViewHolder;
import carmodel.presenter.ImageLoader;

/**
 * 查看更多论坛列表适配器
 */

public class SearchForumMoreAdapter extends SuperAdapter<SearchForumBean.Forum> {

    private String[] keywords;

    public SearchForumMoreAdapter(Context context) {
        super(context, R.layout.search_item_forum_more);
    }

    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, SearchForumBean.Forum data) {
        // The view with id iv_forum_cover must be an ImageView for this cast to succeed.
        ImageLoader.load(data.imagePath).into((ImageView) holder.getView(R.id.iv_forum_cover));
        holder.setText(R.id.tv_forum_name, data.forumName);
    }
}
