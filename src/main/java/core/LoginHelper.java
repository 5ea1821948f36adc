package core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.drarono.router.Router;
import com.google.gson.Gson;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.filecache.rxcache.CacheManager;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.services.ModuleServiceManager;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libinteraction_qa.api.QaApi;
import com.ralvadex.libinteraction_qa.model.FirstCarBean;

import java.util.List;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The Q&A and review pages' way into the other modules: sign-in (login.core, login.account), the
 * car-model pages and pickers (automodel.core), a user's homepage, sharing an answer to a chat.
 * A module that is not there answers nothing: openers do nothing, getters give a default,
 * observables are empty.
 */
public final class LoginHelper {

    private static final String CAR_MODEL = "ralvadex://draronoApp/automodel.core";
    private static final String PERSONAL_HOMEPAGE = "ralvadex.yicheapp://drarono.app/personalhomepage?id=";

    private LoginHelper() {
    }

    // ---- the reader ----

    public static boolean isLogin() {
        return ModelServiceUtil.isLogin();
    }

    public static boolean isLogin(Context context) {
        return isLogin();
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /** The reader's id, -1 when the account module is not there (0 signed out). */
    public static int getUserId() {
        return ModelServiceUtil.getUserId();
    }

    public static int getUid() {
        return getUserId();
    }

    public static boolean isCurrentUser(int uid) {
        return isLogin() && uid == getUserId();
    }

    public static String getAvatarUrl() {
        return ModelServiceUtil.getUserAvatar();
    }

    public static UserAccountService.BigVip getBigVip() {
        return ModelServiceUtil.getUserBigV();
    }

    /** Opens the sign-in page; the observable gives its answer once the reader is signed in. */
    public static Observable<Intent> login(Activity activity) {
        Observable<Intent> result = ModelServiceUtil.doLoginWithResult(activity);
        return result != null ? result : Observable.<Intent>empty();
    }

    public static Observable<Intent> requestLogin(Activity activity) {
        return login(activity);
    }

    public static Observable<Intent> requireLogin(Activity activity) {
        return login(activity);
    }

    public static Observable<Intent> loginForResult(Activity activity) {
        return login(activity);
    }

    /** Opens the sign-in page without waiting for its answer. */
    public static void startLogin(Activity activity, int from, int flag) {
        ModelServiceUtil.doLogin(activity);
    }

    // ---- users ----

    /** A user's homepage; from says where it was opened from (2 the Q&A tab of the homepage). */
    public static void openUserPage(Context context, int from, int userId) {
        if (context == null || userId <= 0) {
            return;
        }
        Router.buildWithUri(PERSONAL_HOMEPAGE + userId + "&from=" + from).go(context);
    }

    public static void openUserProfile(Context context, int from, int userId) {
        openUserPage(context, from, userId);
    }

    /** The reader's own questions and answers (the Q&A tab of the homepage). */
    public static void startMyQa(Activity activity, int from, int userId) {
        openUserPage(activity, from, userId);
    }

    // ---- car pages and pickers (automodel.core) ----

    /** A series page opened on the tab chooseTag (e.g. CarModel_Question, CarModel_Summarize). */
    public static void openCarSeries(Activity activity, String serialId, String serialName, String pfromRgn, String chooseTag) {
        if (activity == null || TextUtils.isEmpty(serialId) || ModuleServiceManager.getCarModelService() == null) {
            return;
        }
        Router.callMethod().setServicePath(CAR_MODEL)
                .setMethodValue("openIntroduceActivityWithTag")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_serialName", serialName == null ? "" : serialName)
                .addMethodParams("key_chooseTag", chooseTag)
                .addMethodParams("key_pfrom_rgn", pfromRgn == null ? "" : pfromRgn)
                .execute();
    }

    public static void openSerialQuestion(Activity activity, String serialId, String serialName, String pfromRgn, String chooseTag) {
        openCarSeries(activity, serialId, serialName, pfromRgn, chooseTag);
    }

    public static void openCarModel(Activity activity, String serialId, String serialName, String pfromRgn, String chooseTag) {
        openCarSeries(activity, serialId, serialName, pfromRgn, chooseTag);
    }

    /**
     * The car picker: level 2 picks a series, 3 a car; its answer holds the pick as JSON under
     * paramKey.
     */
    @SuppressWarnings("unchecked")
    public static Observable<Intent> selectCar(Activity activity, String from, String paramKey, int level, int saleState, int source) {
        if (activity == null || ModuleServiceManager.getCarModelService() == null) {
            return Observable.<Intent>empty();
        }
        return (Observable<Intent>) Router.callMethod().setServicePath(CAR_MODEL)
                .setMethodValue("openCarModel")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_from", from)
                .addMethodParams("key_paramKey", paramKey)
                .addMethodParams("key_level", level)
                .addMethodParams("key_saleState", saleState)
                .addMethodParams("key_source", source)
                .execute();
    }

    /** The series picker (the home's "more series" asks for a series to open its Q&A). */
    public static Observable<Intent> requestLogin(Activity activity, String from, String paramKey, int level, int saleState, int source) {
        return selectCar(activity, from, paramKey, level, saleState, source);
    }

    /** The car picker of one series. */
    @SuppressWarnings("unchecked")
    public static Observable<Intent> selectCarInSerial(Activity activity, String serialId, String from, String paramKey,
                                                       String saleState, String source) {
        if (activity == null || ModuleServiceManager.getCarModelService() == null) {
            return Observable.<Intent>empty();
        }
        return (Observable<Intent>) Router.callMethod().setServicePath(CAR_MODEL)
                .setMethodValue("openSelectCarBySerialId")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_from", from)
                .addMethodParams("key_paramKey", paramKey)
                .addMethodParams("key_saleState", saleState)
                .addMethodParams("key_source", source)
                .execute();
    }

    /** The city picker; its answer holds the city under paramKey. */
    @SuppressWarnings("unchecked")
    public static Observable<Intent> selectCity(Activity activity, String from, String paramKey, int type) {
        if (activity == null || ModuleServiceManager.getCarModelService() == null) {
            return Observable.<Intent>empty();
        }
        return (Observable<Intent>) Router.callMethod().setServicePath(CAR_MODEL)
                .setMethodValue("openCity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_from", from)
                .addMethodParams("key_paramKey", paramKey)
                .addMethodParams("key_type", type)
                .execute();
    }

    /**
     * The first car of a series as JSON (FirstCarBean), "" when it has none; the question form
     * preselects it.
     */
    public static Observable<Object> getFirstCarJson(String serialId) {
        return RetrofitProvider.createService(QaApi.class)
                .firstCar(BasePresenter.params("serialId", serialId))
                .map(new Function<HttpResult<FirstCarBean>, Object>() {
                    @Override
                    public Object apply(HttpResult<FirstCarBean> result) {
                        return result.data == null ? "" : new Gson().toJson(result.data);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The word on the ask-price buttons. */
    public static String getAskPriceText() {
        return "询底价";
    }

    // ---- sharing ----

    /** The picture shared with a question or answer (the app's share icon). */
    public static String getShareImage() {
        return "";
    }

    /**
     * Shares an answer into a chat (the share sheet's chat button, shareType 5): the question, the
     * answer's text and pictures as the chat's share card. The chat module hands out no share
     * service here, so nothing is sent.
     */
    public static void shareAnswer(Activity activity, String questionId, String title, List<String> pictures,
                                   String contentType, String content) {
    }

    // ---- request bookkeeping ----

    /** Drops what is kept under the tag (a list answered afresh replaces it). */
    public static void clearTag(String tag) {
        CacheManager.getInstance().removeCache(tag);
    }

    public static void finishRequest(String tag) {
        clearTag(tag);
    }

    /** A page finished its first load (the page timing of the analytics). */
    public static void onPageLoaded(String page) {
    }

    // ---- review videos ----

    private static final String INTERACTION_CORE = "ralvadex://draronoApp/interaction.core";

    /**
     * Records a video for a review of the series (from -1: the review form); the upload's steps
     * go to the listener set with setVideoUploadListener.
     */
    public static void openVideoRecorder(Activity activity, String serialName, String serialId, String title, int from) {
        com.drarono.router.Router.callMethod().setServicePath(INTERACTION_CORE).setMethodValue("startVideoRecord")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_from", from)
                .addMethodParams("key_serialName", serialName == null ? "" : serialName)
                .addMethodParams("key_serialId", serialId == null ? "" : serialId)
                .addMethodParams("key_title", title == null ? "" : title)
                .execute();
    }

    /** Sends the review video whose upload failed again. */
    public static void restartVideoUpload() {
        com.drarono.router.Router.callMethod().setServicePath(INTERACTION_CORE).setMethodValue("republicVideo").execute();
    }

    public static void setVideoUploadListener(com.ralvadex.libcommon.services.VideoUploadService.UploadListener listener) {
        com.ralvadex.libcommon.services.VideoUploadService.setListener(listener);
    }
}
