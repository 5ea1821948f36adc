/*
 * Feed row wrapping a list of shortcut entries, shown through the TANGDOU item view.
 */
package com.ralvadex.news.model;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

import java.util.List;

/** A row of shortcuts. */
public class TangDouModel extends INewsData {
    public List<TangDouBean> tangDouBean;

    /**
     * Returns the stored list reference, which is null if it was never set.
     */
    public List<TangDouBean> getTangDouBean() {
        return tangDouBean;
    }


    @Override
    public int getViewType() {
        return NewsItemViewFactory.TANGDOU;
    }

}
