package com.ralvadex.shortvideo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.drarono.router.Router;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.fragment.InteractionPersonalFragment;

import carmodel.presenter.UserPrefs;
import io.reactivex.Observable;

/**
 * The short-video module's links to the rest of the app: the signed-in user and signing in (the
 * login module), a user's page and a car's page, sharing, and the page of a video's author.
 */
public final class ShortVideoHelper {
    private static final String LOGIN = "ralvadex://draronoApp/login.core";
    private static final String PERSONAL = "ralvadex://draronoApp/personal.core";
    private static final String CAR_MODEL = "ralvadex://draronoApp/automodel.core";

    private ShortVideoHelper() {
    }

    /** Told once the user has signed in (onLoggedIn; by default onLoginResult). */
    public interface LoginCallback<T> {
        default void onLoggedIn(T data) {
            onLoginResult(data);
        }

        default void onLoginResult(T data) {
        }
    }

    public static boolean isLoggedIn() {
        return UserPrefs.getUserId() > 0;
    }

    public static boolean isCurrentUser(int userId) {
        return userId > 0 && UserPrefs.getUserId() == userId;
    }

    /** Opens sign-in; the callback runs once a user is signed in. */
    @SuppressWarnings("unchecked")
    public static void login(Activity activity, final LoginCallback<Intent> callback) {
        if (isLoggedIn()) {
            callback.onLoggedIn(new Intent());
            return;
        }
        Object result = Router.callMethod().setServicePath(LOGIN).setMethodValue("goLoginGuideResult")
                .addMethodParams("activity", activity).execute();
        if (result instanceof Observable) {
            ((Observable<Intent>) result).subscribe(data -> callback.onLoggedIn(data), error -> {
            });
        }
    }

    /** Kept for the list pages: the signed-in state is read when needed. */
    public static void checkLogin() {
    }

    /** The page of a video's author: the user's videos (bound to a user with bindPageId). */
    public static BPBaseFragment getUserCenterFragment() {
        return InteractionPersonalFragment.newInstance(null);
    }

    /** Shows the given user's videos on the author page. */
    public static void bindPageId(BPBaseFragment fragment, int userId) {
        if (fragment instanceof InteractionPersonalFragment && userId > 0) {
            ((InteractionPersonalFragment) fragment).reloadForUser(String.valueOf(userId));
        }
    }

    /** The user's home page (personal centre). */
    public static void openUserCenter(Activity activity, int userId) {
        Router.callMethod().setServicePath(PERSONAL).setMethodValue("openPersonalHomepageActivity")
                .addMethodParams("context", activity).addMethodParams("from", 0)
                .addMethodParams("userId", userId).execute();
    }

    /** The car series' page of a video's car. */
    public static void openCarModel(Activity activity, String cityId, String modelId, String modelName) {
        if (TextUtils.isEmpty(modelId)) {
            return;
        }
        Router.callMethod().setServicePath(CAR_MODEL).setMethodValue("openSummarize")
                .addMethodParams("key_activity", activity).addMethodParams("key_serialId", modelId)
                .addMethodParams("key_serialName", modelName == null ? "" : modelName).execute();
    }

    /** The share panel of a video, with the extra buttons (report or delete, download). */
    public static void openShare(long videoId, StaticsInfo staticsInfo, Activity activity, VideoData.ShareData shareData,
                                 Object resultListener, Object dialogListener, common.ShareFilter filter,
                                 Object extraListener, Object wxListener, ExtraBtnType... types) {
        ShareRequest request = new ShareRequest().dialog().dark();
        if (shareData != null) {
            request.title(shareData.getTitle()).content(shareData.getContent()).link(shareData.getLink());
        }
        if (filter != null) {
            request.intercepter(filter);
        }
        if (dialogListener instanceof common.ShareDialogClickListener) {
            request.shareDialogClick((common.ShareDialogClickListener) dialogListener);
        }
        if (resultListener instanceof common.ShareResultListener) {
            request.shareResult((common.ShareResultListener) resultListener);
        }
        if (types != null && types.length > 0) {
            request.customBtn(types);
        }
        if (staticsInfo != null) {
            request.staticsInfo(staticsInfo);
        }
        request.excute(activity);
    }

    /** The host's pull-to-refresh ends with the list's load (the host keeps none here). */
    public static void finishRefresh() {
    }

    /** The list scrolled (up: towards later items); the host's bars stay as they are. */
    public static void onListScrolled(boolean up) {
    }
}
