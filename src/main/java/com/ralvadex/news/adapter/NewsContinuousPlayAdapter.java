/*
 * Drives a continuous-play RecyclerView of ContinuousPlayListModel rows, building each row's view
 * through ContinuousPlayItemFactory, with a default video view as fallback, and binding it with
 * the listener given at construction. Like and comment counts are changed in place on the models
 * before the rows are refreshed. shownCount remembers how many rows the RecyclerView has been told
 * about, so setItems can tell when a caller grew the same list object and announce only the new
 * tail. Binding the first row also starts the host activity's postponed enter transition.
 */
package com.ralvadex.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.IContinuousPlayData;
import com.ralvadex.news.widget.item.ContinuousPlayItem;
import com.ralvadex.news.widget.item.ContinuousPlayItemFactory;
import com.ralvadex.news.widget.item.ContinuousPlayListener;
import com.ralvadex.news.widget.item.ItemCPVideoDefaultView;

import java.util.Collections;
import java.util.List;

public class NewsContinuousPlayAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an immutable empty list; addItems skips it because it is empty, so setItems must
     * come first.
     */
    private List<ContinuousPlayListModel> items = Collections.emptyList();
    /** Rows the list was last told of. */
    private int shownCount;
    private ContinuousPlayListener listener;
    /**
     * Set only when the adapter is attached; holder creation and the transition call in bindData
     * both use it, and bindData casts it to Activity.
     */
    private Context context;

    public NewsContinuousPlayAdapter(ContinuousPlayListener listener) {
        this.listener = listener;
    }

    @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override public ContinuousPlayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContinuousPlayViewHolder(parent, viewType);
    }

    public ContinuousPlayViewHolder createContinuousPlayViewHolder(ViewGroup parent, int viewType) {
        ContinuousPlayItem continuousPlayItem = null;
        try {
            // Throwable is caught and the factory may also return null; either way the row gets
            // ItemCPVideoDefaultView.
            continuousPlayItem = ContinuousPlayItemFactory.create(viewType, context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (continuousPlayItem == null) continuousPlayItem = new ItemCPVideoDefaultView(context);
        return new ContinuousPlayViewHolder(continuousPlayItem);
    }

    public List<ContinuousPlayListModel> getItems() {
        return items;
    }

    @Override public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ContinuousPlayViewHolder viewHolder = (ContinuousPlayViewHolder) holder;
        // Both branches end in the same bindData call, so a "refresh" payload still rebinds the
        // whole row, only on the holder RecyclerView already shows.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(viewHolder, position);
        } else {
            viewHolder.bindData(position, items.get(position), listener);
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContinuousPlayViewHolder viewHolder = (ContinuousPlayViewHolder) holder;
        viewHolder.bindData(position, items.get(position), listener);
    }

    @Override public int getItemCount() {
        return this.items.size();
    }

    public void setItems(List<ContinuousPlayListModel> items) {
        if (items == this.items) {
            // The caller grew the list it gave before: only the rows past the shown ones are new,
            // and the shown ones (the playing one among them) stay bound.
            notifyItemRangeInserted(shownCount, items.size() - shownCount);
        } else {
            this.items = items;
            notifyDataSetChanged();
        }
        // Example: setItems with a 10-row list sets shownCount to 10; the caller adds 5 rows to
        // that same list and calls again, which inserts 5 rows from index 10 and sets shownCount
        // to 15.
        shownCount = items.size();
    }

    public void addItems(List<ContinuousPlayListModel> items) {
        if (!CollectionUtils.isEmpty(this.items)) {
            this.items.addAll(items);
            // Kept in step here so that a later setItems with the same list object counts new rows
            // from this size.
            shownCount = this.items.size();
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    // 更新点赞数与点赞状态
    public void toggleDigs(int status, int position) {
        // Only the upper bound is checked; callers must pass a position of 0 or more.
        if (position < items.size()) {
            ContinuousPlayListModel integrationListModel = items.get(position);
            // Status 1 adds one like and marks it liked; any other value takes one away. Example:
            // status 0 on 5 likes leaves 4.
            if (status == 1) {
                integrationListModel.digsCount += 1;
                integrationListModel.digsStatus = true;
            } else {
                integrationListModel.digsCount -= 1;
                integrationListModel.digsStatus = false;
            }
            notifyItemChanged(position, "refresh");
        }
    }

    public void updateDigs(int status, int position, int digsCount) {
        if (position < items.size()) {
            ContinuousPlayListModel integrationListModel = items.get(position);
            // Replaces the count outright with the given value, unlike toggleDigs, which adjusts
            // it by one.
            integrationListModel.digsCount = digsCount;
            integrationListModel.digsStatus = status == 1;
            notifyItemChanged(position, "refresh");
        }
    }

    public ContinuousPlayListModel getItem(int position) {
        // Returns null for an empty list or any position outside 0 to size minus 1, instead of
        // throwing.
        return CollectionUtils.isEmpty(items) || position < 0 || position >= items.size() ? null : items.get(position);
    }

    public List<ContinuousPlayListModel> getItemList() {
        return items;
    }

    public void updateCommentCount(final int commentCount, final int currentPosition) {
        if (CollectionUtils.isEmpty(items)) return;
        if (currentPosition < items.size()) {
            ContinuousPlayListModel currentModel = items.get(currentPosition);
            currentModel.commentCount = commentCount;
            // Changes one model but rebinds every row.
            notifyDataSetChanged();
        }
    }

    class ContinuousPlayViewHolder extends RecyclerView.ViewHolder {
        private ContinuousPlayItem content;

        ContinuousPlayViewHolder(ContinuousPlayItem content) {
            super(content.getView());
            this.content = content;
        }

        void bindData(int position, IContinuousPlayData data, ContinuousPlayListener listener) {
            if (data == null) return;

            try {
                this.content.bindData(position, data, listener);
                // Only binding row 0 posts the transition start, 100 ms later on the shared
                // handler; below Lollipop the posted task does nothing.
                if (position == 0) {
                    NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                        @Override public void run() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                ((Activity) context).startPostponedEnterTransition();
                            }
                        }
                    }, 100);
                }
            } catch (Exception e) {
                // Binding errors are printed and swallowed, leaving the row as it was.
                e.printStackTrace();
            }
        }
    }

}
