/*
 * Shows one program's detail screen: a header with program info, a pull-to-refresh list of news
 * items and a title bar that fades from transparent to opaque as the app bar collapses. onCreate
 * runs initViews, which wires the refresh layout, adapter and a ProgramDetailPresenter for
 * programId, shows the loading view and calls loadData. The presenter reports back through the
 * ProgramView.Callback methods (showProgramInfo, onProgramLoaded, onMoreLoaded, setHasMore,
 * showEmpty, showError and the finish hooks), which fill isDataLoaded, programInfo, shareData and
 * the adapter. EventBus events received between onCreate and onDestroy keep the follow state and
 * comment counts in step, and list scrolling drives video auto-play and exposure reporting.
 */
package com.ralvadex.news.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.BackPressHandler;
import common.ProgramDetailPresenter;
import common.ShareRequestFactory;
import common.ShareResultListener;
import common.ShareDialogClickListener;
import common.ProgramView;
import common.ProgramDataSource;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.data.Eventor;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.TabRecommendAdapter;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.ProgramInfo;
import com.ralvadex.news.model.ProgramModel;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.event.FocusEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.VideoPlayerHelper;
import com.ralvadex.news.widget.ProgramHeadView;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.AdItemHelper;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRouter(
        name = "栏目详情页",
        scheme = "draronoApp",
        path = "news/columnDetail"
)
public class ProgramDetailActivity extends BaseNewsFragmentActivity implements ProgramView.Callback,
        NewsItemListener.ErrorCallback, OnRefreshLoadmoreListener
{

    /**
     * Title bar thresholds in dp, compared against the app bar's collapse offset: under 40dp the
     * bar is transparent, over 400dp it is opaque, and in between its alpha follows the offset.
     */
    private static final int SMALL_OFFSET_DP = 40;
    private static final int LARGE_OFFSET_DP = 400;
    @BindView(R2.id.home_page_view)
    ProgramHeadView mColumHead;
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
    @BindView(R2.id.toolbar)
    Toolbar mToolBar;


    private ProgramDetailPresenter presenter;
    /**
     * Set by showProgramInfo or a non-empty onProgramLoaded; until then showTransparentTitleBar
     * keeps whatever back icon was last set.
     */
    private boolean isDataLoaded;
    private Loading loadingView;
    private TabRecommendAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Stays null until showProgramInfo receives a non-null result; focus events are ignored and
     * isEmptyState can be true only while it is null.
     */
    private ProgramInfo programInfo;
    private boolean scrollDisabled;
    private int toolbarState;
    private VideoPlayerHelper videoAutoPlayHelper;
    /**
     * Taken from programInfo; while it is null the share button does nothing.
     */
    private ShareData shareData;
    private NewsItemListener tabHeaderItem;
    /**
     * Filled from the "id" extra, the same key start() writes; initViews passes it to the
     * presenter and to the show tracking event.
     */
    @IntentParam(name = "id")
    String programId;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ProgramDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.news_activity_cloumn);
        // Registration is paired with the unregister in onDestroy, so the @Subscribe handlers only
        // run while the activity exists.
        EventBus.getDefault().register(this);
        initPlaceholder();
        initViews();
        // The helper is created only after initViews() has started loading; onListScrolled() and
        // onPlayVideo() depend on it being set.
        videoAutoPlayHelper = new VideoPlayerHelper(this, true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        BackPressHandler.getInstance().release();
        super.onDestroy();
    }


    private void initViews() {
        mBPRefreshLayout.initRefreshViews();
        // Both pull-down refresh and pull-up load-more are routed to this activity's onRefresh and
        // onLoadmore.
        mBPRefreshLayout.setOnRefreshListener(this);
        mBPRefreshLayout.setOnLoadmoreListener(this);
        mBPRefreshLayout.setEnableRefresh(true);

        loadingView = Loading.create(this, mLayout);
        // AppBarLayout reports the offset as zero or negative while collapsing, hence Math.abs
        // everywhere; an offset of exactly 40dp matches none of the three branches and leaves the
        // bar as it was.
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (Math.abs(verticalOffset) > ResourceUtils.dp(LARGE_OFFSET_DP)) {
                    showOpaqueTitleBar();
                } else if (Math.abs(verticalOffset) < ResourceUtils.dp(SMALL_OFFSET_DP)) {
                    showTransparentTitleBar();
                } else if (ResourceUtils.dp(SMALL_OFFSET_DP) < Math.abs(verticalOffset)
                        && Math.abs(verticalOffset) <= ResourceUtils.dp(LARGE_OFFSET_DP)) {
                    // The pixel offset is divided by LARGE_OFFSET_DP converted to pixels, e.g. an
                    // offset of 200dp gives 200 / 400 = 0.5.
                    updateTitleBarAlpha(Math.abs(verticalOffset) * 1.0f / ResourceUtils.dp(LARGE_OFFSET_DP));
                }
            }
        });
        layoutManager = new FixedLinearLayoutManager(this);

        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new TabRecommendAdapter();
        // The item listener is both the adapter's item factory and the holder of this activity as
        // its error callback, so list items call back into this class.
        tabHeaderItem = new NewsItemListener(1102);
        adapter.setItemFactory(tabHeaderItem);
        tabHeaderItem.setErrorCallback(this);
        mRecyclerView.setAdapter(adapter);
        // The presenter receives this activity as its view; programId must be set on it before
        // loadData, which is why the order here matters.
        presenter = new ProgramDetailPresenter(this, new ProgramDataSource());
        presenter.setProgramId(programId);
        loadingView.show(Loading.Status.START);
        presenter.loadData();

        // A reload from the error or empty view repeats the same start-then-load pair used for the
        // first load.
        loadingView.setReloadListener(new Loading.OnReloadListener() {
            @Override public void reload(Loading.Status status) {
                loadingView.show(Loading.Status.START);
                presenter.loadData();
            }
        });

        mRecyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    }

                    // Every scroll state change goes to the video helper, but exposures are
                    // reported only once scrolling settles to idle.
                    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        onListScrolled(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            reportVisibleItems();
                        }
                    }

                });
        // Tracks one "show" event per screen creation, tagged with the program id.
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("dtype", "show");
        eventMap.put("pid", programId);
        Eventor.track(eventMap);

    }


    /**
     * Walks the visible positions and reports each News item with a 1-based position, so adapter
     * index 0 is reported as 1. A position of -1 when nothing is laid out, or one past the data
     * list, ends the whole loop through the return rather than skipping; non-News items are passed
     * over and any exception is only printed.
     */
    private void reportVisibleItems() {
        try {
            if (layoutManager == null || adapter == null) {
                return;
            }
            int visibleBegin = layoutManager
                    .findFirstVisibleItemPosition();
            int visibleEnd = layoutManager
                    .findLastVisibleItemPosition();
            for (int i = visibleBegin; i <= visibleEnd; i++) {
                List<INewsData> dataList = adapter.getDataList();
                if (i < 0 || dataList == null || i >= dataList.size()) {
                    return;
                }
                INewsData iNewsData = dataList.get(i);
                if (iNewsData instanceof News) {
                    News currentNews = (News) iNewsData;
                    ExposureTracker.report(currentNews, i + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opaque state: solid white background with the dark share and back icons and a fully visible
     * title.
     */
    private void showOpaqueTitleBar() {
        mTitleLayoutBg.setAlpha(1f);
        mTitleLayoutBg.setBackgroundResource(R.color.news_comm_color_FFFFFF);
        mShareView.setImageResource(R.drawable.news_item_share);
        mBackView.setImageResource(R.drawable.news_ic_arrow_back);
        mTitleView.setAlpha(1f);
    }

    /**
     * Transparent state: clear background, white share icon and hidden title; the back icon
     * switches only once data has loaded.
     */
    private void showTransparentTitleBar() {
        mTitleLayoutBg.setBackgroundResource(R.color.news_color_00000000);
        mShareView.setImageResource(R.drawable.news_card_footer_share_white);
        mShareView.setAlpha(1f);
        mBackView.setAlpha(1f);
        mTitleView.setAlpha(0f);
        if (isDataLoaded == true) {
            mBackView.setImageResource(R.drawable.news_icon_nav_back);
        }

    }

    /**
     * Called with percent between 0.1 and 1; e.g. an offset of 200dp gives 0.5, so background,
     * share, back and title are all half visible over the white background.
     */
    private void updateTitleBarAlpha(float percent) {
        mTitleLayoutBg.setBackgroundResource(R.color.news_comm_color_FFFFFF);
        mShareView.setImageResource(R.drawable.news_item_share);
        mBackView.setImageResource(R.drawable.news_ic_arrow_back);
        mTitleLayoutBg.setAlpha(percent);
        mShareView.setAlpha(percent);
        mBackView.setAlpha(percent);
        mTitleView.setAlpha(percent);
    }

    /**
     * Ignored until programInfo has loaded or while finishing; mType true maps to 1 and false to
     * 0, written both to the header and to programInfo.subscribeState so the two stay in step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusProgramChangeEvent(FocusEvent.FocusProgramEvent event) {
        if (event == null
                || programInfo == null
                || !isActive()) {
            return;
        }
        mColumHead.setFocusProgram(event.mType ? 1 : 0);
        programInfo.subscribeState = (event.mType ? 1 : 0);
    }

    /**
     * A null or empty result returns early and leaves the current list untouched instead of
     * clearing it; otherwise the whole list is replaced.
     */
    @Override
    public void onProgramLoaded(ProgramModel result) {
        if (isEmptyModel(result)) {
            return;
        }
        isDataLoaded = true;
        adapter.replaceItems(buildListItems(result));
    }

    @Override
    public void showProgramInfo(ProgramInfo result) {
        // isDataLoaded is set even for a null result, while the header always receives the result,
        // and shareData and title are updated only when it is non-null.
        isDataLoaded = true;
        mColumHead.setDataToView(result);
        this.programInfo = result;
        if (this.programInfo != null) {
            this.shareData = this.programInfo.shareData;
            mTitleView.setText(programInfo.name);
        }

    }

    /**
     * Load-more results are appended after the existing items; an empty page changes nothing.
     */
    @Override
    public void onMoreLoaded(ProgramModel result) {
        if (isEmptyModel(result)) {
            return;
        }
        adapter.appendItemsRange(buildListItems(result));
    }

    /**
     * Copies result.list into a new list typed as INewsData so the adapter gets its own list
     * instance.
     */
    private List<INewsData> buildListItems(ProgramModel result) {
        List<INewsData> newsList = new ArrayList<>();
        newsList.addAll(result.list);
        return newsList;
    }

    private boolean isEmptyModel(ProgramModel result) {
        return result == null || CollectionUtils.isEmpty(result.list);
    }

    @Override
    public void onRefreshFinished() {
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadmoreFinished() {
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showEmpty() {
        // The bar is forced opaque before the empty view is shown, independent of the scroll
        // offset.
        showOpaqueTitleBar();
        loadingView.show(Loading.Status.EMPTY);
    }

    @Override
    public void showError() {
        showOpaqueTitleBar();
        loadingView.show(Loading.Status.ERROR);
    }

    /**
     * True only when the adapter holds no data and no program info has arrived, so either one
     * alone counts as content.
     */
    @Override
    public boolean isEmptyState() {
        return CollectionUtils.isEmpty(adapter.getDataList())
                && programInfo == null;
    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (mBPRefreshLayout != null) {
            // No more pages marks load-more as finished, which stops further load-more calls.
            mBPRefreshLayout.setLoadmoreFinished(!hasMore);
        }
    }

    @Override
    public int getListCount() {
        return adapter.getItemCount();
    }


    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Stops any fling before asking the presenter for the next page.
        mRecyclerView.stopScroll();
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.refresh(true);
    }

    @Override
    public void showLoadingSuccess() {
        if (loadingView != null) {
            loadingView.show(Loading.Status.SUCCESS);
        }
    }

    /**
     * Both the back and share views land here, bound with a click listener; the view id picks
     * finish or sharing.
     */
    @OnClick({R2.id.iv_back, R2.id.iv_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.iv_back){
            finish();
        }else if(id == R.id.iv_share){
            shareProgram();
        }
    }

    private void shareProgram() {
        if (shareData == null) {
            return;
        }
        // A share dialog is opened only when shareData exists; the mini-program mode is turned on
        // exactly when appletid is non-empty, and the content, image, title, link, applet id and
        // path come from shareData.
        ShareRequest shareRequest = ShareRequestFactory.create();
        shareRequest
                .shareDialogClick(new ShareDialogClickListener() {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onClick(int viewId) {
                        //分享点击事件，目前没有
                    }
                })
                .shareResult(new ShareResultListener() {
                    @Override
                    public void onShareResult(ExtraBtnType type, boolean success) {
                    }
                })
                .content(shareData.content)
                .imgUrl(shareData.img)
                .title(shareData.title)
                .link(shareData.link)
                .setLiteApp(!TextUtils.isEmpty(shareData.appletid))
                .appletId(shareData.appletid)
                .setLitePath(shareData.appletlink);

        shareRequest.excute(this);

    }

    @Override
    public void onPlayVideo(News news, ViewGroup parent, boolean autoPlay, int index) {
        // The news item is converted to a player model and played inside the given parent at the
        // given list index.
        YCPlayerModel ycPlayerModel = NewsTools.transToYCPlayerModel(news);
        videoAutoPlayHelper.play(parent, ycPlayerModel, index);
    }

    @Override
    public void onOpenVideoDetail(News news, ImageView poster, int adStatus) {
        // Releases the back-press handler before opening the video detail screen, as onDestroy
        // does.
        BackPressHandler.getInstance().release();
        VideoDetailActivity.startFromNews(this, poster, news, adStatus);
    }

    /**
     * Skips the video helper while scrolling is disabled or the activity is finishing.
     */
    private void onListScrolled(RecyclerView recyclerView, int scrollState) {
        if (scrollDisabled || !isActive()) {
            return;
        }
        videoAutoPlayHelper.onScrolled(recyclerView, scrollState);
    }

    private void initPlaceholder() {
    }

    @Override public void onBackPressed() {
        // BackPressHandler gets the first chance at the back press; the activity's default back
        // handling runs only when it reports the press unhandled.
        if (!BackPressHandler.getInstance().isHandled()) {
            super.onBackPressed();
        }
    }

    @Override public void onPause() {
        super.onPause();
        BackPressHandler.getInstance().pause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangeEvent(NewsEvent.NewsCommentChangeEvent event) {
        // Finds the first News item whose id equals the event's newsId, updates its comment count
        // at that adapter index and stops; no match leaves the list unchanged.
        String userActedNewsId = event.newsId;

        if (adapter != null && !CollectionUtils.isEmpty(adapter.getItems())) {
            List<INewsData> newsList = adapter.getItems();
            for (int index = 0, size = newsList.size(); index < size; index++) {
                INewsData iNewsData = newsList.get(index);
                if (iNewsData instanceof News) {
                    News currentNews = (News) iNewsData;
                    if (TextUtils.equals(userActedNewsId, currentNews.id)) {
                        adapter.updateCommentCount(event.count, index);
                        break;
                    }
                }
            }
        }
    }

    @Override public void onShowAd(AdBean item, ViewGroup parent, int position) {
        AdItemHelper.show(this, item, parent, position);

    }
}
