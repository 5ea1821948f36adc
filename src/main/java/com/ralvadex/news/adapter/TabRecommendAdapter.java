/*
 * Backs the recommended news feed held in the base class's items list and keeps rows in step with
 * like, comment and follow changes, redrawing the whole list after each of them. Rows leaving the
 * window pass through releaseHolder, which stops voice item views before the base detach handling
 * runs. updateFollowState also posts a NewsFocusChangeEvent on the default EventBus, so
 * subscribers on that bus receive the change.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.widget.item.ItemViewVoice;
import com.ralvadex.news.widget.item.NewsViewHolder;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TabRecommendAdapter extends BaseNewsAdapter<INewsData> {

    private int currentPosition;

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Every holder here must be a NewsViewHolder.
        NewsViewHolder vh = (NewsViewHolder) holder;
        releaseHolder(vh);
    }

    public void removeAt(int pos) {
        // Only the removed row is notified, so rows below move up without being rebound; pos must
        // lie within the list.
        items.remove(pos);
        notifyItemRemoved(pos);
    }

    public void releaseHolder(NewsViewHolder holder) {
        View itemView = holder.itemView;
        if (itemView instanceof ItemViewVoice) {
            ((ItemViewVoice) itemView).stop();
        }
        super.onViewDetachedFromWindow(holder);
    }

    public void toggleSupport(int type, int newsPosition) {
        if (CollectionUtils.isEmpty(items))
            return;
        // newsPosition must not be negative, because only positions past the end are ignored, and
        // the item there must be a News. Type 1 adds a like with status 1; any other type removes
        // one with status 0.
        if (newsPosition < items.size()) {
            News news = (News) items.get(newsPosition);
            if (type == 1) {
                news.supportCount++;
                news.supportStatus = 1;
            } else {
                news.supportCount--;
                news.supportStatus = 0;
            }
            notifyDataSetChanged();
        }
    }

    public void updateSupport(int type, int newsPosition, int supportCount) {
        if (CollectionUtils.isEmpty(items))
            return;
        if (newsPosition < items.size()) {
            News news = (News) items.get(newsPosition);
            // Status is 1 for type 1 and 0 for any other type, while the count is taken as given.
            if (type == 1) {
                news.supportStatus = 1;
            } else {
                news.supportStatus = 0;
            }

            news.supportCount = supportCount;
            notifyDataSetChanged();
        }
    }

    public void updateCommentCount(int commentCount, int newsPosition) {
        if (CollectionUtils.isEmpty(items))
            return;
        if (newsPosition < items.size()) {
            News news = (News) items.get(newsPosition);
            news.commentCount = commentCount;
            notifyDataSetChanged();
        }
    }

    public void updateFollowState(boolean toggle, int newsPosition, int type) {
        if (CollectionUtils.isEmpty(items))
            return;
        if (newsPosition < items.size()) {
            News news = (News) items.get(newsPosition);
            if (toggle && news.user != null) {
                // Flips followType between 0 and 5, turning any non-zero value into 0.
                news.user.followType = news.user.followType == 0 ? 5 : 0;
            }
            notifyDataSetChanged();
            // Posted whenever the news has an author with a positive uid, even when toggle is
            // false; type is passed on unchanged.
            if (news.user != null && news.user.uid > 0)
                EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(type, news.user.uid));
        }
    }

    /**
     * 获取当前数据
     */
    public List<INewsData> getDataList() {
        return items;
    }

    /**
     * 清空当前数据
     */
    public void clearData() {
        // Notifies only when there was something to clear.
        if (!CollectionUtils.isEmpty(items)) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 移除一条新闻信息
     */
    public void removeNews(News news) {
        if (CollectionUtils.isEmpty(items))
            return;
        // indexOf matches by equals, and remove then takes out the first equal item.
        int pos = items.indexOf(news);
        if (pos < 0)
            return;
        items.remove(news);
        notifyItemRemoved(pos);
        // Rebinds the rows after the gap: with 8 items, removing index 2 leaves 7 and refreshes
        // rows 2 to 6.
        notifyItemRangeChanged(pos, items.size() - pos);
    }

    public void setProgressAt(int pos, float progress) {
        if (CollectionUtils.isEmpty(items) || pos < 0 || pos >= items.size()) {
            return;
        }
        // Stores the progress on a News without notifying, so the row shows it on its next bind.
        INewsData data = items.get(pos);
        if (data != null && data instanceof News) {
            ((News) data).mCurrentProgress = progress;
        }
    }

}
