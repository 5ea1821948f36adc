package com.ralvadex.rongyun.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.drarono.router.Router;
import com.ralvadex.libcommon.model.user.UserMsg;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.rongyun.model.event.AppLoginEvent;
import com.ralvadex.rongyun.model.event.ConversationEvent;
import com.ralvadex.rongyun.net.ChatRequests;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * The app's chat session: when a user is signed in, the chat token is fetched from the server and
 * the chat connected with it; a connection posts ConversationEvent so waiting chat screens load.
 * Signing out ends the session. Avatars keep a size slot "{0}" that is filled here.
 */
public final class ChatHelper {
    private static final String TAG = "ChatHelper";
    private static final long RETRY_DELAY_MS = 3000;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static boolean connecting;
    private static int session;

    private ChatHelper() {
    }

    /** At start: the chat pages' routes join the router and the signed-in user is connected. */
    public static void init() {
        Router.addModules("rongyun");
        reconnect();
    }

    public static void login(AppLoginEvent event) {
        if (event != null && event.result) {
            reconnect();
        }
    }

    public static void logout() {
        HANDLER.removeCallbacksAndMessages(null);
        session++;
        connecting = false;
        RongIM.getInstance().logout();
    }

    /** Connects the signed-in user unless the chat is connected or connecting. */
    public static void reconnect() {
        final int userId = ChatRequests.userId();
        if (userId <= 0 || connecting || RongIM.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return;
        }
        connecting = true;
        final int current = session;
        ChatRequests.onMain(ChatRequests.api().getToken(userId)).subscribe(
                result -> {
                    if (current == session) {
                        connect(result == null ? null : result.data);
                    }
                },
                error -> {
                    if (current != session) {
                        return;
                    }
                    connecting = false;
                    LogUtil.e(TAG, "token: " + error);
                });
    }

    private static void connect(String token) {
        if (TextUtils.isEmpty(token)) {
            connecting = false;
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                connecting = false;
                LogUtil.e(TAG, "token incorrect");
            }

            @Override
            public void onSuccess(String userId) {
                connecting = false;
                EventBus.getDefault().post(new ConversationEvent());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                connecting = false;
                scheduleRetry();
            }
        });
    }

    /** Tries to connect again after a while. */
    public static void scheduleRetry() {
        HANDLER.removeCallbacksAndMessages(null);
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                reconnect();
            }
        }, RETRY_DELAY_MS);
    }

    /** Keeps the other user's name and avatar for the conversation's rows. */
    public static void saveUserInfo(String targetId, UserMsg user) {
        if (TextUtils.isEmpty(targetId) || user == null) {
            return;
        }
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(targetId, user.nickName,
                Uri.parse(formatImageUrl(user.userAvatar))));
    }

    /** The user left a private conversation. */
    public static void leaveConversation(String targetId, Conversation.ConversationType type) {
        ChatRecordUtil.clear();
    }

    /** The user left a group conversation: its members are no longer offered for mentions. */
    public static void clearConversation(String targetId, Conversation.ConversationType type) {
        ChatRecordUtil.clear();
        RongIM.getInstance().setGroupMembersProvider(null);
    }

    /** "//host/a_{0}.jpg" becomes "https://host/a_120.jpg". */
    public static String formatImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String result = url.startsWith("//") ? "https:" + url : url;
        return result.replace("{0}", "120");
    }

    public static String getAvatarUrl(String url) {
        return formatImageUrl(url);
    }
}
