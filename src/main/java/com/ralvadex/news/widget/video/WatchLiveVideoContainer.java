/*
 * An abstract RelativeLayout that draws the overlay of a live-video player and leaves actual
 * playback to subclasses through its abstract methods. It holds a cover image sized to a 16:9
 * strip of the screen width, a back button, and one shared centered layout with a message text and
 * an action button. setData stores a LiveModel, loads its cover and maps the model's status either
 * to a remind screen or to a network check. That check ends in the subclass's setPlayWhenReady.
 * setState switches between the remind screens, and each one goes through resetRemindLayout before
 * filling in text and a click handler. The hosting Context must be an Activity, because init casts
 * it without checking.
 */
package com.ralvadex.news.widget.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ScreenOrientationHelper;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.untils.PlayNetworkChecker;
import com.ralvadex.news.untils.PlayStateHelper;
import com.ralvadex.news.widget.live.LiveRemindView;
import carmodel.presenter.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class WatchLiveVideoContainer extends RelativeLayout {

    public static final String LIVE_SCHEME_PREFIX = "sampleapp://app.example/news.watchlive?id=";

    private static final int DEFAULT_PADDING = 10;
    /**
     * Computed once when the class loads, by converting 15dp to pixels.
     */
    private static final int BACK_BUTTON_PADDING = ResourceUtils.dp2px(15.0F);

    /**
     * 未开播：等待提醒状态
     */
    public static final int STATE_WAIT_REMIND = 100;
    /**
     * 弱网提醒
     */
    public static final int STATE_WEAK_NET = 102;
    /**
     * 4G提醒
     */
    public static final int STATE_FOUR_G_REMIND = 103;
    /**
     * 隐藏提醒
     */
    public static final int STATE_HIDE_REMIND = 104;
    /**
     * 已结束状态
     */
    public static final int STATE_ENDED = 105;
    /**
     * 重新播放状态
     */
    public static final int STATE_REPLAY = 106;
    /**
     * 播放器高度
     */
    protected int playerHeight;
    /**
     * Holds the model from setData. A null argument is replaced with an empty LiveModel, so later
     * reads of this field do not see null after setData.
     */
    protected LiveModel liveModel;
    protected ScreenOrientationHelper orientationHelper;
    /**
     * Updated only in onConfigurationChanged. While it is true, the back button ignores taps.
     */
    protected boolean isLandscape;
    private ImageView coverImage;
    /**
     * Created lazily by the first showWaitRemind that has an Activity context and a model, and
     * reused after that.
     */
    private LiveRemindView.RemindManager remindController;

    /**
     * These three views are created together on the first resetRemindLayout. They stay null until
     * some remind state is shown, which is why hideRemindLayout and the remind listener null-check
     * them.
     */
    private LinearLayout remindLayout;
    private TextView messageText;
    private TextView actionButton;
    /**
     * Three-valued: null means no decision yet. It is filled once by the first network-available
     * callback, and getIsAutoPlay reads null as true.
     */
    private Boolean autoPlay;

    public WatchLiveVideoContainer(Context context) {
        super(context);
        init();
    }

    public WatchLiveVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WatchLiveVideoContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters here: playerHeight must be set before addCoverView, which sizes the cover with
     * it. For a 1080px-wide screen, 1080 * 9 / 16 = 9720 / 16 = 607 after integer division. The
     * orientation listener starts disabled, and subclasses turn it on with
     * enableOrientationListener.
     */
    private void init() {
        orientationHelper = new ScreenOrientationHelper((Activity) getContext());
        disableOrientationListener();
        playerHeight = ResourceUtils.getScreenWidth((Activity) getContext()) * 9 / 16;
        addCoverView();
        addBackButton();
    }

    @SuppressLint("NewApi")
    private void addCoverView() {
        // The first call builds and adds the cover; later calls only make the existing cover
        // visible again.
        if (coverImage == null) {
            //添加视频封面图
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, playerHeight);
            coverImage = new ImageView(getContext());
            coverImage.setId(R.id.watchlive_ad_pic_cover);
            coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
            coverImage.setColorFilter(ResourceUtils.getColor(R.color.news_color_80000000));
            // The cover is added before the back button and the remind layout, so those later
            // children are drawn above it.
            addView(coverImage, params);
        } else {
            coverImage.setVisibility(VISIBLE);
        }
    }

    protected void addBackButton() {
        ImageView view = new ImageView(getContext());
        view.setPadding(BACK_BUTTON_PADDING, BACK_BUTTON_PADDING, BACK_BUTTON_PADDING, BACK_BUTTON_PADDING);
        view.setImageDrawable(ColorUtils.getDrawable(R.drawable.news_ico_live_back));
        int padding = ResourceUtils.dp2px(3.0F);
        // This second setPadding replaces the 15dp padding set above, so the effective padding is
        // 3dp on each side.
        view.setPadding(padding, padding, padding, padding);
        addView(view);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Activity is finished only in portrait; in landscape the tap does nothing
                // here.
                if (!isLandscape) {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }
            }
        });
    }

    public void setData(LiveModel liveModel) {
        // With a null model, the Activity is finished after a toast, and the cover load and status
        // dispatch are both skipped.
        if (liveModel == null) {
            if (getContext() instanceof Activity) {
                ToastUtils.showToast("数据异常");
                ((Activity) getContext()).finish();
            }
            this.liveModel = new LiveModel();
            return;
        }

        this.liveModel = liveModel;

        ImageLoader.load(liveModel.coverimg).into(coverImage);

        dispatchStatus();
    }

    /**
     * Status 1 shows the wait remind and 3 the ended screen. Statuses 2 and 4 run the network
     * check that requests playback with true. Status 0 and any unlisted value change nothing.
     */
    private void dispatchStatus() {
        switch (liveModel.status) {
            case 0:
                break;
            case 1:
                setState(STATE_WAIT_REMIND);
                break;
            case 2:
                checkNetworkThenPlay(true);
                break;
            case 3:
                setState(STATE_ENDED);
                break;
            case 4:
                checkNetworkThenPlay(true);
                checkWatchLiveActivity();
                break;
            default:
                break;
        }
    }

    private void checkWatchLiveActivity() {
        boolean isWatchLive = getContext() instanceof WatchLiveActivity;
    }

    /**
     * Weak-network and network-error results both show the STATE_WEAK_NET remind, and an
     * unsupported network does nothing. An available network goes on to setPlayWhenReady with the
     * value passed in; the parameter is final so the anonymous callback can capture it.
     */
    private void checkNetworkThenPlay(final boolean playWhenReady) {
        PlayNetworkChecker.checkNetwork((Activity) getContext(), new PlayNetworkChecker.NetworkCheckCallback() {
            @Override
            public void onWeakNetwork() {
                setState(STATE_WEAK_NET);
            }

            @Override
            public void onNetworkAvailable(int netState) {
                // Only the first available-network result decides autoPlay, so later checks keep
                // that first answer even if the network type has changed.
                if (autoPlay == null) {
                    autoPlay = shouldAutoPlay(netState);
                }
                setPlayWhenReady(playWhenReady);
            }

            @Override
            public void onNetworkError() {
                setState(STATE_WEAK_NET);
            }

            @Override
            public void onNetworkUnsupported() {
            }

            @Override
            public boolean shouldAutoPlay(int netState) {
                // Here this is the anonymous callback, not the view, so the helper receives the
                // callback object.
                return PlayStateHelper.isAutoPlay(this, netState);
            }
        });
    }

    /**
     * Values not listed are ignored. STATE_HIDE_REMIND only hides the shared layout, so its views
     * and listeners remain for the next state.
     */
    public void setState(int state) {
        switch (state) {
            case STATE_REPLAY:
                showReplay();
                break;
            case STATE_ENDED:
                showEndRemind();
                break;
            case STATE_HIDE_REMIND:
                hideRemindLayout();
                break;
            case STATE_FOUR_G_REMIND:
                showFourGRemind();
                break;
            case STATE_WAIT_REMIND:
                showWaitRemind();
                break;
            case STATE_WEAK_NET:
                showWeakNetRemind();
                break;
        }
    }

    /**
     * On reuse, this undoes what showReplay changes: it clears the message's compound drawable and
     * puts back the button background, then makes the layout visible. On first use, it builds a
     * vertical LinearLayout centered in this container.
     */
    private void resetRemindLayout() {
        if (remindLayout != null) {
            if (messageText != null) {
                messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (actionButton != null) {
                actionButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_ffffff));
            }
            remindLayout.setVisibility(VISIBLE);
        } else {
            remindLayout = new LinearLayout(getContext());
            remindLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;

            messageText = new TextView(getContext());
            actionButton = new TextView(getContext());
            messageText.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
            actionButton.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
            // setPadding takes raw pixels, so this is 10px and is not scaled by screen density.
            actionButton.setPadding(DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING);

            actionButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_ffffff));

            remindLayout.addView(messageText, params);
            params.topMargin = 15;
            remindLayout.addView(actionButton, params);

            LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                    .WRAP_CONTENT);
            params1.addRule(RelativeLayout.CENTER_IN_PARENT);

            addView(remindLayout, params1);
        }
    }

    public abstract void pausePlay();

    public abstract void startPlay();

    public void onVideoStarted() {
    }

    public abstract void pauseVideo();

    public abstract void resumeVideo();

    protected abstract void onPrepare();

    /**
     * The network check calls this with true when reached from dispatchStatus, and with false from
     * the weak-network retry. The replay button also calls it with false.
     */
    public abstract void setPlayWhenReady(boolean playWhenReady);

    public abstract long getPlayDurationMs();

    public abstract long getPlayProgressMs();

    public abstract void stopVideo();

    public abstract void playVideo();

    public abstract void releasePlayer();

    private void hideRemindLayout() {
        if (remindLayout != null) {
            // INVISIBLE keeps the layout's space in the container; calling this before any remind
            // was shown does nothing.
            remindLayout.setVisibility(INVISIBLE);
        }
    }

    private void showFourGRemind() {
        // Text and click listener are set here, but the button's visibility is not, so it keeps
        // whatever visibility an earlier remind left.
        resetRemindLayout();
        messageText.setText(ResourceUtils.getString(R.string.news_live_4g_remind));
        actionButton.setText("继续播放");
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private void showWeakNetRemind() {
        resetRemindLayout();
        messageText.setText(ResourceUtils.getString(R.string.news_live_weak_net_remind));
        actionButton.setText(ResourceUtils.getString(R.string.news_live_weak_net_action));
        // Visibility and background are set again because the wait remind can hide the button and
        // the replay screen can remove its background.
        actionButton.setVisibility(VISIBLE);
        actionButton.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_ffffff));
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry runs the network check again, passing false for playWhenReady.
                checkNetworkThenPlay(false);
            }
        });
    }

    private void showWaitRemind() {
        if (remindController == null && getContext() instanceof Activity && liveModel != null) {
            // In the listener, an already-set remind shows the alternate text and makes the button
            // unclickable. Otherwise the button is clickable and forwards taps to the controller.
            // A reset hides the button entirely.
            remindController = new LiveRemindView.RemindManager((Activity) getContext(), liveModel, new LiveRemindView.RemindListener() {
                @Override
                public void onDismissed() {
                }

                @Override
                public void onRemindChanged(boolean already) {
                    if (actionButton != null) {
                        actionButton.setVisibility(VISIBLE);
                        actionButton.setText(ResourceUtils.getString(already ? R.string.news_live_wait_action_already : R.string.news_live_wait_action));
                        if (already) {
                            actionButton.setClickable(false);
                        } else {
                            actionButton.setClickable(true);
                            actionButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    remindController.onRemindClick();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onRemindReset() {
                    if (actionButton != null) {
                        actionButton.setVisibility(GONE);
                    }
                }
            });
        }
        // The layout is built before refreshState is called, so actionButton already exists
        // whenever the listener checks it from then on.
        resetRemindLayout();

        // begintime is read as epoch milliseconds and formatted with the default locale and time
        // zone as month-day hour:minute, then inserted into the remind string.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        Date date = new Date(liveModel.begintime);
        messageText.setText(String.format(ResourceUtils.getString(R.string.news_live_wait_remind), format.format(date)));
        if (remindController != null) {
            remindController.refreshState();
        }
    }

    private void showEndRemind() {
        resetRemindLayout();
        messageText.setText(ResourceUtils.getString(R.string.news_live_end_remind));
        actionButton.setText(ResourceUtils.getString(
                R.string.news_live_end_action));
        actionButton.setVisibility(VISIBLE);
        // Ending the live session lets the button finish the hosting Activity.
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    private void showReplay() {
        resetRemindLayout();
        messageText.setText("");
        // The message text is emptied and the replay drawable goes below it. The button loses its
        // background here, and the next resetRemindLayout puts both back.
        messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.news_live_videoplayer_replay);
        actionButton.setBackgroundDrawable(null);
        actionButton.setText(ResourceUtils.getString(R.string.news_live_replay_action));
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setPlayWhenReady(false);
            }
        });
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // isLandscape is updated before the helper is told, so the back button sees the new
        // orientation as soon as this returns.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (orientationHelper != null) {
            orientationHelper.onOrientationChanged(newConfig.orientation);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The helper is set in init, so these null checks only matter if a subclass clears the field.
     */
    protected void enableOrientationListener() {
        if (orientationHelper != null) {
            orientationHelper.enable();
        }
    }


    protected void disableOrientationListener() {
        if (orientationHelper != null) {
            orientationHelper.disable();
        }
    }

    public boolean getIsAutoPlay() {
        // Returns true until autoPlay has been decided, and false only when the first
        // available-network check decided against auto play.
        return autoPlay == null || autoPlay;
    }
}
