/*
 * Drives a landscape-capable live video view. It holds a VideoLiveView player that is built on
 * demand, an optional promo countdown overlay, and a chat list that is shown only in landscape.
 * All timed UI work (chat appends, scrolling, the countdown tick, hiding the tip, resuming
 * auto-scroll) is posted through one Handler, keyed by the MSG_ constants. Playback starts only
 * after a NetworkUtils.checkNetwork callback returns choice 1. The player and chat list are torn
 * down together by removeVideoAndChat and rebuilt lazily later.
 */
package com.ralvadex.news.widget.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.lib.player.core.PlayerEventListener;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.adapter.ChatAdapter;
import com.ralvadex.news.widget.live.CustomMediaController;
import com.ralvadex.news.model.event.NetChangeEvent;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.tencent.ijk.media.player.IMediaPlayer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播播放
 */
public class WatchLVideoView extends WatchLiveVideoContainer implements OnClickListener,
        android.widget.AbsListView.OnScrollListener {
    /**
     * Message codes handled by the handler below; they only need to be distinct from each other.
     */
    public static final int MSG_ADD_CHAT = 100;
    public static final int MSG_SCROLL_BOTTOM = 101;
    public static final int MSG_COUNTDOWN = 103;
    public static final int MSG_HIDE_TIP = 102;
    public static final int MSG_RESUME_SCROLL = 104;
    /**
     * 15000 ms: after the user stops dragging the chat list, auto-scroll comes back once this
     * delay has passed.
     */
    public static final int SCROLL_RESUME_DELAY_MS = 15000;
    public static final int TIP_DURATION_MS = 2000;
    /**
     * The countdown starts at 5 and the handler takes one off every 1000 ms, so the overlay button
     * turns clickable about 5 seconds after showAdLayout.
     */
    public static final int COUNTDOWN_SECONDS = 5;
    /**
     * isAdUrl matches any URL that contains this string, not just an exact match.
     */
    public static final String AD_VIDEO_URL = "flv.media-cdn.example/2014/2017/live/livead.mp4";
    /**
     * Set by stopVideo; completion and error then report state 105 instead of 102, and startPlay
     * skips the status 2 branch.
     */
    private boolean isFinished;
    private String sourceUrl;
    private VideoLiveView videoView;
    /**
     * 是否可以播放
     */
    private boolean isPlayRequested;
    /**
     * Set to true by pausePlay and pauseVideo and cleared by startPlay; while true, dispatchStatus
     * blocks the automatic play at the end of the countdown.
     */
    private boolean isAdPlaying;
    private LinearLayout adLayout;
    private ListView chatList;
    private TextView barrageTip;
    private TextView countdownText;
    private TextView adActionButton;
    private ChatAdapter chatAdapter;
    /**
     * 5 means the countdown has not ticked yet, 1 to 4 means it is running, and 0 means it
     * finished or onVideoStarted cancelled it; handleNetworkChoice and pauseVideo test 0 <
     * countdown < 5 to mean "in progress".
     */
    private int countdown = COUNTDOWN_SECONDS;
    //是否加载列表
    private boolean isChatReady;
    /**
     * Kept so that onPrepare can attach it to a player created after setOnInfoListener was called.
     */
    private IMediaPlayer.OnInfoListener infoListener;
    /**
     * The last URL chosen for playback; completion, error and network-change handling branch on
     * isAdUrl(currentUrl).
     */
    private String currentUrl;
    /**
     * A Handler built with no arguments is bound to the looper of the thread that builds this
     * view, so every message below changes views on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        @SuppressLint("NewApi")
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ADD_CHAT:
                    // Adds the message, then drops any queued scroll before queuing a new one, so
                    // at most one scroll is pending after each add.
                    if (msg.obj != null && msg.obj instanceof LiveChatMsg) {
                        chatAdapter.addMessage((LiveChatMsg) msg.obj);
                        handler.removeMessages(MSG_SCROLL_BOTTOM);
                        Message m = Message.obtain();
                        m.what = MSG_SCROLL_BOTTOM;
                        handler.sendMessage(m);
                    }
                    break;
                case MSG_SCROLL_BOTTOM:
                    // Aims one past the last index so the list ends up at its newest entry; it is
                    // skipped while the user has auto-scroll turned off.
                    if (autoScrollEnabled && null != chatList) {
                        chatList.smoothScrollToPosition(chatAdapter.getMessages()
                                .size() + 1);
                    }
                    break;
                case MSG_COUNTDOWN:
                    // Worked run: 5 becomes 4, 3, 2, 1, each rescheduled 1000 ms later with its
                    // label updated; at 0 the overlay becomes a clickable button, and if no play
                    // was requested and nothing paused it, sourceUrl is played after a network
                    // check.
                    countdown--;
                    if (countdown == 0) {
                        resetRemindLayout();
                        if (dispatchStatus()) {
                            checkWatchLiveActivity();
                        }
                    } else {
                        Message message = Message.obtain();
                        message.what = MSG_COUNTDOWN;
                        handler.sendMessageDelayed(message, 1000);
                        countdownText.setText(countdown + "秒");
                    }
                    break;
                case MSG_HIDE_TIP:
                    barrageTip.setVisibility(View.INVISIBLE);
                    break;
                case MSG_RESUME_SCROLL: {
                    // Fires SCROLL_RESUME_DELAY_MS after a drag ends. It jumps to the end without
                    // animation and turns auto-scroll back on; it reads chatList with no null
                    // check.
                    handler.removeMessages(MSG_SCROLL_BOTTOM);
                    chatList.setSelection(chatAdapter.getMessages().size() + 1);
                    autoScrollEnabled = true;
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * 用于判断是否是滚动列表已到底部，显示条目小于3就是到底部了
     */
    private int firstVisibleItem;
    private int visibleItemCount;
    private int totalItemCount;
    /**
     * 列表是否要自动滚到底部
     */
    private boolean autoScrollEnabled = true;
    /**
     * True from a touch-scroll start until the next idle state.
     */
    private boolean isUserScrolling;

    /**
     * Every constructor registers with EventBus; only the two boolean overloads can show the
     * overlay.
     */
    public WatchLVideoView(Context context) {
        super(context);
        registerEventBus(false);
    }

    public WatchLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerEventBus(false);
    }

    public WatchLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerEventBus(false);
    }

    public WatchLVideoView(Context context, boolean showAd) {
        super(context);
        registerEventBus(showAd);
    }

    public WatchLVideoView(Context context, boolean showAd, String source) {
        super(context);
        // Must be assigned before registerEventBus, because the overlay is shown only when
        // sourceUrl is non-empty.
        this.sourceUrl = source;
        registerEventBus(showAd);
    }

    /**
     * The isRegistered guard keeps this from registering twice. The overlay is built only when it
     * was asked for and a source URL exists.
     */
    private void registerEventBus(boolean ad) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (ad && !TextUtils.isEmpty(sourceUrl)) {
            showAdLayout();
        }
    }

    @Override
    protected void onPrepare() {
        // Builds a fresh player each time videoView is null. Its style is live when status is 2 or
        // a play was requested; it sits at the top at playerHeight, gets any stored infoListener,
        // and has the orientation listener turned on.
        videoView = new VideoLiveView(getContext());
        //设置标题
        videoView.setTitle(liveModel.title);
        //设置头部为显示状态
        videoView.setHeaderInfoVisible(true);
        //显示方式
        videoView.setStyle(liveModel.status == 2 || isPlayRequested ? CustomMediaController.STYLE_LIVE : CustomMediaController.STYLE_NORMAL);
        videoView.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight);
        videoView.setVideoEventListener(new VideoEventListener());
        if (infoListener != null) {
            videoView.setOnInfoListener(infoListener);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, playerHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(videoView, params);

        enableOrientationListener();
    }

    /**
     * True only when play was requested but the player has already been torn down; onError uses it
     * to restart through onVideoStarted.
     */
    private boolean addCoverView() {
        return videoView == null && isPlayRequested;
    }

    /**
     * The countdown plays sourceUrl automatically only when the user has not asked to play and
     * pausePlay or pauseVideo has not run.
     */
    private boolean dispatchStatus() {
        return !isPlayRequested && !isAdPlaying;
    }

    private void checkWatchLiveActivity() {
        // currentUrl is set here and again inside the callback, so isAdUrl sees sourceUrl both
        // before and after playback starts; any choice other than 1 just restores the clickable
        // button.
        currentUrl = sourceUrl;
        NetworkUtils.checkNetwork(getContext(), new NetworkUtils.ChoiceCallback() {
            @Override
            public void onChoice(int choice) {
                if (choice == 1) {
                    if (videoView == null) {
                        onPrepare();
                    }
                    currentUrl = sourceUrl;
                    videoView.playUrl(currentUrl);
                } else {
                    resetRemindLayout();
                }
            }
        });
    }

    /**
     * 倒计时结束后，显示可点击的"播放宣传片"按钮
     */
    private void resetRemindLayout() {
        // countdownText, adActionButton and adLayout are all created only in showAdLayout, so this
        // one null check covers all three.
        if (countdownText == null) {
            return;
        }
        countdownText.setVisibility(View.GONE);
        Drawable drawableLeft = getContext().getResources().getDrawable(R.drawable.news_ic_advance_video_play);
        // setCompoundDrawables uses the bounds as given, so they are set to the drawable's minimum
        // size first, or the icon would not show.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        adActionButton.setCompoundDrawables(drawableLeft, null, null, null);
        adActionButton.setCompoundDrawablePadding(15);
        adActionButton.setText("播放宣传片");
        // Only from here on does a tap reach onClick and start checkWatchLiveActivity.
        adActionButton.setClickable(true);
        adLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a plain button whose tap takes the onVideoStarted path.
     */
    private void addStartButton() {
        Button startButton = new Button(getContext());
        startButton.setText("start");
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoStarted();
            }
        });
        addView(startButton);
    }

    /**
     * 创建聊天列表和弹幕开关提示
     */
    private void createChatList() {
        // Sizes derive from a 5dp unit: 10dp divider, 50dp top and bottom margins, 15dp left
        // margin; the list is half the screen wide and the full screen high.
        int paddingsize = ResourceUtils.dp2px(5.0F);
        chatList = new ListView(getContext());
        chatList.setId(R.id.watchlive_l_listview);
        chatList.setBackgroundDrawable(ResourceUtils.getDrawable(R.color.news_color_00000000));
        chatAdapter = new ChatAdapter();
        //setStackFromBottom(true)和反转Listview配置方法选一种即可，我这里用的第一个
        chatList.setStackFromBottom(true);
        chatList.setVerticalScrollBarEnabled(false);
        chatList.setDivider(ResourceUtils.getDrawable(R.color.news_color_00000000));/// 去掉默认分割线
        chatList.setDividerHeight(2 * paddingsize);
        chatList.setAdapter(chatAdapter);
        // This view is the scroll listener, so drags feed the auto-scroll state above.
        chatList.setOnScrollListener(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = ResourceUtils.getScreenHeight();
        params.width = ResourceUtils.getScreenWidth() / 2;
        params.bottomMargin = params.topMargin = 10 * paddingsize;
        params.leftMargin = 3 * paddingsize;
        addView(chatList, params);

        barrageTip = new TextView(getContext());
        barrageTip.setPadding(4 * paddingsize, 6 * paddingsize,
                4 * paddingsize, 6 * paddingsize);
        // Hidden until checkNetworkThenPlay shows it for TIP_DURATION_MS.
        barrageTip.setVisibility(INVISIBLE);
        barrageTip.setTextColor(ColorUtils.getColor(R.color.news_comm_color_FFFFFF));
        barrageTip.setBackgroundDrawable(ColorUtils
                .getDrawable(R.drawable.news_drawable_rectangle_corners_7f000000_padding));
        RelativeLayout.LayoutParams passParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        passParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.addView(barrageTip, passParams);
    }

    /**
     * 广告布局
     */
    private void showAdLayout() {
        // Builds the countdown-plus-label overlay at the bottom right and starts the countdown;
        // the first tick arrives 1000 ms later.
        adLayout = new LinearLayout(getContext());
        int paddingSize = ResourceUtils.dp2px(5.0F);
        adLayout.setOrientation(LinearLayout.HORIZONTAL);
        adLayout.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        adLayout.setBackgroundDrawable(ColorUtils.getDrawable(R.drawable.news_drawable_rectangle_7f000000));

        //倒计时
        countdownText = new TextView(getContext());
        countdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countdownText.setTextColor(ColorUtils.getColor(R.color.news_color_FF4F53));
        //播放广告
        adActionButton = new TextView(getContext());
        adActionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        adActionButton.setTextColor(ColorUtils.getColor(R.color.news_comm_color_FFFFFF));
        adActionButton.setText("后播放宣传片");
        adActionButton.setOnClickListener(this);
        // Not clickable until resetRemindLayout runs when the countdown ends, on pause, on
        // completion or on error.
        adActionButton.setClickable(false);
        adLayout.addView(countdownText);
        adLayout.addView(adActionButton);
        RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligns to the bottom of the sibling with this id, which only works if that view is a
        // child of this RelativeLayout.
        adViewParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.watchlive_ad_pic_cover);
        adViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(adLayout, adViewParams);
        //启动倒数计时
        countdownText.setText("5秒");
        Message msg = Message.obtain();
        msg.what = MSG_COUNTDOWN;
        handler.sendMessageDelayed(msg, 1000);
    }

    /**
     * 收到一条聊天信息，界面增加显示
     */
    public void addChatMessage(LiveChatMsg msg) {
        // Messages are dropped until loadChatHistory marks the list ready and while in portrait.
        // Otherwise they are posted so the adapter changes on the handler's thread.
        if (!isChatReady || null == chatAdapter) {
            return;
        }
        Message message = Message.obtain();
        message.what = MSG_ADD_CHAT;
        message.obj = msg;
        handler.sendMessage(message);
    }

    private void loadChatHistory() {
        // Only a WatchLiveActivity host supplies history and marks the chat ready; under any other
        // host, live messages stay dropped.
        if (getContext() instanceof WatchLiveActivity) {
            List<LiveChatMsg> list = ((WatchLiveActivity) getContext()).getChatMessages();
            if (!CollectionUtils.isEmpty(list)) {
                // Clears the list first so that rotating to landscape again does not duplicate the
                // history. If the history is empty, the list is left as it is and live messages
                // are still accepted.
                chatAdapter.getMessages().clear();
                chatAdapter.addMessages(list);
                // Jumps to the last position so the newest history entry is in view.
                chatList.setSelection(chatAdapter.getMessages().size());
            }
            isChatReady = true;
        }
    }

    @Override
    public void setPlayWhenReady(boolean play) {
        // The flag is not read. Status 4 plays mp4url and any other status plays hdlurl; an empty
        // URL hides the loading view and reports state 105.
        if (videoView == null) {
            onPrepare();
        }
        if (liveModel.status == 4) {
            currentUrl = liveModel.mp4url;
        } else {
            currentUrl = liveModel.hdlurl;
        }
        if (!TextUtils.isEmpty(currentUrl)) {
            videoView.playUrl(currentUrl);
        } else {//播放地址为空时，视频结束
            videoView.hideLoading();
            setState(105);
        }
    }

    @Override
    public void onVideoStarted() {
        // Under a pause, this only cancels the countdown, sets it to 0 so later checks treat it as
        // over, hides the overlay and records hdlurl; nothing is played here.
        if (isAdPlaying) {
            //去掉倒计时
            handler.removeMessages(MSG_COUNTDOWN);
            countdown = 0;
            if (adLayout != null) {
                adLayout.setVisibility(INVISIBLE);
            }
            //记录高清地址
            currentUrl = liveModel.hdlurl;
            isPlayRequested = true;
        } else {
            // The flag is set before onPrepare so a new player gets the live style; an existing
            // player has its style reset instead. hdlurl is played with retry only if it is
            // non-empty.
            isPlayRequested = true;
            if (videoView == null) {
                onPrepare();
            } else {
                videoView.setDefaultStyle();
            }

            currentUrl = liveModel.hdlurl;

            if (!TextUtils.isEmpty(currentUrl)) {
                videoView.playUrlWithRetry(currentUrl, true);
            }

        }
    }

    @Override
    public void startPlay() {
        // Clears the pause flag. For status 2 (unless stopVideo ran), 1 or 4, with a player
        // present, a network check runs and its choice goes to handleNetworkChoice; any other case
        // does nothing.
        isAdPlaying = false;
        if (liveModel != null) {
            if (liveModel.status == 2 && !isFinished) {
                if (videoView == null) {
                    return;
                }
                NetworkUtils.checkNetwork(getContext(), new NetworkUtils.ChoiceCallback() {
                    @Override
                    public void onChoice(int choice) {
                        handleNetworkChoice(choice, 2);
                    }
                });
            } else if (liveModel.status == 1) {
                if (videoView == null) return;
                NetworkUtils.checkNetwork(getContext(), new NetworkUtils.ChoiceCallback() {
                    @Override
                    public void onChoice(int choice) {
                        handleNetworkChoice(choice, 1);
                    }
                });
            } else if (liveModel.status == 4) {
                if (videoView == null) return;
                NetworkUtils.checkNetwork(getContext(), new NetworkUtils.ChoiceCallback() {
                    @Override
                    public void onChoice(int choice) {
                        handleNetworkChoice(choice, 4);
                    }
                });
            }
        }
    }

    @Override
    public void pausePlay() {
        // Only records the pause; this blocks the countdown from auto-playing through
        // dispatchStatus.
        isAdPlaying = true;
    }

    private boolean isAdUrl(String url) {
        // Null or empty URLs are never treated as the promo URL.
        if (!TextUtils.isEmpty(url)) {
            return url.contains(AD_VIDEO_URL);
        } else {
            return false;
        }
    }

    /**
     * 处理网络返回情况
     */
    private void handleNetworkChoice(int choice, int status) {
        // Only choice 1 acts. Example: with countdown at 3, an immediate tick brings it to 2 and
        // reschedules, so the countdown resumes; otherwise the controller is hidden for the promo
        // URL, a requested play or status 2, or status 4.
        if (choice == 1) {
            if (countdown < COUNTDOWN_SECONDS && countdown > 0) {
                Message msg = Message.obtain();
                msg.what = MSG_COUNTDOWN;
                handler.sendMessage(msg);
            } else {
                //是否播放广告的地址
                if (isAdUrl(currentUrl)) {
                    if (videoView != null) {
                        videoView.hideController();
                    }
                } else if (isPlayRequested || status == 2) {
                    if (videoView != null) {
                        videoView.hideController();
                    }
                } else if (status == 4) {
                    if (videoView != null) {
                        videoView.hideController();
                    }
                }
            }
        }
    }

    @Override
    public void pauseVideo() {
        // With no player, a countdown in progress (1 to 4) is cancelled and the clickable button
        // is shown; with a player, it pauses if playing.
        isAdPlaying = true;
        if (videoView == null) {
            if (countdown > 0 && countdown < COUNTDOWN_SECONDS) {
                //去掉倒计时
                handler.removeMessages(MSG_COUNTDOWN);
                resetRemindLayout();
            }
        } else {
            videoView.pauseIfPlaying();
        }
    }

    @Override
    public void releasePlayer() {
        //停止播放直播
        if (videoView != null) {
            // playVideo tears down the player and chat list; after that every message code is
            // cleared, so no queued tick or scroll reaches views that are gone.
            playVideo();
        }
        handler.removeMessages(MSG_COUNTDOWN);
        handler.removeMessages(MSG_SCROLL_BOTTOM);
        handler.removeMessages(MSG_ADD_CHAT);
        handler.removeMessages(MSG_HIDE_TIP);
        handler.removeMessages(MSG_RESUME_SCROLL);
        // Both this and onDetachedFromWindow check isRegistered, so either may run first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        disableOrientationListener();
        orientationHelper = null;
    }

    @Override
    public void playVideo() {
        if (videoView != null) {
            // Calls startPlayback and then releases and detaches the player and chat list through
            // removeVideoAndChat; it is a no-op without a player.
            videoView.startPlayback();
            removeVideoAndChat();
        }
    }

    @Override
    public void resumeVideo() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void stopVideo() {
        // Later ends then map to state 105, and startPlay skips status 2.
        isFinished = true;
    }

    @Override
    public long getPlayProgressMs() {
        // 0 when no player exists; the duration getter below does the same.
        return videoView != null ? videoView.getCurrentPosition() : 0;
    }

    @Override
    public long getPlayDurationMs() {
        return videoView != null ? videoView.getDuration() : 0;
    }

    @Override
    public void onClick(View v) {
        // Only the overlay button is handled, and it is clickable only after resetRemindLayout.
        if (v == adActionButton) {
            checkWatchLiveActivity();
        }
    }

    @Override
    public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
        // Idle after a user drag turns auto-scroll off and schedules its return in 15 s; idle
        // without a drag turns it straight back on; a new drag cancels any pending return.
        switch (scrollState) {
            case android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                if (isUserScrolling) {
                    //如果是用户主动滑动列表，15秒后恢复自动滚动到底部
                    autoScrollEnabled = false;
                    Message message = Message.obtain();
                    message.what = MSG_RESUME_SCROLL;
                    handler.sendMessageDelayed(message, SCROLL_RESUME_DELAY_MS);
                } else {
                    autoScrollEnabled = true;
                }
                isUserScrolling = false;
                break;
            case android.widget.AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserScrolling = true;
                autoScrollEnabled = false;
                handler.removeMessages(MSG_RESUME_SCROLL);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(android.widget.AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;
        // Example: total 20, first 15, visible 3 gives 20 - 18 = 2, so auto-scroll is on; with
        // first 14 the gap is 3 and it is off. During a drag, the value is left alone.
        if (!isUserScrolling) {
            //非用户滑动时，记录当前是否到底部了
            autoScrollEnabled = this.totalItemCount
                    - (this.firstVisibleItem + this.visibleItemCount) <= 2;
        }
    }

    public void checkNetworkThenPlay(boolean isChecked) {
        // Needs barrageTip, which only createChatList builds. Each call cancels the previous hide,
        // so the tip stays visible 2000 ms after the last toggle; the chat list visibility follows
        // the same flag.
        barrageTip.setText(isChecked ? "已开启弹幕" : "已关闭弹幕");
        barrageTip.setVisibility(View.VISIBLE);
        handler.removeMessages(MSG_HIDE_TIP);
        Message message = Message.obtain();
        message.what = MSG_HIDE_TIP;
        handler.sendMessageDelayed(message, TIP_DURATION_MS);
        if (chatList != null) {
            chatList.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void init() {
        // Resets the controller only when a player exists.
        if (videoView != null) {
            videoView.resetController();
        }
    }

    private void removeVideoAndChat() {
        // videoView must be non-null here. Both views are nulled so onPrepare and createChatList
        // rebuild them later; a landscape Activity host is sent back to portrait.
        videoView.release();
        this.removeView(videoView);
        videoView = null;
        this.removeView(chatList);
        chatList = null;
        if (isLandscape && getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape, for status 2 or a requested status 1, the chat list is built once, history
        // is reloaded, and its visibility follows the player's barrage setting.
        if (isLandscape) {
            if (liveModel != null && (liveModel.status == 2 || (liveModel.status == 1 && isPlayRequested))) {
                //全屏时加载聊天列表
                if (chatList == null) {
                    createChatList();
                }
                loadChatHistory();
                if (videoView != null) {
                    chatList.setVisibility(videoView.getBarrageVisible() ? VISIBLE : INVISIBLE);
                }
            }
        } else {
            // In portrait, a pending scroll resume is cancelled, incoming messages are dropped,
            // and the list is hidden but kept.
            handler.removeMessages(MSG_RESUME_SCROLL);
            isChatReady = false;
            if (chatList != null) {
                chatList.setVisibility(GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetChangeEvent event) {
        LogUtil.log("debug_wangluo", "watchlivevideoview netdate==" + event.netType);
        try {
            if (videoView == null) {
                return;
            }
            if (event != null && event.netType == 0 && videoView.isPlaying()) {
                // For the promo URL, playback is paused and the check's choice 1 hides the
                // controller; any other answer tears down and reports state 100.
                if (isAdUrl(currentUrl)) {
                    videoView.pauseIfPlaying();
                    NetworkUtils.checkNetwork(getContext(), new NetworkUtils.ChoiceCallback() {
                        @Override
                        public void onChoice(int choice) {
                            // The player may have been torn down before the user answered, so each
                            // callback checks for it again.
                            if (videoView == null) {
                                return;
                            }
                            if (choice == 1) {
                                videoView.hideController();
                            } else {
                                removeVideoAndChat();
                                setState(100);
                            }
                        }
                    });
                } else {
                    // For other URLs, choice 1 replays hdlurl; any other answer tears down and
                    // reports state 102.
                    videoView.startPlayback();
                    NetworkUtils.checkNetwork(getContext(), new NetworkUtils.ChoiceCallback() {
                        @Override
                        public void onChoice(int choice) {
                            if (videoView == null) {
                                return;
                            }
                            if (choice == 1) {
                                videoView.playUrl(liveModel.hdlurl);
                            } else {
                                removeVideoAndChat();
                                setState(102);
                            }
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stored so onPrepare can apply it to a later player, and applied now if one exists.
     */
    public void setOnInfoListener(IMediaPlayer.OnInfoListener info) {
        this.infoListener = info;
        if (videoView != null) {
            videoView.setOnInfoListener(info);
        }
    }

    /**
     * Attached by onPrepare to each new player; it maps completion and errors to states.
     */
    class VideoEventListener implements PlayerEventListener {

        @Override
        public void onComplete() {
            // Tears down first. The promo URL then restores the button, a stopped stream reports
            // 105, and anything else reports 102.
            videoView.startPlayback();
            removeVideoAndChat();
            //是否为广告地址
            if (isAdUrl(currentUrl)) {
                resetRemindLayout();
            } else if (isFinished) {
                setState(105);
            } else {
                setState(102);
            }
            disableOrientationListener();
        }

        @Override
        public void onError(boolean isWifi) {
            // After teardown, the promo URL restores the button and, when play had been requested,
            // restarts through onVideoStarted (addCoverView is true because videoView is now
            // null). Otherwise status 4 reports 106, and other statuses report 105 or 102
            // depending on isFinished.
            disableOrientationListener();
            removeVideoAndChat();
            //是否播放广告，如果播放地址是广告，需要显示预约提醒
            if (isAdUrl(currentUrl)) {
                resetRemindLayout();
                if (addCoverView()) {
                    onVideoStarted();
                }
            } else if (!(liveModel != null && liveModel.status == 4)) {
                if (isFinished) {
                    setState(105);
                } else {
                    setState(102);
                }
            } else {
                setState(106);
            }
        }

        @Override
        public void onPlayStart() {

        }

        @Override
        public void onPrepared() {

        }

        @Override
        public void onPlayPause() {

        }

    }
}
