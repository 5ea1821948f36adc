/*
 * Runs a vertical list of videos that play one after another. The list starts from the one item
 * passed in the arguments, and the presenter then fills and extends it. Scrolling picks the row
 * whose video area is mostly on screen. Once the list is idle, that row is handed to
 * ContinuousPlayListener, which calls back onItemPlayRequested; that method preloads more rows
 * near the end and passes a YCPlayerModel to VideoPlayerHelper. When a video ends by itself, the
 * play result listener scrolls to the next row, which then plays when scrolling stops.
 * currentPosition is the shared state behind shading, playback, auto-advance and preloading, while
 * EventBus events and a volume broadcast sync the player and the mute icon with other screens.
 */
package com.ralvadex.news.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import exposure.AdReporter;
import common.BackPressHandler;
import bdp.ContinuousPlayContract;
import bdp.ContinuousPlayModel;
import bdp.ContinuousPlayPresenter;
import playercore.PlayResultListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.data.AppDataManager;
import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.lib.player.ycplayer.model.PlayResult;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.adapter.NewsContinuousPlayAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.analytics.LiveAnalytics;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.CpFinishEvent;
import com.ralvadex.news.model.VideoPauseEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.event.VideoSeekEvent;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.VideoPlayerHelper;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.ContinuousPlayListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.autofast.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 纵向播放页
 */
public class ContinuousPlayFragment extends BaseNewsFragment implements ContinuousPlayContract.View, ContinuousPlayListener.CountListener,
        ContinuousPlayListener.PlayRequestListener, OnLoadmoreListener {

    /**
     * These ButterKnife-bound views are first used in initViews, which runs from onActivityCreated
     * after onCreateView has inflated the layout.
     */
    @BindView(com.ralvadex.news.R2.id.cpRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(com.ralvadex.news.R2.id.cpRefreshLayout)
    BPRefreshLayout mRefreshLayout;

    @BindView(com.ralvadex.news.R2.id.cpRootLayout)
    FrameLayout mRootLayout;

    @BindView(com.ralvadex.news.R2.id.iv_search)
    ImageView ivSearch;

    @BindView(com.ralvadex.news.R2.id.actionLayout)
    RelativeLayout mActionLayout;

    @BindView(com.ralvadex.news.R2.id.leftActionIv)
    ImageView mBackIv;

    @BindView(com.ralvadex.news.R2.id.centerTv)
    TextView mCenterTv;

    /**
     * Acts as the mute toggle; its selected state mirrors whether the music stream volume is zero.
     */
    @BindView(com.ralvadex.news.R2.id.rightActionIv)
    ImageView mMuteIv;


    // 播放列表
    private List<ContinuousPlayListModel> playList = new ArrayList<>();
    // 纵向播放视频列表
    private NewsContinuousPlayAdapter adapter;
    /**
     * Performs the actual playback for rows chosen through onItemPlayRequested; its result
     * listener drives the automatic advance to the next row.
     */
    private VideoPlayerHelper videoController;
    private String sourceTag;
    /**
     * pageId and pageRefer are refreshed from AppDataManager in onResume and sent with every play
     * result report.
     */
    private String pageId;
    private String pageRefer;

    /**
     * Created only in the first global layout callback, so it is null before the first layout
     * pass; onItemPlayRequested checks for that.
     */
    private ContinuousPlayPresenter presenter;
    private Loading loadingView;
    /**
     * Adapter position of the highlighted or playing row, or -1 before any row is chosen; written
     * by playVisibleVideo and onItemPlayRequested.
     */
    private int currentPosition = -1;

    private PlayResultListener playListener;

    private LinearLayoutManager layoutManager;
    /**
     * Read once in initViews; if the page opens already muted this is 0, and unmuting then falls
     * back to a fixed level.
     */
    private int savedVolume; // 初始化时的音量，用于取消静音时恢复

    private static final String VOLUME_CHANGED_ACTION_NAME = "android.media.VOLUME_CHANGED_ACTION";
    private VolumeReceiver volumeReceiver;
    /**
     * Set in onPause and consumed in onResume; onStop clears it when the app went to the
     * background, so playback resumes only on a return from within the app.
     */
    private boolean wasPlayingOnPause;

    private AudioManager audioManager;
    private int fromType;
    /**
     * Given by the presenter through setOpenTime; a CpFinishEvent closes the activity only when
     * its openTime matches this value.
     */
    private long openTime;
    /**
     * Passed to the adapter; it turns row play taps and like-count changes into calls to
     * onItemPlayRequested and onCountChanged here.
     */
    private ContinuousPlayListener videoPlayHelper;

    /**
     * Maps an adapter position to whether its ad was already reported during its current stretch
     * on screen; positions that leave the screen are reset to false so they report again when they
     * come back.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Boolean> adExposureMap = new HashMap<>();

    /**
     * loadArguments reads "playModel", a serialized ContinuousPlayListModel, and "from", an int,
     * from these arguments.
     */
    public static ContinuousPlayFragment newInstance(Bundle args) {
        ContinuousPlayFragment fragment = new ContinuousPlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before any view exists and unregistered only in onDestroy, so handlers can
        // fire while no view is attached; the count handlers check the adapter for null.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clears whatever player state the shared BackPressHandler holds before this page sets up
        // its own.
        BackPressHandler.getInstance().reset();
        return inflateBound(com.ralvadex.news.R.layout.news_continuous_play_fragment, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        initViews();
        videoController = new VideoPlayerHelper(getContext(),true);
        playListener = new PlayResultListener() {
            @Override
            public void onPlayResult(PlayResult result, boolean isAutoPlay) {
                LiveAnalytics.reportPlayResult(result, pageId, pageRefer);
                //播放完成自动进行下一个
                if (isAutoPlay ) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollToPosition(currentPosition + 1);
                        }
                    },300);
                }
            }

            @Override
            public void onPlayStart(YCPlayerModel model) {

            }
        };
        videoController.setPlayResultListener(playListener);
        super.onActivityCreated(savedInstanceState);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @SuppressLint("RestrictedApi")
    private void initViews() {
        ivSearch.setVisibility(View.VISIBLE);
        // The reload callback shows the loading state again and asks the presenter for data once
        // more.
        loadingView = Loading.create(getParentActivity(), mRootLayout);
        loadingView.setReloadListener(new Loading.OnReloadListener() {

            @Override
            public void reload(Loading.Status status) {
                loadingView.show(Loading.Status.START);
                presenter.loadData();
            }
        });
        audioManager = (AudioManager) getParentActivity().getSystemService(Context.AUDIO_SERVICE);
        savedVolume = getSystemVolume();
        mMuteIv.setSelected(isMuted());
        // 初始化下拉刷新
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setOnLoadmoreListener(this);
        // Pull-to-refresh is off, so only the bottom load-more works; it fires automatically and
        // reaches the presenter through onLoadmore.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableAutoLoadmore(true);
        mRefreshLayout.setEnableOverScrollBounce(false);
        RefreshFooter footer = mRefreshLayout.getRefreshFooter();
        if (footer != null) {
            footer.getView().setBackgroundColor(ColorUtils.getColor(com.ralvadex.news.R.color.news_comm_color_222222));
        }

        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Without an item animator, the payload updates from updateShadeCover redraw at once
        // instead of animating.
        mRecyclerView.setItemAnimator(null);
        videoPlayHelper = new ContinuousPlayListener();
        videoPlayHelper.setPlayRequestListener(this);
        videoPlayHelper.setCountListener(this);
        adapter = new NewsContinuousPlayAdapter(videoPlayHelper);
        mRecyclerView.setAdapter(adapter);

        // Must run after the adapter is set, because loadArguments puts the argument item straight
        // into it.
        loadArguments();
        videoPlayHelper.setFromType(fromType);
        // Index 0 is the single item taken from the arguments.
        videoPlayHelper.setCurrentIndex(0);

        // 列表滚动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When a scroll settles, the visible row is chosen and started, and exposures for
                // the visible rows are reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisibleVideo();
                    reportVisibleItems();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateCenterTextVisibility();
                reportAdExposure(false);
                // While the user drags, only the selection and shading follow the finger;
                // playVisibleVideo starts playback only once the state is idle.
                if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    playVisibleVideo();
                }
            }
        });

        // Fires after the first layout, when child rows exist. It selects and plays the argument
        // item, then creates the presenter and loads data; removing itself makes this happen once,
        // through the API split at level 16.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //第一次进来时播放第一个视频
                playVisibleVideo();
                presenter = new ContinuousPlayPresenter(ContinuousPlayFragment.this,new ContinuousPlayModel());
                presenter.loadData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        registerVolumeReceiver();
    }

    /**
     * 上报可见列表项
     */
    protected void reportVisibleItems() {
        // Skipped when called before initViews has built the layout manager and adapter.
        if (layoutManager == null || adapter == null) {
            return;
        }

        int firstVideo = layoutManager.findFirstVisibleItemPosition();
        int lastVideo = layoutManager.findLastVisibleItemPosition();

        // Stops at the first index outside the list, since visible positions are contiguous; with
        // no rows findFirstVisibleItemPosition gives -1, so the loop breaks at once.
        for (int i = firstVideo; i <= lastVideo; i++) {
            List<ContinuousPlayListModel> adapterDataList = adapter.getItemList();
            if (i < 0 || i >= adapterDataList.size()) {
                break;
            }
            ContinuousPlayListModel model = adapterDataList.get(i);
            ExposureTracker.reportItem(model, i, 0);
        }

    }

    private void loadArguments() {
        Bundle data = getArguments();
        if (data == null) {
            return;
        }
        // When present, this item replaces playList as its only entry, and getStartVideoId returns
        // its videoId; without it the list stays empty.
        Serializable obj = data.getSerializable("playModel");
        if (obj != null) {
            playList = new ArrayList<>();
            playList.add(((ContinuousPlayListModel) obj));
            adapter.setItems(playList);
        }

        // Bundle.getInt returns 0 when "from" is missing.
        fromType = data.getInt("from");
    }

    /**
     * 播放可见的视频
     */
    private void playVisibleVideo() {
        if (mRecyclerView == null) {
            return;
        }

        // Attached child indexes 0 to visibleItemCount-1 stand in for the visible rows; each row's
        // adapter position is read from the tag on its video layout.
        LinearLayoutManager manager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
        int firstVideo = manager.findFirstVisibleItemPosition();
        int lastVideo = manager.findLastVisibleItemPosition();
        int visibleItemCount = lastVideo - firstVideo + 1;

        for (int i = 0; i < visibleItemCount; i++) {
            View view = mRecyclerView.getChildAt(i);
            if (view == null) {
                continue;
            }

            final ViewGroup videoLayout = (ViewGroup) view.findViewById(com.ralvadex.news.R.id.cpItemViewVideoLayout);
            if (null == videoLayout) {
                continue;
            }
            Rect mRect = new Rect();
            videoLayout.getLocalVisibleRect(mRect);
            int viewMeasuredHeight = videoLayout.getHeight();
            // A row qualifies when its bottom edge is on screen and at most half its height is cut
            // off at the top. With a height of 600, a visible rect of 250 to 600 qualifies, but
            // 350 to 600 does not. The first qualifying child wins because of the break below.
            if (mRect.top <= viewMeasuredHeight * 0.5 && mRect.bottom == viewMeasuredHeight) {
                int[] location = new int[2];
                videoLayout.getLocationOnScreen(location);
                final int position = (Integer) videoLayout.getTag();
                // Reshading, the position update and the player reset happen only when the
                // selection actually changes.
                if (currentPosition != position) {
                    updateShadeCover(position);
                    currentPosition = position;
                    BackPressHandler.getInstance().reset();
                }
                // 如果是空闲状态下则延迟开始播放，否则只是显示封面
                if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    // Waits 100 ms, then plays the row at currentPosition as read at run time,
                    // into the layout captured here.
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ContinuousPlayListModel item = adapter.getItems().get(currentPosition);
                            if (item != null) {
                                videoPlayHelper.playItem(item, currentPosition, (ViewGroup) videoLayout, ListVideoPlayManager.Position.TOUTIAO_SHIPIN, true);
                            }
                        }
                    }, 100);
                }
                break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning to the page counts every visible ad again (isReportAll true) and refreshes the
        // page ids before any new play result is sent.
        reportAdExposure(true);
        pageId = AppDataManager.getInstance().pageId;
        pageRefer = AppDataManager.getInstance().pageRefer;
        // Resumes only if a player was running when the page paused.
        if (wasPlayingOnPause) {
            BackPressHandler.getInstance().resume();
            wasPlayingOnPause = false;
        }

    }

    /**
     * 广告曝光上报
     *
     * @param isReportAll 上报所有广告条目
     */
    private void reportAdExposure(boolean isReportAll) {
        // Reports each visible ad row once per stretch on screen. For example, an ad at 3 is
        // reported and stored as {3:true}; later scrolls do not report it while it stays visible,
        // it flips to false once off screen, and it reports again on return. isReportAll forces a
        // report for all visible ads.
        LinearLayoutManager manager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
        int firstVideo = manager.findFirstVisibleItemPosition();
        int lastVideo = manager.findLastVisibleItemPosition();
        List<ContinuousPlayListModel> adapterDataList = adapter.getItems();
        for (int i = firstVideo; i <= lastVideo; i++) {
            //数据为空或超出范围时跳过
            if (CollectionUtils.isEmpty(adapterDataList) || i < 0 || i >= adapterDataList.size()) {
                continue;
            }
            final ContinuousPlayListModel model = adapterDataList.get(i);
            if (model.adBean == null) {
                continue;
            }
            // containsKey is checked first so that get never unboxes a missing value.
            if (!adExposureMap.containsKey(i) || !adExposureMap.get(i) || isReportAll) {
                AdReporter.getInstance().report(model.getRealAdBean());

                AnalyticsTracker.create()
                        .setPid(model.getRealAdBean().getPid())
                        .setModule("ad_xinxiliu")
                        .setEvent("ad_xinxiliu")
                        .setPosition(i)
                        .send();
                adExposureMap.put(i, true);
            }
        }

        // 滑动之后重置不可见广告上报状态
        for (Integer key : adExposureMap.keySet()) {
            if (!isPositionVisible(key)) {
                adExposureMap.put(key, false);
            }
        }
    }

    /**
     * Returns true exactly when position lies between the first and last visible positions,
     * inclusive.
     */
    private boolean isPositionVisible(int position) {
        LinearLayoutManager manager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
        int firstVideo = manager.findFirstVisibleItemPosition();
        int lastVideo = manager.findLastVisibleItemPosition();
        for (int i = firstVideo; i <= lastVideo; i++) {
            if (i == position) {
                return true;
            }
        }
        return false;
    }

    /**
     * First finds the last row not yet shaded, which is the previous highlight, or -1 when every
     * row is shaded. It then shades every row except position and refreshes just those two rows
     * with the "item" payload.
     */
    private void updateShadeCover(final int position) {
        List<ContinuousPlayListModel> adapterItems = adapter.getItems();
        final int unshadedIndex;
        int _unshadedIndex = -1;
        for (int i = 0; i < adapterItems.size(); i++) {
            if (!adapterItems.get(i).shadeCover) {
                _unshadedIndex = i;
            }
        }
        unshadedIndex = _unshadedIndex;

        for (int i = 0; i < adapterItems.size(); i++) {
            adapterItems.get(i).shadeCover = i != position;
        }

        // Posting delays the adapter notifications to a later main-thread message, outside the
        // scroll or play callback that called this method.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(unshadedIndex, "item");
                adapter.notifyItemChanged(position, "item");
            }
        });
    }

    /**
     * 更新Title文字显示状态
     */
    private void updateCenterTextVisibility() {
        // The title stays hidden while the first row is the top visible one and shows once the
        // list has scrolled past it.
        if (mRecyclerView == null) {
            return;
        }
        int first = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (first == 0) {
            mCenterTv.setVisibility(View.GONE);
        } else {
            mCenterTv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({com.ralvadex.news.R.id.rightActionIv, com.ralvadex.news.R.id.leftActionIv, com.ralvadex.news.R.id.iv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.ralvadex.news.R.id.leftActionIv) { // 返回
            getParentActivity().finish();
        } else if (id == com.ralvadex.news.R.id.rightActionIv) { // 静音
            // Muting sets the music stream to 0. Unmuting restores the volume sampled when the
            // page opened, or 67 if the page opened muted.
            if (!isMuted()) {
                setSystemVolume(0);
                mMuteIv.setSelected(true);
            } else {
                if (savedVolume == 0) {
                    setSystemVolume(67); // 恢复音量
                } else {
                    setSystemVolume(savedVolume); // 恢复音量
                }
                mMuteIv.setSelected(false);
            }
        } else if (id == com.ralvadex.news.R.id.iv_search) { // 搜索
            AnalyticsTracker.create()
                    .setTag("sousuokuang")
                    .setExtra("").send();
            // Opens search with both arguments empty.
            LoginHelper.openSearch(getParentActivity(), "", "");
        }
    }

    /**
     * VOLUME_STREAM_VOICE_CALL           == 手机通话音量
     * VOLUME_STREAM_SYSTEM               == 系统声音音量
     * VOLUME_STREAM_RING                 == 铃声音量
     * VOLUME_STREAM_MUSIC                == 音乐音量
     * VOLUME_STREAM_ALARM                == 闹铃音量
     * VOLUME_STREAM_NOTIFICATION         == 系统通知音量
     * VOLUME_STREAM_DTMF                 == 双频多重音和音量
     * 此处只调节VOLUME_STREAM_MUSIC
     *
     * @param rate 音量
     */
    private void setSystemVolume(int rate) {
        // Changes only STREAM_MUSIC; FLAG_PLAY_SOUND makes the system play a feedback tone. Any
        // exception is printed and otherwise ignored.
        try {
            if (audioManager == null) {
                return;
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, rate,
                    AudioManager.FLAG_PLAY_SOUND);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取系统音量
    private int getSystemVolume() {
        // Returns 0 without an AudioManager, which makes a later unmute use the fixed fallback
        // level.
        if (audioManager == null) {
            return 0;
        }
        return audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    // 系统当前是否处于静音状态
    private boolean isMuted() {
        // Reports not muted when there is no AudioManager.
        if (audioManager != null) {
            int result = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (result == 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public String getStartVideoId() {
        // The presenter uses this to ask for the video the page opened with; it is null when no
        // item came in the arguments.
        return playList.isEmpty() ? null : playList.get(0).videoId;
    }

    @Override
    public void showContinuousPlayList(List<ContinuousPlayListModel> result) {
        // Switches the top bar to the loaded look: a translucent dark background, a back icon and
        // a visible mute button, the reverse of the offline error look in onLoadError.
        mActionLayout.setBackgroundColor(Color.parseColor("#66000000"));
        mBackIv.setImageResource(com.ralvadex.news.R.drawable.news_icon_nav_back);
        mMuteIv.setVisibility(View.VISIBLE);
        // The loaded rows are appended after the argument item, and the whole list is handed to
        // the adapter again.
        playList.addAll(result);
        adapter.setItems(playList);
        // Visible rows are reported after 500 ms, giving the new rows time to be laid out.
        NewsBundle.mMsgHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reportVisibleItems();
            }
        }, 500);
    }

    @Override
    public void onRefreshFinished() {
        loadingView.show(Loading.Status.SUCCESS);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMoreFinished() {
        loadingView.show(Loading.Status.SUCCESS);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void appendList(List<ContinuousPlayListModel> result) {
        adapter.addItems(result);
    }

    @Override
    public void addMoreList(List<ContinuousPlayListModel> result) {
        // Unlike appendList, this adds nothing when the list is empty or its last row is a
        // placeholder.
        List<ContinuousPlayListModel> list = adapter.getItemList();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        if (!list.get(list.size() - 1).isPlaceholder) {
            adapter.addItems(result);
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (mRefreshLayout != null) {
            // Turns both manual and automatic load-more on or off together.
            mRefreshLayout.setEnableLoadmore(enabled);
            mRefreshLayout.setEnableAutoLoadmore(enabled);
        }
    }

    @Override
    public void onLoadError() {
        // The full error state appears only when the device is offline and the adapter holds
        // exactly one row, the argument item. It shows the error view, a white bar, a dark back
        // arrow and hides mute; in every case the load-more footer is stopped.
        if (!NetworkUtils.isNetworkAvailable() && adapter.getItemCount() == 1) {
            if (loadingView != null) {
                loadingView.show(Loading.Status.ERROR);
            }
            mActionLayout.setBackgroundColor(Color.WHITE);
            mMuteIv.setVisibility(View.GONE);
            mBackIv.setImageResource(com.ralvadex.news.R.drawable.news_ic_arrow_back);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public boolean isViewAttached() {
        // The presenter should update the view only while this fragment is added to its activity.
        return isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Called by the refresh layout when auto load-more reaches the bottom.
        presenter.loadMore();
    }

    @Subscribe
    public void onVideoBackFromDetail(VideoSeekEvent event) {
        // Runs on the posting thread. When the shared handler holds no player and its current
        // model has the event's videoId, playback restarts and seeks by the event's seconds times
        // 1000; for example seek 12 becomes 12000 ms. Any other case resets the handler.
        if (!BackPressHandler.getInstance().hasPlayer()) {//详情页面返回播放器状态判断
            YCPlayerModel model = BackPressHandler.getInstance().getCurrentModel();
            if (model != null && event != null && TextUtils.equals(model.videoId, event.videoId)) {
                BackPressHandler.getInstance().stop();
                BackPressHandler.getInstance().resume();
                if (event.seek > 0) {
                    BackPressHandler.getInstance().seekTo((long) event.seek * 1000);
                }
            } else {
                BackPressHandler.getInstance().reset();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPauseEvent(VideoPauseEvent event) {
        BackPressHandler.getInstance().pause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoFinishEvent(CpFinishEvent event) {
        // Other pages that receive the same event with a different openTime ignore it.
        if (openTime == event.openTime) {
            getParentActivity().finish();
        }
    }

    /**
     * Only rows already attached to the list can be found, so a target that is not laid out leaves
     * the list where it is. The scroll puts the row's top two 48 dp bars plus the status bar below
     * the window top. For example, with a row at y=1400, 48 dp = 144 px and a 72 px status bar, it
     * scrolls by 1400 - 288 - 72 = 1040. A child without the tagged video layout throws, and the
     * exception is caught and printed.
     */
    private void scrollToPosition(int position) {
        try {
            View targetView = null;
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View root = mRecyclerView.getChildAt(i);
                if (position == (Integer) ((ViewGroup) root.findViewById(com.ralvadex.news.R.id.cpItemViewVideoLayout)).getTag()) {
                    targetView = root;
                    break;
                }
            }
            if (targetView != null) {
                int[] location = new int[2];
                targetView.getLocationInWindow(location);
                mRecyclerView.smoothScrollBy(0, location[1] - 2 * ResourceUtils.dp2px(48.0F) - ResourceUtils.getStatusBarHeight());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records whether a player was running before pausing it, so onResume knows whether to
        // resume.
        wasPlayingOnPause = BackPressHandler.getInstance().isPlaying();
        BackPressHandler.getInstance().pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A background stop cancels the pending resume.
        if (ResourceUtils.isAppInBackground(getContext())) {
            wasPlayingOnPause = false;
        }
    }

    @Override
    public void onItemPlayRequested(ViewGroup container, ContinuousPlayListModel item, int index, boolean autoPlay) {
        // 播放接近列表末尾时预加载更多数据
        if (adapter != null && presenter != null) {
            // Preloads while currentPosition, still the previous value at this point, is 4 to 2
            // rows from the end. With 10 rows, positions 6, 7 and 8 trigger loadMore, but the last
            // row, 9, does not.
            if (currentPosition >= adapter.getItemCount() - 4 && currentPosition <= adapter.getItemCount() - 2) {
                if (mRefreshLayout != null && mRefreshLayout.isEnableLoadmore()) {
                    presenter.loadMore();
                }
            }
        }
        //直接滑动到指定位置时需要重设属性
        if (index != currentPosition) {
            if (!autoPlay) {
                updateShadeCover(index);
                scrollToPosition(index);
            }
            currentPosition = index;
        }
        // Offline, only a tip is shown and no playback starts, although currentPosition has
        // already moved.
        if (!NetworkUtils.isNetworkAvailable()) {
            ImageUrlUtils.showNoNetworkTip(getActivity());
            return;
        }
        YCPlayerModel model = NewsTools.transToYCPlayerModel(item);
        if (videoController != null) {
            videoController.play(container, model, index);
        }

    }

    /**
     * 注册系统音量变化的广播监听
     */
    public void registerVolumeReceiver() {
        // Listens for the system volume-change broadcast so the mute icon follows hardware volume
        // keys.
        volumeReceiver = new VolumeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(VOLUME_CHANGED_ACTION_NAME);
        getParentActivity().registerReceiver(volumeReceiver, filter);
    }

    /**
     * Recomputes the mute icon from the current music volume on each volume-change broadcast.
     */
    class VolumeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (VOLUME_CHANGED_ACTION_NAME.equals(intent.getAction())) {
                int streamVolume = getSystemVolume();
                mMuteIv.setSelected(streamVolume == 0);
            }
        }
    }

    @Override
    public void onCountChanged(boolean isDigs, int count, int index) {
        if (adapter != null) {
            adapter.toggleDigs(count, index);
        }
    }

    @Override
    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver field is set to null here so that onDestroy does not unregister it a second
        // time.
        BackPressHandler.getInstance().reset();
        if (volumeReceiver != null) {
            getParentActivity().unregisterReceiver(volumeReceiver);
            volumeReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        if (volumeReceiver != null) {
            getParentActivity().unregisterReceiver(volumeReceiver);
        }
        super.onDestroy();
        // EventBus delivery stops only here, at the end of the fragment's life.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangeEvent(NewsEvent.NewsCommentChangeEvent event) {
        String newsId = event.newsId;
        if (adapter == null || CollectionUtils.isEmpty(adapter.getItems())) {
            return;
        }

        List<ContinuousPlayListModel> itemList = adapter.getItems();
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            ContinuousPlayListModel model = itemList.get(i);
            if (TextUtils.equals(newsId, model.videoId)) {
                adapter.updateCommentCount(event.count, i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseChangeEvent(NewsEvent.NewsPraiseChangeEvent event) {
        String newsId = event.newsId;
        if (adapter == null || CollectionUtils.isEmpty(adapter.getItems())) {
            return;
        }

        List<ContinuousPlayListModel> itemList = adapter.getItems();
        int size = itemList.size();
        for (int i = 0; i < size; i++) {
            ContinuousPlayListModel model = itemList.get(i);
            if (TextUtils.equals(newsId, model.videoId)) {
                adapter.updateDigs(event.state, i, event.count);
                break;
            }
        }
    }
}
