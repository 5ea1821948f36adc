/*
 * Shows a casting control panel over the video player: it sends the current video to a remote
 * device through LeLinkManager, mirrors the device's state and progress, and offers items to pick
 * another device, change quality, replay or return playback to the local player. Device callbacks
 * arrive in playListener and connectListener, which only post Messages through LayoutHandler.
 * handleMessage then rebuilds the action row with updateLinkState, updates the bars and time
 * labels, or picks the next video after completion. The handler, remoteProgress and the quality
 * source are shared across these paths: hide, release and startPlayAt null the handler so later
 * callbacks are dropped, and connectDevice, replayOnDevice and resumeOnDevice recreate it. bind,
 * attach and setVideoQualitySupport should run before casting starts, since the URL, start
 * position and follow-up actions are read from them.
 */
package com.ralvadex.lib.player.ycplayer.controller.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import player.ActivityUtil;
import player.ClickEventListener;
import player.ControllerMessager;
import player.DimensUtil;
import playerkit.ControlComponent;
import carmodel.presenter.ResultConsumer;
import player.VideoQualitySupport;
import player.VideoViewMessager;

import com.ralvadex.lib.player.LinkRequestHelper;
import com.ralvadex.lib.player.R;
import com.ralvadex.lib.player.activity.LeLinkDeviceActivity;
import com.ralvadex.lib.player.lelink.LeLinkManager;
import com.ralvadex.lib.player.lelink.LinkConnectListener;
import com.ralvadex.lib.player.lelink.LinkPlayListener;
import com.ralvadex.lib.player.lelink.LinkUtils;
import com.ralvadex.lib.player.lelink.DraroNoLinkPlayerInfo;
import com.ralvadex.lib.player.lelink.DraroNoLinkServiceInfo;
import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.lib.player.ycplayer.widget.DialogClickListener;
import com.ralvadex.lib.player.ycplayer.widget.QualityChangeDialog;
import com.ralvadex.lib.player.ycplayer.widget.QualityOption;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.controller.ControlWrapper;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 乐联连接布局
 */
public class LeLinkControlLayout extends FrameLayout
        implements Handler.Callback, View.OnClickListener, ControlComponent, IControlComponent {
    /**
     * Message codes dispatched by handleMessage: MSG_STATE carries a link state Integer in obj,
     * MSG_PROGRESS carries duration in arg1 and position in arg2, MSG_HIDE_LOADING collapses the
     * tapped-open progress panel, and MSG_COMPLETE chooses what to play after the device finishes.
     */
    private final int MSG_STATE     = 0;//控制视图状态
    private final int MSG_PROGRESS  = 1;//进度条
    private final int MSG_HIDE_LOADING  = 2;//隐藏进度条
    private final int MSG_COMPLETE  = 3;//播放完成

    private LinearLayout controlContent;//控制内容
    private ProgressBar bottomProgress;//底部进度条
    private LinearLayout progressContent;//进度内容视图
    private TextView statusView;//状态值
    private SeekBar seekBar;//滑动条
    private TextView currTimeView;//当前时间
    private TextView totalTimeView;//总时间
    private ImageView playButton;//播放按钮
    private ImageView fullscreenButton;//全屏按钮
    private ImageView backButton;//返回按钮
    /**
     * Created by ensureHandler and set to null by releaseHandler; while it is null,
     * sendDelayedMessage drops every message, so device callbacks stop changing the view.
     */
    private LayoutHandler handler;//消息管理器

    private int screenWidth;//屏幕宽度
    /**
     * Applied to the button row in findViews; the width is the screen width minus 66dp, e.g. on a
     * 1080px screen where 66dp converts to 198px the row is 882px wide.
     */
    private int controlWidth;//容器宽度
    private int controlHeight;//容器高度
    /**
     * Last position reported by the device through updateProgress, or reset to 0 by
     * replayOnDevice; resumeOnDevice restarts from it and the type-104 item hands it to
     * startPlayAt, which treats it as seconds.
     */
    private int remoteProgress;//投屏进度
    /**
     * Flipped only by the play button in onClick; it decides whether the next tap pauses or
     * resumes the device.
     */
    public boolean isPlaying = true;

    private TextView deviceNameView;//设备名称
    private VideoQualitySupport qualitySupport;//多清晰度支持
    private VideoViewMessager videoViewMessager;
    private ClickEventListener clickEvent;//点击事件
    private ControllerMessager controllerMessager;//播放器控制器回调
    private ControlWrapper playerController;//播放器控制器
    /**
     * Device playback callbacks never touch views directly; each one becomes a Message posted
     * through the handler, so the view work runs in handleMessage on the handler's looper thread.
     */
    LinkPlayListener playListener = new LinkPlayListener() {
        @Override
        public void onLoading() {
            DimensUtil.log(logTag,"播放监听--->onLoading");
            // State 2 is the connecting layout built by updateLinkState.
            sendStateMessage(2);
        }

        @Override
        public void onStart() {
            DimensUtil.log(logTag,"播放监听--->onStart");
            // State 4 is the casting layout, which adds a quality item when more than one quality
            // exists.
            sendStateMessage(4);
        }

        @Override
        public void onPause() {
            DimensUtil.log(logTag,"播放监听--->onPause");
        }

        @Override
        public void onCompletion() {
            DimensUtil.log(logTag,"播放监听--->onCompletion");
            // Both messages go through the same handler with no delay, so they run in posting
            // order: the state-8 row is built first, then MSG_COMPLETE may replace the status text
            // when a next video exists.
            sendStateMessage(8);
            Message complete = Message.obtain();
            complete.what = MSG_COMPLETE;
            sendDelayedMessage(complete,0);
        }

        @Override
        public void onStop() {
            // Stopping on the device shows the same finished layout as completion, but posts no
            // MSG_COMPLETE, so no next video is started.
            sendStateMessage(8);
            DimensUtil.log(logTag,"播放监听--->onStop");
        }

        @Override
        public void onSeekComplete(int position) {
            DimensUtil.log(logTag,"播放监听--->onSeekComplete,position="+position);
        }

        @Override
        public void onInfo(int what, int extra) {
            DimensUtil.log(logTag,"播放监听--->onInfo,what="+what+",extra="+extra);
        }

        @Override
        public void onError(int what, int extra) {
            // The code pair only selects a text for the log line below; pairs without a matching
            // branch keep the empty text.
            String message = "";
            if (what == 210000) {
                if (extra == 210001) {
                    message = "文件不存在";
                } else if (extra == 210004) {
                    message = "IM TV不在线";
                } else if (extra != 210002) {
                    message = extra == 210003 ? "IM不支持的媒体类型" : "未知";
                }
            } else if (what == 211000) {
                if (extra == 211001) {
                    message = "不支持镜像";
                } else if (extra == 211002) {
                    message = "镜像权限拒绝";
                } else if (extra == 211004) {
                    message = "设备不支持镜像";
                } else if (extra == 211026) {
                    message = "请输入投屏码";
                }
            } else if (what == 211010) {
                if (extra == 211012) {
                    message = "获取镜像信息出错";
                } else if (extra == 211011) {
                    message = "获取镜像端口出错";
                } else if (extra == 211026) {
                    message = "请输入投屏码";
                    if (extra == 211027) {
                        message = "投屏码模式不支持抢占";
                    }
                } else if (what == 210010) {
                    if (extra == 210012) {
                        message = "播放无响应";
                    } else if (extra == 211026) {
                        message = "请输入投屏码";
                    } else if (extra == 22100) {
                        message = "老乐联不支持数据透传,请升级接收端的版本！";
                    } else if (extra == 211027) {
                        message = "投屏码模式不支持抢占";
                    }
                } else if (what == 210030) {
                    if (extra == 210012) {
                        message = "退出 播放无响应";
                    }
                } else if (what == 210020) {
                    if (extra == 210012) {
                        message = "暂停无响应";
                    }
                } else if (what == 210040 && extra == 210012) {
                    message = "恢复无响应";
                }
            } else if (what == 211005) {
                if (extra == 211031) {
                    message = "接收端断开";
                } else if (extra == 211030) {
                    message = "镜像被抢占";
                }
            } else if (what == 211020 && extra == 211036) {
                message = "镜像网络断开";
            }
            DimensUtil.log(logTag,"播放监听--->onError,what="+what+",extra="+extra+",text="+message);
            // Every error, whatever its codes, switches the row to the interrupted layout.
            sendStateMessage(6);
        }

        @Override
        public void onVolumeChanged(float percent) {
            DimensUtil.log(logTag,"播放监听--->onVolumeChanged,percent="+percent);
        }

        @Override
        public void onPositionUpdate(long duration, long position) {
            DimensUtil.log(logTag,"播放监听--->onPositionUpdate,duration="+duration+",position="+position);
            Message message = Message.obtain();
            message.what = MSG_PROGRESS;
            // Both longs are narrowed to int to fit arg1 and arg2; handleMessage reads them back
            // and passes position before duration to updateProgress.
            message.arg1 = (int) duration;
            message.arg2 = (int) position;
            sendDelayedMessage(message,0);
        }
    };
    public String logTag = "Link_TAG";
    /**
     * Connection events map onto the same state messages: a new connection shows the connecting
     * layout until playback starts, and a disconnect shows the interrupted one.
     */
    LinkConnectListener connectListener = new LinkConnectListener() {
        @Override
        public void onConnect(DraroNoLinkServiceInfo serviceInfo, int errorCode) {
            DimensUtil.log(logTag,"连接监听--->onConnect,"+serviceInfo.getDeviceName());
            sendStateMessage(2);
        }

        @Override
        public void onDisconnect(DraroNoLinkServiceInfo serviceInfo, int errorCode, int extra) {
            DimensUtil.log(logTag,"连接监听--->onDisconnect,"+serviceInfo.getDeviceName());
            sendStateMessage(6);
        }
    };
    /**
     * Seeks only when the user lets go of the thumb, so one drag sends a single seek instead of
     * one per progress step.
     */
    SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }
        @Override public void onStartTrackingTouch(SeekBar seekBar) {
        }
        @Override public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar != null) {
                int progress = seekBar.getProgress();
                // The bar's max is the device duration set in updateProgress, so its progress is
                // already in the units the device reports.
                LeLinkManager.getInstance().seekTo(progress);
            }
        }
    };
    /**
     * Remembered so onPlayerStateChanged can restore the caller's choice when state 10 arrives;
     * state 11 shows the back button regardless.
     */
    private boolean backVisible = false;
    /**
     * Key passed to the device-picker intent and used again to read the chosen device back out of
     * the result intent.
     */
    public String paramsKey = "LinkParamsKey";

    /**
     * Every constructor ends in initView, so the view starts hidden with the connecting row
     * already built.
     */
    public LeLinkControlLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public LeLinkControlLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LeLinkControlLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 设置清晰度选择器
     * @param qualitySupport 清晰度选择器
     */
    public void setVideoQualitySupport(VideoQualitySupport qualitySupport) {
        this.qualitySupport = qualitySupport;
    }

    /**
     * 设置播放器信息回调
     * @param videoViewMessager 播放器信息
     */
    public void setVideoViewMessager(VideoViewMessager videoViewMessager) {
        this.videoViewMessager = videoViewMessager;
    }

    /**
     * 设置视图点击事件回调
     * @param clickEvent 视图点击事件
     */
    public void setClickEvent(ClickEventListener clickEvent) {
        this.clickEvent = clickEvent;
    }

    public void setIControllerMessager(ControllerMessager controllerMessager) {
        this.controllerMessager = controllerMessager;
    }

    /**
     * Stores the three collaborators; getVideoUrl, the MSG_COMPLETE handling, quality changes and
     * the back button all read them later.
     */
    @Override
    public void bind(VideoViewMessager videoViewMessager, ControllerMessager controllerMessager, ClickEventListener clickEvent) {
        setVideoViewMessager(videoViewMessager);
        setIControllerMessager(controllerMessager);
        setClickEvent(clickEvent);
    }

    /**
     * 初始化
     */
    private void initView()
    {
        // The context is cast to Activity here and in several other places, so this view must be
        // created with an Activity context; any other context makes the cast throw
        // ClassCastException.
        screenWidth = DimensUtil.getScreenWidth((Activity)getContext());
        controlWidth = this.screenWidth - DimensUtil.dpToPx(66);
        this.controlHeight = DimensUtil.dpToPx(36);
        // Inflation must come before findViews, which looks up the children this layout provides.
        inflate(getContext(), R.layout.videoplayer_view_lelink_control_layout, this);
        findViews();
        // Starts hidden; connectDevice or setVisible(true) makes it appear.
        setVisibility(GONE);
        setClickable(true);
        ensureHandler();
    }

    /**
     * 控制handler不为空
     */
    private void ensureHandler() {
        if (handler == null) {
            // A Handler built without arguments uses the calling thread's looper, so messages are
            // handled on whichever thread ran ensureHandler.
            handler = new LayoutHandler(this);
        }
    }

    /**
     * 获取视图
     */
    private void findViews()
    {
        this.statusView = (TextView) findViewById(R.id.news_link_status);
        this.deviceNameView = (TextView) findViewById(R.id.news_link_device_name);
        this.controlContent = (LinearLayout) findViewById(R.id.news_link_control_content);
        this.seekBar = (SeekBar) findViewById(R.id.link_seekBar);
        // Seeking is driven only by this listener; progress updates from the device set the bar
        // without a user touch, so they never reach onStopTrackingTouch.
        this.seekBar.setOnSeekBarChangeListener(this.seekListener);
        bottomProgress = (ProgressBar) findViewById(R.id.link_bottom_progress);
        this.progressContent = (LinearLayout) findViewById(R.id.link_progress_content);
        this.currTimeView = (TextView) findViewById(R.id.link_curr_time);
        this.totalTimeView = (TextView) findViewById(R.id.link_total_time);
        this.playButton = (ImageView) findViewById(R.id.link_play_view);
        this.playButton.setOnClickListener(this);
        //点击进度显示
        findViewById(R.id.news_link_control_click_content).setOnClickListener(this);
        this.fullscreenButton = (ImageView) findViewById(R.id.link_fullscreen);
        this.fullscreenButton.setOnClickListener(this);
        this.backButton = (ImageView) findViewById(R.id.link_back);
        this.backButton.setOnClickListener(this);
        // Row size is forced from the values computed in initView, overriding whatever the
        // inflated layout declares.
        ViewGroup.LayoutParams paramsContent = this.controlContent.getLayoutParams();
        paramsContent.width = this.controlWidth;
        paramsContent.height = this.controlHeight;
        controlContent.setLayoutParams(paramsContent);
        // Builds the initial connecting row; qualitySupport is not set yet at this point, so every
        // item gets an empty quality name.
        updateLinkState(2);
    }

    /**
     * Runs for every posted message; LayoutHandler calls it directly and ignores the return value,
     * which is false in every case.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }
        switch (msg.what) {
            case MSG_STATE:
                Object status = msg.obj;
                // A missing or non-Integer obj is ignored, so such a state message leaves the row
                // unchanged.
                if (status != null && status instanceof Integer) {
                    updateLinkState((int) status);
                }
                break;
            case MSG_PROGRESS:
                int duration = msg.arg1;
                int position = msg.arg2;
                // One pair feeds bars and labels: arg1=300 and arg2=120 set both bars to 120 of
                // 300 and the labels to LinkUtils.formatTime(120) and formatTime(300).
                updateProgress(position,duration);
                setVideoProgress(position);
                setVideoTotalTime(duration);
                break;
            case MSG_HIDE_LOADING:
                if (progressContent != null && bottomProgress != null) {
                    // Only collapses while the panel is open, so the timed message does nothing if
                    // the panel is already closed.
                    if (progressContent.getVisibility() == View.VISIBLE) {
                        progressContent.setVisibility(View.GONE);
                        bottomProgress.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case MSG_COMPLETE:
                    // Either starts the next model from videoViewMessager or, when there is none,
                    // reports the play result; with no videoViewMessager nothing happens after
                    // completion.
                    if (videoViewMessager != null) {
                    YCPlayerModel nextModel = videoViewMessager.getNextPlayerModel();
                    if (nextModel != null) {
                        setStatusText("播放下一条视频");
                        videoViewMessager.playModel(nextModel);
                    } else {
                        videoViewMessager.onRecordPlayResult();
                    }
                }
                break;
        }
        return false;
    }

    /**
     * 更新进度条
     * @param position 当前视频的进度
     * @param duration 当前视频的总时长
     */
    private void updateProgress(int position,int duration)
    {
        // Every device update also records the position that resumeOnDevice and the type-104 item
        // later use.
        setRemoteAirPlayProgress(position);
        if (seekBar != null) {
            // setMax runs before setProgress so a position above the old max is not clamped by the
            // bar.
            seekBar.setMax(duration);
            seekBar.setProgress(position);
        }
        if (bottomProgress != null) {
            bottomProgress.setMax(duration);
            bottomProgress.setProgress(position);
        }
    }

    /**
     * 设置视频当前的播放时间
     * @param time 时间
     */
    private void setVideoProgress(int time)
    {
        if(currTimeView != null)
        {
            currTimeView.setText(LinkUtils.formatTime(time));
        }
    }

    /**
     * 设置视频的总时间
     * @param time 时间
     */
    private void setVideoTotalTime(int time)
    {
        if(totalTimeView != null)
        {
            totalTimeView.setText(LinkUtils.formatTime(time));
        }
    }

    /**
     * 创建功能项
     * @param type 功能类型
     * @return View
     */
    private View createControlItem(final int type)
    {
        // The type is stored as the tag so findControlItem can locate the item later; in the click
        // branch types 101 and 103 both open the device picker, 102 opens the quality dialog and
        // 104 returns playback to the local player at remoteProgress.
        LinkControlItem controlItem = new LinkControlItem(getContext());
        controlItem.setTag(type);
        controlItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 101) {
                    openDeviceSelector();
                } else if (type == 102) {
                    showQualityDialog();
                } else if (type == 103) {
                    openDeviceSelector();
                } else if (type == 104) {
                    startPlayAt(remoteProgress);
                }
            }
        });
        // Every item receives the current quality name whatever its type; refreshQualityItem later
        // updates only the type-102 item.
        String qualityName = getQualityName();
        controlItem.setQualityName(qualityName);
        controlItem.setItemType(type);
        return controlItem;
    }

    private void showQualityDialog() {
        // Does nothing when there is no quality source or its list is null or empty.
        if (qualitySupport == null || qualitySupport.getQualities() == null || qualitySupport.getQualities().size() == 0) {
            return;
        }
        List<IVideoQuality> qualities = qualitySupport.getQualities();
        // One option per quality in list order, so option i maps to quality index i, which the
        // click handler passes to select.
        QualityOption[] qualityOptions = new QualityOption[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
            final int index = i;
            final IVideoQuality quality = qualities.get(i);
            qualityOptions[i] = new QualityOption() {
                @Override
                public int getTextColor() {
                    // The selected index gets the highlight colour; when qualitySupport is null
                    // every option is highlighted.
                    if (qualitySupport == null || qualitySupport.getSelectedIndex() == index) {
                        return ContextCompat.getColor(getContext(),R.color.videoplayer_c_3377ff);
                    }
                    return ContextCompat.getColor(getContext(),R.color.videoplayer_222222);
                }
                @Override
                public String getName() {
                    return quality.getQualityName();
                }
                @Override
                public DialogClickListener getClickListener() {
                    return new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            // Choosing the quality that is already selected only dismisses the
                            // dialog.
                            if (qualitySupport != null && qualitySupport.getSelectedIndex() != index) {
                                // select must run before resumeOnDevice because getVideoUrl reads
                                // the selected quality's URL, so the device restarts with the new
                                // URL at remoteProgress.
                                qualitySupport.select(index);
                                IVideoQuality selectedQuality = qualitySupport.getSelectedQuality();
                                refreshQualityItem();
                                resumeOnDevice();
                                if (controllerMessager != null) {
                                    // controllerMessager is told about the selection only after
                                    // the device has been asked to play it.
                                    controllerMessager.applyQuality(selectedQuality);
                                }
                            }
                            dialog.dismiss();
                        }
                    };
                }
            };
        }
        new QualityChangeDialog.DialogBuilder().setButtons(qualityOptions).create((Activity) getContext()).show();
    }

    private void refreshQualityItem() {
        if (qualitySupport == null) {
            return;
        }
        String qualityName = qualitySupport.getSelectedQuality().getQualityName();
        // When the current row has no type-102 item, as in single-quality or error layouts, the
        // lookup returns null and nothing is redrawn.
        LinkControlItem controlItem = findControlItem(102);
        if (controlItem != null) {
            controlItem.setQualityName(qualityName);
            controlItem.refresh();
        }
    }

    /**
     * Linear scan of the row that returns the first child whose Integer tag equals itemType, or
     * null when the row has no such item.
     */
    private LinkControlItem findControlItem(int itemType) {
        if (controlContent != null) {
            int childCount = controlContent.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View childAt = controlContent.getChildAt(i);
                    if (childAt != null && childAt instanceof LinkControlItem) {
                        if (childAt.getTag() != null) {
                            Object tag = childAt.getTag();
                            if (tag instanceof Integer) {
                                if (itemType == (int) tag) {
                                    return (LinkControlItem) childAt;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private String getQualityName() {
        // Returns an empty string when no quality source is set or none is selected.
        if (qualitySupport != null && qualitySupport.getSelectedQuality() != null) {
            return qualitySupport.getSelectedQuality().getQualityName();
        }
        return "";
    }

    /**
     * Gives playback back to the local player: hides the panel, discards pending messages, stops
     * the device, then restarts locally; remoteSeconds is multiplied by 1000, so 95 becomes a seek
     * to 95000 ms.
     */
    @Override
    public void startPlayAt(int remoteSeconds) {
        setVisibility(GONE);
        releaseHandler();
        LeLinkManager.getInstance().stop();
        if (playerController != null) {
            playerController.start();
            playerController.seekTo(remoteSeconds * 1000);
        }
    }

    /**
     * Unlike hide, this also detaches both listeners from LeLinkManager and drops the references.
     */
    @Override
    public void release() {
        setVisibility(GONE);
        releaseHandler();
        LeLinkManager.getInstance().removeConnectListener(connectListener);
        LeLinkManager.getInstance().removePlayListener(playListener);
        this.playListener = null;
        this.connectListener = null;
    }

    /**
     * Listeners stay registered, but with the handler gone their messages are discarded until
     * ensureHandler runs again.
     */
    @Override
    public void hide() {
        setVisibility(GONE);
        releaseHandler();
    }

    /**
     * 释放消息回调
     */
    private void releaseHandler() {
        // After this, sendDelayedMessage drops messages; connectDevice, replayOnDevice and
        // resumeOnDevice recreate the handler through ensureHandler.
        if (this.handler != null) {
            this.handler.removeMessages(MSG_STATE);
            this.handler.removeMessages(MSG_PROGRESS);
            this.handler.removeMessages(MSG_HIDE_LOADING);
            this.handler.removeMessages(MSG_COMPLETE);
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.playerController = controlWrapper;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Only states 10 and 11 change buttons: 10 shows fullscreen and restores the back button
        // to backVisible, 11 hides fullscreen and shows back; other values are ignored.
        switch (playerState) {
            case 10:
                if (fullscreenButton != null) {
                    fullscreenButton.setVisibility(View.VISIBLE);
                }
                if (backButton != null) {
                    backButton.setVisibility(this.backVisible ? View.VISIBLE : View.GONE);
                }
                break;
            case 11:
                if (fullscreenButton != null) {
                    fullscreenButton.setVisibility(View.GONE);
                }
                if (backButton != null) {
                    backButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    /**
     * Rebuilds the whole action row for one of four states; the weight sum set in each branch
     * equals the number of items added, so each item takes an equal share. Any other state empties
     * the row and leaves the status text as it was.
     */
    @Override
    public void updateLinkState(int state) {
        if (controlContent == null || statusView == null) {
            return;
        }
        this.controlContent.removeAllViews();
        if (2 == state) {
            //连接态(正在连接)
            setStatusText("正在连接...");
            this.controlContent.setWeightSum(2f);
            View selector = createControlItem(101);
            View update = createControlItem(104);
            controlContent.addView(selector);
            controlContent.addView(update);
            //修改宽度
            setLayoutParams(selector);
            setLayoutParams(update);
        } else if (4 == state) {
            //投屏态
            setStatusText("投放中...");
            // With several qualities a quality item sits between the picker and the return item,
            // giving three equal slots; otherwise there are two.
            if (isMultiQualitySupported()) {
                controlContent.setWeightSum(3f);
                View selector = createControlItem(101);
                View quality = createControlItem(102);
                View update = createControlItem(104);
                controlContent.addView(selector);
                controlContent.addView(quality);
                controlContent.addView(update);
                //修改宽度
                setLayoutParams(selector);
                setLayoutParams(quality);
                setLayoutParams(update);
            } else {
                controlContent.setWeightSum(2f);
                View selector = createControlItem(101);
                View update = createControlItem(104);
                controlContent.addView(selector);
                controlContent.addView(update);
                //修改宽度
                setLayoutParams(selector);
                setLayoutParams(update);
            }
        } else if (6 == state) {
            //错误态
            setStatusText("连接中断");
            controlContent.setWeightSum(3f);
            View selector = createControlItem(101);
            View replay = createControlItem(103);
            View update = createControlItem(104);
            controlContent.addView(selector);
            controlContent.addView(replay);
            controlContent.addView(update);
            //修改宽度
            setLayoutParams(selector);
            setLayoutParams(replay);
            setLayoutParams(update);
        } else if (8 == state) {
            //播放完成重新选择
            setStatusText("电视已退出播放");
            // The finished layout adds the type-103 item; with several qualities there are four
            // slots, e.g. an 882px row gives each item about 220px, otherwise three.
            if (isMultiQualitySupported()) {
                controlContent.setWeightSum(4f);
                View selector = createControlItem(101);
                View quality = createControlItem(102);
                View replay = createControlItem(103);
                View update = createControlItem(104);
                controlContent.addView(selector);
                controlContent.addView(quality);
                controlContent.addView(replay);
                controlContent.addView(update);
                //修改宽度
                setLayoutParams(selector);
                setLayoutParams(replay);
                setLayoutParams(quality);
                setLayoutParams(update);
            } else {
                controlContent.setWeightSum(3f);
                View selector = createControlItem(101);
                View replay = createControlItem(103);
                View update = createControlItem(104);
                controlContent.addView(selector);
                controlContent.addView(replay);
                controlContent.addView(update);
                //修改宽度
                setLayoutParams(selector);
                setLayoutParams(replay);
                setLayoutParams(update);
            }
        }
    }

    private boolean isMultiQualitySupported() {
        // Without a quality source every layout uses its single-quality variant.
        if (qualitySupport != null) {
            return qualitySupport.isMultiQuality();
        }
        return false;
    }

    /**
     * 去掉宽度
     * @param view view
     */
    private void setLayoutParams(View view) {
        // Runs after addView, so the params read here are the ones the row holds; the fields are
        // changed in place and take effect at the next layout pass, where width 0 with weight 1
        // splits the row by weight alone.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = 1f;
        params.width = 0;
    }

    @Override
    public void setStatusText(String text) {
        if (statusView != null) {
            // Null or empty text hides the label with INVISIBLE, so it keeps its space and the
            // layout does not shift.
            if (TextUtils.isEmpty(text)) {
                statusView.setVisibility(View.INVISIBLE);
            } else {
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(text);
            }
        }
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDeviceName(String deviceName) {
        if (deviceNameView != null) {
            // Same rule as the status label: an empty name keeps the label's space.
            if (TextUtils.isEmpty(deviceName)) {
                deviceNameView.setVisibility(View.INVISIBLE);
            } else {
                deviceNameView.setText(deviceName);
                deviceNameView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts casting the current video: connects, pauses the local player, shows the panel,
     * registers listeners, then plays the same URL on the device from the local position in
     * seconds, e.g. 42500 ms locally starts the device at 42. A null device does nothing.
     */
    public void connectDevice(DraroNoLinkServiceInfo phoneServiceInfo) {
        if (phoneServiceInfo == null) {
            return;
        }
        // The handler must exist before listeners are registered, or early callbacks would be
        // dropped by sendDelayedMessage.
        ensureHandler();
        LeLinkManager.getInstance().connect(phoneServiceInfo);
        if (playerController != null) {
            playerController.pause();
        }
        setVisible(true);
        setDeviceName(phoneServiceInfo.getDeviceName());
        ensureHandler();
        registerListeners();
        DraroNoLinkPlayerInfo playerInfo = LinkUtils.newPlayerInfo();
        String videoUrl = getVideoUrl();
        playerInfo.setUrl(videoUrl);
        playerInfo.setType(DraroNoLinkPlayerInfo.MEDIA_TYPE_VIDEO);
        playerInfo.setLelinkServiceInfo(phoneServiceInfo);
        int startPosition = getVideoProgress();
        int totalTime = getVideoDuration();
        // The labels show the local position and duration until the device reports its own.
        setVideoProgress(startPosition);
        setVideoTotalTime(totalTime);
        playerInfo.setStartPosition(getVideoProgress());
        LeLinkManager.getInstance().play(playerInfo);
    }

    /**
     * Restarts the current URL on the already connected device from 0 and resets remoteProgress;
     * nothing happens when no device is connected.
     */
    public void replayOnDevice() {
        DraroNoLinkServiceInfo serviceInfo = LeLinkManager.getInstance().getConnectedInfo();
        if (serviceInfo != null) {
            ensureHandler();
            setDeviceName(serviceInfo.getDeviceName());
            DraroNoLinkPlayerInfo playerInfo = LinkUtils.newPlayerInfo();
            String videoUrl = getVideoUrl();
            playerInfo.setUrl(videoUrl);
            playerInfo.setType(DraroNoLinkPlayerInfo.MEDIA_TYPE_VIDEO);
            playerInfo.setLelinkServiceInfo(serviceInfo);
            playerInfo.setStartPosition(0);
            setRemoteAirPlayProgress(0);
            LeLinkManager.getInstance().play(playerInfo);
        }
    }

    /**
     * Like replayOnDevice but starts at remoteProgress; the quality dialog uses it so the device
     * continues where it was with the newly selected URL.
     */
    private void resumeOnDevice() {
        DraroNoLinkServiceInfo serviceInfo = LeLinkManager.getInstance().getConnectedInfo();
        if (serviceInfo != null) {
            ensureHandler();
            setDeviceName(serviceInfo.getDeviceName());
            DraroNoLinkPlayerInfo playerInfo = LinkUtils.newPlayerInfo();
            String videoUrl = getVideoUrl();
            playerInfo.setUrl(videoUrl);
            playerInfo.setType(DraroNoLinkPlayerInfo.MEDIA_TYPE_VIDEO);
            playerInfo.setLelinkServiceInfo(serviceInfo);
            playerInfo.setStartPosition(getRemoteAirPlayProgress());
            LeLinkManager.getInstance().play(playerInfo);
        }
    }

    private int getRemoteAirPlayProgress() {
        return this.remoteProgress;
    }

    private void setRemoteAirPlayProgress(int progress) {
        this.remoteProgress = progress;
    }

    /**
     * 注册监听事件
     */
    private void registerListeners() {
        // Hooks both listener fields into LeLinkManager so device events reach the handler;
        // release removes the same two.
        LeLinkManager.getInstance().addConnectListener(connectListener);
        LeLinkManager.getInstance().addPlayListener(playListener);
    }

    /**
     * 获取视频的进度
     * @return 视频进度
     */
    private int getVideoProgress()
    {
        // Local position converted from milliseconds to whole seconds by truncation, e.g. 65999 ms
        // gives 65; a missing controller or a non-positive position gives 0.
        if(this.playerController != null)
        {
            long currentPosition = this.playerController.getCurrentPosition();
            if(currentPosition > 0)
            {
                return (int)(currentPosition / 1000L);
            }
        }
        return 0;
    }

    /**
     * 获取视频的总时间
     * @return 总时间
     */
    private int getVideoDuration()
    {
        if(this.playerController != null)
        {
            // Same conversion for the duration: 300400 ms gives 300, and a non-positive duration
            // gives 0.
            long duration = this.playerController.getDuration();
            if(duration > 0)
            {
                return (int)(duration / 1000L);
            }
        }
        return 0;
    }

    /**
     * 获取播放地址
     * @return 播放地址
     */
    private String getVideoUrl() {
        // Priority: the selected quality's URL, then the current model's videoURL, then an empty
        // string.
        if (qualitySupport != null) {
            IVideoQuality selectedQuality = qualitySupport.getSelectedQuality();
            if (selectedQuality != null) {
                return selectedQuality.getQualityUrl();
            }
        }
        if (videoViewMessager != null && videoViewMessager.getCurrentPlayerModel() != null) {
            return videoViewMessager.getCurrentPlayerModel().videoURL;
        }
        return "";
    }

    /**
     * 发送状态消息回调
     * @param status 状态
     */
    private void sendStateMessage(int status) {
        Message message = Message.obtain();
        message.what = MSG_STATE;
        // The state is boxed into obj as an Integer, matching the instanceof check in
        // handleMessage.
        message.obj = status;
        sendDelayedMessage(message,0);
    }

    private void sendDelayedMessage(Message message,int delay) {
        // When the handler is null, after hide, release or startPlayAt, the message is dropped.
        if (this.handler != null) {
            this.handler.sendMessageDelayed(message,delay);
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (R.id.news_link_control_click_content == vId) {//点击事件，进度条显示
            if (progressContent != null && bottomProgress != null) {
                boolean progressVisible = progressContent.getVisibility() == View.VISIBLE;
                if (!progressVisible) {
                    //界面中显示底部进度条
                    progressContent.setVisibility(View.VISIBLE);
                    //隐藏底部进度视图
                    bottomProgress.setVisibility(View.GONE);
                    Message message = Message.obtain();
                    message.what = MSG_HIDE_LOADING;
                    // The panel closes itself after 3 seconds unless the user taps again first.
                    sendDelayedMessage(message,3000);
                } else {
                    //界面中隐藏底部进度条
                    progressContent.setVisibility(View.GONE);
                    //显示底部进度视图
                    bottomProgress.setVisibility(View.VISIBLE);
                    // Cancels the pending auto-close so it cannot fire after the panel was closed
                    // by hand.
                    removeStateMessage(MSG_HIDE_LOADING);
                }
            }
        } else if (R.id.link_play_view == vId) {//播放暂停
            if (playButton == null) {
                return;
            }
            // Tracks the last command sent from this button, not the device's reported state; no
            // listener callback changes it.
            if (isPlaying) {
                playButton.setImageResource(R.drawable.videoplayer_small_white_pause_icon);
                LeLinkManager.getInstance().pause();
                isPlaying = false;
            } else {
                playButton.setImageResource(R.drawable.videoplayer_small_white_play_icon);
                LeLinkManager.getInstance().resume();
                isPlaying = true;
            }
        } else if (R.id.link_fullscreen == vId) {//全屏
            if (playerController == null || fullscreenButton == null) {
                return;
            }
            // Only calls toggleFullScreen(Activity) when isFullScreen() returns false.
            if (!playerController.isFullScreen()) {
                playerController.toggleFullScreen((Activity) getContext());
            }
        } else if (R.id.link_back == vId) {//返回退出全屏
            Activity activity = ActivityUtil.getActivity(getContext());
            if (activity != null) {
                // When isFullScreen() is true, the screen is forced to portrait before stopFullScreen() is called;
                // otherwise the back press is handed to clickEvent, if one is set.
                if (playerController != null && playerController.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    playerController.stopFullScreen();
                } else if (clickEvent != null) {
                    clickEvent.onBackClick(activity);
                }
            }
        }
    }

    /**
     * 清除状态消息
     * @param type 消息类型
     */
    private void removeStateMessage(int type) {
        if (handler != null) {
            handler.removeMessages(type);
        }
    }

    @Override
    public boolean isShowing() {
        // True only when the panel is visible and LeLinkManager reports a connected device, so a
        // panel still visible after a disconnect reports false.
        DraroNoLinkServiceInfo serviceInfo = LeLinkManager.getInstance().getConnectedInfo();
        return getVisibility() == View.VISIBLE && serviceInfo != null;
    }

    /**
     * 设置返回按钮显示
     */
    public void setBackVisible(boolean backVisible) {
        // Stored for onPlayerStateChanged and applied to the button at once.
        this.backVisible = backVisible;
        if (backButton != null) {
            backButton.setVisibility(this.backVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     *  请求投屏，visible 为 true 时投放到设备
     */
    @Override public void onLinkRequested(int controllerType,boolean visible) {
        // A request with visible false does nothing, and controllerType is not read.
        if (visible) {
            //设备连接状态
            DraroNoLinkServiceInfo serviceInfo = LeLinkManager.getInstance().getConnectedInfo();
            boolean isConnected = LeLinkManager.getInstance().isConnected();
            if (serviceInfo != null && isConnected) {//存在已连接的设备，直接投放，否则，进入选择设备页面
                connectDevice(serviceInfo);
            } else {
                openDeviceSelector();
            }
        }
    }

    private void openDeviceSelector() {
        // The same paramsKey is passed to the picker intent and read back from the result below.
        Intent intent = LeLinkDeviceActivity.newIntent((Activity)getContext(),paramsKey);
        // Without a LinkRequestHelper instance the picker is never launched.
        if (LinkRequestHelper.instance == null) {
            return;
        }
        Observable<Intent> launcher = LinkRequestHelper.instance.request((Activity) getContext(), intent);
        if (launcher != null) {
            launcher.subscribe(new ResultConsumer<Intent>() {
                @Override
                public void accept(Intent data) throws Exception {
                    // A null result, or one arriving while the activity is finishing, is ignored,
                    // so no connection starts from a closing screen.
                    if (data == null || !isActivityAlive()) {
                        return;
                    }
                    Parcelable res = data.getParcelableExtra(paramsKey);
                    // Anything other than a DraroNoLinkServiceInfo under paramsKey shows a toast
                    // instead of connecting.
                    if (res != null && res instanceof DraroNoLinkServiceInfo) {//已选择设备
                        connectDevice((DraroNoLinkServiceInfo) res);
                    } else {
                        Toast.makeText(getContext(),"未获取到设备信息",Toast.LENGTH_SHORT).show();
                    }
                }
            }, new ResultConsumer<Throwable>() {
                @Override public void accept(Throwable throwable) throws Exception {

                }
            });
        }
    }

    private boolean isActivityAlive() {
        // False when the context is missing, is not an Activity, or its Activity is finishing.
        return getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Holds the layout only weakly, so queued messages do not keep the view in memory; once it has
     * been collected, messages are dropped.
     */
    static class LayoutHandler extends Handler {
        private WeakReference<LeLinkControlLayout> layoutRef;
        public LayoutHandler(LeLinkControlLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            if (layoutRef != null && layoutRef.get() != null) {
                layoutRef.get().handleMessage(msg);
            }
        }
    }

}
