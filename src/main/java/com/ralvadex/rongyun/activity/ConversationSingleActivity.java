/*
 * Opens a private chat with another user, identified by target id, nickname and avatar. The
 * activity can be reached through its router name or through start. parseIntent takes intent
 * extras first and lets non-empty URI query parameters override them. initData caches the user's
 * profile through ChatHelper and then either loads the conversation at once or, when the IM client
 * is not connected, asks ChatHelper to reconnect and waits for a ConversationEvent. Block state
 * comes either from SingleChatPresenter through the ChatView callbacks or from UserBlockEvent, and
 * is shown as a shield icon beside the title.
 */
package com.ralvadex.rongyun.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import chat.SingleChatPresenter;
import chat.SingleChatContract;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.model.user.UserMsg;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.fragment.ConversationFragmentSingle;
import com.ralvadex.rongyun.model.event.ConversationEvent;
import com.ralvadex.rongyun.model.event.UserBlockEvent;
import com.ralvadex.rongyun.util.ChatHelper;
import com.ralvadex.rongyun.util.ChatRecordUtil;
import com.sudi.route.annotation.ActivityRouter;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

@ActivityRouter(value = "rong_a_conversation_single", caseNeedNotifiy = "")
public class ConversationSingleActivity extends RongImBaseActivity implements SingleChatContract.ChatView {
    private TextView titleTxt;
    private TextView subtitleTxt;
    private ImageView subtitleIcon;
    private ImageView leftImgBtn;
    private ImageView rightImgBtn;

    private ConversationFragment conversationFragment;

    public static final String KEY_TARGET_ID = "targetId";
    public static final String KEY_TARGET_USER_NAME = "targetUserName";
    public static final String KEY_TARGET_USER_PIC = "targetUserPic";

    public static final String CHAT_TAG = "chat";

    /**
     * Package-private and reassigned on every parseIntent call, so a new intent replaces all three
     * values.
     */
    String userName;
    String userPic;
    String targetId;
    /**
     * Recreated on every initData call, including the one from onNewIntent.
     */
    private SingleChatPresenter presenter;
    /**
     * reconnected and waitingReconnect together gate onReconnect, so that a deferred load runs
     * once.
     */
    private boolean reconnected;

    private boolean waitingReconnect;

    /**
     * The values travel only as URI query parameters. parseIntent's extras branch is for callers
     * that put them in extras instead.
     */
    public static void start(Context context, String targetId, String userName, String userPic) {
        Intent intent = new Intent(context, ConversationSingleActivity.class);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter(KEY_TARGET_ID, targetId)
                .appendQueryParameter(KEY_TARGET_USER_NAME, userName)
                .appendQueryParameter(KEY_TARGET_USER_PIC, userPic)
                .build();
        intent.setData(uri);
        context.startActivity(intent);
    }


    @Override
    @SuppressWarnings("ConstantConditions")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_activity_conversation);
        EventBus.getDefault().register(this);
        initViews();
        parseIntent(getIntent());
        // parseIntent must run before initData, because both the profile caching and the title
        // depend on the parsed fields.
        initData();
    }

    private void initData() {
        showTitle();
        presenter = new SingleChatPresenter(this);

        // All three values are required before the profile is saved. With an empty avatar, for
        // example, nothing is stored here, and refreshUserInfo is skipped later as well.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPic) && !TextUtils.isEmpty(targetId)) {
            UserMsg user = new UserMsg();
            user.userAvatar = userPic;
            user.nickName = userName;
            ChatHelper.saveUserInfo(targetId, user);
        }

        // 判断是否需要重连
        if (RongIM.getInstance() != null &&
                RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            // IM是连接状态，可以显示聊天窗
            loadConversation();
        } else {
            // IM不是连接状态，等待重连后再加载会话
            waitingReconnect = true;
            reconnected = false;
            showConnecting();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(UserBlockEvent event) {
        // TextUtils.equals treats two nulls as equal, and events for other chats are ignored.
        if (TextUtils.equals(event.targetId, targetId)) {
            onBlockStateChanged(event.isBlocked);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnect(ConversationEvent event) {
        // Loads only if this instance deferred loading, and at most once per deferral. reconnected
        // is reset on each deferral, so repeated events for the same deferral do not load again.
        if (waitingReconnect && !reconnected) {
            reconnected = true;
            loadConversation();
        }
    }

    private void loadConversation() {
        // Target info is requested from the presenter before the fragment is attached. The avatar
        // cache is refreshed only under the same all-present check as in initData.
        enableMessageIcons();
        loadTargetInfo();
        addConversationFragment();
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPic) && !TextUtils.isEmpty(targetId))
            refreshUserInfo();
        startStatisticUiTime(ApiStatus.API_SUCCESS);
    }

    private void parseIntent(Intent intent) {
        // getStringExtra returns null when an extra is absent, so each call first resets the
        // fields, before the URI may override them.
        targetId = intent.getStringExtra(KEY_TARGET_ID);
        userName = intent.getStringExtra(KEY_TARGET_USER_NAME);
        userPic = intent.getStringExtra(KEY_TARGET_USER_PIC);
        userPic = ChatHelper.formatImageUrl(userPic);
        Uri uri = intent.getData();
        if (uri != null) {
            if (!TextUtils.isEmpty(uri.getQueryParameter(KEY_TARGET_ID)))
                targetId = uri.getQueryParameter(KEY_TARGET_ID);
            // Falls back to a "title" parameter, the key that ConversationActivity's URIs use for
            // the display name, so links in that form still get a nickname.
            if (!TextUtils.isEmpty(uri.getQueryParameter(KEY_TARGET_USER_NAME))) {
                userName = uri.getQueryParameter(KEY_TARGET_USER_NAME);
            } else if (!TextUtils.isEmpty(uri.getQueryParameter("title"))) {
                userName = uri.getQueryParameter("title");
            }
            String userPicString = uri.getQueryParameter(KEY_TARGET_USER_PIC);
            // The literal "null" is treated like an empty value and leaves the avatar taken from
            // the extras in place.
            if (!TextUtils.isEmpty(userPicString) && !"null".equals(userPicString)) {
                userPic = ChatHelper.formatImageUrl(userPicString);
            }
            ChatRecordUtil.recordTarget(targetId);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        initData();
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

        rightImgBtn = (ImageView) findViewById(R.id.right_img_btn);
        // Opens the chat settings page through the router, passing the current target id, name and
        // formatted avatar.
        rightImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.build("rong_a_singlechat_setting")
                        .with("targetId", targetId)
                        .with("userName", userName)
                        .with("userAvatar", userPic)
                        .go(ConversationSingleActivity.this);
            }
        });

        titleTxt = (TextView) findViewById(R.id.title_header_txt);
        subtitleTxt = (TextView) findViewById(R.id.title_sub_txt);
        subtitleIcon = (ImageView) findViewById(R.id.img_subtitle);

        View layout = findViewById(R.id.rong_content);
        FrameLayout.LayoutParams paras = (FrameLayout.LayoutParams) layout.getLayoutParams();
        paras.topMargin = 0;
    }

    private void enableMessageIcons() {
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().enableUnreadMessageIcon(true);
    }

    private void addConversationFragment() {
        if (isFinishing()) {
            return;
        }

        conversationFragment = ConversationFragmentSingle.newInstance();

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).build();
        conversationFragment.setUri(uri);
        replaceFragment(R.id.rong_content, conversationFragment);
    }

    /**
     * 刷新目标customerId的用户信息到缓存中
     */
    private void refreshUserInfo() {
        // userPic is passed through formatImageUrl again, on top of the formatting done in
        // parseIntent, before it becomes the avatar Uri.
        UserInfo info = new UserInfo(targetId, userName, Uri.parse(ChatHelper.formatImageUrl(userPic)));
        RongIM.getInstance().refreshUserInfoCache(info);
    }

    private void showTitle() {
        titleTxt.setText(userName);
        // The subtitle starts empty, and only onBlockStateChanged makes it visible or hides it.
        subtitleTxt.setText("");
        rightImgBtn.setImageResource(R.drawable.rong_chat_group_info);
    }


    @SuppressWarnings("ConstantConditions")
    public void showConnecting() {
        ChatHelper.reconnect();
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
                            LogUtil.e(CHAT_TAG, "ConversationSingleActivity reconnect onError");
                            finish();
                        }

                        @Override
                        public void onTokenIncorrect() {
                            LogUtil.e(CHAT_TAG, "ConversationSingleActivity reconnect onTokenIncorrect");
                            finish();
                        }

                        public void onReconnected(String userId) {
                            loadConversation();
                        }
                    }

            );
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves the conversation for the current targetId and releases the EventBus registration
        // taken in onCreate.
        ChatHelper.leaveConversation(targetId, Conversation.ConversationType.PRIVATE);
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    public void onBlockStateChanged(boolean isBlocked) {
        if (isBlocked) {
            subtitleTxt.setText("");
            subtitleTxt.setVisibility(View.VISIBLE);
            subtitleIcon.setImageResource(R.drawable.rong_ico_shield);
            subtitleIcon.setVisibility(View.VISIBLE);
        } else {
            subtitleTxt.setText("");
            subtitleTxt.setVisibility(View.GONE);
            subtitleIcon.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("ConstantConditions")
    public void loadTargetInfo() {
        presenter.loadTargetInfo(targetId);
    }

    @Override
    public boolean isViewActive() {
        return !isFinishing();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onTokenReceived(String token) {

    }
}
