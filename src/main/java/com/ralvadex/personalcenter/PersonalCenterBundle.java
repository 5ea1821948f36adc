/*
 * Acts as the plug-in entry point of the personal-center component: the host calls bind once with
 * the Application, delivers app-wide events to onAppEvent, and finally calls unbind. onAppEvent
 * maps each numeric event id to a local action. Some ids log out or kick out through LoginManager,
 * and most republish the event on EventBus for screens to pick up. Several posts are sticky, so a
 * subscriber that registers later still receives the last one. The event's message string is
 * either checked for emptiness, forwarded as a payload, or parsed as JSON into a UserEvent whose
 * eventCode picks what is broadcast.
 */
package com.ralvadex.personalcenter;

import android.app.Application;
import android.util.Log;

import common.AccountChangedEvent;
import usercenter.CarOwnerEvent;
import module.RawEventMessage;
import common.BusEvent;
import common.RefreshEvent;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.personalcenter.model.UserEvent;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.tools.LoginManager;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.library.ylog.YLog;

import org.greenrobot.eventbus.EventBus;

@BundleInfo(code = "1005", name = "personcenter", description = "用户组件",
        version = "1.0", hostVersion = "1.0")
public class PersonalCenterBundle implements IBundle {
    @Override
    public void bind(Application application, boolean isDebug) {
        YLog.log("PersonalCenterBundle bind");
        // Passes the host's debug flag on to DevModeManager; nothing else is prepared at bind
        // time.
        DevModeManager.getInstance().init(application, isDebug);
    }

    @Override
    public void onAppEvent(AppEvent event) {
        String eventMessage = event.getMessage();
        // Ids 1001, 1002, 1003 and 1005 drop an event with an empty message through an early
        // return, while 1004 and 2002 act whatever the message holds.
        switch (event.getEventId()) {
            case 1001:
                //退出登录
                if (StringUtils.isEmpty(eventMessage)) {
                    return;
                }
                // The account state is changed first and the non-sticky AccountChangedEvent is
                // posted after it, so only subscribers registered at that moment receive it.
                LoginManager.getInstance().logout();
                EventBus.getDefault().post(new AccountChangedEvent());
                break;
            case 1002:
                //被挤破下线
                if (StringUtils.isEmpty(eventMessage)) {
                    return;
                }
                LoginManager.getInstance().kickOut();
                EventBus.getDefault().post(new AccountChangedEvent());
                break;
            case 1003:
                if (StringUtils.isEmpty(eventMessage)) {
                    return;
                }
                // The message is forwarded unparsed inside a sticky BusEvent tagged "protrait";
                // BigAvatarActivity sends this id with the new avatar URL after a successful
                // upload.
                EventBus.getDefault().postSticky(new BusEvent("protrait", eventMessage));
                break;
            //用户刷新
            case 1004:
                EventBus.getDefault().postSticky(new RefreshEvent());
                break;
            case 1005:
                if (StringUtils.isEmpty(eventMessage)) {
                    return;
                }
                // Only eventCode of the parsed UserEvent decides the action, and a code not listed
                // below, such as 6, posts nothing.
                UserEvent mUserEvent = new Gson().fromJson(eventMessage, UserEvent.class);
                if (mUserEvent.eventCode == 2 || mUserEvent.eventCode == 4 || mUserEvent.eventCode == 11 || mUserEvent.eventCode == 3) {
                    EventBus.getDefault().postSticky(new UserRefreshEvent());
                } else if (mUserEvent.eventCode == 1) {
                    EventBus.getDefault().postSticky(new UserRefreshEvent());
                    LoginManager.getInstance().logout();
                    LoginHelper.setStatus(1);
                } else if (mUserEvent.eventCode == 12) {
                    EventBus.getDefault().postSticky(new CarOwnerEvent());
                } else if (mUserEvent.eventCode == 5) {
                    // Code 5 forwards the whole raw JSON string, not a single field, inside a
                    // BusEvent tagged "bigv".
                    EventBus.getDefault().postSticky(new BusEvent("bigv", eventMessage));
                }
                break;
            case 2002:
                Log.i("eventMsg", "onAppEvent: " + eventMessage);
                // Id 2002 is logged and relayed as a sticky RawEventMessage even when the message
                // is empty.
                EventBus.getDefault().postSticky(new RawEventMessage(eventMessage));
                break;
            default:
                break;
        }
    }

    @Override
    public void unbind() {
        YLog.log("PersonalCenterBundle unbind");
    }

    /**
     * Empty marker type that carries no data; subscribers react to its type alone, and it is
     * posted sticky for several eventCodes of id 1005.
     */
    public class UserRefreshEvent {
    }

}
