/*
 * Shows a pre-live notice card with a cover image, title, host avatar and follow button, start
 * time and reminder button, then swaps the cover for an intro video once a countdown reaches zero.
 * bindData fills the views and builds a RemindManager, which reads and sets the reminder through
 * RemindApi and reports back through RemindListener callbacks that restyle the button. The button
 * has three looks: active, done, and a greyed reset used when the start is five minutes away or
 * less. The host drives showCountdown, showShareTip and pause, resume and release, where pause
 * records whether the video was playing so resume only restarts it in that case.
 */
package com.ralvadex.news.widget.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import player.ActivityUtil;
import player.DimensUtil;
import common.FollowCallback;
import common.RemindApi;
import carmodel.presenter.ResultConsumer;
import com.ralvadex.libcommon.tools.SchedulerUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.untils.EmptyStateHelper;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.live.manager.LiveManager;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LiveRemindView extends LinearLayout {

    @BindView(com.ralvadex.news.R2.id.live_coverimage)
    ImageView mCoverImage;
    @BindView(com.ralvadex.news.R2.id.live_close)
    ImageView mliveClose;
    @BindView(com.ralvadex.news.R2.id.live_title)
    TextView mLiveTitle;
    @BindView(com.ralvadex.news.R2.id.video_view_container)
    FrameLayout mVideoViewContainer;
    @BindView(com.ralvadex.news.R2.id.video_layout)
    FrameLayout mFrameLayout;
    @BindView(com.ralvadex.news.R2.id.share)
    TextView mShareTxt;
    @BindView(com.ralvadex.news.R2.id.live_user_name)
    TextView mLiveUserName;
    @BindView(com.ralvadex.news.R2.id.user_image)
    CircleImageView mUserImage;
    @BindView(com.ralvadex.news.R2.id.focus_view)
    FocusItemView mFocusBtn;
    @BindView(com.ralvadex.news.R2.id.remind_txt)
    TextView mRemindTxt;
    @BindView(com.ralvadex.news.R2.id.live_time)
    TextView mLiveTime;
    @BindView(com.ralvadex.news.R2.id.live_remind)
    TextView mLiveRemind;
    @BindView(com.ralvadex.news.R2.id.live_share)
    TextView mLiveShare;
    private ShareConfig shareConfig;
    private LiveActionListener listener;
    private Context context;
    private LiveModel liveModel;
    private int screenWidth;
    private int videoHeight;
    /**
     * Field initialisers run after the LinearLayout constructor, so getResources is usable here;
     * the same span object is reapplied to each new countdown string.
     */
    private ForegroundColorSpan highlightSpan = new ForegroundColorSpan(getResources().getColor(R.color.news_color_FE4B3B));//高亮
    private YCVideoView videoView;
    /**
     * Stays null when the context is not an Activity, so every use is null-checked and reminder
     * clicks then do nothing.
     */
    private RemindManager remindManager;

    public LiveRemindView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveRemindView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveRemindView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // The layout must be inflated into this view before ButterKnife.bind, since the bound ids
        // live in it, and adjustLayoutSize needs those bound fields.
        inflate(context, R.layout.news_view_live_notice, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        adjustLayoutSize();
    }

    private void adjustLayoutSize() {
        screenWidth = ScreenUtils.getScreenWidth(context);
        // 16:9 height from the screen width with integer division, e.g. width 1080 gives 9720 / 16
        // = 607.5, truncated to 607 px.
        videoHeight = (9 * screenWidth) / 16;
        // The video container sits inside a FrameLayout and the outer frame sits in this
        // LinearLayout, so each needs its parent's LayoutParams type; both get the same height,
        // and only the outer one gets the 20dp top margin.
        FrameLayout.LayoutParams videoViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        mVideoViewContainer.setLayoutParams(videoViewLayoutParams);
        LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        frameLayoutParams.topMargin = ResourceUtils.dp2px(20.0F);
        mFrameLayout.setLayoutParams(frameLayoutParams);
    }

    public void bindData(final LiveModel liveModel, final LiveActionListener listener) {
        // A null model leaves every view and the previous manager exactly as they were.
        if (liveModel == null) {
            return;
        }
        mShareTxt.setVisibility(GONE);
        this.listener = listener;
        this.liveModel = liveModel;
        mLiveTitle.setText(this.liveModel.title);
        if (getContext() instanceof Activity) {
            // Each bind creates a fresh RemindManager tied to the new model; its callbacks only
            // restyle the remind button.
            remindManager = new RemindManager((Activity) getContext(), liveModel, new RemindListener() {
                @Override
                public void onRemindChanged(boolean isRemind) {
                    updateRemindButton(isRemind);
                }

                @Override
                public void onRemindReset() {
                    resetRemindButton();
                }

                @Override
                public void onDismissed() {

                }
            });
        }
        mFocusBtn.setCtitle("guanzhu");
        mFocusBtn.setReftype("yichehao");

        // 加载直播封面图
        ImageLoader.load(this.liveModel.coverimg, 0, mCoverImage);
        mCoverImage.setVisibility(VISIBLE);
        // The countdown line appears only when there is a head video to count down to;
        // showCountdown hides it again at zero.
        if (!TextUtils.isEmpty(this.liveModel.headVideo)) {
            // 有预约视频时展示倒计时
            mRemindTxt.setVisibility(VISIBLE);
        } else {
            mRemindTxt.setVisibility(GONE);
        }
        // Without userInfo the avatar, name and follow button keep whatever they showed before.
        if (null != liveModel.userInfo) {
            mUserImage.setIndentifySmall(liveModel.userInfo);
            ImageLoader.loadWithPlaceholder(liveModel.userInfo.avatarpath, mUserImage, R.drawable.news_user_image);
            mLiveUserName.setText(liveModel.userInfo.showname);
            // Viewing your own live hides the follow button; otherwise its state comes from
            // isFollows and the tag carries the host's userInfo.
            if (liveModel.userInfo.uid == UserManager.getInstance().getUid()) {
                mFocusBtn.setVisibility(GONE);
            } else {
                mFocusBtn.setVisibility(VISIBLE);
                mFocusBtn.setType(1);
                mFocusBtn.setState(liveModel.isFollows ? FocusItemView.State.STATE_FOCUSED : FocusItemView.State.STATE_NON_FOCUS);
                mFocusBtn.setTag(liveModel.userInfo);
            }
        }
        // begintime is read as epoch milliseconds by Date(long) and formatted to the minute in the
        // device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(liveModel.begintime);
        mLiveTime.setText(String.format("%s开始", sdf.format(date)));

        // 设置预约按钮状态
        if (remindManager != null) {
            // Sets the button from local timing first, then asks the server if the user is logged
            // in.
            remindManager.refreshState();
        }
    }

    private void updateRemindButton(boolean isRemind) {
        if (mLiveRemind == null) {
            return;
        }
        // Reminded means the button is disabled and grey; not reminded means clickable and white
        // on the blue background.
        if (isRemind) {
            mLiveRemind.setText(ResourceUtils.getString(R.string.news_live_wait_action_already));
            mLiveRemind.setClickable(false);
            mLiveRemind.setTextColor(ResourceUtils.getColor(R.color.news_color_CCCCCC));
            mLiveRemind.setBackground(getResources().getDrawable(R.drawable.news_rectangle_corners_eeeeee_eeeeee_60));
        } else {
            mLiveRemind.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
            mLiveRemind.setText(ResourceUtils.getString(R.string.news_watch_live_remind));
            mLiveRemind.setClickable(true);
            mLiveRemind.setBackground(getResources().getDrawable(R.drawable.news_rectangle_corners_3377ff_100));
        }
    }

    /**
     * Too close to the start: default label, but grey and not clickable.
     */
    private void resetRemindButton() {
        mLiveRemind.setText(ResourceUtils.getString(R.string.news_watch_live_remind));
        mLiveRemind.setClickable(false);
        mLiveRemind.setTextColor(ResourceUtils.getColor(R.color.news_color_CCCCCC));
        mLiveRemind.setBackground(getResources().getDrawable(R.drawable.news_rectangle_corners_eeeeee_eeeeee_60));
    }

    /**
     * 设置直播预约的 视频 倒计时提示
     */
    public void showCountdown(int second) {
        // Only the character at index 0 of the formatted text is coloured, whatever the format
        // string places there.
        if (second > 0) {
            String txt = String.format(getResources().getString(R.string.news_after_5s_play), second);
            SpannableString spannableString = new SpannableString(txt);
            spannableString.setSpan(highlightSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mRemindTxt.setText(spannableString);
        } else {
            mRemindTxt.setVisibility(GONE);

            mCoverImage.setVisibility(GONE);
            //播放预约视频
            YCVideoView videoView = LiveManager.getInstance().getVideoView();
            // Stored before the attach check, so pause, resume and release act on the shared
            // player even when it was not added here.
            this.videoView = videoView;
            if (videoView != null && isAttachedToWindow()) {
                // A View can have only one parent and addView throws IllegalStateException
                // otherwise, so the shared player is first removed from wherever it sits.
                DimensUtil.detachFromParent(videoView);
                mVideoViewContainer.addView(videoView);
                // Controller with full screen, gestures, back icon and title bar all off and a
                // feature mask of 0.
                YCStandardVideoController controller = new YCStandardVideoController.Builder()
                        .setFullScreenEnabled(false)
                        .setGestureEnabled(false)
                        .setShowBackIconWhenNormal(false)
                        .setTitleBarEnabled(false)
                        .setFeatureMask(0)
                        .build(getContext());
                videoView.setVideoController(controller);
                videoView.setUrl(liveModel.headVideo);
                videoView.start();
            }
            // The container is shown even when no player was obtained or the card is detached.
            mVideoViewContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * One handler dispatches on the clicked view's id; the remind click is ignored when no
     * RemindManager exists.
     */
    @OnClick({2131493946, 2131493391, 2131493406, 2131493403})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.user_image) {
            if (liveModel != null) {
                UserInfo userInfo = liveModel.userInfo;
            }
        } else if (id == R.id.live_close) {
            // The close button finishes the Activity found by scanning up from this view's
            // context, if any.
            Activity activity = ActivityUtil.scanForActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        } else if (id == R.id.live_share) {
            if (listener == null) {
                return;
            }
            listener.onShare();
        } else if (id == R.id.live_remind && remindManager != null) {
            remindManager.onRemindClick();
        }
    }

    public void resume() {
        // Resumes only if the video was playing when pause ran; when checkMobileNetwork returns
        // true it stays paused, yet the flag is still cleared, so a later resume will not retry.
        if (videoView != null && wasPlaying) {
            if (!videoView.checkMobileNetwork()) {
                videoView.resume();
            }
            wasPlaying = false;
        }
    }

    /**
     * Written by pause and consumed by resume.
     */
    boolean wasPlaying = false;

    public void pause() {
        if (videoView != null) {
            // The playing state is read before pausing so resume can restore it.
            wasPlaying = videoView.isPlaying();
            videoView.pause();
        }
    }

    /**
     * The reference is kept after release, so later pause or resume calls still reach the released
     * player.
     */
    public void release() {
        if (videoView != null) {
            videoView.release();
        }
    }

    public void showShareTip(ShareConfig share) {
        // Shown only for an enabled config with non-empty text; any other input hides the tip and
        // clears shareConfig.
        if (share != null && share.isConfig && !TextUtils.isEmpty(share.configContent)) {
            mShareTxt.setVisibility(VISIBLE);
            mShareTxt.setText(share.configContent);
            shareConfig = share;
            // 3 秒后隐藏分享提示
            Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(SchedulerUtils.mainThread())
                .subscribe(new ResultConsumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mShareTxt != null) {
                            mShareTxt.setVisibility(GONE);
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        } else {
            mShareTxt.setVisibility(GONE);
            shareConfig = null;
        }
    }

    /**
     * onRemindChanged switches between active and done, onRemindReset gives the disabled look used
     * near the start.
     */
    public interface RemindListener {
        void onRemindChanged(boolean isRemind);

        void onRemindReset();

        void onDismissed();
    }

    /**
     * Owns the reminder flow for one live; isRequesting is set while a toggle or subscribe call is
     * in flight and makes onRemindClick ignore taps.
     */
    public static class RemindManager {
        /**
         * 距离直播开始不足5分钟时不允许提醒
         */
        private static final long START_THRESHOLD_MS = 5 * 60 * 1000;
        /**
         * A toggle result whose data equals this means no reminder is set.
         */
        private static final int DEFAULT_CODE = 0;
        private final RemindApi remindApi;
        private final Activity activity;
        private final LiveModel liveModel;
        private final RemindListener listener;
        private boolean isRequesting;

        public RemindManager(@NonNull Activity activity, @NonNull LiveModel liveModel, @NonNull RemindListener listener) {
            this.activity = activity;
            this.liveModel = liveModel;
            this.listener = listener;
            // liveid + "" turns the int id into its decimal string.
            this.remindApi = new RemindApi(liveModel.liveid + "");
        }


        /**
         * 距离直播开始至少多久才允许提醒
         */
        public boolean isFarFromStart(LiveModel liveModel) {
            if (liveModel == null) {
                return false;
            }
            Date now = new Date();
            // Strictly greater: begintime 300000 ms ahead gives false, 300001 ms gives true, and a
            // start already past gives a negative gap and false.
            return liveModel.begintime - now.getTime() > START_THRESHOLD_MS;
        }

        /**
         * 根据 model 重置 按钮状态
         */
        public void refreshState() {
            // Local state is shown at once and the server answer, if requested, overwrites it.
            if (isFarFromStart(liveModel)) {
                listener.onRemindChanged(false);
            } else {
                listener.onRemindReset();
            }
            if (UserManager.getInstance().isLogin()) {
                requestSubscribe(false);
            }
        }

        /**
         * needSubscribe is true only after the login flow in onRemindClick, so the stored state is
         * read before subscribing.
         */
        public void requestSubscribe(final boolean needSubscribe) {
            if (!UserManager.getInstance().isLogin()) {
                return;
            }
            int liveId = liveModel.liveid;
            int userId = UserManager.getInstance().getUid();
            isRequesting = true;
            remindApi.toggleRemind(liveId, userId, new FollowCallback<HttpResult<Integer>>() {
                @Override
                public void onSuccess(String url, HttpResult<Integer> result) {
                    handleToggleResult(url, result);
                }

                public void handleToggleResult(String url, HttpResult<Integer> result) {
                    isRequesting = false;
                    // A result that is not a success clears the in-flight flag but leaves the
                    // button untouched and skips the follow-up subscribe.
                    if (!EmptyStateHelper.isSuccess(result)) {
                        return;
                    }
                    /* ~~~~~~~~~~~~~~~~~~~~
                     * 是否提醒：1 提醒 0 不提醒
                     * ~~~~~~~~~~~~~~~~~~~~ */
                    boolean isRemind = result.data != DEFAULT_CODE;
                    if (isRemind) {
                        listener.onRemindChanged(true);
                    } else {
                        if (isFarFromStart(liveModel)) {
                            listener.onRemindChanged(false);
                        } else {
                            listener.onRemindReset();
                        }
                    }
                    // Runs after any successful answer when asked, whether or not a reminder was
                    // already set.
                    if (needSubscribe) {
                        subscribeNow();
                    }
                }

                @Override
                public void onError(String url, Throwable e) {
                    isRequesting = false;
                    // The network toast appears only while reminders are still allowed; near the
                    // start the button just falls back to reset.
                    if (isFarFromStart(liveModel)) {
                        ToastUtils.showToast(R.string.news_please_check_net);
                        listener.onRemindChanged(false);
                    } else {
                        listener.onRemindReset();
                    }
                }
            });
        }

        /**
         * No login check here: callers reach it only when the user is logged in or after
         * requestSubscribe has checked.
         */
        private void subscribeNow() {
            int liveId = liveModel.liveid;
            int userId = UserManager.getInstance().getUid();
            isRequesting = true;
            remindApi.subscribe(liveId, userId, new FollowCallback<HttpResult<Object>>() {
                @Override
                public void onSuccess(String url, HttpResult<Object> result) {
                    handleSubscribeResult(url, result);
                }

                public void handleSubscribeResult(String url, HttpResult<Object> result) {
                    isRequesting = false;
                    // Only status 1 counts as subscribed; anything else shows the network toast
                    // and restores the button from timing.
                    if (result.status == 1) {
                        listener.onRemindChanged(true);
                        showSubscribeDialog();
                    } else {
                        ToastUtils.showToast(R.string.news_please_check_net);
                        if (isFarFromStart(liveModel)) {
                            listener.onRemindChanged(false);
                        } else {
                            listener.onRemindReset();
                        }
                    }
                }

                @Override
                public void onError(String url, Throwable e) {
                    isRequesting = false;
                    ToastUtils.showToast(R.string.news_please_check_net);
                    if (isFarFromStart(liveModel)) {
                        listener.onRemindChanged(false);
                    } else {
                        listener.onRemindReset();
                    }
                }
            });
        }

        public void showSubscribeDialog() {
            Dialog dialog;
            // When LoginHelper.isLoggedIn returns true the dialog has one button; otherwise it has
            // two, each dismissing and logging an event, the second also opening push settings,
            // and an exposure event is sent for that dialog.
            if (LoginHelper.isLoggedIn(activity)) {
                dialog = DialogBuilder.create()
                    .setTitle(ResourceUtils.getString(R.string.news_live_subscribe_success))
                    .setMessage(ResourceUtils.getString(R.string.news_live_when_live_start_push2u))
                    .setButtons(new DialogItem() {
                        @Override
                        public String text() {
                            return ResourceUtils.getString(R.string.news_i_know);
                        }
                    })
                    .build(activity);
            } else {
                dialog = DialogBuilder.create()
                    .setTitle(ResourceUtils.getString(R.string.news_live_subscribe_success))
                    .setMessage(ResourceUtils.getString(R.string.news_live_open_push_tip))
                    .setButtons(new DialogItem() {
                                    @Override
                                    public String text() {
                                        return ResourceUtils.getString(R.string.news_cancel);
                                    }

                                    @Override
                                    public DialogClickListener clickListener() {
                                        return new DialogClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog) {
                                                dialog.dismiss();
                                                buildAnalyticsEvent().setEvent("quxiao")
                                                    .send();
                                            }
                                        };
                                    }
                                },
                        new DialogItem() {
                            @Override
                            public String text() {
                                return ResourceUtils.getString(R.string.news_open);
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                        buildAnalyticsEvent().setEvent("kaiqi")
                                            .send();
                                        LoginHelper.openPushSettings(activity);
                                    }
                                };
                            }
                        })
                    .build(activity);
                AnalyticsTracker.create()
                    .setPage("yuyuechenggongtanchuang")
                    .sendExposure();
            }
            // The dialog is shown only if the builder returned one.
            if (dialog != null) {
                dialog.show();
            }
        }

        /**
         * Base event shared by both dialog buttons, carrying the live id and source.
         */
        private AnalyticsTracker buildAnalyticsEvent() {
            return AnalyticsTracker.create()
                .setLiveId(liveModel.liveid)
                .setSource("live");
        }

        public void onRemindClick() {
            // Taps during a pending request are dropped, so no second subscribe is sent.
            if (isRequesting) {
                return;
            }
            // Five minutes or less before the start the tap only forces the disabled look.
            if (!isFarFromStart(liveModel)) {
                // 距离开播太近时不允许预约
                listener.onRemindReset();
                return;
            }
            AnalyticsTracker.create()
                .setEvent("yuyuetixing")
                .setLiveId(liveModel.liveid)
                .setSource("live")
                .send();
            // Logged-in users subscribe at once; others go through login first, and on success
            // requestSubscribe(true) reads the current state and then subscribes.
            if (UserManager.getInstance().isLogin()) {
                subscribeNow();
            } else {
                Observable<Intent> observable = LoginHelper.login(activity);
                // A null login stream ends the tap with no change, and login errors are ignored.
                if (observable == null) {
                    return;
                }
                observable
                    .subscribe(new ResultConsumer<Intent>() {
                        @Override
                        public void accept(Intent intent) throws Exception {
                            requestSubscribe(true);
                        }
                    }, new ResultConsumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
            }
        }
    }

}
