/*
 * Shows topic groups as clickable tags in a RecyclerView. setGroups stores the list and refreshes.
 * Each bound row stores its position as the row view's tag. The adapter's single click handler
 * reads that position back, looks up the group and passes it to the registered listener.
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
import com.ralvadex.news.R;
import com.ralvadex.news.model.TopicGroupBean;

import java.util.List;

public class TopicGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<TopicGroupBean> groups;
    private OnTagClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout params are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_topic_group_tag, null);
        TagViewHolder holder = new TagViewHolder(view);
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TagViewHolder) holder).bind(groups.get(position));
        // The position is stored as a boxed Integer. onClick unboxes it and indexes groups, so the
        // list must match what was bound.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no tags.
        return CollectionUtils.isEmpty(groups) ? 0 : groups.size();
    }

    public void setGroups(List<TopicGroupBean> groups) {
        this.groups = groups;
        // Notifies right away, so the stored positions are rebound against the new list.
        notifyDataSetChanged();
    }

    /**
     * Returns this so the call can be chained.
     */
    public TopicGroupAdapter setOnTagClickListener(OnTagClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (clickListener != null) {
            // With no listener registered, the click is dropped.
            clickListener.onTagClick(groups.get(position));
        }
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_filter)
        TextView mTvFilter;

        TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(TopicGroupBean groupBean) {
            mTvFilter.setText(groupBean.groupName);
        }
    }


    /**
     * Receives the group whose tag was tapped.
     */
    public interface OnTagClickListener {
        void onTagClick(TopicGroupBean groupBean);
    }
}
