/*
 * Binds one search result of the article kind that has no picture: author name,
 * keyword-highlighted title, publish time and an optional comment count. The views are looked up
 * once in the constructor, and bindData fills them on each bind.
 */
package com.ralvadex.search.multitypeview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.ralvadex.search.utils.UserNameFormatter;

import java.util.Locale;

public class ArticleNoPicViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView authorView;
    private TextView commentView;
    private TextView publishTimeView;

    public ArticleNoPicViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.search_article_title);
        authorView = (TextView) itemView.findViewById(R.id.search_article_author);
        commentView = (TextView) itemView.findViewById(R.id.search_article_comment);
        publishTimeView = (TextView) itemView.findViewById(R.id.search_publish_time);
    }

    public void bindData(SearchInformationBean data, String[] keywordSearch) {
        authorView.setText(UserNameFormatter.format(data.user));

        titleView.setText(KeywordHighlighter.highlight(data.title, keywordSearch));

        //表头日期
        publishTimeView.setText(data.publishTime);
        //评论
        if (data.commentCount > 0) {
            commentView.setText(String.format(Locale.getDefault(), "%d评论", data.commentCount));
            // The label is made visible again here because a recycled holder may have hidden it
            // for an earlier item.
            commentView.setVisibility(View.VISIBLE);
        } else {
            // A count of zero or below hides the label rather than showing a zero.
            commentView.setVisibility(View.GONE);
        }
    }
}
