package com.ralvadex.personalcenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ralvadex.libcommon.HomeTabContainer;
import com.ralvadex.libcommon.services.BusinessService;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.personalcenter.activity.FeedbackSubmitActivity;
import com.ralvadex.personalcenter.activity.MyFollowActivity;
import com.ralvadex.personalcenter.activity.PersonalCenterActivity;
import com.ralvadex.personalcenter.tools.PushHelper;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;

import io.reactivex.Observable;

/**
 * The personal centre's module service: gives the home screen its personal tab and opens the
 * personal centre's pages for other modules (a user's homepage, feedback, the follow picker, the
 * user's lives, push settings).
 */
@ModuleService(value = "ralvadex://draronoApp/personal.core")
public class PersonalCenterModuleService implements com.ralvadex.libcommon.services.PersonalCenterModuleService {

    private FastPersonalTabFragment tabFragment;

    @Override
    public void init(Application application) {
        if (tabFragment == null) {
            tabFragment = new FastPersonalTabFragment();
        }
    }

    @Override
    public boolean isAvailiable() {
        return true;
    }

    @Override
    public void release() {
        tabFragment = null;
    }

    @Override
    public HomeTabContainer getHomeTabContainer() {
        return tabFragment;
    }

    @Override
    @ServiceMethod("openPersonalHomepageActivity")
    public void openPersonalHomepageActivity(@Parameter("context") Context context, @Parameter("from") int from,
                                             @Parameter("userId") int userId) {
        PersonalCenterActivity.startByFromAndId(context, from, userId);
    }

    @Override
    @ServiceMethod("startFeedBackSubmitActivity")
    public void startFeedBackSubmitActivity(@Parameter("activity") Context context,
                                            @Parameter("defaultImgPaths") String[] defaultImgPaths) {
        FeedbackSubmitActivity.start(context, defaultImgPaths);
    }

    /** Opens the follow picker; emits the picked user's intent. */
    @Override
    @ServiceMethod("startMyFollowActivityForResult")
    public Observable<Intent> startMyFollowActivityForResult(@Parameter("activity") Activity activity) {
        return ActivityResultHelper.startForResult(activity, MyFollowActivity.createIntent(activity));
    }

    @Override
    @ServiceMethod("startLiveBroadcastList")
    public void startLiveBroadcastList(@Parameter("context") Context context) {
        // The news module's list of the user's lives (opened by name: the personal centre builds without it).
        Intent intent = new Intent().setClassName(context, "com.ralvadex.news.activity.MyLiveActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Whether pushes reach the user: the app's message switch and the system's notification switch. */
    @Override
    @ServiceMethod("isPushEnable")
    public boolean isPushEnable(@Parameter("context") Context context) {
        return BundleStore.getInstance().getBoolean("KEY_NEW_MSG", true) && PushHelper.isNotificationEnabled(context);
    }

    @Override
    @ServiceMethod("isSystemPushEnable")
    public boolean isSystemPushEnable(@Parameter("context") Context context) {
        return PushHelper.isNotificationEnabled(context);
    }

    @Override
    @ServiceMethod("openAppPush")
    public void openAppPush(@Parameter("application") Application application) {
        BundleStore.getInstance().putBoolean("KEY_NEW_MSG", true).apply();
        PushHelper.initPush(application);
    }

    /** Opens the system's notification settings; emits when the user comes back. */
    @Override
    @ServiceMethod("startPushSettingForResult")
    public Observable<Intent> startPushSettingForResult(@Parameter("activity") Activity activity) {
        return PushHelper.requestNotification(activity);
    }
}
