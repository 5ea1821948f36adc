/*
 * Shows one video with a 16:9 player on top, a scrolling list of detail rows below it, and a
 * bottom bar for comments, praise, favorites and sharing. onViewCreated reads the launch arguments
 * and settles videoId, videoType and pageType. It then builds the list and the player and creates
 * a VideoDetailPresenter, which loads data and answers through the VideoContract.ViewCallback
 * methods here; those fill the adapter, start playback and update the bar. List and bar clicks
 * come back through the NewsDetailCallback listener interfaces and the CommentObservable observer.
 * Switching videos rewrites videoId and videoType both here and in detailHelper before the
 * presenter is asked to load. EventBus registration spans onCreateView to onDestroyView, and the
 * comment observer spans onCreate to onDestroy.
 */
package com.ralvadex.news.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import shared.VideoDetailPresenter;
import analytics.ScrollEventType;
import analytics.AnalyticsDispatcher;
import carmodel.presenter.ResultConsumer;
import common.BackPressHandler;
import common.FollowCallback;
import common.FallbackValueFunction;
import common.ShareRequestFactory;
import shared.VideoContract;
import shared.FavoriteRequest;
import common.ShareResultListener;
import common.ShareDialogClickListener;
import playercore.PlayResultListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.data.AppDataManager;
import com.ralvadex.funcanim.FuncAnimView;
import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.ralvadex.lib.player.ycplayer.model.IVideoOptionItem;
import com.ralvadex.lib.player.ycplayer.model.PlayResult;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.observer.CommentObservable;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.net.ApiClient;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.libcommon.services.ChatService;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.ProgramDetailActivity;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.adapter.BaseNewsDetailAdapter;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.analytics.LiveAnalytics;
import com.ralvadex.news.analytics.VideoClickEventHandler;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.analytics.DetailEventTracker;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.AuthorInfo;
import com.ralvadex.news.model.CpFinishEvent;
import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.VideoDetailCacheBean;
import com.ralvadex.news.model.VideoDetailModel;
import com.ralvadex.news.model.VideoPauseEvent;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.event.CollectionChangedEvent;
import com.ralvadex.news.model.event.FocusEvent;
import com.ralvadex.news.model.event.NetChangeEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.event.VideoSeekEvent;
import com.ralvadex.news.model.itemmodel.CommentBean;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.model.itemmodel.PariseAndShareModel;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.untils.PageStatus;
import com.ralvadex.news.untils.ReportHelper;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.newsdetial.DetailCommentDividerView;
import com.ralvadex.news.widget.newsdetial.DetailTopicView;
import com.ralvadex.news.widget.newsdetial.DetialInstructView;
import com.ralvadex.news.widget.newsdetial.HisVideoItemView;
import com.ralvadex.news.widget.newsdetial.NewsDetailCallback;
import com.ralvadex.news.widget.newsdetial.ProgramItemView;
import com.ralvadex.news.widget.newsdetial.RelevanRecommCarView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.bundleforbundle.event.EventDispatcher;
import carmodel.presenter.ImageLoader;


import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailFragment extends BaseNewsFragment implements
        VideoContract.ViewCallback,
        PlayResultListener,
        NewsDetailCallback.OnRecommendListener,
        NewsDetailCallback.OnHistoryVideoListener,
        NewsDetailCallback.OnProgramListener,
        NewsDetailCallback.OnFollowListener,
        NewsDetailCallback.NewsDetailActionListener,
        NewsDetailCallback.OnCommentListener,
        NewsDetailCallback.OnStarLevelListener,
        OnLoadmoreListener,
        Observer {

    /**
     * Milliseconds per second. It turns the float seek seconds from the arguments into the
     * player's start position, and the player's current position back into seconds for
     * VideoSeekEvent.
     */
    private static final int PER_SECOND = 1000;
    /**
     * clickType 1 at launch means the comment list was asked for. Codes 4 and 5 are handed to
     * openComment for replies, picked in update() by where the comment was clicked.
     */
    private final static int REQUEST_COMMENT_LIST = 1;
    private final static int REQUEST_COMMENT_REPLY_INPUT = 4;
    private final static int REQUEST_COMMENT_REPLY_INPUT_LAST = 5;

    public String linkParamKey = "LinkParamKey";
    @BindView(R2.id.news_rl_video_detail_root)
    RelativeLayout mRlRoot;
    @BindView(R2.id.news_rv_video_detail)
    RecyclerView mRecyclerView;
    @BindView(R2.id.news_srl_video_detail)
    BPRefreshLayout mRefreshLayout;

    @BindView(R2.id.news_video_bottom_layout)
    CommentBottomNavigation mCommBottomView;
    @BindView(R2.id.news_video_activity_fl_container)
    FrameLayout mFlContainer;
    @BindView(R2.id.news_fragment_video_detail_container)
    FrameLayout mVideoViewContainer;
    YCVideoView videoView;
    YCStandardVideoController videoController;
    private Loading loadingView;
    private VideoDetailModel videoDetail;
    /**
     * Type 45 is normalised to 4, and pageType 1 forces 37. adjustVideoType, initPresenter and
     * onVideoDetailLoaded keep the two fields in step, and detailHelper gets a copy on every
     * switch.
     */
    private int videoType;
    private String videoId;
    // 播放pageType : 0普通视频 1车闻视频
    private int pageType;
    private int userId;
    private int authorUid;
    private String userIdStr;
    private String userRegion;
    private boolean isVideoFinished;
    private String dataType;
    private VideoContract.Presenter presenter;
    private NewsDetailCallback detailHelper;
    private BaseNewsDetailAdapter detailAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Start offset in seconds from the launch arguments. initPresenter consumes it once and then
     * resets it to 0, so later plays start from the beginning.
     */
    private float seekPosition;

    /**
     * onDetailDataLoaded acts on REQUEST_COMMENT_LIST only once and then clears it to 0, so
     * reloads for other videos don't reopen the comments.
     */
    private int clickType;
    private int commentCount;
    private boolean isFavorited;
    private String filePath;
    private int totalCount;
    private boolean isDataLoaded;
    private List<NewsRecommend> recommendList;

    /**
     * Guards showShareDialog against re-entry; initPresenter and every path of shareImage set it
     * back to false.
     */
    private boolean isSharing;
    /**
     * Counts and flags from onDynamicLoaded. Praise clicks do nothing until it arrives, and the
     * share play-count text and program subscription events read or update it.
     */
    private NewsDynamicModel dynamicModel;
    private long longTime;
    private int fromSource;
    private Unbinder unbinder;
    /**
     * Set by a recommendation or history click so that, once the new rows arrive in
     * onDetailDataLoaded, the list scrolls to that section; each flag is cleared right before its
     * scroll.
     */
    private boolean scrollToRecommendPending;
    private boolean scrollToHisVideoPending;
    /**
     * Makes the VIDEO_DETAIL scroll dispatch happen once per fragment, whether the first rows come
     * from cache or from the network.
     */
    private boolean statisticsReported;
    /**
     * List height plus 64dp, measured after the first layout and handed to detailHelper.
     */
    private int recyclerBottomOffset;
    /**
     * offsetCount from the last full load; isNearLoadMoreThreshold compares the last fully visible
     * position against it.
     */
    private int loadMoreThreshold;
    private AuthorInfo authorInfo;
    private boolean hasReachedEnd;
    /**
     * Set when onStop interrupts playback or a login screen is opened, so that onResume can
     * restart the player once and then clear it.
     */
    private boolean pendingLogin;
    private FuncAnimView animationHelper;
    private boolean needsRefreshOnResume;
    /**
     * Model passed by newInstanceFromModel. When present it supplies the id, type, author and file
     * path, so playback can begin before any network reply.
     */
    private VideoDetailModel initialVideoDetail;

    /**
     * Android uses this constructor when it recreates the fragment; in that case only the
     * arguments bundle carries state and no page title is set.
     */
    public VideoDetailFragment() {
    }

    /**
     * A restored instance goes through the empty constructor and skips this title setup. Both
     * factories pass (videoType, pageType), which are swapped into getPageStatisticsName(pageType,
     * videoType); e.g. videoType 4 with type 0 gives "zimeitishipinxiangqingye".
     */
    @SuppressLint("ValidFragment")
    public VideoDetailFragment(int type, int analyticsType) {
        String pageName = getPageStatisticsName(analyticsType, type);
        setPtitle(pageName);
    }

    /**
     * Launch by id only. No file path is known yet, so the player starts once the presenter has
     * loaded the detail. The bundle keys must match those read in readArguments.
     */
    public static VideoDetailFragment newInstance(String videoId, int from, int videoType, int clickType, float seek, int userid, int type) {
        VideoDetailFragment fragment = new VideoDetailFragment(videoType, type);
        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoId);
        bundle.putInt("from", from);
        bundle.putInt("videoType", videoType);
        bundle.putInt("clickType", clickType);
        bundle.putFloat("videoSeek", seek);
        bundle.putInt("userid", userid);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Launch with a ready model. Its videoType feeds the page title, and the serialized model
     * under "video_model" lets playback start at once. fromTimeLong is later returned in a
     * CpFinishEvent by onProgramClick.
     */
    public static VideoDetailFragment newInstanceFromModel(VideoDetailModel model, int clickType, float seek, int from, long fromTimeLong, int type) {
        VideoDetailFragment fragment = new VideoDetailFragment(model.videoType, type);
        Bundle bundle = new Bundle();
        bundle.putSerializable("video_model", model);
        bundle.putInt("clickType", clickType);
        bundle.putFloat("videoSeek", seek);
        bundle.putInt("from", from);
        bundle.putLong("longTime", fromTimeLong);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with deleteObserver in onDestroy, so comment clicks reach update() for the
        // fragment's whole life, not just the view's.
        CommentObservable.getInstance().addObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.news_fragment_video_detail, container, false);
        // Binding must come before any use of the @BindView fields. The EventBus registration
        // below is undone in onDestroyView, so subscribers only run while the views exist.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setVisible(true);
        // Order matters. The launch model may override videoId and videoType, adjustVideoType then
        // normalises them, and only then are the statistics keys, detailHelper (built with
        // videoType) and the player created. initPresenter comes last because it may start
        // playback on videoView and loads into the adapter.
        readArguments(getArguments());
        loadVideoFromModel();
        adjustVideoType();
        initStatisticsParams();
        initViews();
        initBottomBar();
        initPresenter();

        PageStatus.setStatus(2);

        // Posted so it runs after layout, when getHeight() returns the measured height instead of
        // 0.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerBottomOffset = getRecyclerHeight() + ResourceUtils.dp2px(64.0F);
                detailHelper.setBottomOffset(recyclerBottomOffset);
            }
        });
    }

    private void readArguments(Bundle arguments) {
        // Without arguments every field keeps its default: null id, type 0, no seek, no launch
        // model.
        if (arguments == null) return;

        videoId = arguments.getString("videoId");
        videoType = arguments.getInt("videoType");
        clickType = arguments.getInt("clickType");
        seekPosition = arguments.getFloat("videoSeek");
        userId = arguments.getInt("userid");
        pageType = arguments.getInt("type");
        fromSource = arguments.getInt("from");
        longTime = arguments.getLong("longTime");
        // Present only for newInstanceFromModel launches; the id-based factory never puts this
        // key, so it stays null.
        initialVideoDetail = (VideoDetailModel) arguments.getSerializable("video_model");

        if (initialVideoDetail != null) {
            fillAuthorInfo(initialVideoDetail.user);
        }
    }

    /**
     * Reuses one AuthorInfo, so each detail load overwrites the author passed to the comment
     * screens. A null user leaves the previous author in place.
     */
    private void fillAuthorInfo(UserInfo user) {
        if (user == null) return;

        if (authorInfo == null) {
            authorInfo = new AuthorInfo();
        }

        authorInfo.avatarPath = user.avatarpath;
        authorInfo.showName = user.showname;
        authorInfo.userId = user.uid;
        authorInfo.bigVType = UserManager.getInstance().getBigVType(user);
    }

    private void loadVideoFromModel() {
        if (initialVideoDetail == null) return;

        videoId = initialVideoDetail.videoId;
        // Type 45 is rewritten to 4 on the model itself, so later transToYCPlayerModel calls and
        // presenter.setInitialDetail also see 4.
        if (initialVideoDetail.videoType == 45) {
            initialVideoDetail.videoType = 4;
        }

        videoType = initialVideoDetail.videoType;
    }

    private void adjustVideoType() {
        // Covers the id-based launch, which never goes through loadVideoFromModel. pageType 1
        // overrides any type; e.g. videoType 45 with pageType 1 ends as 37, not 4.
        if (videoType == 45) {
            videoType = 4;
        }

        if (pageType == 1) {
            videoType = 37;
        }
    }

    private void initStatisticsParams() {
        // dtype is "car_video" for pageType 1 and otherwise the name mapped from videoType.
        // dataType keeps the same key for the share-click tracking.
        String type = getVideoTypeKey();
        mapData.put("dtype", type);
        mapData.put("pid", videoId);
        dataType = type;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefreshOnResume) {
            if (detailAdapter != null) {
                detailAdapter.notifyItemChanged(0, "refresh");
            }
            needsRefreshOnResume = false;
        }
        if (videoView != null) {
            // Playback restarts only when checkMobileNetwork() returns false. The flag is cleared
            // either way, so a later resume does not restart the player again.
            if (pendingLogin) {
                if (!videoView.checkMobileNetwork()) {
                    videoView.resume();
                }
                pendingLogin = false;
            }
            // Keeps the screen awake only while a video is actually playing on return.
            if (videoView.isPlaying()) {
                videoView.setKeepScreenOnWrapper(true);
            }
        }
        if (detailHelper != null) {
            detailHelper.onResume(getActivity());
        }
        // Read on every resume so that play reports in onPlayResult carry the current region and
        // user id, which can change after a login.
        userRegion = AppDataManager.getInstance().region;
        userIdStr = AppDataManager.getInstance().userId;
    }


    @Override
    public void onStop() {
        super.onStop();
        // 保存进度在PlayResultListener
        if (videoView != null && videoView.isPlaying()) {
            // Playback pauses when the app went to the background or the controller isn't showing,
            // and otherwise keeps going. pendingLogin is set in both cases, so onResume later runs
            // its resume check.
            boolean isCardShowing = videoController.isShowing();
            if (ResourceUtils.isBackground(getContext()) || !isCardShowing) {
                // 推出页面暂停播放
                videoView.pause();
            }
            pendingLogin = true;
        }
    }

    /**
     * The presenter is destroyed first so no callback reaches views that are about to be unbound.
     * The position is read before release, and the listener and controller are detached before
     * the player stops.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }

        if (videoView != null) {
            // Stored against videoId in the shared BackPressHandler; onPlayResult writes the same
            // key for the launch video while it plays.
            BackPressHandler.getInstance().save(videoId, videoView.getCurrentPosition());

            // The event carries the position divided by PER_SECOND, plus the finished flag that
            // onPlayResult sets and playModel clears.
            float seek = videoView.getCurrentPosition() / PER_SECOND;
            VideoSeekEvent videoSeekEvent = new VideoSeekEvent();
            videoSeekEvent.setSeek(seek).setFinish(isVideoFinished).setVideoId(videoId);
            EventBus.getDefault().post(videoSeekEvent);

            videoView.removePlayResultListener(this);
            videoView.setVideoController(null);
            videoView.release();
        }
        if (videoController != null) {
            videoController.clearConfig();
        }
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommentObservable.getInstance().deleteObserver(this);
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isVideoPlaying() {
        // False when the player was never created.
        return videoView != null ? videoView.isPlaying() : false;
    }

    private void initViews() {
        initRecyclerView();
        setupBottomBarStyle();
        setupBottomIconListener();
        initVideoView();

        // Loading overlay over mFlContainer. Reload asks again for the current id and type, and
        // recreates the overlay if onDetailDataLoaded has already dropped it.
        loadingView = Loading.createWithTheme(getParentActivity(), mFlContainer, true);
        loadingView.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                presenter.loadVideoDetail(videoId, videoType);
                if (loadingView == null) {
                    loadingView = Loading.createWithTheme(getParentActivity(), mFlContainer, true);
                }
                loadingView.show(Loading.Status.START);
            }
        });
    }

    private void initRecyclerView() {
        // Pull-to-refresh is off and only load-more is used; it reaches presenter.loadMoreComments
        // through onLoadmore.
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setOnLoadmoreListener(this);
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView.setFocusableInTouchMode(false);
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On each stop, walks the visible positions and reports exposure. With nothing
                // visible the first position is -1 (RecyclerView.NO_POSITION), which fails the
                // range check and ends the walk at once; an index past the list ends it the same
                // way.
                if (layoutManager != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int itemCount = layoutManager.findLastVisibleItemPosition();
                    for (int i = firstItemPosition; i <= itemCount; i++) {
                        List<INewDetailData> list = detailAdapter.getDetails();
                        if (i >= 0 && i < list.size()) {
                            INewDetailData information = list.get(i);
                            // For rows with view types 17, 23, 27, 29 and 30, the row's view is
                            // found by its class-name tag and asked to report for itself;
                            // findViewWithTag returns only the first match. Every other row is
                            // reported directly through ExposureTracker.
                            if (information.getViewType() == 17) {
                                if (mRecyclerView != null) {
                                    View itemView = mRecyclerView.findViewWithTag(HisVideoItemView.class.getSimpleName());
                                    if (itemView instanceof HisVideoItemView) {
                                        ((HisVideoItemView) itemView).reportVisibleItems();
                                    }
                                }
                            } else if (information.getViewType() == 23) {
                                if (mRecyclerView != null) {
                                    View itemView = mRecyclerView.findViewWithTag(ProgramItemView.class.getSimpleName());
                                    if (itemView instanceof ProgramItemView) {
                                        ((ProgramItemView) itemView).trackVisibleItems();
                                    }
                                }
                            } else if (information.getViewType() == 27) {
                                if (mRecyclerView != null) {
                                    View itemView = mRecyclerView.findViewWithTag(RelevanRecommCarView.class.getSimpleName());
                                    if (itemView instanceof RelevanRecommCarView) {
                                        ((RelevanRecommCarView) itemView).reportVisibleAds();
                                    }
                                }
                            } else if (information.getViewType() == 29 && mRecyclerView != null) {
                                View itemView = mRecyclerView.findViewWithTag(DetialInstructView.class.getSimpleName());
                                if (itemView instanceof DetialInstructView) {
                                    ((DetialInstructView) itemView).reportVisibleVideos();
                                }
                            } else if (information.getViewType() == 30 && mRecyclerView != null) {
                                View itemView = mRecyclerView.findViewWithTag(DetailTopicView.class.getSimpleName());
                                if (itemView instanceof DetailTopicView) {
                                    ((DetailTopicView) itemView).reportTopicExposure();
                                }
                            } else {
                                ExposureTracker.report(information, 2);
                            }
                        } else {
                            return;
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        detailAdapter = new BaseNewsDetailAdapter();
        // detailHelper takes every list action and forwards it to this fragment through the
        // listener interfaces. It is built with the videoType settled in onViewCreated, and its
        // id, pid and type are rewritten on every video switch.
        detailHelper = new NewsDetailCallback(1, videoType);
        detailHelper.setActionListener(this);
        detailHelper.setRecommendListener(this);
        detailHelper.setFollowListener(this);
        detailHelper.setHistoryVideoListener(this);
        detailHelper.setStarLevelListener(this);
        detailHelper.setProgramListener(this);
        detailHelper.setCommentListener(this);
        detailHelper.setPageType(pageType);
        detailHelper.setVideoId(videoId);
        detailHelper.setPid(videoId);
        detailHelper.setVideoType(videoType);
        detailHelper.setFragmentManager(getFragmentManager());
        detailAdapter.setDetailListener(detailHelper);
        detailAdapter.setPageType(1);
        mRecyclerView.setAdapter(detailAdapter);

    }

    private void initVideoView() {
        // 16:9 height from the screen width; e.g. 1080 px wide gives 1080*9/16 = 607 px after
        // integer division.
        int height = ScreenUtils.getScreenWidth(getParentActivity()) * 9 / 16;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        mVideoViewContainer.setLayoutParams(lp);
        videoView = new YCVideoView(getActivity());
        videoView.setPlayResultListener(this);
        videoController = new YCStandardVideoController.Builder()
                .setShowBackIconWhenNormal(true)
                .setTitleBarEnabled(true)
                .setLockEnabled(true)
                .setTitleBarEnabled(false)
                .setLockEnabled(false)
                .setVideoViewMessager(videoView)
                .setFeatureMask(0)
                .setClickEvent(new VideoClickEventHandler(getContext(), false) {
                    @Override
                    public void onBackClick(Activity activity) {
                        // The back icon behaves like the system back key on the host activity.
                        VideoDetailFragment.this.getActivity().onBackPressed();
                    }

                    @Override
                    public void onOptionItemClick(IVideoOptionItem item) {
                        // The page name is recomputed from the current pageType and videoType,
                        // because both change when another video is opened in place.
                        setPageName(getPageStatisticsName(pageType, videoType));
                        super.onOptionItemClick(item);
                    }

                    @Override
                    public boolean onActionClick(int action) {
                        super.onActionClick(action);
                        if (action == 1) {
                            showShareDialog();
                            return true;
                        }
                        return false;
                    }
                })
                .build(getContext());

        videoView.setVideoController(videoController);
        mVideoViewContainer.addView(videoView);
    }

    @Override
    public void playModel(YCPlayerModel model) {
        // A detail load is requested only when the model differs from the loaded detail and also
        // from the launch model; e.g. the launch video played before any load arrives triggers
        // none. The finished flag is cleared for the new video.
        EventBus.getDefault().post(new VideoPauseEvent());
        videoId = model.videoId;
        videoType = model.videoType;
        if (videoDetail == null || !TextUtils.equals(videoDetail.videoId, model.videoId)) {
            if (initialVideoDetail != null) {
                if (!initialVideoDetail.videoId.equals(model.videoId)) {
                    presenter.loadVideoDetail(model.videoId, model.videoType);
                }
            } else {
                presenter.loadVideoDetail(model.videoId, model.videoType);
            }
        }
        detailHelper.setVideoId(videoId);
        detailHelper.setPid(videoId);
        isVideoFinished = false;
    }

    @Override
    public void onPlayResult(PlayResult playResult, boolean isFinished) {
        // Each result is reported with the region and user id read in onResume. A resume position
        // is saved only for the launch video, and a finished play saves 0 so the next open starts
        // from the beginning.
        if (playResult != null) {
            isVideoFinished = isFinished;
            LiveAnalytics.reportPlay(videoType, playResult.getVideoId(), playResult.getViewlength(),
                    playResult.getProgress(), userRegion, userIdStr, pageType, playResult.getPlayLength(),
                    playResult.isAutoPlay());
            if (initialVideoDetail != null && TextUtils.equals(playResult.getVideoId(), initialVideoDetail.videoId)) {
                BackPressHandler.getInstance().save(playResult.getVideoId(), isFinished ? 0L : playResult.getCurrentPosition());
            }
        }
    }

    private void initPresenter() {
        // The presenter is created before the player starts so later callbacks have a target.
        presenter = new VideoDetailPresenter(this);
        isSharing = false;
        if (initialVideoDetail != null) {
            YCPlayerModel model = initialVideoDetail.transToYCPlayerModel();
            model.videoType = videoType;
            model.videoId = videoId;
            // Playback starts before any request only when the launch model has a file path. The
            // cast in (long) seekPosition * PER_SECOND applies first, so 12.7 s becomes 12,000 ms;
            // seekPosition is then zeroed.
            if (!TextUtils.isEmpty(initialVideoDetail.filePath)) {
                filePath = initialVideoDetail.filePath;
                videoView.setStartSeekTo((long) seekPosition * PER_SECOND);
                playVideo(model);
                seekPosition = 0;
            }
        }
        presenter.setPageParams(pageType, userId);
        // pageType 1 forces type 37 again before the load, matching adjustVideoType.
        if (pageType == 1) {
            videoType = 37;
        }
        // The presenter gets the launch model (or null) first and then loads the settled id and
        // type. Results arrive through onCacheLoaded, onVideoDetailLoaded and onDetailDataLoaded.
        presenter.setInitialDetail(initialVideoDetail);
        presenter.loadWithCache(videoId, videoType);

        EventBus.getDefault().post(new VideoPauseEvent());
    }

    /**
     * 显示加载中
     */
    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.show(Loading.Status.START);
        }
    }

    @Override
    public boolean hasData() {
        // True once any row is in the adapter, whether from cache or network.
        return detailAdapter != null && detailAdapter.getItemCount() > 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The comment bar is shown only in portrait; in landscape it is gone so the full-screen
        // player isn't covered.
        if (mCommBottomView != null) {
            if (ResourceUtils.isPortrait()) {
                mCommBottomView.setVisibility(View.VISIBLE);
            } else {
                mCommBottomView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isPageActive() {
        // False once the host is finishing or the fragment is detached; comment callbacks check it
        // before touching views.
        return getParentActivity() != null && !getParentActivity().isFinishing() && isAdded();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.loadMoreComments();
    }

    @Override
    public void onVideoDetailLoaded(VideoDetailModel model, boolean cache, int wantVideoType) {
        ((VideoDetailActivity) getParentActivity()).hideLoadingHead();
        this.videoDetail = model;
        if (videoDetail != null) {
            videoId = videoDetail.videoId;
            if (videoDetail != null) {
                fillAuthorInfo(videoDetail.user);
            }
        }
        // The requested type wins over the model's own, and pageType follows from it: 37 gives
        // pageType 1, anything else 0.
        videoType = wantVideoType;
        if (videoType == 37) {
            pageType = 1;
        } else {
            pageType = 0;
        }

        if (videoDetail != null && videoDetail.user != null) {
            userId = videoDetail.user.uid;
        }
        if (videoDetail != null) {
            String title = videoDetail.title;
            // A missing title falls back to a fixed prefix plus the video id.
            detailHelper.setTitle(TextUtils.isEmpty(title) ? "视频" + videoId : title);
            if (videoDetail.user != null) {
                detailHelper.setAuthorId(videoDetail.user.uid);
            }
        }


        // Playback is (re)started only when the model has a file path; playVideo avoids a restart
        // when the player already holds the same id.
        if (videoDetail != null && !TextUtils.isEmpty(videoDetail.filePath)) {
            videoView.invalidate();
            filePath = videoDetail.filePath;
            playCurrentVideo();
        }
        // This notice goes out through RxBus, while the other VideoPauseEvent posts in this class
        // use EventBus.
        com.luck.picture.lib.rxbus2.RxBus.getDefault().post(new VideoPauseEvent());
    }

    private void playCurrentVideo() {
        // The player model takes the fragment's settled id and type rather than the raw detail's
        // values.
        YCPlayerModel model = videoDetail.transToYCPlayerModel();
        model.videoType = videoType;
        model.videoId = videoId;
        playVideo(model);
    }

    private void playVideo(YCPlayerModel model) {
        if (videoView == null) return;

        // The quality list is cleared on every model. If the player already holds the same id,
        // only the controller's model and placeholder are refreshed, so a second load of the same
        // video (e.g. cache, then network) doesn't restart it.
        model.mQualityList = null;
        YCPlayerModel currentVideoModel = videoView.getCurrentPlayerModel();
        if (currentVideoModel != null && model != null && TextUtils.equals(currentVideoModel.videoId, model.videoId)) {
            // 同一视频只刷新控制器
            if (videoController != null) {
                videoController.setPlayerModel(model);
                videoController.showPlaceholder(model);
            }
        } else {
            videoView.playModel(model);
        }
    }

    @Override
    public void showLoadError() {
        // The error view only replaces an empty list; rows already shown from cache stay on
        // screen.
        if (detailAdapter.getItemCount() == 0) {
            LoadingHelper.showError(loadingView);
        }
    }

    @Override
    public void onApiResult(boolean success) {
        // Starts the base page's UI-time statistic with the API outcome.
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void onDetailDataLoaded(List<INewDetailData> dataList, int commentCount, int totalCount, int offsetCount) {
        // The overlay is shown as success and then dropped, so later loads for other videos or
        // more comments don't touch it; the reload listener recreates it when needed.
        if (loadingView != null) {
            loadingView.show(Loading.Status.SUCCESS);
            loadingView = null;
        }
        finishLoadMore();
        this.totalCount = totalCount;
        this.loadMoreThreshold = offsetCount;
        setCommentCountAndShow(commentCount);
        // resetDetails replaces every row, whereas onCacheLoaded uses setDetails and
        // onMoreDataLoaded appends.
        detailAdapter.resetDetails(dataList);

        if (mRecyclerView != null && !statisticsReported) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    AnalyticsDispatcher.getInstance().dispatch(ScrollEventType.VIDEO_DETAIL);
                    statisticsReported = true;
                }
            });
        }

        // A launch that asked for the comment list is handled once. With zero comments the comment
        // input opens directly and the pending scrolls below are skipped. Otherwise the list
        // scrolls to the first comment row when isCommentDividerVisible() returns true.
        if (clickType == REQUEST_COMMENT_LIST) {
            clickType = 0;
            if (this.commentCount == 0) {
                detailHelper.openComment(null, getParentActivity(), -1, String.valueOf(videoId), 0, authorInfo);
                return;
            } else {
                if (isCommentDividerVisible()) {
                    scrollToCommentItem();
                }
            }
        }

        // Runs after the new rows are in place, so the index searches find the current sections.
        if (scrollToRecommendPending) {
            scrollToRecommendPending = false;
            scrollToRecommendItem();
        }
        if (scrollToHisVideoPending) {
            scrollToHisVideoPending = false;
            scrollToHisVideoItem();
        }
    }

    @Override
    public void setRecommendList(List<NewsRecommend> list) {
        // Kept for onRecommendRefresh, which swaps these into the adapter.
        recommendList = list;
    }

    private void scrollToRecommendItem() {
        // Puts the first row of view type 15 at the top of the list; the search stops at the first
        // match.
        int recommendIndex = -1;
        int itemCount = detailAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            int viewType = detailAdapter.getItemViewType(i);
            if (viewType == 15) {
                recommendIndex = i;
                break;
            }
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(recommendIndex, 0);
    }

    private void scrollToHisVideoItem() {
        // Same as scrollToRecommendItem, but for the first row of view type 17.
        int latestVideoIndex = -1;
        int itemCount = detailAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            int viewType = detailAdapter.getItemViewType(i);
            if (viewType == 17) {
                latestVideoIndex = i;
                break;
            }
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(latestVideoIndex, 0);
    }

    @Override
    public void onMoreDataLoaded(List<INewDetailData> dataList) {
        // The load-more spinner stops even for an empty page; an empty page adds no rows.
        finishLoadMore();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        detailAdapter.appendDetails(dataList);
    }

    @Override
    public void onNoMoreData() {
        finishLoadMore();
        if (mRefreshLayout != null) {
            // After setLoadmoreFinished(true) the layout stops asking for further pages.
            mRefreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void onLoadMoreFinished(boolean hasMore) {
        if (mRefreshLayout != null) {
            // finishLoadmore(0) ends the spinner without delay when more pages exist; otherwise
            // the footer switches to its no-more-data state.
            if (hasMore) {
                mRefreshLayout.finishLoadmore(0);
            } else {
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadmore(enabled);
        }
    }

    @Override
    public void onCommentAgreed(int totalAgree) {
        detailAdapter.refreshCommentAgreed(totalAgree);
    }

    @Override
    public void onDynamicLoaded(NewsDynamicModel model) {
        // A null model is ignored, which leaves the zero counts set by initBottomBar.
        if (model == null) return;

        dynamicModel = model;
        isFavorited = model.favorited;
        mCommBottomView.setPraiseCount(model.ups);
        mCommBottomView.initPraiseIconState(model.voteUp);
        mCommBottomView.setCollectIconState(isFavorited);
    }

    @Override
    public void onFollowResult(int position, int isfollow) {
        // userId is the author id set by onVideoDetailLoaded. The change goes out on EventBus and,
        // as JSON of a UserInfo with uid and followType, through EventDispatcher. This fragment's
        // own onFocusChangeEvent also receives the EventBus post and updates row 0, in addition to
        // the direct update at position.
        UserInfo userInfo = new UserInfo();
        userInfo.uid = userId;
        userInfo.followType = isfollow;
        Gson gson = new Gson();
        String s = gson.toJson(userInfo);
        EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(isfollow, userId));
        EventDispatcher.getInstance().sendEvent(1006, s);
        detailAdapter.updateFollowState(position, isfollow, true, false);
    }

    @Override
    public void onCacheLoaded(VideoDetailCacheBean model, int wantVideoType) {
        // Cached detail takes the same path as a network one (author, title, player start). The
        // cached rows then fill the list; an empty cached list leaves the list as it was.
        onVideoDetailLoaded(model.videoModel, true, wantVideoType);
        if (loadingView != null) {
            loadingView.show(Loading.Status.SUCCESS);
            loadingView = null;
        }
        finishLoadMore();
        if (model == null || CollectionUtils.isEmpty(model.list)) {
            return;
        }
        detailAdapter.setDetails(model.list);
        if (mRecyclerView != null && !statisticsReported) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    AnalyticsDispatcher.getInstance().dispatch(ScrollEventType.VIDEO_DETAIL);
                    statisticsReported = true;
                }
            });
        }
    }

    @Override
    public void updateCommentCount(int count) {
        // Unlike setCommentCountAndShow, this also refreshes the input hint that depends on the
        // count.
        this.commentCount = count;
        mCommBottomView.setCommentCount(this.commentCount);
        mCommBottomView.setCommentHint(this.commentCount);
    }

    @Override
    public void resetFollowState(int position) {
        // Puts the follow button at position back to not-followed.
        detailAdapter.updateFollowState(position, 0, false, false);
    }

    private void finishLoadMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
        }
    }

    private void setCommentCountAndShow(int count) {
        // Makes the bar visible and sets the count without touching the hint.
        commentCount = count;
        mCommBottomView.setVisibility(View.VISIBLE);
        mCommBottomView.setCommentCount(commentCount);
    }

    private void initBottomBar() {
        // Counts start at zero until onDetailDataLoaded and onDynamicLoaded supply real values.
        mCommBottomView.setVisibility(View.VISIBLE);
        mCommBottomView.setCommentCount(0);
        mCommBottomView.setPraiseCount(0);
        mCommBottomView.setShowCollect(false);
    }

    private void showShareDialog() {
        if (isSharing) return;

        // The click is tracked even when the dialog then doesn't open because the detail, its
        // share data or its author is missing.
        DetailEventTracker.trackShareClick(dataType);
        if (videoDetail == null || videoDetail.shareData == null || videoDetail.user == null) return;

        // Kept in a field because shareVideo later passes it to the report dialog.
        authorUid = videoDetail.user.uid;
        ShareRequest shareRequest;
        // Chat appears only when chat is enabled, report only for a real author (uid > 0), and
        // dislike always; e.g. chat off with uid 0 leaves just dislike.
        if (LoginHelper.isChatEnabled()) {
            if (authorUid > 0) {
                shareRequest = ShareRequestFactory.newRequest().dark()
                        .customBtn(ExtraBtnType.CHAT, ExtraBtnType.REPORT, ExtraBtnType.INDEX_DISLIKE);
            } else {
                shareRequest = ShareRequestFactory.newRequest().dark()
                        .customBtn(ExtraBtnType.CHAT, ExtraBtnType.INDEX_DISLIKE);
            }
        } else {
            if (authorUid > 0) {
                shareRequest = ShareRequestFactory.newRequest().dark()
                        .customBtn(ExtraBtnType.REPORT, ExtraBtnType.INDEX_DISLIKE);
            } else {
                shareRequest = ShareRequestFactory.newRequest().dark()
                        .customBtn(ExtraBtnType.INDEX_DISLIKE);
            }
        }

        String statisticTypeStr = ContentTypeMapper.getTypeName(videoType);
        // Car videos use a fixed statistics type, the same rule as getVideoTypeKey.
        if (pageType == 1) {
            statisticTypeStr = "car_video";
        }
        shareRequest.staticsInfo(new StaticsInfo(String.valueOf(videoId), statisticTypeStr));

        shareRequest.shareDialogClick(new ShareDialogClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onClick(int actionType) {
                // Action 5 sends to chat and 11 opens the dislike dialog and tracks it. Action 8
                // calls shareVideo, going through login first when needed; pendingLogin lets
                // onResume restart playback after the login screen, and a login error is
                // swallowed. Other actions do nothing here.
                if (actionType == 5) {
                    sendToFriend();
                } else if (actionType == 8) {
                    if (UserManager.getInstance().isLogin()) {
                        shareVideo();
                    } else {
                        pendingLogin = true;
                        io.reactivex.Observable<Intent> source = LoginHelper.login(getParentActivity());
                        if (source == null) return;

                        source.subscribe(new ResultConsumer<Intent>() {
                            @Override
                            public void accept(Intent intent) throws Exception {
                                shareVideo();
                            }
                        }, new ResultConsumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
                    }
                } else if (actionType == 11) {
                    int uid = videoDetail.user != null ? videoDetail.user.uid : 0;
                    String typeStr = getPageStatisticsName(pageType, videoType);
                    String type = getVideoTypeKey();
                    ReportHelper.showDislikeDialog(videoDetail.videoId, videoType, uid, typeStr,
                            getParentActivity(), null, null);
                    AnalyticsTracker.create().setName("buxihuan").
                            setContentId(videoId).setContentType(type).send();
                }
            }
        }).shareResult(new ShareResultListener() {
            @Override
            public void onShareResult(ExtraBtnType type, boolean result) {
                AnalyticsTracker.create().shareChannel(type).
                        setArea("difu").setContentId(videoId).send();

            }
        });
        // For each applet field the lowercase name is used when non-empty and the camelCase one
        // otherwise; lite-app mode is on when either id is set.
        shareRequest.content(videoDetail.shareData.content)
                .imgUrl(videoDetail.shareData.img)
                .title(videoDetail.shareData.title)
                .link(videoDetail.shareData.link)
                .setLiteApp(!TextUtils.isEmpty(videoDetail.shareData.appletid) || !TextUtils.isEmpty(videoDetail.shareData.appletId))
                .appletId(TextUtils.isEmpty(videoDetail.shareData.appletid) ? videoDetail.shareData.appletId : videoDetail.shareData.appletid)
                .setLitePath(TextUtils.isEmpty(videoDetail.shareData.appletlink) ? videoDetail.shareData.appletLink : videoDetail.shareData.appletlink);

        // shareData is the same object as videoDetail.shareData, so the fields filled below stay
        // on the detail model. For type 4 (or 45) with both an applet link and an applet id, it
        // adds the publish time, a formatted play count (once dynamicModel is known) and the
        // author name (or a default string), and marks the data as default.
        ShareData shareData = videoDetail.shareData;
        boolean isDefaultShareData = false;
        if (videoType == 4 || videoType == 45) {
            if (videoDetail.shareData != null
                    && (!TextUtils.isEmpty(videoDetail.shareData.appletlink) || !TextUtils.isEmpty(videoDetail.shareData.appletLink))
                    && (!TextUtils.isEmpty(videoDetail.shareData.appletid) || !TextUtils.isEmpty(videoDetail.shareData.appletId))) {
                isDefaultShareData = true;
                shareData.publishTime = videoDetail.publishTime;
                if (dynamicModel != null) {
                    shareData.vistorCount = String.format("%s次播放", ResourceUtils.formatCount(dynamicModel.pvs));
                }
                String defaultName = ResourceUtils.getString(R.string.news_drarono_editor);
                shareData.showName = videoDetail.user != null ? videoDetail.user.showname : defaultName;
            }
        }
        LoginHelper.setupShareData(getParentActivity(), shareRequest, shareData, videoType, true, isDefaultShareData);

        shareRequest.excute(getParentActivity());
    }

    private void onPraiseClick() {
        // Does nothing until both the detail and the dynamic counts have loaded. The index of the
        // first PariseAndShareModel row, or -1 when there is none, tells detailHelper which row
        // the praise belongs to.
        if (dynamicModel == null
                || videoDetail == null) {
            return;
        }
        List<INewDetailData> list = detailAdapter.getDetails();
        int result = -1;
        for (int i = 0; list != null && i < list.size(); i++) {
            INewDetailData data = list.get(i);
            if (data instanceof PariseAndShareModel) {
                result = i;
                break;
            }
        }
        AnalyticsTracker.create().setName(dynamicModel.voteUp ? "quxiaodianzan" : "dianzan").
                setArea("difu").setContentId(videoId).
                setContentType(ContentTypeMapper.getTypeName(videoType)).send();
        detailHelper.praise(getParentActivity(), result, dynamicModel, 1, videoDetail.user == null ? "0" : "" + videoDetail.user.uid);
    }

    private void shareVideo() {
        if (videoDetail == null) return;

        // An empty url falls back to a fixed text. An empty title becomes the video id, and a
        // title of 50 chars or more keeps its first 49, so a 60-char title keeps 49.
        String filePath = TextUtils.isEmpty(videoDetail.url) ? "视频" : videoDetail.url;
        String text = videoDetail.title;
        if (TextUtils.isEmpty(text)) {
            text = "" + videoDetail.videoId;
        } else if (!TextUtils.isEmpty(text) && text.length() >= 50) {
            text = text.substring(0, 49);
        }

        showReportDialog(authorUid, String.valueOf(videoId), videoDetail.uniqueId, filePath, text, videoType);
    }

    private void toggleFavorite() {
        // Sends "0" to remove when already favorited and "1" to add otherwise. The local flag, the
        // process-wide ExtraBtnType.FAV enum state, the CollectionChangedEvent and the icon change
        // only after a reply with status 1 while the fragment is still added; errors leave
        // everything as it was.
        if (videoDetail == null) return;

        AnalyticsTracker.create().setName(isFavorited ? "quxiaoshoucang" : "shoucang").
                setArea("difu").setContentId(videoId).
                setContentType(ContentTypeMapper.getTypeName(videoType)).send();

        FavoriteRequest request = new FavoriteRequest();
        String path = TextUtils.isEmpty(videoDetail.filePath) ? "视频" : videoDetail.filePath;
        ApiClient.from(request.collect(videoId + "", videoType + "", path,
                videoDetail.title, " ", videoDetail.publishTime, isFavorited ? "0" : "1"))
                .callback(new FollowCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(String tag, HttpResult<String> result) {
                if (result == null || result.status != 1 || !isAdded()) {
                    return;
                }

                if (isFavorited) {
                    isFavorited = false;
                    ToastUtils.showToast("已取消收藏");
                    ExtraBtnType.FAV.setChecked(false);
                } else {
                    ToastUtils.showToast("收藏成功");
                    ExtraBtnType.FAV.setChecked(true);
                    isFavorited = true;
                }

                CollectionChangedEvent event = new CollectionChangedEvent();
                event.collectionStatus = isFavorited;
                EventBus.getDefault().post(event);
                mCommBottomView.setCollectIconState(isFavorited);
            }

            @Override
            public void onError(String tag, Throwable throwable) {

            }
        }).execute();
    }

    private void sendToFriend() {
        // The chat bundle uses the share image as the content picture. Nothing happens when no
        // ChatService is registered.
        if (videoDetail == null) return;

        Bundle bundle = new Bundle();
        bundle.putString("userName", UserManager.getInstance().getUserName());
        bundle.putString("userAvatarUrl", UserManager.getInstance().getAvatarUrl());
        bundle.putString("contentId", String.valueOf(videoId));
        bundle.putString("contentTitle", "[视频]" + videoDetail.title);
        bundle.putString("contentType", String.valueOf(videoType));
        bundle.putStringArray("contentImageURLs", new String[]{videoDetail.shareData.img});
        ChatService chatService = AccountServices.getChatService();
        if (chatService != null) {
            chatService.sendToChat(getParentActivity(), bundle);
        }
    }

    private boolean isNearLoadMoreThreshold() {
        // True while the last fully visible position is below the offset from the last full load;
        // e.g. threshold 8 and last visible 5 gives true. With no fully visible row the position
        // is -1, which also gives true for any positive threshold.
        return layoutManager.findLastCompletelyVisibleItemPosition() < loadMoreThreshold;
    }

    private boolean isCommentDividerVisible() {
        // Looks only at attached children. With a divider attached, it returns false when the
        // divider's top is level with the list's top or the list can't scroll further down, and
        // true otherwise. With no divider attached it returns true.
        int childCount = mRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = mRecyclerView.getChildAt(i);
            if (itemView instanceof DetailCommentDividerView) {
                int[] location1 = new int[2];
                itemView.getLocationInWindow(location1);

                int[] location2 = new int[2];
                mRecyclerView.getLocationInWindow(location2);

                if (location2[1] == location1[1] || !mRecyclerView.canScrollVertically(1)) {
                    return false;
                }

                return true;
            }
        }

        return true;
    }

    private void scrollToCommentItem() {
        // Puts the first row of view type 14 at the top of the list; the search stops at the first
        // match.
        int commentIndex = -1;
        int itemCount = detailAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            int viewType = detailAdapter.getItemViewType(i);
            if (viewType == 14) {
                commentIndex = i;
                break;
            }
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(commentIndex, 0);
    }

    /**
     * 滚动到最后一条评论处
     */
    private void scrollToLastItem() {
        // Scrolls to the adapter's last comment with a 72dp offset from the top.
        int position = detailAdapter.getLastCommentPosition();
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, ResourceUtils.dip2px(72.0F));
    }

    @Override
    public void onRecommendVideoClick(String videoId, int videoType, int clickPosition) {
        // The outgoing id and type are kept for tracking before they are overwritten. The click is
        // tracked even when the presenter isn't ready yet, with an empty previous id and type 0.
        String analyticsPid = "";
        int analyticsVideoType = 0;
        if (presenter != null) {
            scrollToRecommendPending = true;
            analyticsPid = this.videoId;
            analyticsVideoType = this.videoType;
            this.videoId = videoId;
            this.videoType = videoType;
            presenter.loadVideoDetail(videoId, videoType);
            if (detailHelper != null) {
                detailHelper.setVideoType(videoType);
                detailHelper.setVideoId(this.videoId);
                detailHelper.setPid(this.videoId);
            }
        }
        DetailEventTracker.trackRecommendClick(videoId, videoType, analyticsPid, analyticsVideoType, clickPosition);
    }

    @Override
    public void onHistoryVideoClick(String pid, int type) {
        // Marks the presenter as coming from history and switches with false as the third
        // argument; the scroll to the history section waits for onDetailDataLoaded.
        if (presenter != null) {
            scrollToHisVideoPending = true;
            this.videoId = pid;
            this.videoType = type;
            presenter.setFromHistory(true);
            presenter.switchVideo(videoId, videoType, false);
            if (detailHelper != null) {
                detailHelper.setVideoType(videoType);
                detailHelper.setVideoId(this.videoId);
                detailHelper.setPid(this.videoId);
            }
        }
        DetailEventTracker.trackHistoryVideoClick(pid, type);
    }

    @Override
    public void switchToVideo(String pid, int type) {
        if (presenter != null) {
            // Selecting the current id again does nothing. Otherwise it switches with true and
            // sets no pending scroll.
            if (TextUtils.equals(videoId, pid)) {
                return;
            }
            this.videoId = pid;
            this.videoType = type;
            presenter.switchVideo(videoId, videoType, true);
            if (detailHelper != null) {
                detailHelper.setVideoType(videoType);
                detailHelper.setVideoId(this.videoId);
                detailHelper.setPid(this.videoId);
            }
        }
    }

    @Override
    public void onProgramClick(String programId) {
        // When fromSource is 1102 the page closes instead of opening the program, posting a
        // CpFinishEvent with the launch time when one was given.
        if (fromSource == 1102) {
            if (longTime != 0) {
                EventBus.getDefault().post(new CpFinishEvent(longTime));
            }
            getParentActivity().finish();
        } else {
            ProgramDetailActivity.start(getParentActivity(), programId + "");
        }
    }

    /**
     * 关注用户
     */
    @SuppressLint("CheckResult")
    @Override
    public void onFollowClick(int adapterPosition, UserInfo entity, boolean isCancelled) {
        // isCancelled true asks the presenter to unfollow and false to follow; the adapter
        // position travels with the request.
        presenter.follow(entity.uid, !isCancelled, adapterPosition);

    }

    @Override
    public void onCommentSent(CommentBean commentBean) {
        // Ignored once the host is finishing or the fragment is detached. The count and hint rise
        // by one, the change is broadcast with the id, and the comment is inserted. The scroll to
        // the last comment is posted so it runs after the insert has been laid out.
        if (!isPageActive()) {
            return;
        }
        commentCount++;
        mCommBottomView.setCommentCount(commentCount);
        mCommBottomView.setCommentHint(commentCount);
        EventBus.getDefault().post(new NewsEvent.NewsCommentChangeEvent(commentCount, videoId));
        detailAdapter.insertComment(commentBean);
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                scrollToLastItem();
            }
        });
    }

    @Override
    public void onReplySent(CommentBean commentBean) {
        // Same count update and broadcast as onCommentSent, but the hint and scroll position are
        // left as they are.
        if (!isPageActive()) {
            return;
        }
        commentCount++;
        EventBus.getDefault().post(new NewsEvent.NewsCommentChangeEvent(commentCount, videoId));
        mCommBottomView.setCommentCount(commentCount);
        detailAdapter.insertComment(commentBean);
    }

    @Override
    public void onPraiseChanged(int action, int agreeCount) {
        // Broadcasts the praise change with this video's id; it doesn't touch this page's own
        // views.
        EventBus.getDefault().post(new NewsEvent.NewsPraiseChangeEvent(action, videoId, agreeCount));
    }

    @Override
    public void onPraiseResult(boolean isSuccess, String msg, int position, int action, PariseModel model) {
        // Failures and results after detach are ignored. The praise row is updated only for video
        // types 2 and 4, while the bottom bar always follows the returned counts. The animation
        // plays only when action is 1 and the video is now voted up; its view is created once over
        // the window's decor view and reused.
        if (!isAdded() || !isSuccess) {
            return;
        }
        if (videoType == 2 || videoType == 4) {
            detailAdapter.updatePraiseInfo(position, model);
        }
        if (dynamicModel != null && model != null) {
            dynamicModel.voteUp = model.voteUp;
            dynamicModel.ups = model.ups;
            mCommBottomView.setPraiseCount(dynamicModel.ups);
            mCommBottomView.initPraiseIconState(dynamicModel.voteUp);
            if (action == 1 && dynamicModel.voteUp) {
                if (animationHelper == null) {
                    animationHelper = new FuncAnimView(getParentActivity(),
                            (ViewGroup) getParentActivity().getWindow().getDecorView());
                }
                new PageStatus().playPraise(animationHelper, 2);
            }
        }
    }

    @Override
    public void onDislikeResult(boolean isSuccess, String msg, int position, int action, PariseModel model) {
        // Reads the updated model back from the adapter row at position, not from the dynamicModel
        // field that the local name shadows. A row that isn't a NewsDynamicModel stops here
        // without touching the bar.
        if (!isAdded() || !isSuccess) {
            return;
        }
        detailAdapter.updateDynamicVote(position, model);
        INewDetailData data = detailAdapter.getDetail(position);
        NewsDynamicModel dynamicModel = null;
        if (data instanceof NewsDynamicModel) {
            dynamicModel = (NewsDynamicModel) data;
        }
        if (dynamicModel == null) {
            return;
        }
        if (action == 1 && dynamicModel.voteDown) {
            if (animationHelper == null) {
                animationHelper = new FuncAnimView(getParentActivity(),
                        (ViewGroup) getParentActivity().getWindow().getDecorView());
            }
            new PageStatus().playDislike(animationHelper);
        }
        mCommBottomView.setPraiseCount(dynamicModel.ups);
        mCommBottomView.initPraiseIconState(dynamicModel.voteUp);
    }

    @Override
    public void onItemActionResult(boolean isSuccess, String msg, int position) {
        // Results after detach are dropped; otherwise the row at position is redrawn in its new
        // state.
        if (!isAdded()) {
            return;
        }
        detailAdapter.refreshItemState(position);

    }

    @Override
    public void onItemActionCanceled(boolean isSuccess, String msg, int position) {
        // Results after detach are dropped; otherwise the row at position returns to its earlier
        // state.
        if (!isAdded()) {
            return;
        }
        detailAdapter.resetItemState(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent event) {
        // Only follow changes for this video's author update the follow state of row 0, including
        // the ones this fragment posts itself from onFollowResult.
        if (event == null || videoDetail == null || videoDetail.user == null) {
            return;
        }
        if (videoDetail.user.uid == event.userId) {
            detailAdapter.updateFollowState(0, event.state, true, event.isClick);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChangeEvent(NetChangeEvent event) {
        // Runs the player's mobile-network check again whenever connectivity changes.
        if (event == null || videoView == null) return;

        videoView.checkMobileNetwork();
    }

    private int getRecyclerHeight() {
        // Falls back to 300dp when the list view is gone.
        if (mRecyclerView != null) {
            return mRecyclerView.getHeight();
        }
        return ResourceUtils.dp2px(300.0F);
    }

    private void setupBottomBarStyle() {
        mCommBottomView
                .setShowContent(true)
                .setShowCollect(true)
                .setShowPraise(true)
                .setShowShare(true)
                .setBlackStyle(true);
    }

    private void setupBottomIconListener() {
        mCommBottomView.setOnBottomIconListener(new CommentBottomNavigation.OnBottomIconListener() {
            @Override
            public void onCommentClick() {
                openCommentList();
            }

            @Override
            public void onCommentContentClick() {
                openCommentInput();
            }

            @Override
            public void onCommentCollectClick() {
                // Logged-in users toggle at once. Others go to login, and the toggle runs only if
                // the login observable emits; errors are swallowed. pendingLogin lets onResume
                // restart playback afterwards.
                if (UserManager.getInstance().isLogin()) {
                    toggleFavorite();
                } else {
                    pendingLogin = true;
                    io.reactivex.Observable<Intent> source = LoginHelper.login(getParentActivity());
                    if (source == null) return;

                    source.subscribe(new ResultConsumer<Intent>() {
                        @Override
                        public void accept(Intent intent) throws Exception {
                            toggleFavorite();
                        }
                    }, new ResultConsumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
                }
            }

            @Override
            public void onCommentPraiseClick() {
                onPraiseClick();
            }

            @Override
            public void onCommentShareClick() {
                showShareDialog();
            }
        });
    }

    private void openCommentInput() {
        // With fewer than 3 comments the input always opens with code 3, after scrolling to the
        // comments when isNearLoadMoreThreshold() is true. With 3 or more, the input opens only
        // when that check is false, and otherwise the list just scrolls to the comments; e.g. 10
        // comments, threshold 8, last visible 5 gives a scroll only.
        if (commentCount < 3) {
            if (isNearLoadMoreThreshold()) {
                scrollToCommentItem();
            }
            detailHelper.openComment(null, getParentActivity(), -1,
                    String.valueOf(videoId), 3, authorInfo);
        } else {
            if (!isNearLoadMoreThreshold()) {
                detailHelper.openComment(null, getParentActivity(), -1,
                        String.valueOf(videoId), 3, authorInfo);
            } else {
                scrollToCommentItem();
            }
        }
    }

    private void openCommentList() {
        // Code 1 asks detailHelper for the comment list rather than the input.
        detailHelper.openComment(null, getParentActivity(), -1,
                String.valueOf(videoId), 1, authorInfo);
    }

    @Override
    public void shareImage(String url, ExtraBtnType type) {
        // Every path clears isSharing and dismisses the loading dialog. A non-empty url is loaded
        // as a bitmap and shared as an image (share type 1); a null bitmap, a load error or an
        // empty url falls back to a link share through shareSingle.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(url)
                    .asBitmap(getParentActivity())
                    .observeOn(FallbackValueFunction.instance())
                    .subscribe(new ResultConsumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) {
                    isSharing = false;
                    LoadingDialogs.dismiss(getParentActivity());
                    if (bitmap != null) {
                        new ShareRequest().bitmap(bitmap)
                                .singleShare(type)
                                .shareType(1)
                                .excute(getParentActivity());
                    } else {
                        shareSingle(type);
                    }
                }
            }, new ResultConsumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    isSharing = false;
                    LoadingDialogs.dismiss(getParentActivity());
                    shareSingle(type);
                }
            });
        } else {
            isSharing = false;
            LoadingDialogs.dismiss(getParentActivity());
            shareSingle(type);
        }
    }

    private void shareSingle(ExtraBtnType type) {
        // Uses only the lowercase applet fields, unlike showShareDialog, and needs videoDetail and
        // its shareData to be loaded.
        new ShareRequest().singleShare(type)
                .content(videoDetail.shareData.content)
                .imgUrl(videoDetail.shareData.img)
                .title(videoDetail.shareData.title)
                .link(videoDetail.shareData.link)
                .setLiteApp(!TextUtils.isEmpty(videoDetail.shareData.appletid))
                .appletId(videoDetail.shareData.appletid)
                .setLitePath(videoDetail.shareData.appletlink)
                .excute(getParentActivity());
    }

    @Override
    public void onNextVideosLoaded(List<NewsRecommend> recommendList) {
        // Car videos (pageType 1 or type 37) and empty lists get an empty next-play list, which
        // replaces any earlier one; otherwise the recommendations are converted for the player.
        if (CollectionUtils.isEmpty(recommendList) ||
                pageType == 1 || videoType == 37) {
            List<YCPlayerModel> list = new ArrayList<>();
            videoView.setNextPlayList(list);
            return;
        }
        List<YCPlayerModel> list = NewsTools.transformNextVideoListNew(recommendList, pageType, videoType);
        videoView.setNextPlayList(list);
    }

    @Override
    public String getLastCommentId() {
        // Returns an empty string when the page is inactive, the list is empty, or its last row
        // isn't a comment with a bean.
        if (isPageActive() && detailAdapter != null) {
            List<INewDetailData> dataList = detailAdapter.getDetails();
            if (!CollectionUtils.isEmpty(dataList)) {
                INewDetailData data = dataList.get(dataList.size() - 1);
                if (data instanceof CommentBean) {
                    CommonCommentBean bean = ((CommentBean) data).commonCommentBean;
                    if (bean != null) {
                        return bean.getId();
                    }
                }
            }
        }
        return "";
    }

    public boolean isFullScreen() {
        return videoView != null ? videoView.isFullScreen() : false;
    }

    @Override
    public void onRecommendRefresh() {
        // Swaps in the list stored by setRecommendList and clears the history flag set by
        // onHistoryVideoClick.
        if (detailAdapter != null) {
            detailAdapter.replaceRecommendations(recommendList);
        }
        if (presenter != null) {
            presenter.setFromHistory(false);
        }
        DetailEventTracker.trackRecommendRefresh();
    }

    @Override
    public void onStarLevelLoaded(StarLevelFooterBean model, int position) {
        // A null model is ignored; otherwise the row is updated and the rating is posted through
        // detailHelper.
        if (model != null) {
            detailAdapter.updateStarLevel(position, model);
            detailHelper.postStarLevel(getParentActivity(), model, position);
        }
    }

    @Override
    public void onStarLevelFailed() {
        // A fixed toast is shown; the star row keeps its previous state.
        ToastUtils.showToast("获取星级评分失败，请稍后再试!");
    }

    @Override
    public void onCommentRemoved(CommentBean commentBean) {

    }

    @Override
    public void onReportResult(boolean success, String message, int position) {

    }

    @Override
    public void onPageReady() {
    }

    @Override
    public void onStarLevelRequest(int videoType) {
        // The videoType parameter shadows the field, so the requested type is passed through
        // unchanged.
        if (presenter != null) {
            presenter.loadStarLevel(videoType);
        }
    }

    @Override
    public void onStarLevelChanged(StarLevelFooterBean model, int position) {
        // Redraws the star row at position with the changed model.
        detailAdapter.updateStarLevel(position, model);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Runs for every CommentObservable notification and handles only CommonCommentBean
        // arguments, dispatching on their click-type string. COMMENT_CONTENT opens a reply with
        // code 4 when clickWhere is 0 and 5 otherwise. The count link opens the input with code 5
        // and no target comment.
        if (arg != null && arg instanceof CommonCommentBean) {
            CommonCommentBean bean = (CommonCommentBean) arg;
            String clickType = bean.getClickType();
            int postion = bean.getPostion();
            switch (clickType) {
                case "COMMENT_MORE":
                    detailHelper.showCommentMore(bean, getParentActivity(),
                            postion, String.valueOf(videoId), authorInfo);
                    break;
                case "COMMENT_CONTENT":
                    int id = bean.getClickWhere() == 0 ? REQUEST_COMMENT_REPLY_INPUT : REQUEST_COMMENT_REPLY_INPUT_LAST;
                    detailHelper.openComment(bean, getParentActivity(),
                            postion, String.valueOf(videoId), id, authorInfo);
                    break;
                case "NEW_DETAIL_COMMENT_COUNT":
                    detailHelper.openComment(null, getParentActivity(), -1,
                            String.valueOf(videoId), REQUEST_COMMENT_REPLY_INPUT_LAST, authorInfo);
                    break;
                case "COMMENT_PRAISE":
                    likeCommentItem(bean, postion);
                    break;
                case "COMMENT_DETAIL_REPLY":
                    refreshCommentItem(bean, postion);
                    break;
                case "COMMENT_REPORT":
                    detailHelper.reportComment(getParentActivity(), bean);
                    break;
                default:
                    break;
            }

        }
    }

    private void refreshCommentItem(CommonCommentBean bean, int postion) {
        // Replaces the bean on the comment row at that position and redraws it with the "refresh"
        // payload. Positions past the end and rows that aren't comments are skipped.
        List<INewDetailData> list = detailAdapter.getDetails();
        if (list != null && postion < list.size()) {
            INewDetailData data1 = list.get(postion);
            if (data1 != null && data1 instanceof CommentBean) {
                ((CommentBean) data1).commonCommentBean = bean;
                detailAdapter.notifyItemChanged(postion, "refresh");
            }
        }
    }

    private void likeCommentItem(CommonCommentBean bean, int position) {
        // The bean is marked agreed before the lookup, so the caller's bean changes even when no
        // row matches; the praise request goes out only for a comment row.
        bean.setAgreed(true);
        List<INewDetailData> list = detailAdapter.getDetails();
        if (list != null && position < list.size()) {
            INewDetailData data1 = list.get(position);
            if (data1 != null && data1 instanceof CommentBean) {
                CommentBean commentBean = (CommentBean) data1;
                commentBean.commonCommentBean = bean;
                detailAdapter.notifyItemChanged(position, "refresh");
                detailHelper.praiseComment((CommentBean) data1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusProgramChangeEvent(FocusEvent.FocusProgramEvent event) {
        // Any program event updates the subscribed flag on dynamicModel, but the adapter row at
        // event.mPosition changes only when the event's program id matches this video's program.
        if (event == null || !isPageActive()) {
            return;
        }
        if (dynamicModel != null) {
            dynamicModel.programSubscribed = event.mType;
        }
        if (detailAdapter != null && videoDetail != null && videoDetail.program != null) {
            if (TextUtils.equals(videoDetail.program.id, event.mProgramId)) {
                detailAdapter.updateProgramBeanSubscribed(event.mPosition, event.mType);
            }
        }
    }

    private String getVideoTypeKey() {
        // "car_video" for pageType 1, otherwise the name mapped from videoType; share statistics
        // and the dislike tracking use the same rule.
        if (pageType == 1) {
            return "car_video";
        }
        return ContentTypeMapper.getTypeName(videoType);
    }

    private String getPageStatisticsName(int pageType, int videoType) {
        // pageType 1 or type 37 gives "dianweishipinxiangqingye". Otherwise types 2 and 4 have
        // their own names and every other type gives an empty string; e.g. (0, 45) returns "".
        if (pageType != 1 && videoType != 37) {
            if (videoType == 2) {
                return "yicheshipinxiangqingye";
            }
            if (videoType == 4) {
                return "zimeitishipinxiangqingye";
            }
            return "";
        }
        return "dianweishipinxiangqingye";
    }

    public interface OnDetailLoadedListener {
        void onDetailLoaded();
    }
}
