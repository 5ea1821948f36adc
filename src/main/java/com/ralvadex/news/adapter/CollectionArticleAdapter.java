/*
 * Extends the news list adapter with a removal notification and an in-place update of one
 * article's comment count.
 */
package com.ralvadex.news.adapter;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

import java.util.List;

/**
 * @Description 收藏列表adapter
 */
public class CollectionArticleAdapter extends BaseNewsAdapter<INewsData> {

    /**
     * Only notifies the view, so the caller must already have taken the item out of the list. The
     * second call passes the list size as the change payload.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
        List<INewsData> list = getItems();
        if (list != null) {
            notifyItemChanged(position, list.size());
        }
    }

    public void updateCommentCount(int count, int currentID) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // An out-of-range index does nothing. The item at a valid index is cast to News, so any
        // other INewsData there throws.
        if (currentID >= 0 && currentID < items.size()) {
            News news = (News)items.get(currentID);
            news.commentCount = count;
            notifyItemChanged(currentID, "refresh");
        }
    }

}
