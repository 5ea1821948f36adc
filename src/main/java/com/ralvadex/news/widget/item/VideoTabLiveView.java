/*
 * Shows a horizontal, divided list of live broadcasts from a TabVideoLiveViewModel and opens the
 * live player when one is tapped. Each constructor calls initView after super, which inflates the
 * layout, binds the recycler view, and sets up the divider, layout manager, adapter and click
 * listener once. bindData afterwards only hands the adapter a new list when the model carries a
 * different list object. Clicks read the live id from the tapped bean and start the player with it
 * as a string.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.adapter.TabVideoLiveViewAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TabLiveBean;
import com.ralvadex.news.model.TabVideoLiveViewModel;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

public class VideoTabLiveView extends LinearLayout implements NewsItemView {


    @BindView(R2.id.recycle_view)
    RecyclerView mRecyclerView;
    private TabVideoLiveViewAdapter adapter;
    private Context mContext;

    public VideoTabLiveView(Context context) {
        super(context);
        initView(context);
    }

    public VideoTabLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoTabLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.news_item_tab_video_live_view, this, true);
        ButterKnife.bind(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        // Uses its own live-tab splitter drawable between cards, and HORIZONTAL matches the layout
        // manager set on the next lines.
        dividerItemDecoration.setDrawable(ColorUtils.getDrawable(R.drawable.news_bg_item_tab_video_live_splite));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setLayoutManager(new FixedLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TabVideoLiveViewAdapter();
        adapter.setOnLiveClickListener(new TabVideoLiveViewAdapter.OnLiveClickListener() {
            @Override
            public void onLiveClick(TabLiveBean bean) {
                // A null bean or a liveid of 0 is ignored, so no activity starts and no click is
                // tracked.
                if (bean == null || bean.liveid == 0) {
                    return;
                }
                // bean.liveid + "" turns the numeric id into the String this start method takes;
                // tracking follows only when a start was attempted.
                WatchLiveActivity.startLiveWithId(mContext, bean.liveid + "");
                com.ralvadex.news.analytics.AnalyticsTracker2.trackClick();
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(int position, INewsData obj, NewsItemListener listener) {
        // A null model or any other model type leaves the current live list unchanged.
        if (obj == null || !(obj instanceof TabVideoLiveViewModel)) {
            return;
        }
        TabVideoLiveViewModel viewModel = (TabVideoLiveViewModel) obj;
        // Compares references, not contents: the adapter takes the list and is redrawn only when
        // viewModel.liveList is a different object from the one it already holds.
        boolean needUpdate = adapter.getLiveList() == viewModel.liveList;
        if (!needUpdate) {
            adapter.setLiveList(viewModel.liveList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
