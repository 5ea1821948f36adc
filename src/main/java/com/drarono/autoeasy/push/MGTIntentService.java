/*
 * Push SDK intent service that receives the SDK's callbacks. On a client id it hands the id to
 * PushService, then registers the tags set earlier through PushService.setTags and logs a message
 * for the result code. On a pass-through message it reports show feedback and then passes the
 * payload text to PushMessageHandler. Command results are only logged, and the other callbacks do
 * nothing.
 */
package com.drarono.autoeasy.push;

import android.content.Context;

import pushsupport.PushMessageHandler;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MGTIntentService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        PushUtils.logInfo("onReceiveClientId -> " + "clientid = " + clientid);

        // Runs first so the id is cached, reported to the callback and persisted before tagging
        // starts.
        PushService.onClientIdReceived(clientid);
        int setTagResult;
        String[] tags = PushService.tags;
        // Each tag string becomes a Tag with that name, in the same order.
        final Tag[] tg = new Tag[tags.length];
        for (int i = 0; i < tags.length; i++) {
            Tag t = new Tag();
            t.setName(tags[i]);
            tg[i] = t;
        }
        // The current time in milliseconds, as a string, is passed as the call's third argument.
        setTagResult = PushManager.getInstance().setTag(context, tg, System.currentTimeMillis() + "");
        // Starts as the generic failure text, so any code the switch does not list keeps this
        // message.
        String msg = "设置标签失败,未知异常";
        switch (setTagResult) {
            case 0:
                msg = "设置标签成功";
                break;
            case 20001:
                msg = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;
            case 20002:
                msg = "设置标签失败, 频率过快, 两次间隔应大于1s";
                break;
            case 20003:
                msg = "设置标签失败, 标签重复";
                break;
            case 20004:
                msg = "设置标签失败, 服务未初始化成功";
                break;
            case 20005:
                msg = "设置标签失败, 未知异常";
                break;
            case 20006:
                msg = "设置标签失败, tag 为空";
                break;
            case 20008:
                msg = "还未登陆成功";
                break;
            case 20009:
                msg = "该应用已经在黑名单中,请联系售后支持!";
                break;
            case 20010:
                msg = "已存 tag 超过限制";
                break;
            default:
                break;
        }
        PushUtils.log(msg);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        byte[] payload = msg.getPayload();
        // The payload bytes are decoded with the platform default charset.
        String data = new String(payload);
        PushUtils.log("onReceiveMessageData -> " + data);
        // Show feedback is sent before handling, so it has already been reported even if the
        // handler then fails.
        PushService.sendFeedback(context, taskId, messageId, PushService.FeedBackType.FEED_BACK_SHOW_PUSH);
        PushMessageHandler.handleMessage(context, data, taskId, messageId);

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        try {
            JSONObject cmdInfo = new JSONObject();
            // Only the command's action goes into the logged JSON, under the key "a".
            cmdInfo.put("a", cmdMessage.getAction());
            PushUtils.log("onReceiveCommandResult -> " + cmdInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {


    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }
}
