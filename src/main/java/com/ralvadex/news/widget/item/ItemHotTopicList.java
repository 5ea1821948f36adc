/*
 * Shows a feed row holding a horizontal strip of hot topics under a clickable title bar, and
 * reports clicks and exposures to analytics. initView builds the RecyclerView with its divider,
 * layout manager and adapter once. bindData then gives the adapter the dataList carried by a News
 * whose view type is 59. Tapping a topic sends a click event and opens that topic's list screen,
 * and tapping the title opens the topic group screen. The row's position in the outer feed comes
 * from setNewsListPosition and is attached to every event.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.HotTopicGroupActivity;
import com.ralvadex.news.activity.TopicListNewActivity;
import com.ralvadex.news.adapter.ItemHotTopicListAdapter;
import com.ralvadex.news.analytics.AnalyticsConstants;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.google.gson.Gson;

import java.util.List;

public class ItemHotTopicList extends LinearLayout implements NewsItemView {

    private Context context;
    private int position;
    private NewsItemListener listener;
    private ItemHotTopicListAdapter adapter;
    private List<News> newsList;
    private Gson gson = new Gson();
    private FixedLinearLayoutManager layoutManager;

    @BindView(R2.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R2.id.title_layout)
    RelativeLayout mTitleLayout;
    private int newsListPosition;

    public ItemHotTopicList(Context context) {
        this(context, null);
    }

    public ItemHotTopicList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemHotTopicList(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        this.context = context;
        inflate(context, R.layout.news_itemivew_hot_topic_list, this);
        ButterKnife.bind(this);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.setOrientation(LinearLayout.VERTICAL);

        // The divider is built for horizontal orientation so that it separates items side by side,
        // matching the horizontal layout manager below.
        DividerItemDecoration decoration = new DividerItemDecoration(context, LinearLayoutManager
                .HORIZONTAL);
        decoration.setDrawable(ColorUtils.getDrawable(R.drawable.news_bg_item_tab_short_list_splite));
        mRecycleView.addItemDecoration(decoration);
        layoutManager = new FixedLinearLayoutManager(this.context, LinearLayout.HORIZONTAL,
                false);

        adapter = new ItemHotTopicListAdapter(this.context);
        adapter.setTopicClickListener(new ItemHotTopicListAdapter.OnTopicClickListener() {
            @Override
            public void onTopicClick(News news, int position) {
                if (news != null) {
                    AnalyticsTracker tracker = AnalyticsTracker.create();
                    // engine is 3 for a stuck topic. Otherwise it is 1 when rc_para is null and 2
                    // when rc_para is present, in which case rc_para is also attached as JSON.
                    int engine = 2;
                    if (news.rc_para == null) {
                        engine = 1;
                    } else {
                        tracker.setRcPara(gson.toJson(news.rc_para));
                    }
                    tracker.put("engine",news.stick ? 3 : engine);
                    tracker.setModule("hotspot");
                    tracker.setClickName("duohuati");
                    // Positions are reported 1-based, so the first topic in the strip is sent as
                    // 1.
                    tracker.setPosition(position + 1).setClickId(news.getId())
                            .setClickPage("xinxiliu")
                            .setClickListPosition(newsListPosition)
                            .send();

                    TopicListNewActivity.start(context, news.getId());
                }
            }
        });
        mTitleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // createIntent takes an Activity, so the row must be created with an Activity
                // context or this cast throws on tap.
                Intent intent = HotTopicGroupActivity.createIntent((Activity) context);
                context.startActivity(intent);
                AnalyticsTracker.create()
                        .setClickName(AnalyticsConstants.PAGE_HOT_TOPIC)
                        .setClickListPosition(newsListPosition)
                        .send();
            }
        });
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
        setTag(ItemHotTopicList.class.getSimpleName());
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        // Only view type 59 is handled. An empty or null dataList still replaces newsList but
        // leaves the adapter with the topics it last received.
        if (data.getViewType() == 59) {
            this.position = position;
            this.listener = listener;
            List<News> dataList = ((News) data).dataList;
            this.newsList = dataList;
            if (!CollectionUtils.isEmpty(dataList)) {
                adapter.setTopicList(dataList);
            }
        }
    }

    /**
     * Sends one exposure event for each topic currently visible in the strip, numbered from 1 and
     * tagged with the row's feed position.
     */
    public void trackExposure() {
        try {
            if (mRecycleView == null) {
                return;
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecycleView
                    .getLayoutManager();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            // When nothing is visible the first position is -1, so the loop stops at once. The
            // loop also stops at the first index outside newsList.
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                if (i < 0 || newsList == null || i >= newsList.size()) {
                    return;
                }
                News news = newsList.get(i);
                AnalyticsTracker tracker = AnalyticsTracker.create();
                if (news.rc_para != null) {
                    tracker.setRcPara(new Gson().toJson(news.rc_para));
                }
                tracker.setExposureId(news.getId())
                        .setExposureListPosition(newsListPosition)
                        .setPosition(i + 1)
                        .setModule("hotspot")
                        .setExposureName("duohuati")
                        .setExposurePage("xinxiliu")
                        .sendExposure();
            }
        } catch (Exception e) {
            // Any Exception, such as the layout manager not being a LinearLayoutManager, is
            // printed and swallowed instead of reaching the caller.
            e.printStackTrace();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Stores this row's position in the outer feed. It starts at 0 and is read when each event is
     * sent, by both click handlers and by trackExposure, so it should be set before any of them
     * run.
     */
    public void setNewsListPosition(int newsListPosition) {
        this.newsListPosition = newsListPosition;
    }
}
