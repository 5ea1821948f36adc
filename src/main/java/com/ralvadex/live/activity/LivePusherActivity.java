/*
 * Runs the host side of a live broadcast on a full-screen landscape screen: it shows the camera
 * preview, pushes to the URL it was started with, and shows the audience count, elapsed time and
 * chat. onCreate reads the intent extras, then builds a TXLivePusher and a LivePusherPresenter,
 * makes this activity the listener for every control, and asks the presenter for the first page of
 * comments. Pushing starts only when the play box is checked and canPush is already set, or when
 * the presenter's checkCanPush reply reaches onPushStatus. The presenter then sends timer,
 * audience, chat and end-of-live updates back through the View callbacks. Push events report
 * connection and network state to the presenter, and a call-state listener pauses and resumes the
 * pusher around phone calls.
 */
package com.ralvadex.live.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import livecore.LiveDataHelper;
import livecore.LivePusherContract;
import livecore.LivePusherPresenter;
import livecore.UserInfoManager;

import butterknife.BindView;

import com.ralvadex.libcommon.BPBaseActivity;
import carmodel.presenter.PermissionCallback;
import com.ralvadex.libcommon.permission.PermissionHelper;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libcommon.widgets.ptr.YCRefreshHeader;
import com.ralvadex.live.adapter.LiveChatAdapter;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.live.model.LiveCommentsModel;
import com.ralvadex.live.model.LiveNewMsgModel;
import com.ralvadex.live.model.LiveOverModel;
import com.ralvadex.live.widget.ExitLiveDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.drarono.autofast.R;
import com.drarono.library.ylog.YLog;
import carmodel.presenter.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Live pusher main activity
 */
public class LivePusherActivity extends BPBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LivePusherContract.View, ExitLiveDialog.OnExitClickListener, OnRefreshListener, ITXLivePushListener {

    /**
     * Camera preview surface the pusher renders into; it also holds the pusher's debug log
     * overlay, which cbLog toggles.
     */
    @BindView(R.layout.carmodel_fragment_live_5g)
    TXCloudVideoView mCaptureView;

    @BindView(R.layout.carmodel_activity_invoice_detail)
    ImageView ivAvatar;
    @BindView(R.layout.carmodel_empty_view)
    TextView tvAudienceNumber;
    @BindView(R.layout.carmodel_fragment_filtrate_car)
    TextView tvLiveStatus;
    @BindView(R.layout.carmodel_activity_invoice_home)
    ImageView ivClose;

    @BindView(R.layout.carmodel_activity_invoice_price_list)
    ImageView ivRetryConnect;
    @BindView(R.layout.activity_login_guide)
    CheckBox cbLog;
    @BindView(R.layout.carmodel_appraise_model_sort_activity)
    RecyclerView rvMsgList;

    @BindView(R.layout.carmodel_fragment_car_appraise)
    TextView tvRecoreTime;


    /**
     * Main start and stop control: checking it starts pushing, after a server check if canPush is
     * false, and unchecking it stops. The code also unchecks it itself when a start fails, which
     * runs stopPushing.
     */
    @BindView(R.layout.activity_main)
    CheckBox cbPlay;

    @BindView(R.layout.anim_zan_pop)
    CheckBox cbVoice;
    @BindView(R.layout.activity_improve_third_new)
    CheckBox cbFlashLight;

    @BindView(R.layout.activity_test)
    CheckBox cbSwitchCamera;

    @BindView(R.layout.carmodel_adapter_used_car_item)
    BPRefreshLayout refreshLayout;


    private ExitLiveDialog exitDialog;
    /**
     * True once startPusher has succeeded, or when a retry relaunch carries it over. It decides
     * whether close and back ask for confirmation and whether exit ends the live on the server,
     * and it stays true after a pause.
     */
    private boolean isStartPusher;


    private LivePusherContract.Presenter presenter;


    private String status;
    private String liveId;
    private String pushUrl;
    private String totalVisit;
    private String beginTime;
    private String title;
    private String relativeTime;
    private String likes;
    /**
     * Set from the intent and then updated by onPushStatus, so once the server has allowed
     * pushing, later checks of the play box skip the server round trip.
     */
    private boolean canPush;
    private LinearLayoutManager layoutManager;
    private LiveChatAdapter chatAdapter;
    private TXLivePusher pusher;
    /**
     * Id of the oldest comment loaded so far; it starts at 0 to match the first loadComments(0L)
     * call and is passed back on each pull-to-refresh.
     */
    private int lastBarrageId = 0;
    private PhoneStateListener phoneStateListener = null;

    /**
     * Each key written here must match the key readIntentExtras reads. The retry button uses this
     * same path to pass the current flags and elapsed time into a fresh instance.
     */
    private static void startInternal(Context context, String liveId, String pushUrl, String totalVisit, String beginTime, String likes, String title, String relativeTime, String liveStatus, String liveOverBg, boolean canPush, boolean isStartPusher) {
        Intent intent = new Intent(context, LivePusherActivity.class);
        intent.putExtra("liveId", liveId);
        intent.putExtra("pushurl", pushUrl);
        intent.putExtra("totalvisit", totalVisit);
        intent.putExtra("begintime", beginTime);
        intent.putExtra("likes", likes);
        intent.putExtra("title", title);
        intent.putExtra("relativetime", relativeTime);
        intent.putExtra("status", liveStatus);
        intent.putExtra("live_over_bg", liveOverBg);
        intent.putExtra("is_can_pusher", canPush);
        intent.putExtra("is_start_pusher", isStartPusher);
        context.startActivity(intent);
    }

    /**
     * Public entry point; it passes canPush and isStartPusher as false, so a first launch always
     * asks the server before pushing.
     */
    public static void start(Context context, String liveId, String pushUrl, String totalVisit, String beginTime, String likes, String title, String relativeTime, String liveStatus, String liveOverBg) {
        startInternal(context, liveId, pushUrl, totalVisit, beginTime, likes, title, relativeTime, liveStatus, liveOverBg, false, false);
    }


    /**
     * The fullscreen flag and landscape orientation are set before super.onCreate and
     * setContentView. An empty push URL finishes the screen before the pusher or presenter exists,
     * which is why later code checks them for null. setupPusher must run before setupListeners,
     * because the push listener and the call listener both take the pusher.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置为全屏
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.live.R.layout.live_activity_pusher_layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        readIntentExtras();
        if (StringUtils.isEmpty(pushUrl)) {
            finish();
            return;
        }
        setupPusher();
        initPresenter();
        setupListeners();
        initViews();
        requestInitialData();
    }

    /**
     * The first page is requested with 0L as its anchor; later pages use lastBarrageId through
     * onRefresh.
     */
    private void requestInitialData() {
        if (presenter != null) {
            presenter.loadComments(0L);
        }
    }

    /**
     * Builds the pusher config, sets the pause flag that pauses both audio and video, and applies
     * the config before the preview starts. Camera preview starts only after CAMERA and
     * RECORD_AUDIO are granted; if either is denied, a toast is shown and no preview runs.
     */
    private void setupPusher() {
        pusher = new TXLivePusher(this);

        TXLivePushConfig config = new TXLivePushConfig();
        int screenWidth = ResourceUtils.getScreenWidth(this);
        int screenHeight = ResourceUtils.getScreenHeight(this);


        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), com.ralvadex.live.R.drawable.live_d_watermark);
        config.setWatermark(bitmap, 0.016f, 0.881f, 0.117f);


        config.setHomeOrientation(0);
        pusher.setRenderRotation(0);

        config.setHardwareAcceleration(2);
        // pause both audio and video
        config.setPauseFlag(3);

        pusher.setConfig(config);


        // The log margin uses the longer screen side, so it gives the same result in either
        // orientation. If px2dp returns 640 for that side, dx becomes 640 / 2 + 50 = 370.
        int dx = screenHeight > screenWidth ? screenHeight : screenWidth;
        dx = ResourceUtils.px2dp(this, dx) / 2 + 50;
        mCaptureView.setLogMargin(0, dx, 65, 0);


        PermissionHelper.with(this).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> successes) {
                pusher.startCameraPreview(mCaptureView);
            }

            @Override
            public void onDenied(List<String> failures) {
                ToastUtils.show("请检查相机或录音权限");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        liveId = intent.getStringExtra("liveId");
        pushUrl = intent.getStringExtra("pushurl");
        totalVisit = intent.getStringExtra("totalvisit");
        beginTime = intent.getStringExtra("begintime");
        likes = intent.getStringExtra("likes");
        title = intent.getStringExtra("title");
        relativeTime = intent.getStringExtra("relativetime");
        status = intent.getStringExtra("status");
        canPush = intent.getBooleanExtra("is_can_pusher", false);
        isStartPusher = intent.getBooleanExtra("is_start_pusher", false);
    }

    /**
     * The audience label is built from the totalVisit extra until onAudienceCount replaces it.
     * Load-more is turned off, so only pull-down refresh can fetch older comments. The header
     * title is hidden and its height is set to 70 dp.
     */
    private void initViews() {

        layoutManager = new LinearLayoutManager(this);
        rvMsgList.setLayoutManager(layoutManager);
        chatAdapter = new LiveChatAdapter();
        rvMsgList.setAdapter(chatAdapter);


        tvAudienceNumber.setText("观看" + totalVisit);


        String avatar = UserInfoManager.getInstance().getAvatar();
        if (!StringUtils.isEmpty(avatar)) {
            ImageLoader.load(avatar)
                    .circle(true)
                    .into(ivAvatar);
        }
        refreshLayout.initRefreshViews();
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(this);
        YCRefreshHeader header = refreshLayout.getHeaderView();
        header.setBackgroundDrawable(null);
        View title = header.getTitleTextView();
        if (title != null) {
            refreshLayout.setHeaderHeightPx(ScreenUtils2.dp2px(this, 70.0F));
            title.setVisibility(View.GONE);
        }

    }

    /**
     * The call-state listener is registered with the application-context TelephonyManager and must
     * be removed in onDestroy with LISTEN_NONE.
     */
    private void setupListeners() {
        if (pusher != null) {
            pusher.setPushListener(this);
        }

        ivClose.setOnClickListener(this);

        cbFlashLight.setOnCheckedChangeListener(this);
        cbLog.setOnCheckedChangeListener(this);
        cbSwitchCamera.setOnCheckedChangeListener(this);
        cbVoice.setOnCheckedChangeListener(this);
        ivRetryConnect.setOnClickListener(this);
        cbPlay.setOnCheckedChangeListener(this);
        phoneStateListener = new PhoneCallListener(pusher);
        TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(
                Context.TELEPHONY_SERVICE);
        if (telephonyManager != null)
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void startPushing() {
        if (pusher != null) {
            int result = pusher.startPusher(pushUrl);
            // startPusher returns 0 on success; on any other result the server is not told and the
            // play box is unchecked, which runs stopPushing.
            if (result == 0) {
                YLog.log("livePusher started");
                tvLiveStatus.setText("直播中...");
                isStartPusher = true;
                presenter.startTimer();
                presenter.startLive();
            } else {
                cbPlay.setChecked(false);
            }
        }
    }

    /**
     * Only stops the stream and pauses the timer; the live is not ended on the server, and
     * isStartPusher stays true, so closing still asks for confirmation.
     */
    private void stopPushing() {
        if (pusher != null) {
            pusher.stopPusher();
            presenter.pauseTimer();
            if (tvLiveStatus != null) {
                tvLiveStatus.setText("暂停直播...");
            }
        }
    }

    /**
     * Stops the stream and the preview, then clears the push listener so no onPushEvent callbacks
     * reach this activity after release.
     */
    private void releasePusher() {
        if (pusher != null) {
            pusher.stopPusher();
            pusher.stopCameraPreview(true);
            pusher.setPushListener(null);
        }
    }

    private void switchCameraFacing() {
        if (pusher != null) {
            pusher.switchCamera();
        }
    }

    /**
     * When turnOnFlashLight reports failure, the box is unchecked. That fires onCheckedChanged
     * again with false, which calls turnOnFlashLight(false).
     */
    private void setFlashLight(boolean checked) {
        try {
            if (pusher != null) {
                boolean state = pusher.turnOnFlashLight(checked);
                if (!state) {
                    cbFlashLight.setChecked(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLog(boolean checked) {
        if (mCaptureView != null) {
            mCaptureView.showLog(checked);
        }
    }

    private void setMute(boolean checked) {
        if (pusher != null) {
            pusher.setMute(checked);
        }
    }

    /**
     * Called from onStop; it pauses both the preview view and the pusher, and onResume undoes
     * both.
     */
    private void pauseLive() {
        if (mCaptureView != null && pusher != null) {
            mCaptureView.onPause();
            pusher.pausePusher();
        }
    }

    private void resumeLive() {
        if (mCaptureView != null && pusher != null) {
            mCaptureView.onResume();
            pusher.resumePusher();
        }
    }

    private void onNetworkError() {
        if (presenter != null) {
            presenter.onNetworkError();
        }
    }

    private void onPushConnected() {
        if (presenter != null) {
            presenter.onPushConnected();
        }
    }

    /**
     * Only codes 1001 to 1003 report a connection to the presenter. Codes 1102 and 3001 to 3004
     * report a network error, and 1101, 1102 and 3004 also change the status text. The negative
     * codes and the remaining positive ones are only logged.
     */
    @Override
    public void onPushEvent(int event, Bundle param) {
        // Tencent push event codes
        switch (event) {
            case -1307:
                YLog.log("pusher网络断连,且经三次抢救无效,可以放弃治疗,更多重试请自行重启推流");
                break;
            case -1306:
                YLog.log("pusher不支持的音频采样率");
                break;
            case -1305:
                YLog.log("pusher不支持的视频分辨率");
                break;
            case -1304:
                YLog.log("pusher音频编码失败");
                break;
            case -1303:
                YLog.log("pusher视频编码失败");
                break;
            case -1302:
                YLog.log("pusher打开麦克风失败");
                break;
            case -1301:
                YLog.log("pusher打开摄像头失败");
                break;
            case 1001:
                onPushConnected();
                YLog.log("pusher已经成功连接到腾讯云推流服务器");
                break;
            case 1002:
                onPushConnected();
                YLog.log("pusher与服务器握手完毕,一切正常，准备开始推流");
                break;
            case 1003:
                onPushConnected();
                YLog.log("pusher推流器已成功打开摄像头（Android 部分手机这个过程需要1-2秒）");
                break;
            case 1005:
                YLog.log("pusher推流动态调整分辨率");
                break;
            case 1006:
                YLog.log("pusher推流动态调整码率");
                break;
            case 1101:
                tvLiveStatus.setText("您当前的网络环境不佳，请尽快更换网络保证正常直播");
                YLog.log("pusher主播网络不给力");
                break;
            case 1102:
                onNetworkError();
                YLog.log("pusher网络断连, 已启动自动重连 (自动重连连续失败超过三次会放弃)");
                tvLiveStatus.setText("正在重连...");
                break;
            case 1103:
                YLog.log("pusher硬编码启动失败，采用软编码");
                break;
            case 1104:
                YLog.log("pusher视频编码失败,非致命错,内部会重启编码器");
                break;
            case 1105:
                YLog.log("pusher视频编码码率异常，警告");
                break;
            case 1106:
                YLog.log("pusher视频编码码率异常，警告");
                break;
            case 3001:
                onNetworkError();
                YLog.log("pusherRTMP -DNS解析失败");
                break;
            case 3002:
                onNetworkError();
                YLog.log("pusherRTMP服务器连接失败");
                break;
            case 3003:
                onNetworkError();
                YLog.log("pusherRTMP服务器握手失败");
                break;
            case 3004:
                onNetworkError();
                tvLiveStatus.setText("网络连接失败");
                YLog.log("pusher推流请求被后台拒绝了。出现这个问题一般是由于推流地址里的 txSecret 计算错了，或者是推流地址被其他人占用了（一个推流 URL 同时只能有一个端推流）。");
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    /**
     * Close asks for confirmation only while pushing; otherwise it simply finishes. Retry
     * relaunches this screen with the presenter's current relative time and the current canPush
     * and isStartPusher flags, then releases this instance's pusher before finishing.
     */
    @Override
    public void onClick(View v) {
        if (v == ivClose) {
            if (isStartPusher) {
                if (exitDialog == null) {
                    exitDialog = new ExitLiveDialog(this);
                    exitDialog.setOnExitClickListener(this);
                }
                exitDialog.show();
            } else {
                finish();
            }
        } else if (v == ivRetryConnect) {
            startInternal(this, liveId, pushUrl, totalVisit, beginTime, likes, title, String.valueOf(presenter.getRelativeTime()), status, null, canPush, isStartPusher);
            releasePusher();
            finish();
        }
    }

    /**
     * Back while pushing opens the same exit dialog and consumes the key; in every other case the
     * default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isStartPusher) {
            if (exitDialog == null) {
                exitDialog = new ExitLiveDialog(this);
                exitDialog.setOnExitClickListener(this);
            }
            exitDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The switch-camera box is used as a trigger: each change in either direction flips the
     * camera, and its checked state is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == cbFlashLight) {
            setFlashLight(isChecked);
        } else if (buttonView == cbLog) {
            showLog(isChecked);
        } else if (buttonView == cbSwitchCamera) {
            switchCameraFacing();
        } else if (buttonView == cbVoice) {
            setMute(isChecked);
        } else if (buttonView == cbPlay) {
            if (isChecked) {
                if (canPush) {
                    startPushing();
                } else {
                    presenter.checkCanPush();
                }
            } else {
                stopPushing();
            }
        }
    }

    /**
     * resumeLive also runs on the first onResume, before any push has started.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumeLive();
    }

    @Override
    protected void onStop() {
        super.onStop();
        pauseLive();
    }


    /**
     * Callback from the exit dialog. The live is ended on the server only if a push has started;
     * the screen finishes either way.
     */
    @Override
    public void onExitClick() {
        if (isStartPusher) {
            presenter.endLive();
            releasePusher();
        }
        finish();
    }

    /**
     * Reports the view as alive until finish has been called.
     */
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * totalVisit, relativeTime and likes must hold numeric text, because Integer.parseInt and
     * Long.parseLong throw on null or non-digit input.
     */
    @Override
    public void initPresenter() {
        presenter = new LivePusherPresenter(
                this,
                LiveDataHelper.parseLiveId(liveId),
                LiveDataHelper.parseStatus(status),
                Integer.parseInt(totalVisit),
                Long.parseLong(relativeTime),
                Integer.parseInt(likes),
                title);
    }


    @Override
    public void onLiveOver(LiveOverModel liveOverModel) {
        if (liveOverModel != null) {
            com.ralvadex.live.activity.LiveOverActivity.start(this,liveOverModel);
        }
    }

    /**
     * Answer to checkCanPush. Allowed pushing starts at once and is cached in canPush; a refusal
     * unchecks play and shows the server's message.
     */
    @Override
    public void onPushStatus(boolean canPush, String message) {
        this.canPush = canPush;
        if (this.canPush) {
            startPushing();
        } else {
            cbPlay.setChecked(false);
            tvLiveStatus.setText(message);
        }
    }

    /**
     * The refresh spinner is stopped first, so it stops even when the page is empty. The list is
     * reversed in place before use. If it arrives as ids [30, 29, 28], it becomes [28, 29, 30],
     * lastBarrageId becomes 28, and those messages are prepended above the older ones.
     */
    @Override
    public void onCommentsLoaded(LiveCommentsModel comments, boolean fromRefresh) {
        refreshLayout.finishRefresh();
        List<LiveChatMsg> messageList = comments.common;
        Collections.reverse(messageList);
        if (!CollectionUtils.isEmpty((Collection) messageList)) {
            lastBarrageId = messageList.get(0).barrageId;
            chatAdapter.prependMessages(messageList);
            if (fromRefresh) {
                scrollToBottom();
            }
        }
    }

    @Override
    public void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Replaces the whole adapter content rather than adding to it, then tries to keep the view at
     * the newest message.
     */
    @Override
    public void onMessages(List<LiveChatMsg> messages) {
        if (!CollectionUtils.isEmpty((Collection) messages)) {
            chatAdapter.setMessages(messages);
            scrollToBottom();
        }
    }


    /**
     * Scrolls only when the list cannot scroll further down, meaning it is already at the bottom.
     * A host who has scrolled up to read older messages keeps their place.
     */
    private void scrollToBottom() {
        if (rvMsgList != null && !rvMsgList.canScrollVertically(1)) {
            rvMsgList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Runs the text update on the UI thread, whichever thread the presenter calls from.
     */
    @Override
    public void onRecordTime(final String time) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvRecoreTime != null) {
                    tvRecoreTime.setText("直播时间" + time);
                }
            }
        });
    }

    /**
     * Also stores the count in totalVisit, so a retry relaunch passes the latest figure instead of
     * the launch value.
     */
    @Override
    public void onAudienceCount(int count) {
        totalVisit = count + "";
        tvAudienceNumber.setText("观看" + count);
    }

    @Override
    public void onNewMessage(LiveNewMsgModel data) {
        LiveChatMsg msg = data.data;
        chatAdapter.addMessage(msg);
        scrollToBottom();

    }


    /**
     * The presenter is destroyed before the pusher and view are released. The call listener is
     * removed with LISTEN_NONE, because it was registered on the application context and would
     * otherwise outlive this screen.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        releasePusher();
        if (mCaptureView != null) {
            mCaptureView.onDestroy();
        }
        if (phoneStateListener != null) {
            TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(
                    Context.TELEPHONY_SERVICE);
            if (telephonyManager != null)
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    /**
     * Asks for comments older than the oldest one shown; onCommentsLoaded moves lastBarrageId
     * further back.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadComments(lastBarrageId);
    }


    /**
     * Static and holding only a weak reference, so the listener registered with the system service
     * does not keep the pusher alive. Every call it makes is skipped once the pusher has been
     * collected.
     */
    static class PhoneCallListener extends PhoneStateListener {
        WeakReference<TXLivePusher> pusherRef;

        public PhoneCallListener(TXLivePusher pusher) {
            pusherRef = new WeakReference<>(pusher);
        }

        /**
         * Ringing and off-hook both pause the pusher, and returning to idle resumes it, even if no
         * push was running before the call.
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLivePusher pusher = pusherRef.get();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (pusher != null) pusher.resumePusher();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (pusher != null) pusher.pausePusher();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (pusher != null) pusher.pausePusher();
                    break;
                default:
                    break;
            }
        }
    }

}
