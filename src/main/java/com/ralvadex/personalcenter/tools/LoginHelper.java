package com.ralvadex.personalcenter.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.drarono.router.Router;
import com.drarono.viewmodel.carmodel.model.CarBean;
import com.google.gson.Gson;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.services.ModuleServiceManager;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.tools.Callback;
import com.ralvadex.libcommon.tools.LogoutCallback;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.msgcenter.activity.MsgCenterIndexActivity;
import com.ralvadex.personalcenter.PersonalCenterBundle;
import com.ralvadex.personalcenter.activity.CollectionActivity;
import com.ralvadex.personalcenter.activity.FootprintsActivity;
import com.ralvadex.personalcenter.activity.PersonalCenterActivity;
import com.ralvadex.personalcenter.fragemnt.PlaceholderFragment;
import com.ralvadex.personalcenter.model.ReceiveAddressListInfo;

import java.lang.reflect.Method;

import carmodel.presenter.AccountManager;
import carmodel.presenter.UserPrefs;
import io.reactivex.Observable;

/**
 * The personal centre's way to the signed-in user and to other modules' pages.
 * <ul>
 * <li>The user: read from the login module's store (UserPrefs); area and default delivery address
 * are the personal centre's own (BundleStore).</li>
 * <li>Signing in: through login.core (the ...Result pages emit once a user is signed in); a
 * callback runs at once when the user is already signed in.</li>
 * <li>Other modules' pages: their routes or module services; web pages through WebViewLauncher.</li>
 * <li>Tabs of other modules (footprints, homepage content): the modules' fragments, made by name so
 * that a module left out of the build gives an empty tab instead of breaking this one.</li>
 * </ul>
 */
public final class LoginHelper {

    /** Web pages of the app's site (mall, agreements, owner services). */
    public static final String H5_HOST = "https://m.autoportal.example";

    private static final String KEY_CITY_ID = "user_area_city_id";
    private static final String KEY_CITY_NAME = "user_area_city_name";
    private static final String KEY_RECEIVE_ADDRESS = "user_default_receive_address";

    private static final String CAR_MODEL_SERVICE = "ralvadex://draronoApp/automodel.core";
    private static final String URI_PUBLISH_APPRAISE = "ralvadex.yicheapp://drarono.app/xuanche.publishrepulation";
    private static final String URI_USED_CAR_DETAIL = "ralvadex.yicheapp://draronoApp/taoche/tradeDetail";

    /** 1 after the app signed the user out on its own (bundle event code 1), else 0. */
    private static int status;

    private LoginHelper() {
    }

    /** A result handed to a caller: a lambda, or a {@link UserSessionCallback}. */
    public interface ResultListener<T> {
        void onResult(T result);
    }

    /** A callback of a sign-in or a page result; override onResult or onSuccess. */
    public abstract static class UserSessionCallback<T> implements ResultListener<T> {
        @Override
        public void onResult(T result) {
            onSuccess(result);
        }

        public void onSuccess(T result) {
        }

        public void onError(Throwable e) {
        }
    }

    // ------------------------------------------------------------------ the signed-in user

    public static boolean isLogin() {
        return UserPrefs.getUserId() > 0;
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /** 0 when nobody is signed in, else 1. */
    public static int getLoginState() {
        return isLogin() ? 1 : 0;
    }

    public static int getUserId() {
        return Math.max(UserPrefs.getUserId(), 0);
    }

    public static int getUid() {
        return getUserId();
    }

    public static String getUserName() {
        String nick = UserPrefs.getNickName();
        return TextUtils.isEmpty(nick) ? UserPrefs.getUserName() : nick;
    }

    public static String getNickName() {
        return UserPrefs.getNickName();
    }

    public static String getNickname() {
        return getNickName();
    }

    public static String getUpdatedNickName() {
        return getNickName();
    }

    public static void setNickname(String nickname) {
        UserPrefs.setNickName(nickname == null ? "" : nickname);
    }

    public static String getAvatarUrl() {
        return UserPrefs.getAvatar();
    }

    public static String getUserAvatar() {
        return getAvatarUrl();
    }

    public static void saveAvatar(String url) {
        UserPrefs.setAvatar(url == null ? "" : url);
    }

    public static void saveAvatarUrl(String url) {
        saveAvatar(url);
    }

    public static String getPhoneNumber() {
        return UserPrefs.getMobile();
    }

    public static String getLoginPhone() {
        return getPhoneNumber();
    }

    public static String getMobile() {
        return getPhoneNumber();
    }

    public static String getSurname() {
        return UserPrefs.getSurname();
    }

    /** 1 Mr, 2 Ms, 0 not given. */
    public static int getGender() {
        return UserPrefs.getGender();
    }

    /** The big-V mark of the signed-in user (0 none). */
    public static int getBigVType() {
        return UserPrefs.getUserBigV();
    }

    public static int getBigVipType() {
        return getBigVType();
    }

    public static String getCityName() {
        return store().getString(KEY_CITY_NAME, "");
    }

    public static String getAreaText() {
        return getCityName();
    }

    public static int getCityId() {
        return store().getInt(KEY_CITY_ID, 0);
    }

    public static void setCityId(int cityId) {
        store().putInt(KEY_CITY_ID, cityId).apply();
    }

    public static void setCityName(String cityName) {
        store().putString(KEY_CITY_NAME, cityName == null ? "" : cityName).apply();
    }

    /** The delivery address marked default (saved as JSON by the address list), or null. */
    public static ReceiveAddressListInfo getReceiveAddress() {
        String json = store().getString(KEY_RECEIVE_ADDRESS, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, ReceiveAddressListInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void saveDefaultAddress(String json) {
        store().putString(KEY_RECEIVE_ADDRESS, json == null ? "" : json).apply();
    }

    public static void setStatus(int value) {
        status = value;
    }

    public static int getStatus() {
        return status;
    }

    /** Drops the signed-in user from this device (prefs, caches) and tells the modules. */
    public static void clearLoginInfo() {
        AccountManager.AccountListener listener = AccountManager.getInstance().getLogoutListener();
        if (listener != null) {
            listener.onLogout();
        } else {
            UserPrefs.clearUserData();
        }
        store().remove(KEY_RECEIVE_ADDRESS).apply();
    }

    /** After signing out: back to the app's first page. */
    public static void onLogoutSuccess(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Signs out through the login module. */
    public static void logout(final LogoutCallback callback) {
        ModelServiceUtil.doLogout(new Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                    callback.onComplete();
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure();
                    callback.onComplete();
                }
            }
        });
    }

    /** Signs out (the last entry of the personal tab's service grid) and clears the local user. */
    public static void logout(final Activity activity) {
        if (!isLogin()) {
            login(activity);
            return;
        }
        logout(new LogoutCallback() {
            @Override
            public void onSuccess() {
                clearLoginInfo();
            }

            @Override
            public void onFailure() {
                ToastUtils.show("退出登录失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    // ------------------------------------------------------------------ signing in

    /** Opens the login guide; emits once a user is signed in (null without a login module). */
    public static Observable<Intent> login(Activity activity) {
        return ModelServiceUtil.doLoginWithResult(activity);
    }

    public static Observable<Intent> requestLogin(Activity activity) {
        return login(activity);
    }

    public static Observable<Intent> requireLogin(Activity activity) {
        return login(activity);
    }

    /** Runs the callback once a user is signed in: at once when one is, else after the login guide. */
    public static void login(Activity activity, ResultListener<Intent> callback) {
        if (isLogin()) {
            if (callback != null) {
                callback.onResult(new Intent());
            }
            return;
        }
        Observable<Intent> result = login(activity);
        if (result != null) {
            result.subscribe(intent -> {
                if (callback != null) {
                    callback.onResult(intent);
                }
            }, e -> {
                if (callback instanceof UserSessionCallback) {
                    ((UserSessionCallback<Intent>) callback).onError(e);
                }
            });
        }
    }

    public static void requireLogin(Activity activity, ResultListener<Intent> callback) {
        login(activity, callback);
    }

    public static void loginForResult(Activity activity, ResultListener<Intent> callback) {
        login(activity, callback);
    }

    public static void loginWithCallback(Activity activity, ResultListener<Intent> callback) {
        login(activity, callback);
    }

    public static void loginAndRun(Activity activity, ResultListener<Intent> callback) {
        login(activity, callback);
    }

    public static void goLogin(Activity activity) {
        ModelServiceUtil.doLogin(activity);
    }

    public static void toLogin(Activity activity) {
        goLogin(activity);
    }

    public static void startLogin(Activity activity) {
        goLogin(activity);
    }

    /** The login guide offers WeChat first. */
    public static void loginByWechat(Activity activity) {
        goLogin(activity);
    }

    /** The login sheet (phone, password and the other ways). */
    public static void loginByOther(Activity activity) {
        Observable<Intent> result = ModelServiceUtil.doLoginDialogWithResult(activity);
        if (result == null) {
            goLogin(activity);
        } else {
            result.subscribe(intent -> {
            }, e -> {
            });
        }
    }

    /** Binds a phone to the signed-in account; the callback gets the page's result. */
    public static void verifyPhone(Activity activity, ResultListener<Intent> callback) {
        if (ModuleServiceManager.getLoginService() == null) {
            ToastUtils.show("未获取到LoginModuleService");
            return;
        }
        Observable<Intent> result = (Observable<Intent>) Router.callMethod()
                .setServicePath(ModuleServiceManager.LOGIN_SERVICE).setMethodValue("gonBindPhoneResult")
                .addMethodParams("activity", activity).execute();
        if (result != null) {
            result.subscribe(intent -> {
                if (callback != null) {
                    callback.onResult(intent);
                }
            }, e -> {
            });
        }
    }

    public static void changePassword(Activity activity) {
        ModelServiceUtil.doResetPwd(activity);
    }

    /** The car-owner certification page. */
    public static String certificationTarget() {
        return H5_HOST + "/owner/certification";
    }

    /** Signs in when needed, then opens the page; the callback runs when the page is closed. */
    public static void launch(final Activity activity, final String url, final ResultListener<Intent> callback) {
        login(activity, intent -> {
            Observable<Intent> result = com.ralvadex.libcommon.tools.ActivityResultUtils.startActivityForResult(
                    activity, com.ralvadex.libcommon.webview.BPWebViewActivity.createIntent(activity, url, 0));
            result.subscribe(data -> {
                if (callback != null) {
                    callback.onResult(data);
                }
            }, e -> {
            });
        });
    }

    // ------------------------------------------------------------------ pages of this and other modules

    public static void openMessageCenter(Context context) {
        MsgCenterIndexActivity.start(context);
    }

    /** A group chat of the message centre. */
    public static void openChatRoom(Context context, String groupId) {
        if (context instanceof Activity) {
            ModelServiceUtil.openChatGroup((Activity) context, groupId);
        }
    }

    public static void openUserHome(Context context, int from, int userId) {
        PersonalCenterActivity.startByFromAndId(context, from, userId);
    }

    public static void openUserCenter(Context context, int from, int userId) {
        openUserHome(context, from, userId);
    }

    /** A name in a footprint row opens that user's homepage. */
    public static void openCommentPage(Context context, int from, int userId) {
        openUserHome(context, from, userId);
    }

    public static void openFootprint(Activity activity) {
        FootprintsActivity.start(activity);
    }

    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http") && context instanceof Activity) {
            WebViewLauncher.open((Activity) context, url);
        } else {
            UrlRouter.parse(url).go(context);
        }
    }

    public static void openProtocol(Activity activity) {
        WebViewLauncher.open(activity, H5_HOST + "/agreement/user.html");
    }

    public static void openMallList(Activity activity) {
        WebViewLauncher.open(activity, H5_HOST + "/mall/index.html");
    }

    public static void openProductDetail(Context context, String productId) {
        openUrl(context, H5_HOST + "/mall/product.html?id=" + productId);
    }

    /** A car series' summary page (car-model module). */
    public static void openSerial(Context context, String serialId, String serialName) {
        if (!(context instanceof Activity) || ModuleServiceManager.getCarModelService() == null) {
            return;
        }
        Observable<Intent> result = (Observable<Intent>) Router.callMethod().setServicePath(CAR_MODEL_SERVICE)
                .setMethodValue("openSummarize").addMethodParams("key_activity", context)
                .addMethodParams("key_serialId", serialId == null ? "" : serialId)
                .addMethodParams("key_serialName", serialName == null ? "" : serialName).execute();
        if (result != null) {
            result.subscribe(i -> {
            }, e -> {
            });
        }
    }

    public static void openSerialPage(Context context, String serialId, String serialName) {
        openSerial(context, serialId, serialName);
    }

    /** The used-car module's detail page. */
    public static void openUsedCarDetail(Activity activity, String ucarId, String carName, String displayPrice,
                                         String financialPrice, String source) {
        UrlRouter.parse(URI_USED_CAR_DETAIL + "?ucarid=" + ucarId + "&source=" + source)
                .with("carName", carName).with("displayPrice", displayPrice)
                .with("financialPrice", financialPrice).go(activity);
    }

    /** The car-model module's series picker; the picked series comes back as a CarBean. */
    public static void selectCar(Activity activity, String from, int level, int saleState, int source,
                                 final ResultListener<CarBean> callback) {
        if (ModuleServiceManager.getCarModelService() == null) {
            return;
        }
        final String paramKey = "car";
        Observable<Intent> result = (Observable<Intent>) Router.callMethod().setServicePath(CAR_MODEL_SERVICE)
                .setMethodValue("openCarModel").addMethodParams("key_activity", activity)
                .addMethodParams("key_from", from).addMethodParams("key_paramKey", paramKey)
                .addMethodParams("key_level", level).addMethodParams("key_saleState", saleState)
                .addMethodParams("key_source", source).execute();
        if (result != null) {
            result.subscribe(intent -> {
                String json = intent == null ? null : intent.getStringExtra(paramKey);
                if (!TextUtils.isEmpty(json) && callback != null) {
                    callback.onResult(new Gson().fromJson(json, CarBean.class));
                }
            }, e -> {
            });
        }
    }

    /**
     * The car-model module's city picker; the page's result (the city as JSON under paramKey) goes
     * to the callback.
     */
    public static void startForResult(Activity activity, String from, String paramKey, int type,
                                      final ResultListener<Intent> callback) {
        if (ModuleServiceManager.getCarModelService() == null) {
            return;
        }
        Observable<Intent> result = (Observable<Intent>) Router.callMethod().setServicePath(CAR_MODEL_SERVICE)
                .setMethodValue("openCity").addMethodParams("key_activity", activity)
                .addMethodParams("key_from", from == null ? "" : from)
                .addMethodParams("key_paramKey", paramKey).addMethodParams("key_type", type).execute();
        if (result != null) {
            result.subscribe(intent -> {
                if (intent != null && intent.hasExtra(paramKey) && callback != null) {
                    callback.onResult(intent);
                }
            }, e -> {
            });
        }
    }

    /** Owner pages of "my car": 1 add a car, 2 my cars, 3 car valuation. */
    public static void goToPage(Activity activity, int ownerId, int page) {
        openCarPage(activity, ownerId, page);
    }

    public static void openCarPage(Activity activity, int ownerId, int page) {
        WebViewLauncher.open(activity, H5_HOST + "/owner/car.html?ownerId=" + ownerId + "&page=" + page);
    }

    public static void openViolationPage(Activity activity, int ownerId, int position, int count) {
        WebViewLauncher.open(activity, H5_HOST + "/owner/violation.html?ownerId=" + ownerId
                + "&position=" + position + "&count=" + count);
    }

    public static void openIdentifyPage(Activity activity, int ownerId, int position, int type) {
        WebViewLauncher.open(activity, certificationTarget() + "?ownerId=" + ownerId + "&position=" + position
                + "&type=" + type);
    }

    public static void openIdentityInfo(Activity activity, int ownerId) {
        WebViewLauncher.open(activity, H5_HOST + "/owner/identity.html?ownerId=" + ownerId);
    }

    /** A saved review draft reopens the review page, which restores the series' draft. */
    public static void editCommentDraft(Activity activity, long id, String json) {
        String serialId = "";
        String serialName = "";
        try {
            com.google.gson.JsonObject draft = new Gson().fromJson(json, com.google.gson.JsonObject.class);
            if (draft != null && draft.has("serialId")) {
                serialId = draft.get("serialId").getAsString();
            }
            if (draft != null && draft.has("serialName")) {
                serialName = draft.get("serialName").getAsString();
            }
        } catch (RuntimeException ignored) {
            // a draft without a series opens the empty review page
        }
        UrlRouter.parse(URI_PUBLISH_APPRAISE).with("serialId", serialId).with("serialName", serialName)
                .with("fromCarList", 1).go(activity);
    }

    /** A saved short-video draft reopens the short-video module's editor when it is in the app. */
    public static void editVideoDraft(Activity activity, int id, String json) {
        Class<?> editor = classOrNull("com.ralvadex.shortvideo.activity.VideoEditActivity");
        if (editor == null) {
            ToastUtils.show("暂不支持编辑该草稿");
            return;
        }
        activity.startActivity(new Intent(activity, editor).putExtra("draftId", id).putExtra("draft", json));
    }

    /** Back in landscape: the full-screen player of a tab leaves full screen on its own. */
    public static boolean handleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    // ------------------------------------------------------------------ other modules' tabs

    /** The favourites page's content: the car-model module's favourite cars. */
    public static Fragment getCollectionFragment() {
        return module("com.ralvadex.carmodel.view.fragment.CarFavoriteFragment", "newInstance", new Class[0]);
    }

    /** Order tabs 3 and 6 (insurance) have no page of their own here: the caller shows the web tab. */
    public static Fragment getInsuranceFragment() {
        return null;
    }

    public static Fragment getDInsureFragment() {
        return null;
    }

    /** The favourites page's article tab: the news module's collected articles and albums. */
    public static Fragment createCollectionArticlesFragment() {
        return module("com.ralvadex.news.fragment.CollectionArticlesFragment", "newInstance", new Class[0]);
    }

    public static Fragment createCarTypeFragment() {
        return module("com.ralvadex.carmodel.view.fragment.FootPrintsFragment", null, new Class[0]);
    }

    public static Fragment createArticleFragment() {
        return module("com.ralvadex.news.fragment.ArticlePrintFragment", null, new Class[0]);
    }

    public static Fragment createVideoFragment() {
        return module("com.ralvadex.news.fragment.VideoPrintFragment", null, new Class[0]);
    }

    public static Fragment createLiveFragment() {
        return module("com.ralvadex.news.fragment.LiveVideoFragment", null, new Class[0]);
    }

    /** Viewed forum posts: the forum is not part of this app. */
    public static Fragment createCommunityFragment() {
        return PlaceholderFragment.newInstance();
    }

    /** Viewed questions: the Q&A module's list, when it is in the app. */
    public static Fragment createAskFragment() {
        return PlaceholderFragment.newInstance();
    }

    /**
     * The car-model module's reviews (口碑) of a user; source "1" homepage, "4" footprints. The
     * fragment lists a user's reviews when it skips lazy loading ("1"): its lazy path is the series'.
     */
    public static Fragment createFragment(String source, int userId) {
        return createPraiseFragment(source, userId);
    }

    public static Fragment createPraiseFragment(String source, int userId) {
        if (ModuleServiceManager.getCarModelService() == null) {
            return PlaceholderFragment.newInstance();
        }
        Object f = Router.callMethod().setServicePath(CAR_MODEL_SERVICE).setMethodValue("getCarAppraiseFragment")
                .addMethodParams("key_skipLazy", "1").addMethodParams("key_source", source)
                .addMethodParams("key_userId", String.valueOf(userId)).execute();
        return f instanceof Fragment ? (Fragment) f : PlaceholderFragment.newInstance();
    }

    public static void updatePraiseFragment(Fragment fragment, String userId) {
        if (ModuleServiceManager.getCarModelService() != null && !(fragment instanceof PlaceholderFragment)) {
            Router.callMethod().setServicePath(CAR_MODEL_SERVICE).setMethodValue("refreshCarAppraiseFragment")
                    .addMethodParams("key_fragment", fragment).addMethodParams("key_userId", userId).execute();
        }
    }

    /** The "all" tab of an institution's homepage: its published works. */
    public static Fragment createAllFragment(int userId) {
        return PlaceholderFragment.newInstance();
    }

    public static void updateAllFragment(Fragment fragment, int userId) {
    }

    public static void refreshAllFragment(Fragment fragment) {
    }

    /** The Q&A module's questions and answers of a user; item 1 opens on the answers. */
    public static Fragment createQuestionFragment(int userId, int item) {
        return module("com.ralvadex.libinteraction_qa.fragment.InteraciontQustionFragment", "newInstance",
                new Class[]{int.class, int.class}, userId, item);
    }

    public static void refreshQuestionFragment(Fragment fragment, int userId) {
        invoke(fragment, "refresh", new Class[]{int.class}, userId);
    }

    /** The short-video module's videos of a user. */
    public static Fragment createShortVideoFragment(String userId, int type) {
        return module("com.ralvadex.shortvideo.fragment.InteractionPersonalFragment", "newInstance",
                new Class[]{String.class}, userId);
    }

    public static void updateShortVideoFragment(Fragment fragment, String userId, int type) {
        invoke(fragment, "refreshVideos", new Class[0]);
    }

    // ------------------------------------------------------------------ helpers

    private static BundleStore store() {
        return BundleStore.of(PersonalCenterBundle.class);
    }

    private static Class<?> classOrNull(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /**
     * A fragment of another module: its static factory (or its no-argument constructor when
     * factory is null); an empty tab when the module is not in the app.
     */
    private static Fragment module(String className, String factory, Class<?>[] types, Object... args) {
        Class<?> cls = classOrNull(className);
        if (cls != null) {
            try {
                Object f;
                if (factory == null) {
                    f = cls.newInstance();
                } else {
                    Method m = cls.getMethod(factory, types);
                    f = m.invoke(null, args);
                }
                if (f instanceof Fragment) {
                    return (Fragment) f;
                }
            } catch (Exception | LinkageError e) {
                // falls through to the empty tab
            }
        }
        return PlaceholderFragment.newInstance();
    }

    private static void invoke(Object target, String method, Class<?>[] types, Object... args) {
        if (target == null || target instanceof PlaceholderFragment) {
            return;
        }
        try {
            target.getClass().getMethod(method, types).invoke(target, args);
        } catch (Exception | LinkageError ignored) {
            // the tab keeps what it shows
        }
    }

    /** Opens a personal-centre list of favourites of a type (kept for the tab's service grid). */
    public static void openCollection(Context context, int type) {
        CollectionActivity.start(context, type);
    }
}
