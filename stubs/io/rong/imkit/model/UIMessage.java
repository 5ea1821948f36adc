// Stand-in for RongCloud IMKit's UIMessage: a message as shown in the conversation list.
package io.rong.imkit.model;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UIMessage {
    private final Message message;

    private UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message getMessage() {
        return message;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    /** The sender from the user cache, else the info the message carries. */
    public UserInfo getUserInfo() {
        UserInfo info = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        if (info == null && message.getContent() != null) {
            info = message.getContent().getUserInfo();
        }
        return info;
    }
}
