/*
 * Wraps a detail-view object as a RecyclerView row: the holder's item view is that object's own
 * view, and binding and theming are forwarded to it.
 */
package com.ralvadex.news.newstruct;

import android.support.v7.widget.RecyclerView;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.widget.newsdetial.NewsDetailCallback;

public class NewDetailViewHolder<T extends INewDetailData> extends RecyclerView.ViewHolder {

    public INewsDetailView<T> newsDetailView;

    public NewDetailViewHolder(INewsDetailView<T> vv) {
        super(vv.getView());

        newsDetailView = vv;
    }

    /**
     * Null data is skipped. Any exception thrown while filling the view is printed and swallowed,
     * so it never reaches the caller.
     */
    public void bindData(int position, T data, NewsDetailCallback currentPresenter) {
        try {
            if (data != null) {
                newsDetailView.setDataToView(position, data, currentPresenter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyTheme(final int theme) {
        newsDetailView.setViewTheme(theme);
    }
}
