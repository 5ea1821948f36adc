/*
 * Lists a topic's news items with sticky group headers, supplied through
 * StickyRecyclerHeadersAdapter. For each item position the header library asks getHeaderId, and
 * builds and fills a title holder from groups at that same position. groups is therefore indexed
 * by item position. The update methods change one News item in place in the inherited items list
 * and request a rebind. They ignore empty lists and out-of-range positions.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicGroupBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class TopicDetailAdapter extends BaseNewsAdapter<INewsData> implements StickyRecyclerHeadersAdapter {

    /**
     * Indexed by item position, not by group, so it needs an entry for each item that asks for a
     * header.
     */
    private ArrayList<TopicGroupBean> groups;

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createTitleViewHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTitleViewHolder((TitleViewHolder) holder, position);
    }

    @Override
    public long getHeaderId(int position) {
        // Returns -1 when there are no groups; otherwise it returns the group id stored at this
        // item position.
        return groups == null || groups.size() == 0 ? -1 : groups.get(position).groupId;
    }

    public TitleViewHolder createTitleViewHolder(ViewGroup parent) {
        // Inflated against the parent without attaching, so the XML layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_topic_split, parent, false);
        return new TitleViewHolder(view);
    }

    public void bindTitleViewHolder(TitleViewHolder viewHolder, int positon) {
        viewHolder.bind(groups.get(positon));
    }

    public void setGroups(ArrayList<TopicGroupBean> groups) {
        this.groups = groups;
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(TopicGroupBean groupBean) {
            mTvTitle.setText(groupBean.groupName);
        }
    }

    /**
     * Type 1 adds a support and marks it given; any other type removes one. Example: a count of 5
     * with type 1 becomes 6 with status 1. The "refresh" payload lets the bind handle a partial
     * update.
     */
    public void updateSupportState(int type, int position) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Casts the item at this position to News.
        News news = (News) items.get(position);
        if (type == 1) {
            news.supportCount++;
            news.supportStatus = 1;
        } else {
            news.supportCount--;
            news.supportStatus = 0;
        }
        notifyItemChanged(position, "refresh");
    }

    public void toggleFollowState(boolean isSuccess, int position, int type) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (position < 0 || position >= items.size()) {
            return;
        }
        News newsEntity = (News) items.get(position);
        if (isSuccess && newsEntity.user != null) {
            if (type == 1) {
                // Toasts appear only for types 1 and 0. The toggle below runs for any type once
                // the call succeeded.
                ToastUtils.show("关注成功");
            } else if (type == 0) {
                ToastUtils.show("取消关注成功");
            }
            // Flips between 0 and 5: 0 becomes 5, and any non-zero value becomes 0.
            newsEntity.user.followType = newsEntity.user.followType == 0 ? 5 : 0;
        }
        // Rebinds even when the call failed, so the row shows its unchanged state.
        notifyItemChanged(position, "refresh");
    }

    public void updateCommentCount(int commentCount, int position) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (position < 0 || position >= items.size()) {
            return;
        }
        News newsEntity = (News) items.get(position);
        newsEntity.commentCount = commentCount;
        notifyItemChanged(position, "refresh");
    }

    public void updateFollowType(int followType, int position) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (position < 0 || position >= items.size()) {
            return;
        }
        News newsEntity = (News) items.get(position);
        if (newsEntity.user != null) {
            newsEntity.user.followType = followType;
        }
        // Refreshes the whole list rather than the single row, unlike the other updates.
        notifyDataSetChanged();
    }
}
