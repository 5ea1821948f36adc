/*
 * A feed row of topic entries, each an ItemModel, always drawn as the topics view.
 */
package com.ralvadex.news.model;

import java.util.List;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

/** A row of topic entries. */
public class ItemTopicModel extends INewsData {

    @Override
    public int getViewType() {
        return NewsItemViewFactory.TOPICS;
    }

    public List<ItemModel> list;

}
