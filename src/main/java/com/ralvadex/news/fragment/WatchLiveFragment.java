/*
 * Runs the live-room screen: it plays the stream, shows the host and visitor count, hosts two
 * child tabs (interaction and introduction), and runs a red-packet countdown. Data flows one way.
 * The LiveModel from the arguments is bound once in initViews. The WatchLivePresenter is then
 * asked for live info, car info, follow changes and chat, and it calls back through the
 * WatchLiveContract.View methods here. Chat callbacks are forwarded to the interaction tab. The
 * countdown's remaining time is shared between the timer, onPause (which persists it through
 * ConfigManager) and onResume (which restarts from it). EventBus events keep the follow button and
 * comment box in step with other screens.
 */
package com.ralvadex.news.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.WatchLivePresenter;
import common.WatchLiveContract;
import common.WechatMomentListener;
import carmodel.presenter.ResultConsumer;
import common.ConfigManager;
import common.ShareRequestFactory;
import common.WeixinShareListener;
import common.ShareResultListener;

import com.ralvadex.data.AppDataManager;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.redpacket.RedPacketManager;
import com.ralvadex.libcommon.redpacket.view.RedPacketRainView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TabFragmentPagerAdapter;
import com.ralvadex.news.analytics.LiveAnalytics;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.CarInfoLiveBean;
import com.ralvadex.news.model.FirstWatchLive;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.event.WatchLiveCommentAddEvent;
import com.ralvadex.news.model.event.WatchLiveCommentSendEvent;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.PlayTracker;
import com.ralvadex.news.untils.DateFormatter;
import com.ralvadex.news.untils.RouteBuilder;
import com.ralvadex.news.widget.HeartLayout;
import com.ralvadex.news.widget.XunJiaLayout;
import com.ralvadex.news.widget.live.LiveAnchorView;
import com.ralvadex.news.widget.video.BottomViewInWatchLive;
import com.ralvadex.news.widget.video.WatchLVideoView;
import com.ralvadex.news.widget.video.WatchLiveVideoContainer;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusButton;
import com.tencent.ijk.media.player.IMediaPlayer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that is also the presenter's view, the pager's page listener, the tab group's listener
 * and the click handler for the tips, close and car-info views. The presenter and pager adapter
 * exist only after onViewCreated, so contract callbacks assume views are bound.
 */
public class WatchLiveFragment extends BaseNewsFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, WatchLiveContract.View {
    /**
     * Values compared against LiveModel.status. Elsewhere the code also branches on the raw values
     * 3 and 4, which have no constant here.
     */
    public static final int STATUS_ENDED = 0;
    public static final int STATUS_PREVIEW = 1;
    public static final int STATUS_LIVE = 2;
    private static final String LIVE_ID_KEY = "live_id";
    private static final String LIVE_FROM_KEY = "live_from";
    private static final int MAX_VISIBLE_COMMENTS = 10;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms. This is the red-packet countdown length, used both as the
     * fallback and as the restart value after each rain.
     */
    public static final long COUNTDOWN_DEFAULT_MS = 30 * 60 * 1000L;
    /**
     * Compared with NewsFocusChangeEvent.state; any value other than STATE_OFF is treated as
     * followed.
     */
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    private FrameLayout videoContainer;
    private WatchLiveVideoContainer videoView;
    private BottomViewInWatchLive bottomView;
    private RelativeLayout rootLayout;
    private HeartLayout heartLayout;
    private ViewPager viewPager;
    private RelativeLayout attentionTipsLayout;
    /**
     * Copied from model.status in onLiveLoaded; reportPlayProgress uses it to pick live or replay
     * reporting.
     */
    private int liveStatus;
    private ShareConfig shareConfig;
    private int relativeTime;
    /**
     * Stays false until onCarInfoLoaded sees isShow == 1; updateCarInfoVisibility does nothing
     * while it is false.
     */
    private boolean hasCarInfo;
    private ShareData shareData;
    private RadioGroup tabGroup;
    private PlayTracker playTracker;
    private WatchLiveContract.Presenter presenter;
    CarInfoLiveBean carInfo;
    private String liveId;
    private String appChannel;
    private String trackingSource;
    private LiveModel liveModel;
    private int redPaymentStatus;
    private TextView titleView;
    private TextView visitView;
    private CircleImageView userImageView;
    private ImageView arrowView;
    private TextView authorView;
    private TabFragmentPagerAdapter pagerAdapter;
    private boolean isFollowed;
    private FocusButton focusButton;
    private XunJiaLayout xunJiaLayout;
    private RedPacketRainView redPacketRainView;
    private TextView redPaymentTimeView;
    private TextView redPaymentDescView;
    /**
     * Set once the entry event is sent so trackLiveEntry reports at most once per fragment
     * instance.
     */
    private boolean liveStatRecorded;
    private CountDownTimer countDownTimer;
    /**
     * Remaining countdown time, refreshed on every tick; onPause persists it and onResume restarts
     * the timer from it.
     */
    private long countdownMs = COUNTDOWN_DEFAULT_MS;
    public static final String COUNTDOWN_TIME_KEY = "news_sp_key_countdown_time";
    /**
     * Whether the countdown is meant to run; onResume only restarts the timer when this is true.
     */
    private boolean countdownVisible;
    private RelativeLayout redPaymentLayout;
    private LiveAnchorView anchorView;
    private UserInfo userInfo;
    private ImageView shareMoreView;
    /**
     * Player callback. The first rendered video frame triggers the entry statistic. Returning
     * false leaves the info event unconsumed by this listener.
     */
    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // 开始播放视频内容
                trackLiveEntry(liveModel);
            }
            return false;
        }
    };

    /**
     * Android needs a public no-argument constructor to re-create a fragment after process death.
     */
    public WatchLiveFragment() {
    }

    /**
     * Fills the statistics map inherited from the base fragment. newInstance passes
     * liveModel.status as the second argument, so com_ratio holds the live status.
     */
    @SuppressLint("ValidFragment")
    public WatchLiveFragment(String pid, int com_ratio) {
        mapData.put("dtype", "live");
        mapData.put("pid", pid);
        mapData.put("com_ratio", com_ratio);
        setPtitle("zhiboxiangqingye");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so event delivery starts with the fragment; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_fragment_watchlive, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setVisible(true);
        playTracker = new PlayTracker();
        // Must run before initViews, because initViews builds the presenter with liveId and binds
        // liveModel.
        readArguments();
        initViews();
    }

    /**
     * Lets callers hide or show the car-info layout, for example on orientation change, but only
     * after car info has said it should be shown.
     */
    public void updateCarInfoVisibility(boolean isShow) {
        if (hasCarInfo && xunJiaLayout != null) {
            xunJiaLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The player pauses in onPause, so it restarts here and the play-time tracker resumes with
        // it to keep watched time accurate.
        if (videoView != null) {
            videoView.startPlay();
            playTracker.resume();
        }

        // onPause cancels the timer without nulling it, so a non-null timer here means one ran
        // before. It restarts from the last ticked countdownMs, not from the full 30 minutes.
        if (countDownTimer != null && countdownVisible) {
            startCountdownTimer(countdownMs);
        }

        // Channel and source are re-read on every resume and later passed to each LiveAnalytics
        // report.
        appChannel = AppDataManager.getInstance().channel;
        trackingSource = AppDataManager.getInstance().source;
    }

    @Override
    public void onPause() {
        // Pausing the tracker together with the video keeps background time out of the reported
        // play time.
        if (videoView != null) {
            videoView.pauseVideo();
            playTracker.pause();
        }

        // Saves the remaining time before cancelling. A later startCountdown reads it back, so
        // leaving the screen with 754,000 ms left resumes from 754,000 ms.
        if (countDownTimer != null) {
            ConfigManager.put(COUNTDOWN_TIME_KEY, countdownMs);
            ConfigManager.commit();
            countDownTimer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sends the entry statistic only for status 2 or 4 and only once. The live flag is true only
     * for status 2. The autoplay flag counts as true when no video view exists.
     */
    private void trackLiveEntry(LiveModel model) {
        if (liveStatRecorded || model == null) {
            return;
        }

        if (model.status == STATUS_LIVE || model.status == 4) {
            LiveAnalytics.reportEnter("" + model.liveid, appChannel, trackingSource,
                    model.status == STATUS_LIVE, videoView == null || videoView.getIsAutoPlay());
            liveStatRecorded = true;
        }
    }

    /**
     * Live streams report only the tracker's play time. Status 4 also reports position and
     * duration converted from ms to whole seconds, so 95,500 ms becomes 95. Other statuses report
     * nothing.
     */
    private void reportPlayProgress() {
        if (videoView == null) {
            return;
        }

        long durationMs = videoView.getPlayDurationMs();
        long progressMs = videoView.getPlayProgressMs();
        boolean autoplay = videoView.getIsAutoPlay();

        if (liveStatus == STATUS_LIVE) {
            LiveAnalytics.reportLivePlay(liveId, playTracker.getPlayTime(), appChannel, trackingSource, autoplay);
        } else if (liveStatus == 4) {
            LiveAnalytics.reportReplayPlay(liveId, progressMs / 1000, durationMs / 1000, playTracker.getPlayTime(), appChannel, trackingSource, autoplay);
        }

    }

    @Override
    public void onDestroyView() {
        // Reports before super.onDestroyView while the video view still answers duration and
        // progress queries.
        reportPlayProgress();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Teardown order: events stop first, then the interaction tab is refreshed, the rain
        // stops, the hearts are flushed and the player is released. The presenter is destroyed
        // last, so it is still alive while those steps run.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ((WatchLInteractFragment) pagerAdapter.getItem(0)).refreshView();
        if (redPacketRainView != null) {
            redPacketRainView.stopRainNow();
        }
        heartLayout.flushPending();
        if (videoView != null) {
            videoView.releasePlayer();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (presenter != null) {
            presenter.destroy();
        }
    }


    /**
     * The model goes into the arguments Bundle as a Serializable. That lets readArguments recover
     * it, including after the framework re-creates the fragment through the no-argument
     * constructor.
     */
    public static WatchLiveFragment newInstance(LiveModel liveModel, int com_ratio) {
        WatchLiveFragment watchLiveFragment = new WatchLiveFragment("" + liveModel.liveid, liveModel.status);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", liveModel);
        watchLiveFragment.setArguments(bundle);
        return watchLiveFragment;
    }

    /**
     * A null model gives an empty liveId; a missing Bundle leaves liveId and liveModel unchanged.
     * hasCarInfo is reset here and only set again when car info arrives.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveModel = (LiveModel) bundle.getSerializable("model");
            if (liveModel == null) {
                liveId = "";
            } else {
                liveId = "" + liveModel.liveid;
            }
        }
        hasCarInfo = false;
    }

    /**
     * Binds every view first, because onLiveLoaded and initRedPacket write to them. Then it builds
     * the two tabs and the presenter, shows the argument model, and finally asks the presenter for
     * fresh data.
     */
    private void initViews() {
        anchorView = (LiveAnchorView) findView(R.id.live_anchor);
        focusButton = (FocusButton) findView(R.id.fl_focus_container);
        focusButton.setState(FocusButton.State.STATE_NON_FOCUS);
        focusButton.setType(2);
        videoContainer = (FrameLayout) findView(R.id.video);
        bottomView = (BottomViewInWatchLive) findView(R.id.bottom);
        bottomView.resetEditHint();
        rootLayout = (RelativeLayout) findView(R.id.root);
        heartLayout = (HeartLayout) findView(R.id.zan);
        viewPager = (ViewPager) findView(R.id.viewpager);
        titleView = (TextView) findView(R.id.title);
        authorView = (TextView) findView(R.id.author);
        visitView = (TextView) findView(R.id.visit);
        userImageView = (CircleImageView) findView(R.id.user_image);
        tabGroup = (RadioGroup) findView(R.id.radiogroup);
        attentionTipsLayout = (RelativeLayout) findView(R.id.tips);
        arrowView = (ImageView) findView(R.id.arrow);
        xunJiaLayout = (XunJiaLayout) findView(R.id.xunjia);
        shareMoreView = (ImageView) findView(R.id.share_view_more);
        xunJiaLayout.setOnClickListener(this);
        attentionTipsLayout.setOnClickListener(this);
        findView(R.id.close).setOnClickListener(this);
        tabGroup.setOnCheckedChangeListener(this);

        // Page 0 is the interaction fragment and page 1 the introduction. Every
        // getItem(0)/getItem(1) cast in this class depends on this order.
        ArrayList<Fragment> fragments = new ArrayList<>();
        WatchLInteractFragment interactfragment = WatchLInteractFragment.newInstance();
        fragments.add(interactfragment);
        fragments.add(WatchLIntroductionFragment.newInstance());
        pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        // The same presenter instance is shared with the interaction tab and the bottom bar, so
        // their actions and this view's callbacks go through one object.
        presenter = new WatchLivePresenter(this, liveId);
        interactfragment.setPresenter(presenter);
        bottomView.setPresenter(presenter);
        // The heart layout reports batched like taps as a count, which is sent to the presenter as
        // one request.
        heartLayout.setListener(new HeartLayout.PendingCountListener() {
            @Override
            public void onPendingCount(int size) {
                presenter.sendZan(size);
            }
        });
        initRedPacket();
        // Shows the model from the arguments right away, before loadLiveInfo below returns fresher
        // data through the same method.
        onLiveLoaded(liveModel);

        // Car info is only requested when the model has a positive car or serial id; otherwise the
        // car-info layout stays hidden.
        if (liveModel != null) {
            if (liveModel.carId > 0 || liveModel.serialId > 0) {
                presenter.loadCarInfo(liveModel.carId, liveModel.serialId, liveModel.dealerId);
            }
        }

        presenter.loadLiveInfo();
    }

    @Override
    public void onStatisticsReady(boolean isSuccess) {
        // Maps the presenter's boolean to the base fragment's API status for its UI-time
        // statistic.
        startStatisticUiTime(isSuccess ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    /**
     * Can run more than once: from initViews and again when the presenter delivers live info. Each
     * call rebinds text, listeners, tabs and share handlers, recreates the video view and restarts
     * the play tracker.
     */
    @Override
    public void onLiveLoaded(final LiveModel model) {
        liveModel = model;
        shareData = model.shareData;
        isFollowed = model.isFollows;
        titleView.setText(model.title);
        liveStatus = model.status;
        relativeTime = model.relativetime;
        // A followed host gets no follow button; the button is shown only while not followed.
        focusButton.setState(model.isFollows ? FocusButton.State.STATE_FOCUSED : FocusButton.State.STATE_NON_FOCUS);
        focusButton.setVisibility(model.isFollows != true ? View.VISIBLE : View.GONE);
        focusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a follow request is in flight or after it has finished
                // successfully, which prevents duplicate requests.
                if (focusButton.getCurrentState() == FocusButton.State.STATE_FOCUSING
                        || focusButton.getCurrentState() == FocusButton.State.STATE_END_FOCUSED) {
                    return;
                }

                com.ralvadex.news.analytics.AnalyticsTracker.create().setCtitle("guanzhu")
                        .setDataId(liveId)
                        .setDataType("live").send();

                // The click is tracked even if the host's uid is 0, and then nothing else happens.
                if (model.userInfo != null && model.userInfo.uid == 0) {
                    return;
                }

                // A logged-out user is sent to login first and the follow runs only on a
                // successful result. A null observable or a login error does nothing.
                if (UserManager.getInstance().isLogin() != true) {
                    Observable<Intent> loginColumn = LoginHelper.login(WatchLiveFragment.this.getParentActivity());

                    if (loginColumn == null) {
                        return;
                    }

                    loginColumn.subscribe(new ResultConsumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            onLoginResult((Intent) o);
                        }

                        public void onLoginResult(Intent data) throws Exception {
                            requestFollow(model);
                        }
                    }, new ResultConsumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            onLoginError((Throwable) o);
                        }

                        public void onLoginError(Throwable e) throws Exception {

                        }
                    });
                } else {
                    requestFollow(model);
                }
            }
        });

        // The visitor line is a formatted string resource filled with the abbreviated count;
        // onVisitorCountChanged reuses the same format.
        visitView.setText(String.format(ResourceUtils.getString(R.string.news_live_vistor), ResourceUtils.formatCount(model.totalvisit)));
        if (model.userInfo != null) {
            userInfo = model.userInfo;
            bindUserInfo(userInfo);
        }

        if (model.userInfo != null) {
            authorView.setText(ResourceUtils.getString(R.string.news_live_anchor) + (TextUtils.isEmpty(model.userInfo.showname) ? "" : model.userInfo.showname));
        }

        // The anchor card is shown only when the model's weChat field is non-empty.
        if (TextUtils.isEmpty(liveModel.weChat)) {
            anchorView.setVisibility(View.GONE);
        } else {
            anchorView.setVisibility(View.VISIBLE);
            anchorView.bindModel(model, null, false);
        }

        heartLayout.setZanCount(model.likes);
        heartLayout.setLiveId(model.liveid);
        // Rebuilds the player for the current status before handing it the model, so a status
        // change between loads gets the matching player type.
        createVideoView(model.status, model.headVideo);
        videoView.setData(model);

        // The view pager's y position on screen is passed to the interaction tab along with the
        // live id and status.
        int[] position = new int[2];
        viewPager.getLocationOnScreen(position);
        ((WatchLInteractFragment) pagerAdapter.getItem(0)).setListLayout(model.liveid, model.status, position[1]);
        ((WatchLIntroductionFragment) pagerAdapter.getItem(1)).setIntroduction(model.summary);

        // Preview rooms open on the introduction tab (1); every other status opens on interaction
        // (0).
        viewPager.setCurrentItem(model.status == STATUS_PREVIEW ? 1 : 0);
        bottomView.setData(model);
        shareMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.ralvadex.news.analytics.AnalyticsTracker.create().setCtitle("zhibogengduo")
                        .setDataId(model != null ? model.liveid : "")
                        .setDataType("live").send();
                shareLive();
            }
        });
        bottomView.setShareListener(new BottomViewInWatchLive.ShareListener() {
            @Override
            public void onShare() {
                com.ralvadex.news.analytics.AnalyticsTracker.create().setCtitle("fenxiang")
                        .setDataId(model != null ? model.liveid : "")
                        .setDataType("live").send();
                shareLive();
            }
        });

        // Runs after the author text is set, because the tip position is measured from the same
        // author string and visitor count.
        showAttentionTips(model.userInfo, model.totalvisit);
        updateRedPaymentVisibility(model.status);
        playTracker.start();
    }

    /**
     * Binds the red-packet views and wires both the icon and its label to the same page-open
     * logic. The rules icon opens a web page without a login check.
     */
    private void initRedPacket() {
        redPaymentLayout = (RelativeLayout) findView(R.id.rl_red_payment);
        redPaymentTimeView = (TextView) findView(R.id.tv_red_payment_time);
        redPaymentDescView = (TextView) findView(R.id.tv_red_payment_desc);
        redPacketRainView = (RedPacketRainView) findView(R.id.red_packets_view);

        findView(R.id.iv_red_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRedPacketPage();
            }
        });

        findView(R.id.tv_red_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRedPacketPage();
            }
        });

        findView(R.id.iv_red_payment_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BPWebViewActivity.open(WatchLiveFragment.this.getParentActivity(), "https://h5.redpacket.example/static/packetList/html/rule.html");
            }
        });

        // Gives the red-packet manager the rain view, activity and live id so it can handle taps
        // on the falling packets.
        RedPacketManager.getInstance().setupRainClick(redPacketRainView, WatchLiveFragment.this.getParentActivity(), liveId, 2);
    }

    /**
     * Logged-in users open the red-packet page at once. Others log in first, and the page opens
     * only after a successful login result.
     */
    private void openRedPacketPage() {
        if (UserManager.getInstance().isLogin()) {
            BPWebViewActivity.open(getParentActivity(), "https://h5.redpacket.example/static/packetList/html/index.html");
        } else {
            Observable<Intent> loginColumn = LoginHelper.login(WatchLiveFragment.this.getParentActivity());

            if (loginColumn == null) {
                return;
            }

            loginColumn.subscribe(new ResultConsumer() {
                @Override
                public void accept(Object o) throws Exception {
                    onLoginResult((Intent) o);
                }

                public void onLoginResult(Intent data) throws Exception {
                    BPWebViewActivity.open(WatchLiveFragment.this.getParentActivity(), "https://h5.redpacket.example/static/packetList/html/index.html");
                }
            }, new ResultConsumer() {
                @Override
                public void accept(Object o) throws Exception {
                    onLoginError((Throwable) o);
                }

                public void onLoginError(Throwable e) throws Exception {

                }
            });
        }
    }

    /**
     * Does nothing unless the remote flag "news_live_status" is exactly "1" and redPaymentStatus
     * is not 10. Otherwise the layout is shown.
     */
    private void updateRedPaymentVisibility(int status) {
        String config = ConfigManager.getString("news_live_status");
        boolean shouldShow = TextUtils.equals("1", config);

        if (!shouldShow || redPaymentStatus == 10) {
            return;
        }

        redPaymentLayout.setVisibility(View.VISIBLE);

        // Only a live stream shows the timer, starts the countdown and asks the presenter whether
        // this is a first watch; the answer arrives in onFirstWatchLive.
        switch (status) {
            case STATUS_LIVE:
                redPaymentTimeView.setVisibility(View.VISIBLE);
                redPaymentDescView.setVisibility(View.VISIBLE);
                setCountdownVisible(true);
                presenter.checkFirstWatch();
                break;
            default:
                break;
        }
    }

    /**
     * Showing the countdown starts the timer from the saved value. Hiding it cancels and nulls the
     * timer, which also stops onResume from restarting it.
     */
    private void setCountdownVisible(boolean visible) {
        countdownVisible = visible;
        redPaymentTimeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        redPaymentDescView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            startCountdown();
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    /**
     * Resumes from the persisted remaining time; a stored value of 0 or less falls back to
     * 1,800,000 ms.
     */
    private void startCountdown() {
        long saved = ConfigManager.getLong(COUNTDOWN_TIME_KEY, COUNTDOWN_DEFAULT_MS);
        saved = saved > 0 ? saved : COUNTDOWN_DEFAULT_MS;
        startCountdownTimer(saved);
    }

    /**
     * Cancels any running timer first so only one ever ticks, then counts down `time` ms with a
     * one-second interval.
     */
    private void startCountdownTimer(long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                // Keeping the latest remaining time here is what onPause saves and onResume
                // restarts from.
                countdownMs = l;
                String formatStr = DateFormatter.formatCountdown(l);
                if (!TextUtils.isEmpty(formatStr)) {
                    redPaymentTimeView.setText(formatStr);
                }
            }

            @Override
            public void onFinish() {
                // The timer can fire after the fragment is detached; isAdded() guards the view
                // work below.
                if (!isActivityAlive()) {
                    return;
                }

                redPaymentTimeView.setText("00:00");

                // The video is only touched while the app is in the foreground; the rain starts
                // either way.
                if (!ResourceUtils.isInBackground()) {
                    videoView.resumeVideo();
                }
                redPacketRainView.setVisibility(View.VISIBLE);
                redPacketRainView.startRain();

                // After each rain the countdown restarts at the full 30 minutes, so rains repeat
                // every cycle while the timer is visible.
                countdownMs = COUNTDOWN_DEFAULT_MS;
                startCountdownTimer(COUNTDOWN_DEFAULT_MS);
            }
        };

        countDownTimer.start();
    }

    /**
     * Puts the button into the in-flight state that the click handler ignores, and passes the
     * current follow flag to the presenter. Assumes model.userInfo is non-null.
     */
    private void requestFollow(final LiveModel model) {
        focusButton.setState(FocusButton.State.STATE_FOCUSING);
        presenter.follow(model.userInfo.uid, isFollowed);
    }

    /**
     * attentionType 0 returns the button to unfollowed and visible. Type 1 toasts and moves it to
     * the finished state. Any other value leaves it in the in-flight state set by requestFollow.
     */
    @Override
    public void onFollowResult(FollowResultModel model) {
        switch (model.attentionType) {
            case 0:
                isFollowed = false;
                focusButton.setState(FocusButton.State.STATE_NON_FOCUS);
                focusButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                ToastUtils.show("关注成功");
                isFollowed = true;
                focusButton.setState(FocusButton.State.STATE_END_FOCUSED);
                break;
        }
    }

    /**
     * Used when the presenter learns the follow state; unlike onFollowResult, a followed host
     * hides the button.
     */
    @Override
    public void setFollowState(boolean followed) {
        focusButton.setState(followed ? FocusButton.State.STATE_FOCUSED : FocusButton.State.STATE_NON_FOCUS);
        focusButton.setVisibility(followed ? View.GONE : View.VISIBLE);
    }

    /**
     * Clears the heart layout's pending taps when the presenter asks.
     */
    @Override
    public void stopHeartAnimation() {
        if (heartLayout != null) {
            heartLayout.resetPending();
        }
    }

    /**
     * Only isFirst == 1 shows the first-watch red-packet dialog; any other value does nothing.
     */
    @Override
    public void onFirstWatchLive(FirstWatchLive first) {
        if (first.isFirst == 1) {
            RedPacketManager.getInstance().showLiveDialog(redPacketRainView, WatchLiveFragment.this.getParentActivity(), liveId, 1);
        }
    }

    /**
     * A null result leaves the current visibility and hasCarInfo unchanged; otherwise isShow == 1
     * decides both.
     */
    @Override
    public void onCarInfoLoaded(CarInfoLiveBean carInfo) {
        this.carInfo = carInfo;
        if (this.carInfo != null) {
            hasCarInfo = carInfo.isShow == 1;
            xunJiaLayout.setVisibility(hasCarInfo ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onShareConfigLoaded(ShareConfig config) {
        shareConfig = config;
        bottomView.showShareConfig(config);
    }

    /**
     * Guarded because socket updates can arrive before the views are bound.
     */
    @Override
    public void onVisitorCountChanged(int value) {
        if (visitView != null) {
            visitView.setText(String.format(ResourceUtils.getString(R.string.news_live_vistor), ResourceUtils.formatCount(value)));
        }
    }

    /**
     * Both the avatar and the name open the host's user page, each with its own analytics title.
     * Hosts watching their own room get an invisible follow button.
     */
    private void bindUserInfo(final UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }

        userImageView.setSmallIndentifyData(userInfo);

        userImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo != null) {
                    LoginHelper.openUserPage(WatchLiveFragment.this.getParentActivity(), 0, userInfo.uid);
                    com.ralvadex.news.analytics.AnalyticsTracker.create().setCtitle("touxiang")
                            .setPosition("ipxinxi").send();
                }
            }
        });

        authorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo != null) {
                    LoginHelper.openUserPage(WatchLiveFragment.this.getParentActivity(), 0, userInfo.uid);
                    com.ralvadex.news.analytics.AnalyticsTracker.create().setCtitle("nicheng")
                            .setPosition("ipxinxi").send();
                }
            }
        });

        if (UserManager.getInstance().isLogin() && UserManager.getInstance().isCurrentUser(userInfo.uid)) {
            focusButton.setVisibility(View.INVISIBLE);
        }
    }

    // 提示框放不下时靠右对齐，并重新计算箭头位置
    private void showAttentionTips(UserInfo userInfo, int visitorCount) {
        // Stops if the activity is finishing, since the code below measures text against it and
        // changes layout params.
        if (getParentActivity().isFinishing()) {
            return;
        }

        // The tip shows once: only when the stored flag is unset, the host exists and is not the
        // current user, and followType is 0.
        if (!ConfigManager.getBoolean("watchlive_attention_tips", false) && userInfo != null && !UserManager.getInstance().isCurrentUser(userInfo.uid) && userInfo.followType == 0) {
            if (attentionTipsLayout == null || arrowView == null) return;
            // The author string is measured at 16sp and the visitor line at 12sp. The measured
            // length, name length plus prefix length, is the whole author string.
            Paint paint = new Paint();
            paint.setTextSize(ScreenUtils2.spToPx(getParentActivity(), 16f));
            Rect rect = new Rect();
            String authorName = ResourceUtils.getString(R.string.news_live_anchor) + (TextUtils.isEmpty(userInfo.showname) ? "" : userInfo.showname);
            int authorNameLength = TextUtils.isEmpty(userInfo.showname) ? 0 : userInfo.showname.length();
            paint.getTextBounds(authorName, 0, authorNameLength + ResourceUtils.getString(R.string.news_live_anchor).length(), rect);//文字的宽度

            Paint paint2 = new Paint();
            paint2.setTextSize(ScreenUtils2.spToPx(getParentActivity(), 12f));
            Rect rect2 = new Rect();
            String fansCountText = String.format(ResourceUtils.getString(R.string.news_live_vistor), ResourceUtils.formatCount(visitorCount));
            paint2.getTextBounds(fansCountText, 0, fansCountText.length(), rect2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) attentionTipsLayout.getLayoutParams();
            int screenWidth = ResourceUtils.getScreenWidth();
            int attentionTipsLayoutWidth = ResourceUtils.dpToPx(220);
            int attentionTipsLayoutLeftMargin = ResourceUtils.dpToPx(65);
            int arrowLeftMargin = ResourceUtils.dpToPx(34);
            int arrowWidth = ResourceUtils.dpToPx(68);
            int countLeftMargin = ResourceUtils.dpToPx(8);
            int attentionTipLeftMargin = ResourceUtils.dpToPx(10);
            // At density 3 the tip is 660px wide with a 195px start margin. A 300px name on a
            // 1080px screen gives 1155 > 1080, so the tip moves to 1080 - 660 = 420.
            if ((attentionTipsLayoutLeftMargin + attentionTipsLayoutWidth + rect.width()) > screenWidth) {
                int newLayoutLeftMargin = screenWidth - attentionTipsLayoutWidth;
                params.leftMargin = newLayoutLeftMargin;
                // With a 200px visitor line the total is 977 ≤ 1080, so the arrow sits under the
                // name: 300 + 195 - 420 + 102 = 177. A 400px line overflows, giving gap
                // 660-400-30-24-24-24-102 = 56.
                if ((attentionTipsLayoutLeftMargin + arrowWidth + countLeftMargin + countLeftMargin + attentionTipLeftMargin + rect.width() + rect2.width()) > screenWidth) {
                    int countWidth = rect2.width();
                    int gap = attentionTipsLayoutWidth - countWidth - attentionTipLeftMargin - countLeftMargin - countLeftMargin - countLeftMargin - arrowWidth / 2;
                    if (gap >= 0) {
                        arrowLeftMargin = gap;
                    }
                } else {
                    // Negative results from either formula are ignored, and the arrow keeps its
                    // default 34dp margin.
                    int arrowMargin = rect.width() + attentionTipsLayoutLeftMargin - newLayoutLeftMargin + arrowWidth / 2;
                    if (arrowMargin >= 0) {
                        arrowLeftMargin = arrowMargin;
                    }
                }
            } else {
                // When the tip fits, it starts right after the author name and the arrow keeps its
                // default margin.
                params.leftMargin = attentionTipsLayoutLeftMargin + rect.width();
            }
            attentionTipsLayout.setLayoutParams(params);
            attentionTipsLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
            arrowParams.leftMargin = arrowLeftMargin;
            arrowView.setLayoutParams(arrowParams);
            // Stored only after showing, so a skipped check (finishing activity or missing views)
            // lets the tip appear next time.
            ConfigManager.put("watchlive_attention_tips", true);
            ConfigManager.commit();
        }
    }

    /**
     * The old player is released and removed before a new one is created, so only one player is
     * ever attached to the container.
     */
    private void createVideoView(int status, String headVideo) {
        if (videoView != null) {
            videoView.releasePlayer();
            videoContainer.removeView(videoView);
        }
        // Preview gets the head video, live gets the false flag, and statuses 3, 4 and any other
        // value use the plain constructor.
        switch (status) {
            case STATUS_PREVIEW:
                videoView = new WatchLVideoView(getParentActivity(), true, headVideo);
                break;
            case STATUS_LIVE:
                videoView = new WatchLVideoView(getParentActivity(), false);
                break;
            case 3:
                videoView = new WatchLVideoView(getParentActivity());
                break;
            case 4:
                videoView = new WatchLVideoView(getParentActivity());
                break;
            default:
                videoView = new WatchLVideoView(getParentActivity());
        }

        // Attaching infoListener is what makes the first rendered frame call trackLiveEntry.
        if (videoView instanceof WatchLVideoView) {
            ((WatchLVideoView) videoView).setOnInfoListener(infoListener);
            videoContainer.addView(videoView);
        }
    }

    @Override
    public void onSocketZanCount(int value) {
        heartLayout.setSocketZanCount(value);
    }

    /**
     * The video view's started hook runs and the countdown becomes visible again, restarting from
     * the saved time.
     */
    @Override
    public void resumeVideo() {
        if (videoView != null) {
            videoView.onVideoStarted();
            setCountdownVisible(true);
        }
    }

    @Override
    public void releaseVideo() {
        videoView.playVideo();
    }

    @Override
    public void showInteractBanner() {
        ((WatchLInteractFragment) pagerAdapter.getItem(0)).setState(101);
    }

    @Override
    public void addChatMessages(List<LiveChatMsg> comments) {
        ((WatchLInteractFragment) pagerAdapter.getItem(0)).setNewComments(comments);
    }

    @Override
    public void prependChatMessages(List<LiveChatMsg> comments) {
        ((WatchLInteractFragment) pagerAdapter.getItem(0)).setBeforeComments(comments);
    }

    @Override
    public void setChatMessages(List<LiveChatMsg> comments) {
        ((WatchLInteractFragment) pagerAdapter.getItem(0)).setOldComments(comments);
    }

    @Override
    public void selectInteractItem(int tab) {
        ((WatchLInteractFragment) pagerAdapter.getItem(0)).setCommentCount(tab);
    }

    /**
     * Stopping the video also hides and cancels the countdown, so no rain starts while nothing
     * plays.
     */
    @Override
    public void pauseVideo() {
        if (videoView != null) {
            videoView.stopVideo();
            setCountdownVisible(false);
        }
    }

    /**
     * bottomView being non-null is used as a sign that views are bound before the message reaches
     * the interaction tab.
     */
    @Override
    public void onChatMessage(LiveChatMsg comment) {
        if (bottomView != null) {
            ((WatchLInteractFragment) pagerAdapter.getItem(0)).addComment(comment);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * Only indexes below 2 are accepted because the pager has two pages, and the current page is
     * not re-selected.
     */
    @Override
    public void switchTab(int target) {
        if (target < 2 && viewPager.getCurrentItem() != target) {
            viewPager.setCurrentItem(target);
        }
    }

    /**
     * isAdded() is false once the fragment is detached; the timer's onFinish checks it before
     * touching views.
     */
    @Override
    public boolean isActivityAlive() {
        return isAdded();
    }

    @Override
    public void onClick(View view) {
        // The tip's close button and the tip body both dismiss it, unless the activity is
        // finishing.
        if (view.getId() == R.id.close || view.getId() == R.id.tips) {
            if (!getParentActivity().isFinishing()) {
                attentionTipsLayout.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.xunjia) {
            // Opens the car's schema with routing parameters including source "42" when one is
            // present. The click is tracked even with an empty schema.
            if (carInfo != null) {
                String schema = carInfo.schema;
                if (!TextUtils.isEmpty(schema)) {
                    UrlRouter.build(new RouteBuilder.Builder(schema).setCtitle("xundijia").setPtitle("zhiboxiangqingye").setPosition("xiangguanchexing").setDataType("live").setDataId(liveId).setUserId(liveModel == null || liveModel.userInfo == null ? "" : liveModel.userInfo.uid + "").setSource("42").build().toUrl()).go(getActivity());
                }
                com.ralvadex.news.analytics.AnalyticsTracker.create().setCtitle("xundijia")
                        .setPosition("xiangguanchexing").setDataId(liveModel == null ? "" : liveModel.carId).setDataType("car_model").send();
            }
        }
    }

    /**
     * Calls the video view's resumeVideo and nothing else; the countdown is not touched here.
     */
    public void stopVideo() {
        if (videoView != null) {
            videoView.resumeVideo();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Checks the radio button at the same index; onCheckedChanged then sees the pager already on
     * that page and does not move it again.
     */
    @Override
    public void onPageSelected(int position) {
        RadioButton button = (RadioButton) tabGroup.getChildAt(position);
        if (button != null) {
            button.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Finds the index of the checked button and moves the pager there only if it differs, which
     * stops the two listeners from calling each other endlessly.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        int count = radioGroup.getChildCount();

        for (int i = 0; i < count; i++) {
            RadioButton button = (RadioButton) radioGroup.getChildAt(i);
            if (button != null && button.getId() == checkedId) {
                if (viewPager.getCurrentItem() != i) {
                    viewPager.setCurrentItem(i);
                }
            }
        }
    }

    /** Back in landscape: the room turns back to portrait. */
    public void exitFullScreen() {
        getParentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** In landscape only the video shows; the tabs, comments and bottom bar come back in portrait. */
    public void setPortrait(boolean portrait) {
        int visibility = portrait ? View.VISIBLE : View.GONE;
        if (tabGroup != null) {
            tabGroup.setVisibility(visibility);
        }
        if (viewPager != null) {
            viewPager.setVisibility(visibility);
        }
        if (bottomView != null) {
            bottomView.setVisibility(visibility);
        }
    }

    public WatchLiveContract.Presenter getPresenter() {
        return presenter;
    }

    /**
     * Reads the comment list through the interaction tab, which is always page 0.
     */
    public List<LiveChatMsg> getChatMessages() {
        return ((WatchLInteractFragment) pagerAdapter.getItem(0)).getCommentData();
    }

    /**
     * 显示分享弹出框
     */
    private void shareLive() {
        // Sharing needs shareData from the live model; until it arrives the user gets a toast and
        // no dialog opens.
        if (shareData == null) {
            ToastUtils.show("数据尚未同步成功");
            return;
        }

        // Null content and title become empty strings; the image and link are passed as they are.
        // The result listener tracks which share button was used.
        ShareRequest request = ShareRequestFactory.create();
        request.staticsInfo(new StaticsInfo(liveId, "live"));
        request.shareResult(new ShareResultListener() {

            @Override
            public void onShareResult(ExtraBtnType extraBtnType, boolean isSuccess) {
                com.ralvadex.news.analytics.AnalyticsTracker.create().setShareType(extraBtnType).setPosition("difu")
                        .setDataId(liveId).send();
            }
        }).content(TextUtils.isEmpty(shareData.content) == true ? "" : shareData.content)
                .imgUrl(shareData.img)
                .title(TextUtils.isEmpty(shareData.title) == true ? "" : shareData.title)
                .link(shareData.link);

        // Both chat-share buttons get custom handlers. Each calls NewsTools.getShareUrl with a
        // different flag, shares shareData through LoginHelper, then sends a share statistic.
        request.shareWXMonentClick(new WechatMomentListener() {
            @Override
            public void onWechatMomentClick(int position) {
                NewsTools.getShareUrl(shareData, false);
                LoginHelper.shareToMoment(getActivity(), ExtraBtnType.WECHAT_MOMENT, shareData);
                com.ralvadex.news.analytics.AnalyticsTracker.create().setShareType(ExtraBtnType.WECHAT_MOMENT)
                        .setDataType("live").setDataId(liveId).send();
            }
        }).setShareWeixinOnclick(new WeixinShareListener() {
            @Override
            public void onWeixinClick(int position) {
                NewsTools.getShareUrl(shareData, true);
                LoginHelper.shareToWechat(WatchLiveFragment.this.getParentActivity(), ExtraBtnType.WECHAT, shareData);
                com.ralvadex.news.analytics.AnalyticsTracker.create().setShareType(ExtraBtnType.WECHAT)
                        .setDataType("live").setDataId(liveId).send();
            }
        });
        // Opens the share dialog only after all handlers are set.
        request.excute(WatchLiveFragment.this.getParentActivity());
    }

    /**
     * Casts to WatchLVideoView; checkNetworkThenPlay receives the mute flag.
     */
    public void setVideoMuted(boolean mute) {
        if (videoView != null) {
            ((WatchLVideoView) videoView).checkNetworkThenPlay(mute);
        }
    }

    /**
     * Calls the bottom bar's sendComment with the given text.
     */
    public void setCommentHint(String hint) {
        if (bottomView != null) {
            bottomView.sendComment(hint);
        }
    }

    public void restartVideo() {
        if (videoView != null) {
            ((WatchLVideoView) videoView).init();
        }
    }


    /**
     * Only events for the host shown here matter. STATE_OFF shows an unfollowed button; any other
     * state hides it as followed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsEvent.NewsFocusChangeEvent event) {
        if (userInfo != null && userInfo.uid == event.userId) {
            if (event.state == STATE_OFF) {
                isFollowed = false;
                focusButton.setState(FocusButton.State.STATE_NON_FOCUS);
                focusButton.setVisibility(View.VISIBLE);
            } else {
                isFollowed = true;
                focusButton.setState(FocusButton.State.STATE_FOCUSED);
                focusButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty or missing content is ignored, so only real text is passed to the bottom bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WatchLiveCommentSendEvent event) {
        if (bottomView != null && event != null && !TextUtils.isEmpty(event.content)) {
            bottomView.sendComment(event.content);
        }
    }

    /**
     * New comments are also handed to the video view, cast to WatchLVideoView, for display over
     * the video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WatchLiveCommentAddEvent event) {
        if (event != null && event.comment != null) {
            ((WatchLVideoView) videoView).addChatMessage(event.comment);
        }
    }

}
