package com.ralvadex.libcommon.services;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import io.reactivex.Observable;

/**
 * The personal centre's service (ralvadex://draronoApp/personal.core) as other modules call it:
 * a user's homepage, feedback, the follow picker, the user's lives and the push switches; the kinds
 * of drafts the draft box keeps.
 */
public interface PersonalCenterModuleService extends BusinessService {

    /** The kinds of drafts (DraftBoxInfo type is the constant's name). */
    enum TYPE_DRAFTBOX {
        VIDEO, COMMENT
    }

    void openPersonalHomepageActivity(Context context, int from, int userId);

    void startFeedBackSubmitActivity(Context context, String[] defaultImgPaths);

    Observable<Intent> startMyFollowActivityForResult(Activity activity);

    void startLiveBroadcastList(Context context);

    boolean isPushEnable(Context context);

    boolean isSystemPushEnable(Context context);

    void openAppPush(Application application);

    Observable<Intent> startPushSettingForResult(Activity activity);
}
