/*
 * Shows a row of column tabs with one of them selected. selectedPosition decides which row is
 * drawn selected. A tap moves the selection, reports the tapped column to the listener and redraws
 * all rows. onBindViewHolder stores each row's position as its tag, so the shared click handler
 * can map a view back to its column.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.ColumnListModel;

import java.util.List;

public class ColumnTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<ColumnListModel> tabs;
    /**
     * Starts at 0, so the first tab is drawn selected until changed; it is never checked against
     * the list size.
     */
    private int selectedPosition = 0;
    private OnTabClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_column_tab, parent, false);

        ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        h.bindTab(tabs.get(position), selectedPosition == position);
        h.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtils.isEmpty(tabs)) {
            return tabs.size();
        }

        return 0;
    }


    public ColumnListModel getTab(int position) {
        if (!CollectionUtils.isEmpty(tabs) && position >= 0 && position < tabs.size()) {
            return tabs.get(position);
        }

        return null;
    }

    public void setTabs(List<ColumnListModel> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    /**
     * Changes the selection without notifying the listener, unlike a tap.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public ColumnTabAdapter setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag != null) {
            int position = (int) tag;
            // Without a listener a tap changes nothing, not even the highlighted tab.
            if (listener != null) {
                selectedPosition = position;
                // getTab returns null for an out-of-range position, which the listener must
                // accept.
                listener.onTabClick(getTab(position));
                // A full redraw clears the old highlight as well as drawing the new one, since the
                // previous position is not tracked.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 每个tab项目
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.iv_select)
        ImageView mIvSelect;
        @BindView(R2.id.rl_root)
        RelativeLayout mRlRoot;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTab(ColumnListModel model, boolean select) {
            // Selection state is applied before the null-channel return, so a recycled row never
            // keeps an old highlight.
            mTvTitle.setSelected(select);
            mIvSelect.setVisibility(select ? View.VISIBLE : View.GONE);
            mRlRoot.setSelected(select);
            // A tab without a channel shows an empty title.
            if (model.channel == null) {
                mTvTitle.setText("");
                return;
            }
            mTvTitle.setText(model.channel.name);
        }
    }

    /**
     * tab click listener
     */
    public interface OnTabClickListener {
        void onTabClick(ColumnListModel tab);
    }

}
