/*
 * Shows a series title above a horizontal strip of video items as a feed row, and sends click and
 * exposure analytics for it. initView inflates the layout, binds the views, sets up the
 * RecyclerView with its adapter, and installs a title click handler and a scroll listener.
 * bindData stores the current News and hands its video ids and child list to the adapter.
 * setNewsListPosition records the row position that analytics and the adapter use. Both analytics
 * paths prefer currentNews.position when it is non-empty and fall back to listPosition, so
 * bindData and setNewsListPosition should run before the row is clicked or scrolled.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.adapter.ItemVideoListAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.LoginHelper;
import com.drarono.autofast.R;

import java.util.List;

public class ItemVideoInstruct extends LinearLayout implements NewsItemView<INewsData> {

    @BindView(R.id.item_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.series_name)
    TextView mSeriesName;

    /**
     * Kept for the Activity cast in the title click handler; it is the same context that was
     * passed to the constructor.
     */
    private Context context;
    private ItemVideoListAdapter adapter;
    /**
     * Child items of the bound News. reportVisibleItems indexes this list by adapter position, so
     * it has to line up with what the adapter shows.
     */
    private List<News> newsList;
    private News currentNews;

    /**
     * The row position as a string. Analytics use it as the position, and the adapter gets it as
     * referer, whenever the bound News has no position of its own.
     */
    private String listPosition;
    
    public ItemVideoInstruct(Context context) {
        this(context, null);
    }

    public ItemVideoInstruct(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The shorter constructors chain down to this one, so initView runs once whichever constructor
     * is used.
     */
    public ItemVideoInstruct(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_itemview_video_instruct, this);
        ButterKnife.bind(this);

        setOrientation(LinearLayout.VERTICAL);
        setPadding(ResourceUtils.dip2px(20.0F), ResourceUtils.dip2px(16.0F), 0, 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // With clipping off and 8dp of right padding, items scroll through the padding area, and
        // the last one can stop 8dp short of the edge.
        mRecyclerView.setClipToPadding(false);
        mRecyclerView.setPadding(0, 0, ResourceUtils.dp2px(8.0F), 0);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        // A transparent shape 12dp wide and zero high serves as the divider drawable. In
        // horizontal mode DividerItemDecoration offsets each item by the drawable's intrinsic
        // width, which leaves a blank 12dp gap between items.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(ResourceUtils.dp2px(12.0F), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        decoration.setDrawable(drawable);
        adapter = new ItemVideoListAdapter(this.context);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(decoration);

        mTitleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentNews != null) {
                    // Casts the context to Activity, so this view must be built with an Activity
                    // context. serialId is turned into a string by concatenation.
                    LoginHelper.openCarManualList((Activity) context, currentNews.serialId + "");
                    AnalyticsTracker.create()
                        .setClickId(currentNews.id)
                        .setClickPage("xinxiliu")
                        .setClickPosition(currentNews != null && !StringUtils.isEmpty(currentNews.position) ? currentNews.position : listPosition)
                        .setElementName("car_manual_list")
                        .send();
                }
            }
        });

        // Exposure is reported only once scrolling settles, so items that pass by during a fling
        // are not counted.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems();
                }
            }
        });
        
        setTag("ItemVideoInstruct");

    }

    /**
     * Example: position 5 with an empty currentNews.position gives "5". If the bound News has
     * position "12", that value wins. The result is also pushed to the adapter as referer, so call
     * this after bindData for the News position to take effect.
     */
    public void setNewsListPosition(int position) {
        listPosition = position + "";
        if (currentNews != null && !StringUtils.isEmpty(currentNews.position)) {
            listPosition = currentNews.position;
        }
        if (adapter != null) {
            adapter.setReferer(listPosition);
        }
    }

    /**
     * Sends one exposure event for each item in the visible range. findFirstVisibleItemPosition
     * returns RecyclerView.NO_POSITION (-1) when nothing is laid out, and the first out-of-range
     * index ends the loop, as does a null or empty newsList. Any exception is caught and printed,
     * so a failure here is only logged.
     */
    public void reportVisibleItems() {
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                if (i >= 0 && !CollectionUtils.isEmpty(newsList) && i < newsList.size()) {
                    News item = newsList.get(i);
                    AnalyticsTracker.create()
                            .setExposureId(item == null ? "" : item.id)
                            .setElementName("video_manual")
                            .setExposurePage("xinxiliu")
                            .setExposurePosition(currentNews != null && !StringUtils.isEmpty(currentNews.position) ? currentNews.position : listPosition)
                            .sendExposure();
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Item元素是否可见
     */
    private boolean isItemVisible(int position) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            if (i == position) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener clickHandler) {
        // Data that is not a News is ignored, and the previous binding stays in place.
        if (data != null && data instanceof News) {
            News news = (News) data;
            currentNews = news;
            mSeriesName.setText(news.title);
            newsList = news.dataList;
            // The video ids go to the adapter even when dataList is empty; in that case
            // setNewsList is skipped.
            adapter.setVideoIds(currentNews.shortVideoIdList, currentNews.serialId);
            if (!CollectionUtils.isEmpty(newsList)) {
                adapter.setNewsList(newsList);
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
