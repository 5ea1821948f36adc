/*
 * Registers the message-center module with the bundle framework and reacts to app events. bind
 * creates a main-looper Handler, runs the message-center initializer and the chat helper setup,
 * then schedules a first MsgSyncManager sync two seconds later. onAppEvent switches on the event
 * id. Two ids parse an AppLoginEvent, log the chat helper in or out, and sync again. Two others
 * refresh the RongIM current user's name and avatar from the login account service through the
 * Router.
 */
package com.ralvadex.msgcenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import common.FallbackValueFunction;

import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.msgcenter.utils.CurrentUserUtils;
import com.ralvadex.msgcenter.utils.MsgConfig;
import com.ralvadex.rongyun.model.event.AppLoginEvent;
import com.ralvadex.rongyun.util.ChatHelper;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.router.Router;

import io.reactivex.Observable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@BundleInfo(version = "1.0",
        description = "消息中心",
        name = "msg",
        hostVersion = "1.0",
        code = "1006")
public class MsgCenterBundle implements IBundle {
    private static final String TAG = MsgCenterBundle.class.getSimpleName();
    /**
     * Public static handler on the application's main looper. It is null until bind runs and is
     * reassigned each time bind runs.
     */
    public static Handler mMsgHandler;

    @Override
    @SuppressLint("CheckResult")
    public void bind(Application application, boolean isDebug) {
        mMsgHandler = new Handler(application.getMainLooper());
        MsgConfig.debugMode = isDebug;
        MsgCenterInitializer.init(application, isDebug);
        try {
            ChatHelper.init();
        } catch (Exception e) {
        }
        // delaySubscription holds the whole chain for two seconds, so the doOnNext log runs on the
        // delay's timer thread. observeOn then moves the sync call onto the scheduler returned by
        // FallbackValueFunction.getMainScheduler().
        Observable.just(0)
                .doOnNext(integer -> {
                    LogUtil.info(TAG, "doOnNext bind: " + Thread.currentThread().getName());
                })
                .delaySubscription(2, TimeUnit.SECONDS)
                .observeOn(FallbackValueFunction.getMainScheduler())
                .subscribe(integer -> {
                    MsgSyncManager.getInstance().sync();
                    LogUtil.info(TAG, "subscribe bind: " + Thread.currentThread().getName());
                }, e -> {
                });
    }

    @Override
    public void unbind() {
    }

    @Override
    public void onAppEvent(AppEvent appEvent) {
        // Every handled id expects a JSON payload here, and an empty one makes each case do
        // nothing.
        String data = appEvent.getMessage();
        switch (appEvent.getEventId()) {
            case 1001:
                if (!TextUtils.isEmpty(data)) {
                    AppLoginEvent appLoginEvent = CurrentUserUtils.fromJson(data, AppLoginEvent.class);
                    // Only a parsed event whose result flag is true is acted on. The id is written
                    // into eventType so later consumers can tell the two cases apart.
                    if (appLoginEvent != null && appLoginEvent.result) {
                        appLoginEvent.eventType = 1001;
                        ChatHelper.login(appLoginEvent);
                        MsgSyncManager.getInstance().sync();
                    }
                }
                break;
            case 1002:
                if (!TextUtils.isEmpty(data)) {
                    AppLoginEvent appLoginEvent = CurrentUserUtils.fromJson(data, AppLoginEvent.class);
                    if (appLoginEvent != null && appLoginEvent.result) {
                        appLoginEvent.eventType = 1002;
                        // Logout happens before the event is posted on the default EventBus, so
                        // subscribers see the chat helper already logged out. The sync runs after
                        // the post.
                        ChatHelper.logout();
                        EventBus.getDefault().post(appLoginEvent);
                        MsgSyncManager.getInstance().sync();
                    }
                }
                break;
            case 1003:
                if (!TextUtils.isEmpty(data)) {
                    UserAccountService accountService = AccountServices.getAccountService();
                    if (accountService != null) {
                        // With no current RongIM user id there is nothing to update, and the
                        // return leaves onAppEvent at once.
                        String userId = RongIM.getInstance().getCurrentUserId();
                        if (TextUtils.isEmpty(userId)) {
                            return;
                        }
                        // Name and avatar come from calling methods on the login account service
                        // path through the Router. The avatar string goes through
                        // ChatHelper.getAvatarUrl before being parsed as a Uri.
                        String nickName = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserNickname").execute();
                        String accountUrl = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserAvatar").execute();
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(userId, nickName, Uri.parse(ChatHelper.getAvatarUrl(accountUrl))));
                    }
                }
                break;
            case 1005:
                if (!TextUtils.isEmpty(data)) {
                    UserAccountService accountService = AccountServices.getAccountService();
                    // Parsed before the account-service check, so a payload Gson cannot read
                    // throws out of onAppEvent.
                    AccountStatus accountStatus = new Gson().fromJson(data, AccountStatus.class);
                    if (accountService != null) {
                        String userId = RongIM.getInstance().getCurrentUserId();
                        if (TextUtils.isEmpty(userId)) {
                            return;
                        }
                        // Unlike id 1003, this case refreshes the profile only when the payload's
                        // code equals 11.
                        if (accountStatus != null && accountStatus.code == 11) {
                            String nickName = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserNickname").execute();
                            String accountUrl = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserAvatar").execute();
                            RongIM.getInstance().setCurrentUserInfo(new UserInfo(userId, nickName, Uri.parse(ChatHelper.getAvatarUrl(accountUrl))));
                        }
                    }
                }
                break;
        }
    }
}
