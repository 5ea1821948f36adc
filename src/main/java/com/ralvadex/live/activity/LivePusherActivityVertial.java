/*
 * Runs the broadcaster's portrait live-streaming screen. It starts a camera preview through a
 * TXLivePusher, pushes to the URL from the launching Intent, and shows the audience count, the
 * duration and a chat list. The activity and a LivePusherPresenter talk both ways: the activity
 * reports pusher events and user actions (onPushStarted, startLive, stopLive, loadComments), and
 * the presenter answers through the LiveOverView methods with comments, counts, push permission
 * and the end-of-live page. onCreate reads the extras, builds the pusher and presenter, then
 * registers listeners and loads comments, because each later step uses what the earlier ones
 * built. The play checkbox starts and stops the push, while lifecycle callbacks and a phone-call
 * listener pause and resume it.
 */
package com.ralvadex.live.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import livecore.LiveOverContract;
import livecore.LiveParamUtils;
import livecore.UserInfoManager;
import livecore.LivePusherPresenter;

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
import com.ralvadex.live.R;
import com.ralvadex.live.R2;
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
import com.drarono.library.ylog.YLog;
import carmodel.presenter.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class LivePusherActivityVertial extends BPBaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, LiveOverContract.LiveOverView,
        ExitLiveDialog.OnExitClickListener, OnRefreshListener, ITXLivePushListener {
    @BindView(R2.id.cb_playing)
    CheckBox cbPlay;
    @BindView(R2.id.cb_switch_camera)
    CheckBox cbSwitchCamera;
    @BindView(R2.id.cb_flash_light)
    CheckBox cbFlashLight;
    @BindView(R2.id.cb_log)
    CheckBox cbLog;
    @BindView(R2.id.cb_voice_off)
    CheckBox cbVoice;
    @BindView(R2.id.capture_preview)
    TXCloudVideoView mCaptureView;
    @BindView(R2.id.top_info_rl)
    RelativeLayout mTopInfoRl;
    @BindView(R2.id.tv_audienceNumber)
    TextView tvAudienceNumber;
    @BindView(R2.id.tv_video_length)
    TextView tvRecoreTime;
    @BindView(R2.id.title)
    TextView tvLiveStatus;
    @BindView(R2.id.refresh_layout)
    BPRefreshLayout refreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView rvMsgList;
    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.iv_retry_connect)
    ImageView ivRetryConnect;

    /**
     * Receives push state changes and user actions. It is created in initPresenter, so it stays
     * null when onCreate closes early on an empty push URL.
     */
    private LiveOverContract.Presenter presenter;
    private TXLivePusher pusher;
    private String pushUrl; // 推流地址
    private String liveId;
    /**
     * Kept as text. onAudienceCount overwrites it with the latest count, so the retry relaunch
     * carries the current audience number.
     */
    private String totalVisit;
    private String beginTime;
    private String likes;
    private String liveTitle;
    private String relativeTime;
    private LiveChatAdapter chatAdapter;
    private String status;
    private ExitLiveDialog exitDialog;
    /**
     * Starts from the Intent extra and is replaced by onPlayStateChanged. While false, checking
     * cbPlay asks the presenter for permission instead of pushing.
     */
    private boolean canPusher; // 操作权限
    /**
     * Set true only after startPusher returns 0. It decides whether close and back show the exit
     * dialog and whether onExitClick stops the session; stopPushing leaves it unchanged.
     */
    private boolean isStartPusher;
    private LinearLayoutManager layoutManager;
    /**
     * Paging cursor for older comments. It is 0 before any load, then the barrageId of the top
     * message after each onCommentsLoaded, and onRefresh passes it to loadComments.
     */
    private int lastBarrageId = 0;
    /**
     * Kept so that onDestroy can unregister the same instance with LISTEN_NONE.
     */
    private PhoneStateListener phoneStateListener = null;
    // 各个View 预留的 上下空隙
    private final int[] reservedSpaces = {138, 152};

    //  ------------------------- 对外提供的启动方法 -------------------------

    private static void startInternal(Context context, String liveId, String pushurl,
                                      String totalVisit, String begintime,
                                      String likes, String title, String relativetime,
                                      String status, String stopImg, boolean canControll, 
                                      boolean isStartPusher) {
        // Packs every launch value as an Intent extra under the keys readIntentExtras reads back.
        // The two booleans let the retry path relaunch with the current push permission and push
        // state.
        Intent intent = new Intent(context, LivePusherActivityVertial.class);
        intent.putExtra("liveId", liveId);
        intent.putExtra("pushurl", pushurl);
        intent.putExtra("totalvisit", totalVisit);
        intent.putExtra("begintime", begintime);
        intent.putExtra("likes", likes);
        intent.putExtra("title", title);
        intent.putExtra("relativetime", relativetime);
        intent.putExtra("status", status);
        intent.putExtra("live_over_bg", stopImg);
        intent.putExtra("is_can_pusher", canControll);
        intent.putExtra("is_start_pusher", isStartPusher);
        context.startActivity(intent);
    }

    /**
     * @param status       直播状态
     */
    public static void start(Context context, String liveId, String pushurl,
                             String totalvisit, String begintime,
                             String likes, String title, String relativetime,
                             String status, String stopImg /*直播结束时候的图片*/) {
        // Launches through this method always pass no push permission and no active push, so the
        // broadcaster must check cbPlay to begin.
        startInternal(context, liveId, pushurl,
                totalvisit,
                begintime, likes,
                title, relativetime, status, stopImg, false, false);
    }

    // ------------------------- 初始化方法 -------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested first, before the base class and layout set up the window.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 强制竖屏
        super.onCreate(savedInstanceState);
        setTransparent(true);
        setContentView(R.layout.live_activity_pusher_layout_vertial);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        readIntentExtras();

        // Without a push URL nothing can be streamed, so the activity closes before any pusher,
        // presenter or listener exists. onDestroy still runs, and its null checks cover those
        // fields.
        if (StringUtils.isEmpty(pushUrl)) { // 先检测参数完整性：url
            finish();
            return;
        }
        // 初始化Pusher
        initPusher();

        // Must exist before loadLiveInfo and before any checkbox or pusher callback that calls
        // into it.
        initPresenter(); // 先初始化Presenter

        // 注册监听器
        registerListeners();

        // 初始化留言列表
        initMessageList();

        // 加载本场直播信息
        loadLiveInfo();

    }

    private void loadLiveInfo() {
        if (presenter != null) {
            // 0L asks for the first page; later pages use lastBarrageId through onRefresh.
            presenter.loadComments(0L);
        }
    }

    /**
     * 初始化Pusher
     */
    private void initPusher() {
        pusher = new TXLivePusher(this);

        // The config is applied with setConfig before the preview starts in the permission
        // callback below.
        TXLivePushConfig config = new TXLivePushConfig();
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.live_d_watermark);
        config.setWatermark(bmp, 0.016f, 0.881f, 0.117f);
        config.setHomeOrientation(1);
        pusher.setRenderRotation(0);
        config.setHardwareAcceleration(2);
        config.setPauseFlag(3);
        config.setFrontCamera(false);
        pusher.setConfig(config);

        // 预览界面扣除 顶部与底部 后，留给 log框的 最大值
        int maxlogw = ResourceUtils.px2dp(this, Math.max(ResourceUtils.getScreenWidth(this), ResourceUtils.getScreenHeight(this)));
        // Taking the max and min gives the same pair whichever orientation the screen reports. For
        // example, a 360 x 640 dp screen gives maxlogw 640 and maxlogh 360.
        int maxlogh = ResourceUtils.px2dp(this, Math.min(ResourceUtils.getScreenWidth(this), ResourceUtils.getScreenHeight(this)));

        int statusBarHeight = ResourceUtils.px2dp(this, ResourceUtils.getStatusBarHeight());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mTopInfoRl.getLayoutParams();
        // Places the top info bar below the status bar with an 8 dp gap.
        params.topMargin = ResourceUtils.dp2px((float) (8 + statusBarHeight));
        mTopInfoRl.setLayoutParams(params);
        // Top offset of the log box: the bar's top margin in dp plus 40 and 13. With a 24 dp
        // status bar, topMargin is 32 dp, so this gives 85.
        int maxLogGravityLeft = ResourceUtils.px2dp(this, params.topMargin) + 40 + 13;
        // Continuing the example: x is 360 - 12 - 138 = 210 and y is 640 - 85 - 152 - 24 = 379.
        // setLogMargin therefore gets 12, 210, 85 and 379, and reservedSpaces holds the room kept
        // for the controls.
        int x = maxlogh - 12 - reservedSpaces[0];
        int y = maxlogw - maxLogGravityLeft - reservedSpaces[1] - statusBarHeight;
        mCaptureView.setLogMargin(12, x, maxLogGravityLeft, y);

        // The preview starts only once both camera and microphone permissions are granted. On
        // denial only a toast appears and the preview stays empty.
        PermissionHelper.with(this).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions) {
                pusher.startCameraPreview(mCaptureView);
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.show("请检查相机或录音权限");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * String extras that are missing come back as null, and both booleans default to false.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        liveId = intent.getStringExtra("liveId");
        pushUrl = intent.getStringExtra("pushurl");
        totalVisit = intent.getStringExtra("totalvisit");
        beginTime = intent.getStringExtra("begintime");
        likes = intent.getStringExtra("likes");
        liveTitle = intent.getStringExtra("title");
        relativeTime = intent.getStringExtra("relativetime");
        status = intent.getStringExtra("status");
        canPusher = intent.getBooleanExtra("is_can_pusher", false);
        isStartPusher = intent.getBooleanExtra("is_start_pusher", false); // 是否开启了推流
    }

    /**
     * Sets up the chat list, the initial audience count, the owner avatar and pull-to-refresh.
     * Load-more is turned off, so pulling down is the only paging gesture, and each pull calls
     * onRefresh.
     */
    private void initMessageList() {
        layoutManager = new LinearLayoutManager(this);
        rvMsgList.setLayoutManager(layoutManager);
        chatAdapter = new LiveChatAdapter();
        rvMsgList.setAdapter(chatAdapter);

        // 显示总观看数
        onAudienceCount(LiveParamUtils.parseInt(totalVisit));

        // 显示头像
        String ownerAvatar = UserInfoManager.getInstance().getAvatar();
        // The avatar loads only for a non-empty URL; otherwise the layout's default image stays.
        if (!StringUtils.isEmpty(ownerAvatar)) {
            ImageLoader.load(ownerAvatar).setRounded(true) // 圆角
                    .into(ivAvatar);
        }

        // 下拉刷新
        refreshLayout.initRefreshViews();
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(this);

        // 隐藏时间
        YCRefreshHeader hearderView = refreshLayout.getHeaderView();
        hearderView.setBackgroundDrawable(null);
        View titleTextView = hearderView.getTitleTextView();
        // The header is fixed at 70 dp and its title hidden only when the header exposes a title
        // view.
        if(titleTextView != null) {
            refreshLayout.setHeaderHeightPx(ScreenUtils2.dp2px(this, 70.0F));
            titleTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Every checkbox and both image buttons report to this activity, which tells them apart by
     * identity in onClick and onCheckedChanged.
     */
    private void registerListeners() {
        // 1、pusher 相关监听
        if(pusher != null) pusher.setPushListener(this);
        // 2、checkbox 相关
        ivClose.setOnClickListener(this);
        cbFlashLight.setOnCheckedChangeListener(this);
        cbLog.setOnCheckedChangeListener(this);
        cbSwitchCamera.setOnCheckedChangeListener(this);
        cbVoice.setOnCheckedChangeListener(this);
        ivRetryConnect.setOnClickListener(this);

        // 从checkbox监听
        cbPlay.setOnCheckedChangeListener(this);
        // 监听电话状态
        phoneStateListener = new PusherCallStateListener(pusher);
        // The listener holds the pusher, not the activity, so call handling pauses and resumes the
        // stream directly.
        TelephonyManager manager = (TelephonyManager) getApplicationContext().getSystemService(TELEPHONY_SERVICE);
        if (manager != null) manager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * pusher开始推流
     */
    private void startPushing() {
        int result = -1;
        if(pusher != null) {
            result = pusher.startPusher(pushUrl);
        }

        // Only 0 counts as success; the -1 default makes a null pusher a failure. On failure
        // isStartPusher stays as it was and cbPlay is unchecked, which shows the paused status.
        if (result == 0) { // 推流启动成功
            YLog.log("pusher started");
            tvLiveStatus.setText("直播中");
            isStartPusher = true;
            presenter.onPushStarted();
        } else {
            // The listener is still attached, so this re-enters onCheckedChanged with false, and
            // stopPushing also calls presenter.onPushStopped.
            cbPlay.setChecked(false);
        }
    }

    /**
     * 停止推流
     */
    private void stopPushing() {
        // Ends the push but keeps the camera preview and the push listener, so checking cbPlay
        // again restarts on the same pusher.
        if (pusher != null) {
            pusher.stopPusher();
            presenter.onPushStopped();
            if (tvLiveStatus != null) {
                tvLiveStatus.setText(getString(R.string.live_pusher_has_been_paused));
            }
        }
    }
    /**
     * 停止更新摄像头
     */
    private void releasePusher() {
        // Unlike stopPushing, this also stops the preview and removes this activity as push
        // listener, so no onPushEvent arrives afterwards. It can run more than once, for example
        // in onExitClick and then in onDestroy.
        if(pusher != null) {
            pusher.stopPusher();
            pusher.stopCameraPreview(true);
            pusher.setPushListener(null);
        }
    }

    /**
     * pusher切换摄像头
     */
    private void switchCamera() {
        if (pusher != null) pusher.switchCamera();
    }

    /**
     * 开启闪光灯
     *
     * @param on
     */
    private void setFlashLightOn(boolean on) {
        try {
            if (pusher != null) {
                boolean result = pusher.turnOnFlashLight(on);
                // When the flash can't be switched, unchecking re-enters onCheckedChanged, which
                // calls this again with false.
                if (!result) cbFlashLight.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示日志框
     *
     * @param visible
     */
    private void setLogVisible(boolean visible) {
        if (mCaptureView != null) {
            mCaptureView.showLog(visible);
        }
    }


    /**
     * 开启静音
     *
     * @param mute 是否开启静音
     */
    private void setMute(boolean mute) {
        if(pusher != null) pusher.setMute(mute);
    }

    /**
     * 暂停推流
     */
    private void pausePushing() {
        // Called from onStop. The view and pusher pause but the session is kept, unlike
        // stopPushing, and resumePushing undoes this in onResume, which also runs on the first
        // show.
        if (mCaptureView != null && pusher != null) {
            mCaptureView.onPause();
            pusher.pausePusher();
        }
    }

    private void resumePushing() {
        if (mCaptureView != null && pusher != null) {
            mCaptureView.onResume();
            pusher.resumePusher();
        }
    }

    private void onStreamError() {
        // The presenter is notified only when it exists.
        if(presenter != null) presenter.onPushError();
    }

    private void onStreamReady() {
        if(presenter != null) presenter.onPushConnected();
    }

    // ---------------------- pusher相关回调 ----------------------
    @Override
    public void onPushEvent(int event, Bundle param) {
        // Each event code matches the message logged in its branch. Branches that call
        // onStreamError report a failure to the presenter, 1001 to 1003 report a connection
        // through onStreamReady, and 1101, 1102 and 3004 also rewrite the status text; every other
        // listed code only logs, and unlisted codes are ignored.
        switch (event) {
            case -1301:
                onStreamError();
                String msg1 = "pusher打开摄像头失败";
                YLog.log(msg1);
                break;
            case -1302:
                onStreamError();
                String msg2 = "pusher打开麦克风失败";
                YLog.log(msg2);
                break;

            case -1303:
                onStreamError();
                String msg3 = "pusher视频编码失败";
                YLog.log(msg3);
                break;
            case -1304:
                String msg4 = "pusher音频编码失败";
                YLog.log(msg4);
                break;
            case -1305:
                onStreamError();
                String msg5 = "pusher不支持的视频分辨率";
                YLog.log(msg5);
                break;
            case -1306:
                String msg6 = "pusher不支持的音频采样率";
                YLog.log(msg6);
                break;
            case -1307:
                onStreamError();
                String msg7 = "pusher网络断连,且经三次抢救无效,可以放弃治疗,更多重试请自行重启推流";
                YLog.log(msg7);
                break;
            case 1001:
                onStreamReady();
                String msg8 = "pusher已经成功连接到腾讯云推流服务器";
                YLog.log(msg8);
                break;
            case 1002:
                onStreamReady();
                String msg9 = "pusher与服务器握手完毕,一切正常，准备开始推流";
                YLog.log(msg9);
                break;
            case 1003:
                onStreamReady();
                String msg10 = "pusher推流器已成功打开摄像头（Android 部分手机这个过程需要1-2秒）";
                YLog.log(msg10);
                break;
            case 1101:
                tvLiveStatus.setText("您当前的网络环境不佳，请尽快更换网络保证正常直播");
                String msg11 = "pusher主播网络不给力";
                YLog.log(msg11);
                break;
            case 1102:
                onStreamError();
                String msg12 = "pusher网络断连, 已启动自动重连 (自动重连连续失败超过三次会放弃)";
                YLog.log(msg12);
                tvLiveStatus.setText("正在重连...");
                break;
            case 1103:
                String msg13 = "pusher硬编码启动失败，采用软编码";
                YLog.log(msg13);
                break;
            case 1104:
                String msg14 = "pusher视频编码失败,非致命错,内部会重启编码器";
                YLog.log(msg14);
                break;
            case 3001:
                onStreamError();
                String msg15 = "pusherRTMP -DNS解析失败";
                YLog.log(msg15);
                break;
            case 3002:
                onStreamError();
                String msg16 = "pusherRTMP服务器连接失败";
                YLog.log(msg16);
                break;
            case 3003:
                onStreamError();
                String msg17 = "pusherRTMP服务器握手失败";
                YLog.log(msg17);
                break;
            case 3004:
                onStreamError();
                tvLiveStatus.setText("网络连接失败");
                String msg23 = "pusher推流请求被后台拒绝了。出现这个问题一般是由于推流地址里的 txSecret 计算错了，或者是推流地址被其他人占用了（一个推流 URL 同时只能有一个端推流）。";
                YLog.log(msg23);
                break;
            case 1006:
                String msg24 = "pusher推流动态调整码率";
                YLog.log(msg24);
                break;
            case 1005:
                String msg25 = "pusher推流动态调整分辨率";
                YLog.log(msg25);
                break;
            case 1105:
                String msg28 = "pusher视频编码码率异常，警告";
                YLog.log(msg28);
                break;
            case 1106:
                String msg29 = "pusher视频编码码率异常，警告";
                YLog.log(msg29);
                break;
            default:
                break;
        }
    }

    /**
     * Periodic network statistics are ignored.
     */
    @Override
    public void onNetStatus(Bundle bundle) {
    }


    @Override
    public void onClick(View v) {
        // Close asks for confirmation only while isStartPusher is true; otherwise it just
        // finishes.
        if (v == ivClose) {
            if (isStartPusher) { // 如果直播进行中，弹窗提示
                if(exitDialog == null) {
                    exitDialog = new ExitLiveDialog(this);
                    exitDialog.setOnExitClickListener(this);
                }
                exitDialog.show();
            } else {
                finish(); // 不再弹出推流结束的页面
            }
        } else if (v == ivRetryConnect) {
            // 使用总访问人数，作为恢复后的人数
            startInternal(this, liveId, pushUrl,
                    totalVisit,
                    beginTime, likes, liveTitle,
                    String.valueOf(presenter.getRelativeTime()),
                    status, null, canPusher, isStartPusher);

            // The relaunch starts first with the presenter's current relative time and no end
            // image. This screen's pusher is then released and the activity finished, which leaves
            // the relaunched copy as the only pusher.
            releasePusher();
            finish();
        }
    }

    // 返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and shows the same exit dialog as close while a push has started; any
        // other key, or back before pushing, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isStartPusher) {
            if (exitDialog == null) {
                exitDialog = new ExitLiveDialog(this);
                exitDialog.setOnExitClickListener(this);
            }
            exitDialog.show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // 响应checkbox状态改变。
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == cbFlashLight) {// 闪光灯
            setFlashLightOn(isChecked);
        } else if (buttonView == cbLog) { // 显示日志
            setLogVisible(isChecked);
        } else if (buttonView == cbSwitchCamera) {// 翻转
            // Any change of this checkbox flips the camera, whichever way it was checked.
            switchCamera();
        } else if (buttonView == cbVoice) { // 静音
            setMute(isChecked);
        } else if (buttonView == cbPlay) {
            if (isChecked) { // 开始直播
                if (canPusher) {
                    startPushing(); // 先启动本地
                    // startPushing unchecks cbPlay when startPusher fails, so this check tells the
                    // server to start only after a local success.
                    if (cbPlay.isChecked()) presenter.startLive(); // 然后控制服务器状态
                } else {
                    // The presenter's answer arrives in onPlayStateChanged, which then starts
                    // pushing or unchecks the box.
                    presenter.requestPushState();
                }
            } else { // 暂停直播
                stopPushing();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumePushing();
    }

    @Override
    protected void onStop() {
        super.onStop();
        pausePushing();
    }

    @Override
    public void onExitClick() { // dialog exit
        // stopLive is sent before the pusher is released. If no push ever started, the activity
        // just finishes.
        if(isStartPusher) {
            // 先发送停止直播请求：
            presenter.stopLive();

            // 停止推流，释放pusher
            releasePusher();
        }
        finish();
    }

    @Override
    public boolean isActive() {
        // Tells the presenter whether its callbacks can still touch this screen.
        return !isFinishing();
    }

    @Override
    public void initPresenter() {
        // String extras are turned into numbers through LiveParamUtils before being handed to the
        // presenter.
        presenter = new LivePusherPresenter(this,
                LiveParamUtils.parseLong(liveId),
                LiveParamUtils.parseInt(status),
                LiveParamUtils.parseInt(totalVisit),
                LiveParamUtils.parseLong(relativeTime), LiveParamUtils.parseInt(likes),
                liveTitle);
    }

    @Override
    public void showLiveOver(LiveOverModel model) {
        // A null model opens no end-of-live page.
        if (model != null) {
            LiveOverActivity.start(this, model);
        }
    }

    @Override
    public void onPlayStateChanged(boolean canPusher , String status) {
        // The presenter's answer to requestPushState. When allowed, it follows the same start path
        // as checking cbPlay; when refused, unchecking runs stopPushing and the presenter's status
        // text replaces the paused text.
        this.canPusher = canPusher;

        if (this.canPusher) {
            startPushing();
            if (cbPlay.isChecked()) presenter.startLive();
        } else {
            cbPlay.setChecked(false);
            tvLiveStatus.setText(status);
        }
    }

    @Override
    public void onCommentsLoaded(LiveCommentsModel commentsModel, boolean reserveAimToBottom) {
        refreshLayout.finishRefresh(); // 确保停止下拉刷新动画

        List<LiveChatMsg> msgList = commentsModel.common;
        // The list is reversed in place, so its first element after reversal becomes both the top
        // of the prepended block and the new paging cursor for older messages.
        Collections.reverse(msgList);
        if (!CollectionUtils.isEmpty(msgList)) {
            lastBarrageId = msgList.get(0).barrageId;
            chatAdapter.prependMessages(msgList);
            // Only the caller's flag decides whether prepended history scrolls; scrollToBottom
            // still moves only when the list is already at its end.
            if (reserveAimToBottom) {
                scrollToBottom();
            }
        }
    }

    @Override
    public void finishRefreshing() {
        // Stops the refresh animation when the presenter has nothing to deliver.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    @Override
    public void onNewMessages(List<LiveChatMsg> messages) {
        if (!CollectionUtils.isEmpty(messages)) {
            // setMessages replaces the adapter's list rather than appending, then scrolls if the
            // reader was at the bottom.
            chatAdapter.setMessages(messages);
            scrollToBottom();
        }
    }

    private void scrollToBottom() {
        // canScrollVertically(1) is false only at the end of the list, so a reader scrolled up to
        // older messages is not pulled down. It is called after messages were added, so the last
        // position is at least 0.
        if (rvMsgList != null && !rvMsgList.canScrollVertically(1)) { // 不能往下滚动，就是底部
            rvMsgList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onRecordTime(final String time) {
        // The update is posted to the UI thread, so the TextView is touched there whichever thread
        // reports the time.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvRecoreTime != null)
                    tvRecoreTime.setText("时长 " + time);
            }
        });
    }

    @Override
    public void onAudienceCount(int number) {
        // Stored back into totalVisit so that a retry relaunch starts from the latest count.
        totalVisit = "" + number;
        String format = ResourceUtils.formatCount(number);
        tvAudienceNumber.setText(String.format(getString(R.string.live_audience_number),format));
    }

    @Override
    public void onNewMessage(LiveNewMsgModel message) {
        // A single pushed message is appended at the end, unlike onNewMessages, which replaces the
        // list.
        LiveChatMsg msg = message.data;
        chatAdapter.addMessage(msg);
        scrollToBottom();
    }

    // ---------------------- 资源回收 ----------------------

    @Override
    protected void onDestroy() {
        // The presenter is destroyed first so it stops calling back, then the pusher and video
        // view are released and the phone listener is unregistered, before the base class tears
        // down.
        if(presenter != null) presenter.destroy();

        releasePusher();

        if (mCaptureView != null) mCaptureView.onDestroy();

        if (null != phoneStateListener) {
            TelephonyManager manager = (TelephonyManager) getApplicationContext().getSystemService(TELEPHONY_SERVICE);
            if (manager != null) manager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    // 电话状态监听
    static class PusherCallStateListener extends PhoneStateListener {
        /**
         * A weak reference, so this listener never keeps the pusher alive; get() may return null,
         * which each branch checks.
         */
        WeakReference<TXLivePusher> pusherRef;

        public PusherCallStateListener(TXLivePusher pusher) {
            this.pusherRef = new WeakReference<TXLivePusher>(pusher);

        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            TXLivePusher pusher = this.pusherRef.get();

            // Ringing and off-hook pause the push and idle resumes it; other states change
            // nothing.
            switch (state) { //state 当前状态
                case TelephonyManager.CALL_STATE_IDLE: // 空闲状态：挂断状态
                    if (null != pusher) pusher.resumePusher();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (null != pusher) pusher.pausePusher();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: // 通话中
                    if (null != pusher) pusher.pausePusher();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Asks for messages older than the top one shown; the results come back through
        // onCommentsLoaded.
        presenter.loadComments(lastBarrageId);
    }
}
