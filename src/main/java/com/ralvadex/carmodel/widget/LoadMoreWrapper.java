/*
 * Wraps another RecyclerView adapter and adds one footer row after its items. The footer shows
 * loading, idle or end state. Item counts, view types and binds are passed through to the inner
 * adapter, except at the last position, which is always the footer. setLoadState stores the state
 * and refreshes the list, and onBindViewHolder then shows the matching footer widgets. When the
 * layout manager is a grid, the footer spans the whole row.
 */
package com.ralvadex.carmodel.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

/**
 * 描述：RecyclerView loadmore封装类
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every non-footer row reports this type, so the inner adapter's own view types are never used
     * here.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    /**
     * Starts at 2, the idle value, so the footer begins with its loading widgets invisible and the
     * end layout gone.
     */
    private int loadState = 2;
    public final int STATE_LOADING = 1;
    public final int STATE_IDLE = 2;
    public final int STATE_END = 3;
    /**
     * Supplies the item count, view holders and binds for all rows before the footer.
     */
    private RecyclerView.Adapter innerAdapter;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
    }

    /**
     * 判断加载的布局类型
     */
    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position; with an empty inner adapter the count is 1 and
        // position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the footer type gets the footer layout. All other rows go to the inner adapter,
        // which always receives type 1.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_layout_refresh_footer, parent, false);
            return new FooterViewHolder(view);
        }
        // Passes through to the inner adapter for every row other than the footer.
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions before the footer match the inner adapter's positions one to one, so they can
        // be passed on unchanged.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // A state value other than 1, 2 or 3 matches no case and leaves the footer widgets as
            // they were.
            switch (loadState) {
                case STATE_LOADING://正在加载
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.loadingText.setVisibility(View.VISIBLE);
                    footerViewHolder.endLayout.setVisibility(View.GONE);
                    break;
                case STATE_IDLE://加载完成
                    // INVISIBLE rather than GONE keeps the footer's height while idle, whereas the
                    // end state collapses the loading widgets.
                    footerViewHolder.progressBar.setVisibility(View.INVISIBLE);
                    footerViewHolder.loadingText.setVisibility(View.INVISIBLE);
                    footerViewHolder.endLayout.setVisibility(View.GONE);
                    break;
                case STATE_END://加载结束
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.loadingText.setVisibility(View.GONE);
                    footerViewHolder.endLayout.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer row.
        return innerAdapter.getItemCount() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts need a span lookup; other layout managers are left as they are.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, the footer takes 3 spans and fills its row, while
                    // each item takes 1.
                    return getItemViewType(position) == TYPE_FOOTER ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Holds the footer's progress bar, loading text and end layout, looked up once when the holder
     * is created.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView loadingText;
        LinearLayout endLayout;

        FooterViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
            loadingText = (TextView) view.findViewById(R.id.tv_loading);
            endLayout = (LinearLayout) view.findViewById(R.id.ll_end);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the footer, so the new state appears in the
     * footer. The state should be one of STATE_LOADING, STATE_IDLE or STATE_END.
     */
    public void setLoadState(int state) {
        loadState = state;
        notifyDataSetChanged();
    }

    /**
     * Returns the last state stored by setLoadState, or 2 if none was set.
     */
    public int getLoadState(){
        return loadState;
    }


}
