// Stand-in for RongCloud IMKit's RongIM: connects a user and keeps conversations in memory.
package io.rong.imkit;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No IM server is reached: connect takes the user id from the token (the text before an optional
 * "@"), and sent or inserted messages are stored per conversation in this process and handed to
 * the conversation views that listen to that conversation. A group conversation is its group id;
 * a private one is the pair of its two users, so what one user sends to another is in the other's
 * conversation with the sender once that user is connected. Callbacks run on the main thread,
 * after the call returns.
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<Message>> conversations = new HashMap<>();
    private final Map<String, UserInfo> userCache = new HashMap<>();
    private final Map<String, Group> groupCache = new HashMap<>();
    private final List<MessageListener> listeners = new ArrayList<>();
    private RongIMClient.ConnectionStatusListener.ConnectionStatus status =
            RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private IGroupMembersProvider groupMembersProvider;
    private boolean newComingMessageIcon;
    private boolean unreadMessageIcon;
    private int lastMessageId;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        final String userId = TextUtils.isEmpty(token) ? null : token.split("@", 2)[0];
        if (!TextUtils.isEmpty(userId)) {
            INSTANCE.currentUserId = userId;
            INSTANCE.status = RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
        }
        if (callback == null) {
            return;
        }
        INSTANCE.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userId)) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(userId);
                }
            }
        });
    }

    /** Ends the session: no current user, disconnected; the stored conversations stay. */
    public void logout() {
        currentUserId = null;
        status = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        refreshUserInfoCache(userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        userCache.put(userInfo.getUserId(), userInfo);
        for (MessageListener listener : new ArrayList<>(listeners)) {
            listener.onUserInfoChanged(userInfo);
        }
    }

    public void refreshGroupInfoCache(Group group) {
        if (group != null && group.getId() != null) {
            groupCache.put(group.getId(), group);
        }
    }

    /** The cached info of a user, or null; read by the conversation views. */
    public UserInfo getUserInfo(String userId) {
        return userId == null ? null : userCache.get(userId);
    }

    public void enableNewComingMessageIcon(boolean enable) {
        newComingMessageIcon = enable;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        unreadMessageIcon = enable;
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    public IGroupMembersProvider getGroupMembersProvider() {
        return groupMembersProvider;
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final RongIMClient.ErrorCode error;
        if (message == null || message.getContent() == null || TextUtils.isEmpty(message.getTargetId())
                || message.getConversationType() == null) {
            error = RongIMClient.ErrorCode.PARAMETER_ERROR;
        } else if (status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            error = RongIMClient.ErrorCode.NOT_CONNECTED;
        } else {
            error = null;
            message.setSenderUserId(currentUserId);
            message.setSentTime(System.currentTimeMillis());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    if (callback != null) {
                        callback.onError(message, error);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onAttached(message);
                }
                deliver(message, message.getSenderUserId());
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    public void insertMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                              MessageContent content, long sentTime,
                              final RongIMClient.ResultCallback<Message> callback) {
        final Message message = Message.obtain(targetId, type, content);
        final boolean valid = type != null && !TextUtils.isEmpty(targetId) && content != null;
        message.setSenderUserId(senderUserId);
        message.setSentTime(sentTime);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!valid) {
                    if (callback != null) {
                        callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
                    }
                    return;
                }
                deliver(message, currentUserId);
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    /** The stored messages of one conversation, oldest first. */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = conversations.get(key(type, currentUserId, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /**
     * The current user's conversations of the given types that hold messages, the latest first; a
     * private one is titled with the other user's cached name and portrait, a group one with the
     * group's.
     */
    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        List<Message> lasts = new ArrayList<>();
        for (Map.Entry<String, List<Message>> entry : conversations.entrySet()) {
            Message last = entry.getValue().get(entry.getValue().size() - 1);
            if (Arrays.asList(types).contains(last.getConversationType())
                    && entry.getKey().equals(key(last.getConversationType(), currentUserId, otherId(last)))) {
                lasts.add(last);
            }
        }
        Collections.sort(lasts, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        final List<Conversation> result = new ArrayList<>();
        for (Message last : lasts) {
            String targetId = otherId(last);
            String title = null;
            Uri portrait = null;
            if (last.getConversationType() == Conversation.ConversationType.PRIVATE) {
                UserInfo user = getUserInfo(targetId);
                title = user == null ? null : user.getName();
                portrait = user == null ? null : user.getPortraitUri();
            } else if (groupCache.containsKey(targetId)) {
                title = groupCache.get(targetId).getName();
                portrait = groupCache.get(targetId).getPortraitUri();
            }
            result.add(new Conversation(last.getConversationType(), targetId, title, portrait == null ? null : portrait.toString()));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /** The other side of the message's conversation: the other user of a private one, else the target. */
    private String otherId(Message message) {
        return message.getConversationType() == Conversation.ConversationType.PRIVATE
                && message.getTargetId().equals(currentUserId) ? message.getSenderUserId() : message.getTargetId();
    }

    public void addMessageListener(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /** owner: the user whose conversation with the target holds the message. */
    private void deliver(Message message, String owner) {
        message.setMessageId(++lastMessageId);
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        if (tag == null || (tag.flag() & (MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)) != 0) {
            String key = key(message.getConversationType(), owner, message.getTargetId());
            List<Message> list = conversations.get(key);
            if (list == null) {
                list = new ArrayList<>();
                conversations.put(key, list);
            }
            list.add(message);
        }
        for (MessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessage(message);
        }
    }

    /** A private conversation is keyed by its two users in a fixed order, any other by its target. */
    private static String key(Conversation.ConversationType type, String userId, String targetId) {
        String name = type == null ? "" : type.getName();
        if (type == Conversation.ConversationType.PRIVATE && userId != null && targetId != null) {
            return userId.compareTo(targetId) < 0 ? name + ":" + userId + ":" + targetId
                    : name + ":" + targetId + ":" + userId;
        }
        return name + ":" + targetId;
    }

    /** Told of every message stored or delivered, and of user info changes. */
    public interface MessageListener {
        void onMessage(Message message);

        void onUserInfoChanged(UserInfo userInfo);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }
}
