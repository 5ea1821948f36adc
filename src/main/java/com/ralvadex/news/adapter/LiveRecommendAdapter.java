/*
 * Lists recommended live streams in a RecyclerView. Each row's grid view is filled from the item
 * and its position. A tap opens the live-watch screen for the item's id and reports the click with
 * the pageSource set by setPageSource. The list is replaced through setLiveList, which does not
 * refresh the view itself.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.widget.item.ItemRecommendGridLiveView;

import java.util.ArrayList;
import java.util.List;

public class LiveRecommendAdapter extends RecyclerView.Adapter {
    private int pageSource;

    /**
     * Created lazily by the first setLiveList call and reused afterwards. Until then, getItemCount
     * returns 0.
     */
    public List<NewsRecommendLive> liveList;
    private Context context;

    public LiveRecommendAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((MyViewHolder) holder, position);
    }

    public LiveRecommendAdapter.MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent means the root layout's layout_ attributes from XML are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_video_recommend_item, null);
        return new MyViewHolder(view);
    }

    public void bindItemView(MyViewHolder holder, final int position) {
        final NewsRecommendLive liveItem = liveList.get(position);
        holder.liveView.bind(position, liveItem);
        // A new listener is attached on each bind. It captures this item and position, so a
        // recycled view always reports its current row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WatchLiveActivity.startLiveWithId(context, liveItem.id);
                AnalyticsTracker2.trackRecommendClick(liveItem, position, pageSource);
            }
        });
    }

    @Override
    public int getItemCount() {
        return liveList == null ? 0 : liveList.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to liveListTmp do not
     * affect it. It sends no change notification, so callers must notify the adapter afterwards.
     */
    public void setLiveList(List<NewsRecommendLive> liveListTmp) {
        if (liveList == null) {
            liveList = new ArrayList<>();
        }
        liveList.clear();
        liveList.addAll(liveListTmp);
    }

    public void setPageSource(int source) {
        this.pageSource = source;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.recommend_id)ItemRecommendGridLiveView liveView;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }
}
