/*
 * Push receiver that decides which incoming notifications to post. Group conversation
 * notifications are suppressed unless the stored KEY_GROUP_CHAT flag is true. Every other
 * notification is posted from here, after its target name is replaced by the cached consultant
 * name for its target id when one exists.
 */
package com.ralvadex.rongyun.util;

import android.content.Context;
import android.support.annotation.Keep;

import imstore.SalerDetailStore;

import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.rongyun.db.model.YiPaiSalerDetail;

import io.rong.imkit.RongContext;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

@Keep
public class IMNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        // When the flag is missing or false, the method returns true without posting anything.
        if (message.getConversationType() == RongPushClient.ConversationType.GROUP) {
            boolean enable = BundleStore.getInstance().getBoolean("KEY_GROUP_CHAT", false);
            if (!enable) {
                return true;
            }
        }
        sendPushNotification(message);
        return false;
    }

    private void sendPushNotification(PushNotificationMessage data) {
        // The lookup is keyed by the target id; with no cached detail the message keeps the name
        // it arrived with.
        YiPaiSalerDetail detail = SalerDetailStore.getInstance().getSalerDetail(data.getTargetId());
        if (detail != null) {
            data.setTargetUserName(detail.SCName);
        }
        RongPushClient.sendNotification(RongContext.getInstance(), data);
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        return false;
    }
}
