package com.ralvadex.news.untils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.drarono.router.Router;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.tools.RouterUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.news.NewsModuleService;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.news.activity.NewsDetialActivity;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.ShareData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import common.ConfigManager;
import io.reactivex.Observable;

/**
 * The news pages' way into the other modules: sign-in (login.core), the car-model pages
 * (automodel.core), search (search.core), messages (msgcenter.core), the personal centre
 * (personal.core), leads (clues.core), and page links through the router. A module that is not
 * there answers nothing: openers do nothing (or open the link's page if one takes it), getters
 * give a default, sign-in observables are empty.
 */
public final class LoginHelper {

    private static final String APP = "ralvadex://draronoApp/";
    private static final String LOGIN = APP + "login.core";
    private static final String CAR_MODEL = APP + "automodel.core";
    private static final String SEARCH = APP + "search.core";
    private static final String MSG_CENTER = APP + "msgcenter.core";
    private static final String PERSONAL = APP + "personal.core";
    private static final String CLUES = APP + "clues.core";
    private static final String SHORT_VIDEO = APP + "shortVideo.core";
    private static final String INTERACTION = APP + "interaction.core";

    private static final String PERSONAL_HOMEPAGE = "ralvadex.yicheapp://drarono.app/personalhomepage?id=";
    private static final String RELATION_LIST = "ralvadex.yicheapp://draronoApp/user/relationlist";
    private static final String CAR_MANUAL_VIDEO = "ralvadex.yicheapp://draronoApp/news/carManualVideo?serialId=";
    private static final String SHORT_VIDEO_PLAY = "ralvadex.yicheapp://shortvideo/play";
    private static final String MSG_CENTER_ACTIVITY = "com.ralvadex.msgcenter.activity.MsgCenterIndexActivity";
    private static final String FORUM = "ralvadex.yicheapp://draronoApp/interaction/forum?forumId=";

    /** ConfigManager keys of the news settings kept here. */
    public static final String KEY_RECOMMEND_ON = "news_recommend_on";
    public static final String KEY_REFRESH_SOUND = "news_refresh_sound";
    public static final String KEY_SHOW_CHAT = "news_show_chat";
    public static final String KEY_ASK_PRICE_TEXT = "news_ask_price_text";

    private static final LoginHelper INSTANCE = new LoginHelper();

    private static boolean shortVideoActive;

    private LoginHelper() {
    }

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    // ---- sign-in ----

    public static boolean isLogin() {
        return ModelServiceUtil.isLogin();
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static boolean isLoggedIn(Context context) {
        return isLogin();
    }

    /** The signed-in user's id, -1 when nobody is signed in. */
    public static int getCurrentUserId() {
        return ModelServiceUtil.getUserId();
    }

    /**
     * Opens the sign-in page; the observable gives the page's answer (an Intent) once the user is
     * signed in. Empty when the login module is not there.
     */
    public static Observable<Intent> login(Activity activity) {
        Observable<Intent> result = ModelServiceUtil.doLoginWithResult(activity);
        return result != null ? result : Observable.<Intent>empty();
    }

    public static Observable<Intent> requestLogin(Activity activity) {
        return login(activity);
    }

    public static Observable<Intent> startLogin(Activity activity) {
        return login(activity);
    }

    public static Observable<Intent> loginForResult(Activity activity) {
        return login(activity);
    }

    /** Sign-in for an action: the half-screen sign-in dialog when the module has one. */
    public static Observable<Intent> checkLogin(Activity activity) {
        Observable<Intent> result = ModelServiceUtil.doLoginDialogWithResult(activity);
        return result != null ? result : login(activity);
    }

    public static void toLogin(Activity activity) {
        ModelServiceUtil.doLogin(activity);
    }

    /** Sign-in with WeChat is an outside service: the sign-in page is opened instead. */
    public static void startWechatLogin(Activity activity) {
        ModelServiceUtil.doLogin(activity);
    }

    // ---- users ----

    /** A user's homepage (the personal centre's page); from says where it was opened from. */
    public static void openUserPage(Context context, int from, int userId) {
        if (context == null) {
            return;
        }
        Router.buildWithUri(PERSONAL_HOMEPAGE + userId + "&from=" + from).go(context);
    }

    public static void openUserHome(Context context, int from, int userId) {
        openUserPage(context, from, userId);
    }

    public static void openUserProfile(Context context, int from, int userId) {
        openUserPage(context, from, userId);
    }

    public static void openProfile(Context context, int from, int userId) {
        openUserPage(context, from, userId);
    }

    /** A user's follow ("follow") or fans ("fans") list. */
    public static void openUserList(Activity activity, String type, int userId) {
        if (activity == null) {
            return;
        }
        Router.buildWithUri(RELATION_LIST + "?type=" + type + "&userId=" + userId).go(activity);
    }

    // ---- links ----

    /** Opens a page link (an app link through the router; a web address in the web page). */
    public static void openUrl(String url, Context context) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if ((url.startsWith("http://") || url.startsWith("https://")) && context instanceof Activity) {
            WebViewLauncher.open((Activity) context, url);
            return;
        }
        RouterUtils.buildAliasRouter(url).go(context);
    }

    public static void openScheme(String url, Context context) {
        openUrl(url, context);
    }

    public static void openAd(Context context, String url) {
        openUrl(url, context);
    }

    // ---- news pages ----

    /** Opens a news item by its type: video, live, album, topic, else the article page. */
    public static void openNews(Context context, int type, int clickType, String newsId, int from, News news) {
        if (context == null || TextUtils.isEmpty(newsId)) {
            return;
        }
        if (news != null && (type == 2 || type == 4)) {
            VideoDetailActivity.startFromNews(context, null, news, from);
        } else if (news != null && !TextUtils.isEmpty(news.urlSchema) && type != 1) {
            openUrl(news.urlSchema, context);
        } else {
            NewsDetialActivity.startNewsDetail(context, newsId, type, from, clickType, news);
        }
    }

    public static void openNewsDetail(Context context, int type, int clickType, String newsId, int from, News news) {
        openNews(context, type, clickType, newsId, from, news);
    }

    /** Opens a news item from a list row. */
    public static void openNews(Activity activity, String newsId, News news) {
        openNews(activity, news == null ? 1 : news.type, 0, newsId, 0, news);
    }

    public static void openNewsDetail(Activity activity, String newsId, News news) {
        openNews(activity, newsId, news);
    }

    public static void openDetail(Activity activity, String newsId, News news) {
        openNews(activity, newsId, news);
    }

    /** A short-video item: the short-video player with the list's ids (the short-video module). */
    public static void openNews(Context context, int position, String from, long[] ids) {
        if (context == null) {
            return;
        }
        StringBuilder idText = new StringBuilder();
        if (ids != null) {
            for (long id : ids) {
                if (idText.length() > 0) {
                    idText.append(',');
                }
                idText.append(id);
            }
        }
        Router.buildWithUri(SHORT_VIDEO_PLAY + "?position=" + position + "&from=" + from + "&ids=" + idText).go(context);
    }

    /** A material (dynamic) item: its article page. */
    public static void openMaterialDetail(Activity activity, String newsId) {
        if (activity == null || TextUtils.isEmpty(newsId)) {
            return;
        }
        NewsDetialActivity.startNewsDetail(activity, newsId, 1, 0, 0);
    }

    /** The video manuals of a car series. */
    public static void openCarManualList(Activity activity, String serialId) {
        if (activity == null) {
            return;
        }
        Router.buildWithUri(CAR_MANUAL_VIDEO + serialId).go(activity);
    }

    // ---- car models ----

    /** A car series' summary page (automodel.core openSummarize). */
    public static void openCarSeries(Context context, String serialId, String serialName) {
        if (!(context instanceof Activity) || TextUtils.isEmpty(serialId)) {
            return;
        }
        Router.callMethod().setServicePath(CAR_MODEL).setMethodValue("openSummarize")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_serialName", serialName == null ? "" : serialName)
                .execute();
    }

    public static void openCarSeries(Context context, int serialId, String serialName) {
        openCarSeries(context, String.valueOf(serialId), serialName);
    }

    public static void openCarSerial(Context context, String serialId, String serialName) {
        openCarSeries(context, serialId, serialName);
    }

    public static void openSerial(Context context, String serialId, String serialName) {
        openCarSeries(context, serialId, serialName);
    }

    public static void openSerialDetail(Context context, String serialId, String serialName) {
        openCarSeries(context, serialId, serialName);
    }

    public static void openSerialPage(Context context, String serialId, String serialName) {
        openCarSeries(context, serialId, serialName);
    }

    public static void gotoSeriesPage(Context context, String serialId, String serialName) {
        openCarSeries(context, serialId, serialName);
    }

    public static void openCarModel(Activity activity, String serialId, String serialName) {
        openCarSeries(activity, serialId, serialName);
    }

    /** A car series' page at one of its sections (tag, e.g. "CarModel_Community"). */
    public static void openCarCommunity(Activity activity, String serialId, String serialName, String tag) {
        if (activity == null || TextUtils.isEmpty(serialId)) {
            return;
        }
        Router.callMethod().setServicePath(CAR_MODEL).setMethodValue("openIntroduceActivityWithTag")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId)
                .addMethodParams("key_serialName", serialName == null ? "" : serialName)
                .addMethodParams("key_tag", tag == null ? "" : tag)
                .execute();
    }

    /** A car (style) of a series: its detail page. */
    public static void openSerialWithCar(Activity activity, String serialId, String serialName, String carId) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(carId) || "0".equals(carId)) {
            openCarSeries(activity, serialId, serialName);
            return;
        }
        Router.callMethod().setServicePath(CAR_MODEL).setMethodValue("openCarStyleDetailActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_carId", carId)
                .addMethodParams("key_tabType", "")
                .execute();
    }

    /** A dealer's page (type 3: the dealer itself), opened from a series it sells. */
    public static void openSerialVendorPage(Activity activity, String serialName, String vendorId) {
        if (activity == null || TextUtils.isEmpty(vendorId)) {
            return;
        }
        int dealerId;
        try {
            dealerId = Integer.parseInt(vendorId);
        } catch (NumberFormatException e) {
            return;
        }
        Router.callMethod().setServicePath(CAR_MODEL).setMethodValue("openDealerDetailActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_type", 3)
                .addMethodParams("key_cityId", "")
                .addMethodParams("key_id", "")
                .addMethodParams("key_dealerId", dealerId)
                .execute();
    }

    /** The launch reminder of a series. */
    public static void openSaleRemind(Activity activity, String serialId, String carId, String contentType,
                                      String from, String area) {
        if (activity == null) {
            return;
        }
        Router.callMethod().setServicePath(CAR_MODEL).setMethodValue("openCarOnMarketRemindActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_serialId", serialId == null ? "" : serialId)
                .addMethodParams("key_carId", carId == null ? "" : carId)
                .addMethodParams("key_from", from == null ? "" : from)
                .execute();
    }

    /** The city chooser of the car-model module (the chosen city comes back through its events). */
    public static void openCitySelector(Activity activity) {
        if (activity == null) {
            return;
        }
        Router.callMethod().setServicePath(CAR_MODEL).setMethodValue("openCity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_from", "news")
                .addMethodParams("key_paramKey", "news_city")
                .addMethodParams("key_type", 0)
                .execute();
    }

    /** The car chooser; the observable gives the chosen car (paramKey names the extras). */
    @SuppressWarnings("unchecked")
    public static Observable<Intent> selectCar(Activity activity, String paramKey) {
        Object result = Router.callMethod().setServicePath(CAR_MODEL).setMethodValue("openCarModel")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_from", "news")
                .addMethodParams("key_paramKey", paramKey == null ? "" : paramKey)
                .addMethodParams("key_level", 2)
                .addMethodParams("key_saleState", 0)
                .addMethodParams("key_source", 0)
                .execute();
        return result instanceof Observable ? (Observable<Intent>) result : Observable.<Intent>empty();
    }

    /** The ask-price button's text (server setting, "询底价" by default). */
    public static String getAskPriceText() {
        return ConfigManager.getString(KEY_ASK_PRICE_TEXT, "询底价");
    }

    // ---- leads ----

    /** Keeps the phone number a lead form was sent with (the leads module keeps it for all forms). */
    public static void savePhone(Activity activity, String phone) {
        if (activity == null || phone == null) {
            return;
        }
        Router.callMethod().setServicePath(CLUES).setMethodValue("setCluesSaveMobile")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_phone", phone)
                .execute();
    }

    public static void savePhoneNumber(Activity activity, String phone) {
        savePhone(activity, phone);
    }

    /** Tells the user the lead was sent: the dealer will call this number. */
    public static void showMessage(Context context, String phone, String name) {
        ToastUtils.show("提交成功,经销商将尽快联系您 " + (phone == null ? "" : phone));
    }

    // ---- messages ----

    public static boolean isChatEnabled() {
        return ConfigManager.getBoolean(KEY_SHOW_CHAT, false);
    }

    /** The message centre's page (the messages module's MsgCenterIndexActivity). */
    public static void openMessageCenter(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, MSG_CENTER_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // the messages module is not in this build
        }
    }

    public static void openChatGroup(Context context, String groupId) {
        if (!(context instanceof Activity) || TextUtils.isEmpty(groupId)) {
            return;
        }
        Router.callMethod().setServicePath(MSG_CENTER).setMethodValue("openChatGroup")
                .addMethodParams("activity", context)
                .addMethodParams("groupId", groupId)
                .execute();
    }

    public static void openChat(Activity activity, String groupId) {
        openChatGroup(activity, groupId);
    }

    /** A chat with a dealer's salesperson. */
    public static void startImChat(Context context, String imUserId, String name, String avatar) {
        if (!(context instanceof Activity) || TextUtils.isEmpty(imUserId)) {
            return;
        }
        Router.callMethod().setServicePath(MSG_CENTER).setMethodValue("openMsgCenter")
                .addMethodParams("activity", context)
                .addMethodParams("targetId", imUserId)
                .addMethodParams("scId", imUserId)
                .addMethodParams("scName", name == null ? "" : name)
                .addMethodParams("scMobile", "")
                .addMethodParams("vendorId", "")
                .addMethodParams("vendorName", "")
                .addMethodParams("scAvatar", avatar == null ? "" : avatar)
                .addMethodParams("popular", "")
                .addMethodParams("extra", "")
                .addMethodParams("carId", "")
                .addMethodParams("serialId", "")
                .execute();
    }

    // ---- community ----

    public static void openForum(Activity activity, String forumId, String forumName) {
        if (activity == null || TextUtils.isEmpty(forumId)) {
            return;
        }
        Router.buildWithUri(FORUM + forumId).go(activity);
    }

    // ---- personal centre ----

    /** The app's notification settings (the personal centre asks for them). */
    public static void openPushSettings(Activity activity) {
        Router.callMethod().setServicePath(PERSONAL).setMethodValue("startPushSettingForResult")
                .addMethodParams("activity", activity)
                .execute();
    }

    // ---- search ----

    /**
     * The search page: adJson is the search-box ad (a JSON bean) when one was shown, word the word
     * shown in the box.
     */
    public static void openSearch(Activity activity, String adJson, String word) {
        if (activity == null) {
            return;
        }
        if (!TextUtils.isEmpty(word)) {
            Router.callMethod().setServicePath(SEARCH).setMethodValue("openSearchWithDefWord")
                    .addMethodParams("activity", activity)
                    .addMethodParams("defSearchWord", word)
                    .execute();
        } else {
            Router.callMethod().setServicePath(SEARCH).setMethodValue("openSearchFastActivity")
                    .addMethodParams("context", activity)
                    .execute();
        }
    }

    /** The hot words the search box cycles through (the search module's first word). */
    public static Observable<List<String>> getHotWords() {
        return Observable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                Object word = Router.callMethod().setServicePath(SEARCH).setMethodValue("getFirstLocalHotWord").execute();
                if (word instanceof String && !TextUtils.isEmpty((String) word)) {
                    return Collections.singletonList((String) word);
                }
                return new ArrayList<>();
            }
        });
    }

    // ---- tabs of other modules on the news home page ----

    /** The short-video tab (the short-video module's fragment; null when it is not there). */
    public static Fragment createShortVideoFragment() {
        Object fragment = Router.callMethod().setServicePath(SHORT_VIDEO).setMethodValue("getShortVideoFragment").execute();
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    /** The Q&A tab (the interaction module's fragment; null when it is not there). */
    public static Fragment createQuestionFragment() {
        Object fragment = Router.callMethod().setServicePath(INTERACTION).setMethodValue("getQuestionFragment").execute();
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    /**
     * The short-video player's pager over a car series' videos (the short-video module's fragment,
     * null when it is not there): starts at position, cover the first picture, from where it was
     * opened, maxCount the most videos of the series.
     */
    public static Fragment createVideoFragment(int position, String cover, long[] videoIds, String serialId,
                                               int from, int maxCount) {
        Object fragment = Router.callMethod().setServicePath(SHORT_VIDEO).setMethodValue("getCarVideoFragment")
                .addMethodParams("position", position)
                .addMethodParams("cover", cover == null ? "" : cover)
                .addMethodParams("videoIds", videoIds == null ? new long[0] : videoIds)
                .addMethodParams("serialId", serialId == null ? "" : serialId)
                .addMethodParams("from", from)
                .addMethodParams("maxCount", maxCount)
                .execute();
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }

    public static void setShortVideoActive(boolean active) {
        shortVideoActive = active;
        Router.callMethod().setServicePath(SHORT_VIDEO).setMethodValue("setActive")
                .addMethodParams("active", active)
                .execute();
    }

    public static boolean isShortVideoActive() {
        return shortVideoActive;
    }

    /** Whether the short-video tab refreshes itself (the short-video module answers). */
    public static boolean canRefreshSearch() {
        Object canRefresh = Router.callMethod().setServicePath(SHORT_VIDEO).setMethodValue("canRefresh").execute();
        return canRefresh instanceof Boolean && (Boolean) canRefresh;
    }

    /** Refreshes the short-video tab. */
    public static void refreshSearch() {
        Router.callMethod().setServicePath(SHORT_VIDEO).setMethodValue("refresh").execute();
    }

    /** Refreshes the Q&A tab. */
    public static void refreshQuestion(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        Router.callMethod().setServicePath(INTERACTION).setMethodValue("refreshQuestionFragment")
                .addMethodParams("fragment", fragment)
                .execute();
    }

    /** A list tab has finished its refresh: the home page's header settles (see NewsModuleService). */
    public static void notifyRefreshFinished() {
        new NewsModuleService().refreshComplete("news");
    }

    /**
     * A car-album tab's list scrolled: the album (the car-model service) hides its price bar when
     * scrolledDown is true and shows it again when false, as its photo tabs do.
     */
    public static void setBarVisible(Activity activity, boolean scrolledDown) {
        Router.callMethod().setServicePath(CAR_MODEL).setMethodValue("showCarImageVideoVrActivityShowBottom")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_is_show_bottom_price", scrolledDown)
                .execute();
    }

    // ---- settings ----

    /** The personalised-recommendation switch (on unless the user turned it off). */
    public static boolean isRecommendEnabled() {
        return ConfigManager.getBoolean(KEY_RECOMMEND_ON, true);
    }

    public static boolean isRecommendOn() {
        return isRecommendEnabled();
    }

    /** The sound after a refresh of the recommend feed (off unless the user turned it on). */
    public static boolean isRefreshSoundEnabled() {
        return ConfigManager.getBoolean(KEY_REFRESH_SOUND, false);
    }

    // ---- share ----

    /** Fills a share from an item's share data (title, text, link, picture, mini-program). */
    public static void attachShareData(Activity activity, ShareRequest request, ShareData shareData, int shareType) {
        if (request == null || shareData == null) {
            return;
        }
        NewsTools.getShareUrl(shareData, false);
        request.title(shareData.title)
                .content(shareData.content)
                .imgUrl(shareData.img)
                .link(shareData.link)
                .shareType(shareType);
        String appletId = !TextUtils.isEmpty(shareData.appletId) ? shareData.appletId : shareData.appletid;
        String appletLink = !TextUtils.isEmpty(shareData.appletLink) ? shareData.appletLink : shareData.appletlink;
        if (!TextUtils.isEmpty(appletId)) {
            request.setLiteApp(true).appletId(appletId).setLitePath(appletLink);
        }
    }

    /**
     * As attachShareData for a video; a video without its own share data (isDefault) shares the
     * page link with the default text.
     */
    public static void setupShareData(Activity activity, ShareRequest request, ShareData shareData, int videoType,
                                      boolean withLiteApp, boolean isDefault) {
        attachShareData(activity, request, shareData, videoType);
        if (!withLiteApp && request != null) {
            request.setLiteApp(false);
        }
    }

    /** Shares an item straight to WeChat friends. */
    public static void shareToWechat(Activity activity, ExtraBtnType type, ShareData shareData) {
        share(activity, type, shareData);
    }

    /** Shares an item straight to WeChat moments. */
    public static void shareToMoment(Activity activity, ExtraBtnType type, ShareData shareData) {
        share(activity, type, shareData);
    }

    private static void share(Activity activity, ExtraBtnType type, ShareData shareData) {
        if (activity == null || shareData == null) {
            return;
        }
        ShareRequest request = new ShareRequest();
        attachShareData(activity, request, shareData, 0);
        request.singleShare(type).excute(activity);
    }
}
