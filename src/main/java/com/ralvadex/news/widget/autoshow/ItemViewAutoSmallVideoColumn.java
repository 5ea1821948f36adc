/*
 * Shows a list of short videos as a horizontally scrolling strip of fixed-width cards. The
 * constructor builds a RecyclerView whose adapter reads the shared videos list and actionHandler,
 * and setVideos replaces both and refreshes the adapter. bindData, the item-view entry point,
 * wraps a single AutoShowSmallVideo into a one-item list; any other data leaves the strip as it
 * was.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.news.model.autoshow.AutoShowSmallVideo;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The auto-show page's short videos as one horizontal strip of cards (mRecyclerView, bound by
 * its ViewBinding when laid out from XML).
 */
public class ItemViewAutoSmallVideoColumn extends FrameLayout implements AutoShowItemView<IAutoShowData> {

    RecyclerView mRecyclerView;
    /**
     * The list the adapter reads; setVideos copies the caller's items into it, so changes to the
     * caller's list show only after the next setVideos.
     */
    private final List<AutoShowSmallVideo> videos = new ArrayList<>();
    private AutoShowItemActionHandler actionHandler;

    public ItemViewAutoSmallVideoColumn(Context context) {
        super(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemViewAutoSmallVideoCard card = new ItemViewAutoSmallVideoCard(parent.getContext());
                // Each card is 120 dp wide, converted to pixels by screen density, e.g. 120 × 3.0
                // = 360 px; the int cast drops any fraction.
                int width = (int) (120 * parent.getResources().getDisplayMetrics().density);
                card.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(card) {
                };
            }

            // The cast holds because onCreateViewHolder builds every holder around an
            // ItemViewAutoSmallVideoCard; each card gets its position, its video and the handler
            // last given to setVideos.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ItemViewAutoSmallVideoCard) holder.itemView).bindData(position, videos.get(position), actionHandler);
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The videos of the strip. */
    public void setVideos(List<AutoShowSmallVideo> list, AutoShowItemActionHandler handler) {
        // Clearing first means a null list leaves the strip empty rather than keeping the old
        // videos.
        videos.clear();
        if (list != null) {
            videos.addAll(list);
        }
        actionHandler = handler;
        // The whole set may have changed, so every card is rebound.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(int position, IAutoShowData data, AutoShowItemActionHandler actionHandler) {
        // Only an AutoShowSmallVideo is shown, as a one-card strip; any other data is ignored and
        // the previous videos stay.
        if (data instanceof AutoShowSmallVideo) {
            List<AutoShowSmallVideo> one = new ArrayList<>();
            one.add((AutoShowSmallVideo) data);
            setVideos(one, actionHandler);
        }
    }
}
