/*
 * Shows a horizontal strip of related videos as one item of a news detail list. initView inflates
 * the layout, binds the recycler view, and sets up dividers, a horizontal layout manager, a report
 * on scroll idle and the adapter, whose clicks go to the callback stored by the latest
 * setDataToView. setDataToView takes a HisVideoModel, passes its selection to the adapter, swaps
 * the list only when it is a different object, redraws, and scrolls the selected video to the left
 * edge. reportVisibleItems sends exposure events for the videos now on screen, using the same
 * list.
 */
package com.ralvadex.news.widget.newsdetial;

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
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.adapter.HisVideoItemAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.model.HisVideoBean;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.HisVideoModel;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.drarono.autofast.R;

import java.util.List;

public class HisVideoItemView extends LinearLayout implements INewsDetailView {


    @BindView(com.ralvadex.news.R2.id.recycle_view)
    RecyclerView mRecyclerView;

    private Context context;
    private NewsDetailCallback listener;
    private HisVideoItemAdapter adapter;
    /**
     * The list last handed to the adapter. scrollToSelected and reportVisibleItems read it, so it
     * must be set by setDataToView before they run.
     */
    private List<HisVideoBean> videoList;
    private FixedLinearLayoutManager layoutManager;
    private HisVideoModel model;


    public HisVideoItemView(Context context) {
        super(context);
        initView(context);
    }

    public HisVideoItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HisVideoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsDetailCallback listener) {
        this.listener = listener;
        // Null data or any other data type leaves the strip as it was, although the listener has
        // already been replaced.
        if (data != null && data instanceof HisVideoModel) {
            model = (HisVideoModel) data;
            // This is a reference check. The same list object is not sent to the adapter again,
            // but the selection is always updated and every row is redrawn, so a change of the
            // selected id alone still shows.
            boolean sameList = adapter.getVideos() == model.mList;
            adapter.setSelection(model.mSelectVideoId, model.mVideoType);
            if (!sameList) {
                adapter.setVideos(model.mList);
                videoList = model.mList;
            }
            adapter.notifyDataSetChanged();
            scrollToSelected();
        }
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_his_video_item_view, this, true);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        // Uses RecyclerView params because this view sits as a row inside a RecyclerView. The row
        // spans the full width and wraps its height.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(ColorUtils.getDrawable(com.ralvadex.news.R.drawable.news_bg_his_video_item_splite));
        mRecyclerView.addItemDecoration(itemDecoration);
        layoutManager = new FixedLinearLayoutManager(this.context,LinearLayoutManager.HORIZONTAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports once each time a scroll settles, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AnalyticsTracker2.reportHisVideoScroll();
                }
            }
        });
        adapter = new HisVideoItemAdapter();
        adapter.setOnVideoClickListener(new HisVideoItemAdapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(HisVideoBean hisVideoBean) {
                // Clicks that arrive before the first setDataToView find no listener and are
                // dropped.
                if (listener != null) {
                    listener.onHisVideoClick(hisVideoBean);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        setTag("HisVideoItemView");
    }

    /**
     * 滚动到选中项
     */
    public void scrollToSelected() {
        // Finds the first video whose contentId equals the selected id. If nothing matches,
        // position stays 0 and the strip returns to its start. For example, with ids [a, b, c] and
        // c selected, position is 2, and an offset of 0 puts that item flush with the left edge.
        int position = 0;
        for (int i = 0; i < videoList.size(); i++) {
            if (StringUtils.isEqual(videoList.get(i).contentId, model.mSelectVideoId)) {
                position = i;
                break;
            }
        }
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }


    @Override
    public void setViewTheme(int mode) {

    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Walks the visible range and passes a 1-based rank, because the index is incremented before
     * the call. For example, when positions 2 to 4 are visible, videos 2, 3 and 4 are reported
     * with ranks 3, 4 and 5.
     */
    public void reportVisibleItems() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastItemPosition = layoutManager.findLastVisibleItemPosition();
            while (firstItemPosition <= lastItemPosition) {
                // The walk stops at the first index outside the list, such as -1 when no item is
                // laid out. Any exception raised while reporting is caught and dropped.
                if (firstItemPosition < 0 || videoList == null || firstItemPosition >= videoList.size()) {
                    return;
                }
                HisVideoBean data = videoList.get(firstItemPosition);
                ExposureTracker.exposeHisVideo(data, ++firstItemPosition);
            }
        } catch (Exception e) {

        }
    }
}
