/*
 * Feeds a staggered-grid RecyclerView with auto-show items whose view type decides both the item
 * view AutoShowItemFactory builds and whether the row spans every column. Holders are created from
 * the factory, with a default view when creation throws, then bound with their position, item and
 * the shared action handler. The item list can be replaced, appended to, or patched in place when
 * a user's follow state changes.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.model.autoshow.AutoShowExpertsVideo;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.autoshow.AutoShowItemFactory;
import com.ralvadex.news.widget.autoshow.AutoShowItemView;
import com.ralvadex.news.widget.autoshow.ItemViewAutoDefault;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;
import com.ralvadex.news.widget.item.AutoShowViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewAutoShowAdapter<T extends IAutoShowData> extends RecyclerView.Adapter {

    /**
     * Public and replaceable through setItems; getItemCount calls size on it directly, so it must
     * not be set to null.
     */
    public List<T> items = new ArrayList<>();
    private AutoShowItemActionHandler itemCallback;

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAutoShowViewHolder(parent, viewType);
    }

    @Override public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Reads the item's layout params as StaggeredGridLayoutManager.LayoutParams, so this
        // adapter only works under a staggered grid layout manager.
        applyFullSpan((AutoShowViewHolder) holder);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((AutoShowViewHolder) holder, position);
    }

    public AutoShowViewHolder createAutoShowViewHolder(ViewGroup parent, int viewType) {
        AutoShowItemView autoShowItemView;
        try {
            // Any exception from the factory falls back to ItemViewAutoDefault, so a holder is
            // always returned.
            autoShowItemView = AutoShowItemFactory.create(parent.getContext(), viewType);
        } catch (Exception e) {
            autoShowItemView = new ItemViewAutoDefault(parent.getContext());
            e.printStackTrace();
        }
        return new AutoShowViewHolder(autoShowItemView);
    }

    public void applyFullSpan(AutoShowViewHolder viewHolder) {
        // Calls the base attach hook here because the override above does not.
        super.onViewAttachedToWindow(viewHolder);
        int position = viewHolder.getLayoutPosition();
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        int viewType = getItemViewType(position);
        // Types 1 to 5, 7 to 11 and 13 to 17 span the full width; 6, 12 and any other value, -1
        // included, take one column.
        if (viewType == 1
                || viewType == 2
                || viewType == 3
                || viewType == 4
                || viewType == 9
                || viewType == 7
                || viewType == 8
                || viewType == 14
                || viewType == 11
                || viewType == 5
                || viewType == 10
                || viewType == 16
                || viewType == 15
                || viewType == 13
                || viewType == 17
                ) {
            layoutParams.setFullSpan(true);
        } else {
            layoutParams.setFullSpan(false);
        }
    }

    public void bindViewHolder(AutoShowViewHolder holder, int position) {
        holder.bindData(position, items.get(position), itemCallback);
    }

    @Override public int getItemViewType(int position) {
        // Guards a null list or null element with -1, but a position outside the list still throws
        // from get.
        if (items == null || items.get(position) == null) {
            return -1;
        }
        return items.get(position).getViewType();
    }

    @Override public int getItemCount() {
        return items.size();
    }

    public void appendItems(List<T> items) {
        // When the current list is empty nothing is appended, so setItems must supply the first
        // page. Example: 10 items present and 5 appended gives size 15 and an insert of 5 rows
        // from index 10.
        if (!CollectionUtils.isEmpty(this.items)) {
            this.items.addAll(items);
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    public void setItems(@NonNull List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void setItemCallback(AutoShowItemActionHandler itemCallback) {
        this.itemCallback = itemCallback;
    }

    /**
     * Every video item whose user has this uid is updated and its row refreshed, so the same
     * author on several rows changes on all of them.
     */
    public void updateFollowType(int uid, int followType) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            IAutoShowData autoShowData = items.get(i);
            if (!(autoShowData instanceof AutoShowExpertsVideo.VideoItem)) continue;
            AutoShowExpertsVideo.VideoItem videoItem = (AutoShowExpertsVideo.VideoItem) autoShowData;
            if (videoItem.user == null || videoItem.user.uid != uid) continue;
            videoItem.user.followType = followType;
            notifyItemChanged(i);
        }
    }
}
