package com.ralvadex.rongyun.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chat.SalerDetailDao;

import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.libcommon.tools.TaskExecutor;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.custom_message.RankSuccessMessageContent;
import com.ralvadex.rongyun.custom_message.SubmitParamData;
import com.ralvadex.rongyun.db.model.YiPaiSalerDetail;
import com.ralvadex.rongyun.fragment.ConversationFragmentSC;
import com.ralvadex.rongyun.model.RongCarPaymentBean;
import com.ralvadex.rongyun.model.SalesConsultant;
import com.ralvadex.rongyun.util.ChatHelper;
import com.ralvadex.rongyun.util.ChatRecordUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so the event handler below
 * only runs while the activity is alive.
 */
public class ConversationActivity extends RongImBaseActivity {
    private LinearLayout titleSubtitleView;
    private TextView titleTxt;
    private TextView subtitleTxt;
    private ImageView leftImgBtn;

    private ConversationFragment conversationFragment;

    public static final String KEY_VENDOR = "vendor";
    public static final String KEY_CAR_ID = "carId";
    public static final String KEY_SC_MOBILE = "pSCMobile";
    public static final String KEY_CAR_INFO = "carInfo";
    public static final String KEY_P_VENDOR_ID = "pVendorId";
    // 车串id
    public static final String KEY_SERIAL_ID = "serialId";
    // 销售顾问ID
    public static final String KEY_SC_ID = "scId";
    public static final String KEY_TARGET_ID = "targetId";
    public static final String KEY_TITLE = "title";

    public static final String CHAT_TAG = "chat";


    private String title;
    private String targetId;
    private String scId;
    private String vendor;
    private String carInfo;
    private String serialId;
    private String carId;
    private String pVendorId;
    private String pSCMobile;

    /**
     * 连接容云建立会话时间
     */
    private long createTime;
    private String from;

    /**
     * A null consultant launches nothing. A missing car is replaced by an empty Car before the URI
     * is built, so the sc.car.* reads below cannot dereference null.
     */
    public static void start(Context context, SalesConsultant sc) {
        if (sc == null) {
            return;
        }
        if (sc.car == null) {
            sc.car = new SalesConsultant.Car();
        }
        // Stores the consultant record so that refreshUserInfo can later find it by targetId and
        // show the name and picture. The work is handed to TaskExecutor rather than done inline.
        saveSalerDetail(sc);
        Intent intent = new Intent(context, ConversationActivity.class);
        // The vendor parameter joins the business-mode string and the vendor name with no
        // separator, and the result is what the subtitle shows. The numeric ids are turned into
        // strings by concatenating them with "".
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter(KEY_TARGET_ID, String.valueOf(sc.imUserID))
                .appendQueryParameter(KEY_SC_ID, "" + sc.SCId)
                .appendQueryParameter(KEY_TITLE, sc.SCName)
                .appendQueryParameter(KEY_SC_MOBILE, sc.SCMobile)
                .appendQueryParameter(KEY_P_VENDOR_ID, "" + sc.VendorId)
                .appendQueryParameter(KEY_VENDOR, sc.getVendorBizModeString() + sc.VendorName)
                .appendQueryParameter(KEY_CAR_INFO, sc.car.carInfo)
                .appendQueryParameter(KEY_SERIAL_ID, sc.car.serialId)
                .appendQueryParameter(KEY_CAR_ID, sc.car.carId)
                .appendQueryParameter("from", sc.from)
                .build();
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Lighter variant with no car, mobile or vendor id. Those fields parse to null, and in that
     * state ConversationFragmentSC receives nulls for them.
     */
    public static void startChat(Context context, String targetId, String title, String vendor, String scId) {
        Intent intent = new Intent(context, ConversationActivity.class);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter(KEY_TARGET_ID, targetId)
                .appendQueryParameter(KEY_SC_ID, scId)
                .appendQueryParameter(KEY_TITLE, title)
                .appendQueryParameter(KEY_VENDOR, vendor)
                .build();
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static void startChatWithSeller(Context context, String targetId, String title, String vendor, String scId, String scMobile, String pVendorId) {
        Intent intent = new Intent(context, ConversationActivity.class);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter(KEY_TARGET_ID, targetId)
                .appendQueryParameter(KEY_SC_ID, scId)
                .appendQueryParameter(KEY_TITLE, title)
                .appendQueryParameter(KEY_VENDOR, vendor)
                .appendQueryParameter(KEY_SC_MOBILE, scMobile)
                .appendQueryParameter(KEY_P_VENDOR_ID, pVendorId)
                .build();
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Title and vendor must be parsed before showTitle runs. The fragment is attached straight
     * away only when getCurrentConnectionStatus reports CONNECTED.
     */
    @Override
    @SuppressWarnings("ConstantConditions")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.rong_activity_conversation);
        initViews();
        parseIntent(getIntent());
        showTitle();

        // 判断是否需要重连
        if (RongIM.getInstance() != null &&
                RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            // IM是连接状态，可以显示聊天窗
            setupConversation();
        } else {
            // IM不是连接状态，需要重连
            onRetry();
        }
        createTime = System.currentTimeMillis();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
    }

    @SuppressWarnings("ConstantConditions")
    private void parseIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            targetId = uri.getQueryParameter(KEY_TARGET_ID);
            scId = uri.getQueryParameter(KEY_SC_ID);
            title = uri.getQueryParameter(KEY_TITLE);
            vendor = uri.getQueryParameter(KEY_VENDOR);
            carInfo = uri.getQueryParameter(KEY_CAR_INFO);

            serialId = uri.getQueryParameter(KEY_SERIAL_ID);

            carId = uri.getQueryParameter(KEY_CAR_ID);

            pVendorId = uri.getQueryParameter(KEY_P_VENDOR_ID);
            pSCMobile = uri.getQueryParameter(KEY_SC_MOBILE);

            from = uri.getQueryParameter("from");

            // Records the target of the chat being opened, only when a URI is present.
            ChatRecordUtil.recordTarget(targetId);
        }
    }

    private void initViews() {
        leftImgBtn = (ImageView) findViewById(R.id.left_img_btn);
        leftImgBtn.setVisibility(View.VISIBLE);
        leftImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleSubtitleView = (LinearLayout) findViewById(R.id.title_subtitle_view);
        titleSubtitleView.setVisibility(View.VISIBLE);

        titleTxt = (TextView) findViewById(R.id.title_header_txt);
        subtitleTxt = (TextView) findViewById(R.id.title_sub_txt);

        View layout = findViewById(R.id.rong_content);
        // Setting the margin during onCreate, before the first layout pass, is enough for it to
        // take effect.
        FrameLayout.LayoutParams paras = (FrameLayout.LayoutParams) layout.getLayoutParams();
        paras.topMargin = 0;
    }

    private void showTitle() {
        titleTxt.setText(title);
        subtitleTxt.setText(vendor);
        subtitleTxt.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only after a connection exists, since all three steps call into RongIM.getInstance().
     */
    private void setupConversation() {
        enableMessageIcons();
        addConversationFragment();
        refreshUserInfo();
    }

    private void enableMessageIcons() {
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().enableUnreadMessageIcon(true);
    }

    private void addConversationFragment() {
        // Guards against attaching the fragment to an activity that is already being torn down.
        if (isFinishing()) {
            return;
        }

        // The fragment receives every consultant and car value parsed from the intent, in this
        // fixed argument order.
        conversationFragment = ConversationFragmentSC.newInstance(pSCMobile, pVendorId, targetId, serialId, carId, scId, from);

        // The fragment's own URI carries only the targetId, which is enough to select the private
        // conversation with this consultant.
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).build();
        conversationFragment.setUri(uri);
        replaceFragment(R.id.rong_content, conversationFragment);
    }

    /**
     * Static so that start can call it before the activity exists. The SalesConsultant is captured
     * and converted to a YiPaiSalerDetail inside the background task.
     */
    public static void saveSalerDetail(final SalesConsultant sc) {
        if (sc != null) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    SalerDetailDao.getInstance().save(sc.getYiPaiSalerDetail());
                }
            });
        }
    }

    /**
     * 刷新目标customerId的用户信息到缓存中
     */
    private void refreshUserInfo() {
        // Looks up the stored consultant with targetId, the IM user id. Nothing is cached when no
        // record was saved for that id.
        YiPaiSalerDetail saler = SalerDetailDao.getInstance().find(targetId);
        if (saler != null) {
            // The picture is passed through ChatHelper.formatImageUrl before being parsed as the
            // avatar Uri.
            UserInfo info = new UserInfo(targetId, saler.SCName, Uri.parse(ChatHelper.formatImageUrl(saler.SCPic)));
            RongIM.getInstance().refreshUserInfoCache(info);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void connectRongIM(String token) {
        if (TextUtils.isEmpty(token)) {
            finish();
            LogUtil.e("RongIMClient", "ConversationActivity token 是空的");
            return;
        }
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplication()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onSuccess(String s) {
                            onReconnected(s);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            LogUtil.e(CHAT_TAG, "ConversationActivity reconnect onError");
                            finish();
                        }

                        @Override
                        public void onTokenIncorrect() {
                            LogUtil.e(CHAT_TAG, "ConversationActivity reconnect onTokenIncorrect");
                            finish();
                        }

                        public void onReconnected(String userId) {
                            setupConversation();
                        }
                    }

            );
        }
    }

    /**
     * 向当前会话插入一条本地消息
     */
    public void insertCommentSuccessMsg(String text, String callback) {
        RankSuccessMessageContent content = new RankSuccessMessageContent(text, "", callback);
        RongIM.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, targetId, targetId,
                content, System.currentTimeMillis(), new RongIMClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        LogUtil.e(CHAT_TAG, "insertCommentSuccessMsg onSuccess~~");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        LogUtil.e(CHAT_TAG, "insertCommentSuccessMsg onError~~");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        carSelectCallback = null;
        ChatHelper.leaveConversation(targetId, Conversation.ConversationType.PRIVATE);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public CarSelectCallback getCarSelectCallback() {
        return carSelectCallback;
    }

    public void setCarSelectCallback(CarSelectCallback carSelectCallback) {
        this.carSelectCallback = carSelectCallback;
    }

    private CarSelectCallback carSelectCallback;

    public interface CarSelectCallback {
        void onCarSelected(SubmitParamData data);
    }

    public void onStatusChanged(int operation, String success, String failed) {

    }

    public void onResult(int resultCode, String title, String content) {

    }

    public void onRetry() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void carSeclectedEvent(RongCarPaymentBean bean) {
        if (bean != null) {
            String carName = bean.csName + bean.carName;
            String carId = "" + bean.carId;
            if (carSelectCallback != null) {
                carSelectCallback.onCarSelected(SubmitParamData.obtain("" + carId, carName));
            }
        }
    }
}
