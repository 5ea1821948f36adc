/*
 * Shows a hot-topic page: a header with topic info, a title bar whose look follows the app bar's
 * scroll offset, and a pull-to-refresh news list. onCreate registers with EventBus and inserts a
 * status view into the title layout, then initView wires the refresh layout, adapter and
 * TopicListPresenter and starts the first load. The presenter answers through the
 * TopicListContract.View callbacks, which fill or extend the adapter, switch the Loading overlay
 * and set the title bar state. Exposure of visible News items is tracked after showNewsList and
 * after each idle scroll, with statisticsParams as shared extras.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ShareRequestFactory;
import presenter.TopicListContract;
import presenter.TopicListPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.data.Eventor;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import util.ShareUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.news.adapter.TabCommonAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.TopicBaseInfoModel;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.LayoutManagerUtils;
import com.ralvadex.news.widget.TopicHeadView;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.autofast.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The router path pairs with the ParamInjector in this package, which sets topicId from the "id"
 * extra of the launching intent.
 */
@ActivityRouter(desc = "\u70ed\u70b9\u8bdd\u9898\u9875", group = "draronoApp", path = "news/hotTopic")
public class TopicListNewActivity extends BaseNewsFragmentActivity implements TopicListContract.View, OnRefreshLoadmoreListener {
    private static final int TRANSPARENT_THRESHOLD_DP = 40;
    private static final int WHITE_THRESHOLD_DP = 208;
    private TabCommonAdapter adapter;
    private Loading loadingHelper;
    private LinearLayoutManager layoutManager;
    private TopicListPresenter presenter;
    /**
     * Extra parameters passed with every exposure report; initView fills reftype and refid so each
     * tracked item is tied to this topic.
     */
    public Map<String, String> statisticsParams = new HashMap<>();
    private View statusView;
    /**
     * Package-private rather than private so the injector in the same package can assign it; it
     * then flows to the item listener, presenter, view event, exposure extras and share
     * statistics.
     */
    @IntentParam(key = "id")
    String topicId;
    private NewsItemListener topicItem;
    @BindView(com.ralvadex.news.R2.id.appbar_layout)
    AppBarLayout mAppbarLayout = null;
    @BindView(com.ralvadex.news.R2.id.iv_back)
    ImageView mBackView = null;
    @BindView(com.ralvadex.news.R2.id.title)
    TextView mTitleView = null;
    @BindView(com.ralvadex.news.R2.id.layout_title_bg)
    FrameLayout mTitleLayoutBg = null;
    @BindView(com.ralvadex.news.R2.id.loading_layout)
    LinearLayout mLayout = null;
    @BindView(com.ralvadex.news.R2.id.iv_share)
    ImageView mShareView = null;
    @BindView(com.ralvadex.news.R2.id.recyclerView)
    RecyclerView mRecyclerView = null;
    @BindView(com.ralvadex.news.R2.id.home_page_view)
    TopicHeadView mTopicHeadView = null;
    @BindView(com.ralvadex.news.R2.id.container_smart)
    BPRefreshLayout mBPRefreshLayout = null;
    @BindView(com.ralvadex.news.R2.id.title_layout_view)
    LinearLayout mRootLayout = null;
    /**
     * Stays null until showTopicInfo receives a model that carries share data; while null, a tap
     * on the share button does nothing.
     */
    private ShareData shareData = null;

    /**
     * Stores the topic id under the same "id" key that the param injector reads back into topicId.
     */
    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, TopicListNewActivity.class);
        intent.putExtra("id", topicId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentLayout(com.ralvadex.news.R.layout.news_activity_topic_list_new);
        // Registration here is paired with the unregister in onDestroy, so focus-change events
        // arrive only while the page exists.
        EventBus.getDefault().register(this);
        setTransparent(false);
        // setupStatusBar must run before initView, because initView calls applyWhiteTitleBar,
        // which paints statusView and would fail if it were still null.
        setupStatusBar();
        initData();
        initView();
    }

    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Consumes the window insets on the title layout so it is not inset itself; the status
            // view inserted at index 0 sits above the title content and is recoloured by the title
            // bar methods.
            ViewCompat.setOnApplyWindowInsetsListener(this.mRootLayout, (OnApplyWindowInsetsListener) (view, insets) -> insets.consumeSystemWindowInsets());
        }
        this.statusView = getStatusView();
        this.mRootLayout.addView(this.statusView, 0);
    }

    private void initView() {
        this.mBPRefreshLayout.initRefreshViews();
        this.mBPRefreshLayout.setOnRefreshListener(this);
        this.mBPRefreshLayout.setOnLoadmoreListener(this);
        this.mBPRefreshLayout.setEnableRefresh(true);
        // INVISIBLE keeps the button's space in the layout; onViewClicked also checks for VISIBLE,
        // so a hidden button never starts a share.
        if (!ShareUtils.isShareEnabled()) {
            this.mShareView.setVisibility(View.INVISIBLE);
        } else {
            this.mShareView.setVisibility(View.VISIBLE);
        }
        // The list's item factory, tagged with this topic id and the "hotspot" type so items built
        // from it know their source.
        this.topicItem = new NewsItemListener(1115);
        this.topicItem.setTopicId(this.topicId);
        this.topicItem.setType("hotspot");
        // An empty click listener makes the title layout clickable, so it consumes taps instead of
        // letting them reach views underneath.
        this.mRootLayout.setOnClickListener(view -> {});
        this.loadingHelper = Loading.create(this, this.mLayout);
        // The title bar fades from transparent to white while the header scrolls away
        this.mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override // android.support.design.widget.AppBarLayout.OnOffsetChangedListener
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero or negative as the app bar collapses, so its absolute
                // value is the collapsed distance. Past 208dp the bar is solid white; under 40dp
                // it turns transparent, except over an empty list, where it stays white to match
                // the empty or error state.
                if (Math.abs(verticalOffset) > ResourceUtils.dp2px(208.0f)) {
                    TopicListNewActivity.this.applyWhiteTitleBar();
                    return;
                }
                if (Math.abs(verticalOffset) < ResourceUtils.dp2px(40.0f)) {
                    if (TopicListNewActivity.this.isListEmpty()) {
                        return;
                    }
                    TopicListNewActivity.this.applyTransparentTitleBar();
                } else if (ResourceUtils.dp2px(40.0f) >= Math.abs(verticalOffset) || Math.abs(verticalOffset) > ResourceUtils.dp2px(208.0f)) {
                } else {
                    // Between the thresholds the alpha is the offset divided by 208dp in pixels; an
                    // offset of 104dp gives 0.5.
                    TopicListNewActivity.this.updateTitleAlpha((Math.abs(verticalOffset) * 1.0f) / ResourceUtils.dp2px(208.0f));
                }
            }
        });
        this.layoutManager = new LinearLayoutManager(this);
        this.mRecyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new TabCommonAdapter();
        this.adapter.setItemFactory(this.topicItem);
        this.mRecyclerView.setAdapter(this.adapter);
        this.presenter = new TopicListPresenter(this);
        this.presenter.setTopicId(this.topicId);
        // The overlay and a white bar are set before loadData, so the page starts opaque until
        // showTopicInfo switches to the transparent bar.
        this.loadingHelper.show(Loading.Status.START);
        applyWhiteTitleBar();
        this.presenter.loadData();
        // A reload from the overlay puts it back to START and repeats the first load rather than a
        // pull refresh.
        this.loadingHelper.setReloadListener(new Loading.OnReloadListener() {
            @Override // com.ralvadex.libcommon.widgets.loading.Loading.OnReloadListener
            public void reload(Loading.Status status) {
                TopicListNewActivity.this.loadingHelper.setStatus(Loading.Status.START);
                TopicListNewActivity.this.presenter.loadData();
            }
        });
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override // android.support.v7.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override // android.support.v7.widget.RecyclerView.OnScrollListener
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Exposure is reported only when scrolling has settled, not on every scroll frame.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                TopicListNewActivity.this.reportExposure();
            }
        });
        // Sends one view event per onCreate for this topic, then fills the reftype and refid that
        // reportExposure attaches to each exposure.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("dtype", "hotspot");
        hashMap.put("pid", this.topicId);
        Eventor.sendEvent(Eventor.Type.VIEW, hashMap);
        this.statisticsParams.put("reftype", "hotspot");
        this.statisticsParams.put("refid", this.topicId);
    }

    /**
     * Walks the visible range from first to last inclusive and tracks each News item with its
     * 1-based position; other INewsData types are skipped. For a range of 2 to 4 it reports
     * positions 3, 4 and 5. A negative index or one past the items ends the walk, and any
     * exception is printed and swallowed.
     */
    private void reportExposure() {
        try {
            if (this.layoutManager == null) {
                return;
            }
            if (this.adapter == null) {
                return;
            }
            int[] range = LayoutManagerUtils.getVisibleRange(this.layoutManager);
            int i = range[0];
            int last = range[1];
            while (i <= last) {
                List<INewsData> items = this.adapter.getItems();
                if (i < 0 || items == null || i >= items.size()) {
                    return;
                }
                INewsData iNewsData = items.get(i);
                if (iNewsData instanceof News) {
                    ExposureTracker.trackExposure((News) iNewsData, i + 1, this.statisticsParams);
                }
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // presenter.TopicListContract.View
    public void showTopicInfo(TopicBaseInfoModel topicBaseInfoModel) {
        if (topicBaseInfoModel == null) {
            return;
        }
        applyTransparentTitleBar();
        ShareData shareData;
        if (!(topicBaseInfoModel == null || (shareData = topicBaseInfoModel.shareData) == null)) {
            this.shareData = shareData;
        }
        TextView textView = this.mTitleView;
        StringBuilder sb = new StringBuilder();
        sb.append("#");
        sb.append(topicBaseInfoModel.name);
        sb.append("#");
        textView.setText(sb.toString());
        this.mTopicHeadView.setDataToView(topicBaseInfoModel);
    }

    @Override // presenter.TopicListContract.View
    public void showNewsList(List<News> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        this.adapter.replaceItems(list);
        reportExposure();
    }

    @Override // presenter.TopicListContract.View
    public void showMoreNews(List<News> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        this.adapter.appendItemsRange(list);
    }

    @Override // presenter.TopicListContract.View
    public void finishRefresh() {
        BPRefreshLayout bPRefreshLayout = this.mBPRefreshLayout;
        if (bPRefreshLayout != null) {
            bPRefreshLayout.finishRefresh();
        }
    }

    @Override // presenter.TopicListContract.View
    public void finishLoadMore() {
        BPRefreshLayout bPRefreshLayout = this.mBPRefreshLayout;
        if (bPRefreshLayout != null) {
            bPRefreshLayout.finishLoadmore();
        }
    }

    @Override // presenter.TopicListContract.View
    public void showEmptyOrError() {
        TabCommonAdapter tabCommonAdapter = this.adapter;
        if (tabCommonAdapter != null) {
            tabCommonAdapter.clearItems();
        }
        TextView textView = this.mTitleView;
        if (textView != null) {
            textView.setText("");
        }
        applyWhiteTitleBar();
        if (NetworkUtils.isNetworkAvailable()) {
            this.loadingHelper.show(Loading.Status.EMPTY, getString(com.ralvadex.news.R.string.news_no_data), "");
        } else {
            this.loadingHelper.show(Loading.Status.ERROR);
        }
    }

    @Override // presenter.TopicListContract.View
    public void showError() {
        applyWhiteTitleBar();
        this.loadingHelper.show(Loading.Status.ERROR);
    }

    @Override // presenter.TopicListContract.View
    public boolean isListEmpty() {
        return CollectionUtils.isEmpty(this.adapter.getItems());
    }

    @Override // presenter.TopicListContract.View
    public void setHasMore(boolean hasMore) {
        BPRefreshLayout bPRefreshLayout = this.mBPRefreshLayout;
        if (bPRefreshLayout != null) {
            bPRefreshLayout.setLoadmoreFinished(!hasMore);
        }
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
    public void onLoadmore(RefreshLayout refreshLayout) {
        this.mRecyclerView.stopScroll();
        this.presenter.loadMore();
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        this.mBPRefreshLayout.setLoadmoreFinished(false);
        this.mBPRefreshLayout.setEnableLoadmore(true);
        this.presenter.refresh();
    }

    @Override // presenter.TopicListContract.View
    public void showContent() {
        Loading loading = this.loadingHelper;
        if (loading == null) {
            return;
        }
        loading.show(Loading.Status.SUCCESS);
    }

    @OnClick({2131493301, 2131493357})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.ralvadex.news.R.id.iv_back) {
            finish();
        } else if (id == com.ralvadex.news.R.id.iv_share && this.shareData != null) {
            if (this.mShareView == null || this.mShareView.getVisibility() != View.VISIBLE) {
                return;
            }
            ShareRequest request = ShareRequestFactory.create().customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT);
            request.staticsInfo(new StaticsInfo(this.topicId, "hotspot"));
            // appletId wins over appletid when non-empty; mini-program mode is on only if one is
            // set. With appletId empty and appletid "x", liteAppId is "x" and setLiteApp receives
            // true.
            String liteAppId = !TextUtils.isEmpty(this.shareData.appletId) ? this.shareData.appletId : this.shareData.appletid;
            request.content(this.shareData.content).imgUrl(this.shareData.img).title(this.shareData.title).link(this.shareData.link).setLiteApp(!TextUtils.isEmpty(liteAppId)).appletId(liteAppId).setLitePath(this.shareData.appletLink);
            request.excute(this);
            AnalyticsTracker.create().setContentId(this.topicId).setAction("fenxiang").setContentType("hotspot").send();
        }
    }

    /**
     * Fully opaque state: white status view and title background at alpha 1, title text visible,
     * and the news_item_share and news_ic_arrow_back icons. Used at start, on empty or error, and
     * past the upper scroll threshold.
     */
    private void applyWhiteTitleBar() {
        this.statusView.setBackgroundColor(ColorUtils.getColor(com.ralvadex.news.R.color.news_comm_color_FFFFFF));
        this.mTitleLayoutBg.setAlpha(1.0f);
        this.mTitleLayoutBg.setBackgroundResource(com.ralvadex.news.R.color.news_comm_color_FFFFFF);
        this.mShareView.setImageResource(com.ralvadex.news.R.drawable.news_item_share);
        this.mBackView.setImageResource(com.ralvadex.news.R.drawable.news_ic_arrow_back);
        this.mTitleView.setAlpha(1.0f);
    }

    /**
     * Sets the status view and title background to the transparent colour resource, hides the
     * title text with alpha 0, and shows the white share icon and news_icon_nav_back at full
     * alpha.
     */
    private void applyTransparentTitleBar() {
        this.statusView.setBackgroundColor(ColorUtils.getColor(com.ralvadex.news.R.color.news_color_00000000));
        this.mTitleLayoutBg.setBackgroundResource(com.ralvadex.news.R.color.news_color_00000000);
        this.mShareView.setImageResource(com.ralvadex.news.R.drawable.news_card_footer_share_white);
        this.mBackView.setAlpha(1.0f);
        this.mShareView.setAlpha(1.0f);
        this.mTitleView.setAlpha(0.0f);
        this.mBackView.setImageResource(com.ralvadex.news.R.drawable.news_icon_nav_back);
    }

    /**
     * Blends between the two states: the status view gets white with colour alpha 255 times f,
     * while the title background, both icons and title get view alpha f. With f = 0.5 the colour
     * alpha is 127, as the int cast drops the fraction of 127.5.
     */
    private void updateTitleAlpha(float f) {
        // Only the colour alpha is capped: f = 1.2 would give 306,
        // which is cut to 255. The setAlpha calls below receive f unchanged.
        int alpha = (int) (255.0f * f);
        int argb = Color.argb(alpha > 255 ? 255 : alpha, 255, 255, 255);
        this.statusView.setBackgroundColor(argb);
        this.mTitleLayoutBg.setBackgroundResource(com.ralvadex.news.R.color.news_comm_color_FFFFFF);
        this.mBackView.setImageResource(com.ralvadex.news.R.drawable.news_ic_arrow_back);
        this.mShareView.setImageResource(com.ralvadex.news.R.drawable.news_item_share);
        this.mTitleLayoutBg.setAlpha(f);
        this.mBackView.setAlpha(f);
        this.mShareView.setAlpha(f);
        this.mTitleView.setAlpha(f);
    }

    private void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent newsFocusChangeEvent) {
        if (newsFocusChangeEvent == null) {
            return;
        }
        if (this.adapter == null) {
            return;
        }
        this.adapter.updateFollowType(newsFocusChangeEvent.userId, newsFocusChangeEvent.state);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy matches the register in onCreate; otherwise
        // EventBus would keep holding the finished activity as a subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
