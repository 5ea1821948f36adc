/*
 * Shows a topic page: a collapsing header with the topic's cover and name above a two-column
 * staggered news list with pull-to-refresh and load-more. onCreate sets the layout, then initView
 * wires the refresh layout, loading view, adapter and a TopicPresenter given the topicId from the
 * "id" extra, starts the first load and sends a view event. The TopicView methods let the
 * presenter fill the header, replace or append list items, end refresh and load-more, and show
 * empty or error screens. The app bar offset switches the title bar between transparent, fading
 * and solid, and news exposure is reported whenever the list comes to rest.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import topic.TopicContract;
import topic.TopicPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.data.Eventor;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.TabRecommendAdapter;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicBaseInfoModel;
import com.ralvadex.news.untils.LayoutManagerUtils;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.library.ylog.YLog;

import java.util.HashMap;
import java.util.List;

/**
 * Reachable through the router path declared here; the generated param injector fills topicId from
 * the "id" parameter.
 */
@ActivityRouter(path = "news/activeTopic", description = "话题聚合页",scheme = "draronoApp")
public class TopicListActivity extends BaseNewsFragmentActivity implements TopicContract.TopicView, OnRefreshLoadmoreListener {
    @BindView(R2.id.iv_header_bg)
    ImageView mImageView;
    @BindView(R2.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.container_smart)
    BPRefreshLayout mBPRefreshLayout;

    @BindView(R2.id.appbar_layout)
    AppBarLayout mAppbarLayout;

    @BindView(R2.id.iv_back)
    ImageView mBackView;

    @BindView(R2.id.iv_share)
    ImageView mShareView;

    @BindView(R2.id.title)
    TextView mTitleView;

    @BindView(R2.id.layout_title_bg)
    FrameLayout mTitleLayoutBg;
    @BindView(R2.id.loading_layout)
    LinearLayout mLayout;

    private Loading loading;
    private TopicPresenter presenter;
    private TabRecommendAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private NewsItemListener headerItem;

    /**
     * Thresholds in dp, converted with dpToPx at each use: past 208dp of scroll the title bar is
     * solid, under 40dp it is transparent, and in between it fades.
     */
    private static final int EXPAND_OFFSET = 208;
    private static final int COLLAPSE_OFFSET = 40;

    /**
     * Read from the same "id" extra key that start writes.
     */
    @IntentParam(name = "id")
    String topicId;


    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("id", topicId);
        context.startActivity(intent);
    }

    private void initDefaults() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.news_activity_topic_list);
        initDefaults();
        // initView reads the bound views and topicId, so it must run after the content layout is
        // set.
        initView();
    }

    private void initView() {
        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.setOnRefreshListener(this);
        mBPRefreshLayout.setOnLoadmoreListener(this);
        mBPRefreshLayout.setEnableRefresh(true);
        headerItem = new NewsItemListener(1113);
        loading = Loading.create(this, mLayout);
        // Fades the title bar in as the header collapses
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                YLog.log(verticalOffset);
                if (Math.abs(verticalOffset) > ResourceUtils.dpToPx(EXPAND_OFFSET)) {
                    showSolidTitleBar();
                } else if (Math.abs(verticalOffset) < ResourceUtils.dpToPx(COLLAPSE_OFFSET)) {
                    showTransparentTitleBar();
                } else if (ResourceUtils.dpToPx(COLLAPSE_OFFSET) < Math.abs(verticalOffset) && Math.abs(verticalOffset) <= ResourceUtils.dpToPx(EXPAND_OFFSET)) {
                    // Alpha is the offset over the 208dp threshold, so 104dp of scroll gives 0.5
                    // and the fade starts near 0.19 just past 40dp; both values are in pixels, so
                    // screen density cancels out.
                    updateTitleAlpha(Math.abs(verticalOffset) * 1.0f / ResourceUtils.dpToPx(EXPAND_OFFSET));
                }
            }
        });
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 5dp on each side of every item, so neighbouring columns sit 10dp apart while the
            // outer edges get 5dp.
            int padding = ResourceUtils.dpToPxInt(5.0f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(padding, 0, padding, 0);
            }
        });
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new TabRecommendAdapter();
        adapter.setItemFactory(headerItem);
        mRecyclerView.setAdapter(adapter);
        presenter = new TopicPresenter(this);
        // The presenter needs the topic id before loadData is called below.
        presenter.setTopicId(topicId);

        // Shows the loading state before the first request; the reload listener repeats the same
        // two steps after an error screen.
        loading.show(Loading.Status.START);
        presenter.loadData();
        loading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status type) {
                loading.show(Loading.Status.START);
                presenter.loadData();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Exposure is reported once scrolling settles, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleNews();
                }
            }
        });
        // One view event per page open, tagged with the topic id as pid.
        HashMap<String, Object> map = new HashMap<>();
        map.put("dtype", "zixunhuati");
        map.put("pid", topicId);
        Eventor.sendEvent(Eventor.Type.VIEW, map);
    }

    // Reports exposure of the news items currently on screen
    private void reportVisibleNews() {
        try {
            if (layoutManager == null || adapter == null) {
                return;
            }
            // findVisibleRange yields the first and last visible positions; the loop walks them
            // inclusively and stops at the first index outside the data list, so a range of 3 to 8
            // over 6 items reports 3, 4 and 5.
            int[] lastCurrentVisibleItemPosition = LayoutManagerUtils.findVisibleRange(layoutManager);
            int startPosition = lastCurrentVisibleItemPosition[0];
            int endPosition = lastCurrentVisibleItemPosition[1];
            for (int i = startPosition; i <= endPosition; i++) {
                List<INewsData> dataList = adapter.getDataList();
                if (i < 0 || dataList == null || i >= dataList.size()) {
                    break;
                }
                INewsData data = dataList.get(i);
                if (data instanceof News) {
                    // Positions are sent 1-based, so adapter index 0 is reported as 1; items that
                    // are not News are skipped.
                    ExposureTracker.trackExposure((News) data, i + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTopicInfo(TopicBaseInfoModel topicInfo) {
        // A null info leaves the header as it was.
        if (topicInfo != null) {
            ImageLoader.load(topicInfo.cover, 0, mImageView);
            mTvBigTitle.setText(topicInfo.name);
            mTitleView.setText(topicInfo.name);
        }
    }

    @Override
    public void showNews(List<News> mostRecentNewsList) {
        // An empty result keeps the current items instead of clearing the list.
        if (CollectionUtils.isEmpty(mostRecentNewsList)) {
            return;
        }
        adapter.replaceItems(mostRecentNewsList);
        // Replacing items fires no scroll event, so the newly shown items are reported here
        // directly.
        reportVisibleNews();
    }

    @Override
    public void showMoreNews(List<News> mostRecentNewsList) {
        if (CollectionUtils.isEmpty(mostRecentNewsList)) {
            return;
        }
        // Appended items are reported only on the next idle scroll.
        adapter.appendItemsRange(mostRecentNewsList);
    }

    @Override
    public void stopRefresh() {
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void stopLoadmore() {
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishLoadmore();
        }
    }


    @Override
    public void showLoadError() {
        // Forces the opaque title bar whatever the current header offset is.
        showSolidTitleBar();
        // Connected but without data shows an empty page with the no-data text; without a
        // connection it shows the error screen.
        if (NetworkUtils.isConnected()) {
            loading.show(Loading.Status.EMPTY, getString(R.string.news_no_data), "");
        } else {
            loading.show(Loading.Status.ERROR);
        }
    }

    @Override
    public void showNetworkError() {
        showSolidTitleBar();
        loading.show(Loading.Status.ERROR);
    }


    @Override
    public boolean isEmpty() {
        return CollectionUtils.isEmpty(adapter.getDataList());
    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (mBPRefreshLayout != null) {
            // The refresh layout tracks whether loading is finished, the inverse of hasMore.
            mBPRefreshLayout.setLoadmoreFinished(!hasMore);
        }
    }

    @Override
    public boolean isActive() {
        // Stays true until the activity starts finishing, so later view updates can be skipped.
        return !isFinishing();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Halts any ongoing fling before the next page is requested.
        mRecyclerView.stopScroll();
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts paging, so load-more is re-enabled even after an earlier
        // setHasMore(false) marked it finished.
        mBPRefreshLayout.setLoadmoreFinished(false);
        mBPRefreshLayout.setEnableLoadmore(true);
        presenter.refresh();
    }

    @Override
    public void showContent() {
        if (loading != null) {
            loading.show(Loading.Status.SUCCESS);
        }
    }

    @OnClick({R2.id.iv_back, R2.id.iv_share})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Opaque white bar with the dark back arrow; used past the expand threshold and on error
     * screens.
     */
    private void showSolidTitleBar() {
        mTitleLayoutBg.setAlpha(1f);
        mBackView.setAlpha(1f);
        mTitleLayoutBg.setBackgroundResource(R.color.news_comm_color_FFFFFF);
        mBackView.setImageResource(R.drawable.news_ic_arrow_back);
        mTitleView.setAlpha(1f);
    }

    /**
     * Clear bar with white share and back icons and a hidden title; used near the top of the
     * header.
     */
    private void showTransparentTitleBar() {
        mTitleLayoutBg.setBackgroundResource(R.color.news_color_00000000);
        mShareView.setImageResource(R.drawable.news_card_footer_share_white);
        mBackView.setAlpha(1f);
        mTitleView.setAlpha(0f);
        mBackView.setImageResource(R.drawable.news_icon_nav_back);
    }

    /**
     * Uses the same white background and dark arrow as the solid bar, then fades the background,
     * back view and title together.
     */
    private void updateTitleAlpha(float alpha) {
        mTitleLayoutBg.setBackgroundResource(R.color.news_comm_color_FFFFFF);
        mBackView.setImageResource(R.drawable.news_ic_arrow_back);
        mTitleLayoutBg.setAlpha(alpha);
        mBackView.setAlpha(alpha);
        mTitleView.setAlpha(alpha);
    }

}
