/*
 * Turns taps on search results into navigation. Most methods send the activity and ids to another
 * module through a router method call, which call builds from a service path, a method name and
 * key/value pairs. Question, review, price and album pages go through UrlRouter paths instead, and
 * forum pages open in WebViewLauncher. Many public methods are aliases that forward to one shared
 * private opener, so result rows of different tabs reach the same page. The class holds no state,
 * and each call stands alone.
 */
package com.ralvadex.search.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.drarono.router.Router;
import com.drarono.router.service.ServiceCall;
import com.google.gson.Gson;
import com.ralvadex.carmodel.bean.ReduceSubscribeBean;
import com.ralvadex.carmodel.widget.dialog.SubscribeReducePriceSuccessDialog;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.webview.WebViewLauncher;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Where the search results lead: series, brand and picture pages of the car-model module, used cars
 * of the used-car module, articles, videos and user homepages of the news module, questions and
 * reviews by their routes, forum pages on the web, and the sign-in of the login module.
 */
public class SearchNavigator {

    /**
     * Service paths handed to setServicePath in call, one for each module reached through the
     * router.
     */
    private static final String AUTO_MODEL = "ralvadex://draronoApp/automodel.core";
    private static final String TAOCHE = "ralvadex://draronoApp/taoche.core";
    private static final String NEWS = "ralvadex://draronoApp/news.core";
    private static final String LOGIN = "ralvadex://draronoApp/login.core";
    /**
     * route puts this prefix before each relative path. FORUM_URL is the base of the forum web
     * pages instead.
     */
    private static final String ROUTE_PREFIX = "ralvadex.yicheapp://";
    private static final String FORUM_URL = "https://m.autoportal.example/forum/";

    /**
     * Content types that are videos; the other content types open as articles.
     */
    private static boolean isVideo(int type) {
        // Types 2, 4 and 33 go to the video page in openContent. Every other value, including 0 or
        // a negative type, goes to the news detail page.
        return type == 2 || type == 4 || type == 33;
    }

    /**
     * Reads keyValues as alternating key and value, and turns each key into text with
     * String.valueOf. The loop stops once fewer than two entries are left, so a final key with no
     * value is dropped: ("a", 1, "b") adds only a=1. Values are not filtered, so nulls are passed
     * on. It returns whatever execute gives, and callers cast that to the type they expect.
     */
    private static Object call(String service, String method, Object... keyValues) {
        ServiceCall call = Router.callMethod().setServicePath(service).setMethodValue(method);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            call.addMethodParams(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return call.execute();
    }

    /**
     * The path is joined as plain text. Callers' query values go in exactly as they are
     * concatenated, and a null value becomes the text "null".
     */
    private static void route(Context context, String path) {
        UrlRouter.build(ROUTE_PREFIX + path).go(context);
    }

    // ---------------------------------------------------------------- sign-in

    public static boolean isLoggedIn() {
        // Boolean.TRUE.equals turns a null or non-Boolean result into false, so any answer other
        // than a real true counts as signed out.
        return Boolean.TRUE.equals(call(LOGIN, "checkLogin"));
    }

    /**
     * The sign-in page's result (the signed-in user), or null when there is no login module.
     */
    @SuppressWarnings("unchecked")
    public static Observable<Intent> requestLogin(Activity activity) {
        // After erasure the cast checks only for Observable. A result of another type throws
        // ClassCastException here, while a null result comes back as null.
        return (Observable<Intent>) call(LOGIN, "goLoginGuideResult", "activity", activity);
    }

    public static void login(Activity activity, LoginCallback callback) {
        // When requestLogin yields null, nothing is subscribed and the callback is never invoked.
        Observable<Intent> result = requestLogin(activity);
        if (result != null) {
            result.subscribe(callback);
        }
    }

    /**
     * Told when the sign-in started from a search page ends signed in.
     */
    public abstract static class LoginCallback implements Observer<Intent> {

        /**
         * Signed in; the pages override this or onResult.
         */
        public void onLoginSuccess(Intent intent) {
            // By default success forwards to onResult, so a subclass can override either method.
            // If a subclass overrides this one without calling super, onResult is skipped.
            onResult(intent);
        }

        /**
         * Empty by default, so a callback that overrides neither method does nothing on success.
         */
        public void onResult(Intent intent) {
        }

        /**
         * Each Intent the sign-in emits counts as a success and goes to onLoginSuccess.
         */
        @Override
        public void onNext(Intent intent) {
            onLoginSuccess(intent);
        }

        /**
         * Error and completion do nothing. A sign-in that ends in an error, or completes without
         * emitting, reaches neither onLoginSuccess nor onResult.
         */
        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

    // ---------------------------------------------------------------- car models

    private static void openSummary(Activity activity, String serialId, String serialName) {
        // Shared opener of the series summary page. All eight single-purpose aliases below land
        // here with the same three values.
        call(AUTO_MODEL, "openSummarize", "key_activity", activity, "key_serialId", serialId, "key_serialName", serialName);
    }

    /**
     * These aliases share one signature and differ only in name. A change to how the summary opens
     * belongs in openSummary.
     */
    public static void openSerialPage(Activity activity, String serialId, String serialName) {
        openSummary(activity, serialId, serialName);
    }

    public static void openSeries(Activity activity, String serialId, String serialName) {
        openSummary(activity, serialId, serialName);
    }

    public static void openCarDetail(Activity activity, String serialId, String serialName) {
        openSummary(activity, serialId, serialName);
    }

    public static void openCarModel(Activity activity, String serialId, String serialName) {
        openSummary(activity, serialId, serialName);
    }

    public static void openSerialDetail(Activity activity, String serialId, String serialName) {
        openSummary(activity, serialId, serialName);
    }

    public static void navigateToSerial(Activity activity, String serialId, String serialName) {
        openSummary(activity, serialId, serialName);
    }

    public static void navigate(Activity activity, String serialId, String serialName) {
        openSummary(activity, serialId, serialName);
    }

    public static void openMoreModels(Activity activity, String serialId, String serialName) {
        openSummary(activity, serialId, serialName);
    }

    public static void openBrand(Activity activity, String masterId, String masterName, int mEn) {
        // mEn travels as a boxed int, and masterId and masterName as the strings given, nulls
        // included.
        call(AUTO_MODEL, "openCarBrandListActivity", "key_activity", activity, "key_masterId", masterId,
                "key_masterName", masterName, "key_mEn", mEn);
    }

    public static void openImageAlbum(Activity activity, String serialId, String groupId, String from, String tag) {
        call(AUTO_MODEL, "openImagevVrVideo", "key_activity", activity, "key_serialId", serialId);
    }

    /**
     * A picture of a series, big, with its siblings: picture, series, group, style and colours.
     */
    public static void openSerial(Activity activity, String photoId, String serialId, String groupId,
                                  String styleId, String colorId, String innerColorId) {
        // Here the series id goes under key_modelId, where the summary call uses key_serialId. All
        // seven values are passed on even when null.
        call(AUTO_MODEL, "openCarAlbumBigMode", "key_activity", activity, "key_photoId", photoId,
                "key_modelId", serialId, "key_groupId", groupId, "key_styleId", styleId,
                "key_colorId", colorId, "key_innerColorId", innerColorId);
    }

    public static void openNakedCarPrice(Activity activity, String serialId, String serialName, int carIndex) {
        // Only the series id enters the query. For serialId "123" the full string is ROUTE_PREFIX
        // followed by drarono.app/xuanche.transactionprice?serialId=123.
        route(activity, "drarono.app/xuanche.transactionprice?serialId=" + serialId);
    }

    /**
     * The text of the series rows' inquiry button.
     */
    public static String getInquireButtonText() {
        // A fixed literal rather than a resource, so it stays the same whatever the device
        // language.
        return "询底价";
    }

    /**
     * The car-model module's sheet shown after a price-cut subscription, with the dealers that will
     * send the cuts (the subscription's answer as JSON).
     */
    public static Dialog createReduceDialog(Activity activity, String serialId, String json) {
        // Gson returns null for a null or empty JSON string, and the dialog then gets a null
        // vendor list. Malformed JSON makes fromJson throw JsonSyntaxException to the caller.
        ReduceSubscribeBean subscription = new Gson().fromJson(json, ReduceSubscribeBean.class);
        SubscribeReducePriceSuccessDialog dialog = new SubscribeReducePriceSuccessDialog(activity);
        dialog.setData(subscription == null ? null : subscription.vendorList, "search");
        return dialog;
    }

    // ---------------------------------------------------------------- used cars

    public static Fragment createCarSourceFragment(String type) {
        // Returns the router's result cast to a support Fragment. A non-Fragment result throws
        // ClassCastException, and null comes back as null.
        return (Fragment) call(TAOCHE, "getUsedCarFragment");
    }

    public static void searchCarSource(BPBaseFragment fragment, String keyword, boolean firstSearch, int entryType) {
        // firstSearch is boxed as a Boolean under key_search_init. The fragment and keyword are
        // passed as given.
        call(TAOCHE, "startSearchUsedCar", "key_fragment", fragment, "key_search_key", keyword,
                "key_search_init", firstSearch);
    }

    /**
     * The used cars filtered by one parameter (brand, series ...).
     */
    public static void openUsedCar(Activity activity, String paramKey, String paramValue, String name) {
        // paramKey names the filter and paramValue its value, so openMasterCar can reuse this
        // method by passing the master id as the value.
        call(TAOCHE, "openTaoCheTradeFilterActivity", "key_activity", activity, "key_paramKey", paramKey,
                "key_paramValue", paramValue, "key_name", name);
    }

    public static void openMasterCar(Activity activity, String masterId, String masterName, String paramKey) {
        // Reorders its arguments: masterId becomes paramValue, masterName becomes the name, and
        // paramKey stays the filter key.
        openUsedCar(activity, paramKey, masterId, masterName);
    }

    public static void openUsedCar(Activity activity, String uCarId, String carName, String displayPrice,
                                   String financialPrice, String source) {
        // Told apart from the four-string openUsedCar by its argument count: this overload opens
        // one car's detail rather than a filtered list.
        call(TAOCHE, "openTaoCheTradeDetailActivity", "key_activity", activity, "key_tradeId", uCarId,
                "key_fullName", carName, "key_disPrice", displayPrice);
    }

    // ---------------------------------------------------------------- articles, videos, albums

    private static void openContent(Context context, int type, long id) {
        // For type 4 and id 987 the video page opens with videoId "987". For type 1 the news
        // detail opens with newsId "987". In both cases the long id is sent as text.
        if (isVideo(type)) {
            openVideoById(context, type, String.valueOf(id));
        } else {
            // clickType and from are fixed at 0, and type goes along so the news module can tell
            // articles apart.
            call(NEWS, "openNewsDetailActivity", "context", context, "type", type, "newsId", String.valueOf(id),
                    "clickType", 0, "from", 0);
        }
    }

    private static void openVideoById(Context context, int type, String videoId) {
        // Shared video opener. from, clickType, videoType and userId are fixed at 0, and type
        // carries the value the caller passed.
        call(NEWS, "openVideoDetailActivity", "context", context, "from", 0, "type", type, "videoId", videoId,
                "clickType", 0, "videoType", 0, "userId", 0);
    }

    /**
     * openNews, openArticle, openInformation and openDetail reduce their arguments to type and id
     * and go through openContent, so the video-or-news choice is made in one place.
     */
    public static void openNews(Activity activity, int type, int showRank, long id, int pickupType) {
        openContent(activity, type, id);
    }

    public static void openArticle(Activity activity, int type, int bookType, long id, int position) {
        openContent(activity, type, id);
    }

    public static void openInformation(Activity activity, int type, int bookType, long id, int position) {
        openContent(activity, type, id);
    }

    public static void openDetail(Activity activity, int from, int type, int sourceId, long id, int playFlag,
                                  int needPosition) {
        openContent(activity, type, id);
    }

    public static void openTrack(Activity activity, int videoType, int sourceType, int sourceId, long id,
                                 int playFlag, int needPosition) {
        // videoType, not sourceType, becomes the video page's type. This method opens the video
        // page whatever that type is, with no isVideo check.
        openVideoById(activity, videoType, String.valueOf(id));
    }

    public static void handleImageClick(Activity activity, int videoType, int sourceType, int sourceId, long id,
                                        int playFlag, int needPosition) {
        // Same as openTrack: a tap on the image of these rows opens the video page for the id.
        openVideoById(activity, videoType, String.valueOf(id));
    }

    public static void openVideo(Activity activity, int videoType, String pageId, int type, String cover, long... ids) {
        // Only the first id is opened, and an empty or null array opens nothing. For ids {11, 12}
        // the video page gets videoId "11".
        if (ids != null && ids.length > 0) {
            openVideoById(activity, videoType, String.valueOf(ids[0]));
        }
    }

    public static void openTag(Activity activity, int videoType, String pageId, int type, String cover, long... ids) {
        // openTag and handleItemClick forward their arguments unchanged to openVideo.
        openVideo(activity, videoType, pageId, type, cover, ids);
    }

    public static void handleItemClick(Activity activity, int videoType, String pageId, int type, String cover,
                                       long... ids) {
        openVideo(activity, videoType, pageId, type, cover, ids);
    }

    public static void openAlbum(Context context, int type, String albumId) {
        // The album id is joined as given, so a null id yields id=null in the query.
        route(context, "drarono.app/album.xiangqing?id=" + albumId);
    }

    public static void openImage(Activity activity, int type, String albumId) {
        openAlbum(activity, type, albumId);
    }

    /**
     * This openSeries overload, (Context, int, String), opens an album. The (Activity, String,
     * String) overload opens a series summary, so the argument types decide the page.
     */
    public static void openSeries(Context context, int type, String albumId) {
        openAlbum(context, type, albumId);
    }

    /**
     * A picture of a picture result, big: the same as openSerial.
     */
    public static void openContentDetail(Activity activity, String photoId, String serialId, String groupId,
                                         String styleId, String colorId, String innerColorId) {
        openSerial(activity, photoId, serialId, groupId, styleId, colorId, innerColorId);
    }

    /**
     * The picture tab's photo index changes; the picture list has no browser of its own to move.
     */
    public static void openPhotoBrowser(Activity activity, int index, int photoCount) {
    }

    // ---------------------------------------------------------------- questions, reviews, users

    public static void openDetail(Activity activity, String questionId, int from) {
        // Overload of openDetail chosen by its (String, int) arguments: it opens a question, while
        // the seven-argument openDetail opens an article or video. questionId "q1" and from 3 give
        // the query questionId=q1&questionFrom=3.
        route(activity, "draronoApp/interaction/questionDetail?questionId=" + questionId + "&questionFrom=" + from);
    }

    public static void openComment(Activity activity, boolean goComment, String reviewId) {
        // goComment is appended as its text, so the review page receives isGoComment=true or
        // isGoComment=false.
        route(activity, "drarono.app/xuanche.reputationdetail?id=" + reviewId + "&isGoComment=" + goComment);
    }

    public static void openUserHome(Activity activity, int from, int userId) {
        // from and userId go to the news module's homepage method as boxed ints.
        call(NEWS, "openPersonalHomepageActivity", "context", activity, "from", from, "userId", userId);
    }

    public static void openUserPage(Activity activity, int from, int userId) {
        openUserHome(activity, from, userId);
    }

    // ---------------------------------------------------------------- forums (web pages)

    public static void openForum(Activity activity, int forumId, String forumName) {
        // The forum page address is FORUM_URL with the forum id appended, so forum 42 gives the
        // base followed by 42.
        WebViewLauncher.open(activity, FORUM_URL + forumId);
    }

    public static void openForum(Activity activity, int forumId, String postId, int postType, int isDaily,
                                 boolean goComment) {
        // The six-argument openForum opens a post rather than a forum page by forwarding to
        // openPost.
        openPost(activity, forumId, postId, postType, isDaily, goComment);
    }

    public static void openPost(Activity activity, int forumId, String postId, int postType, int isDaily,
                                boolean goComment) {
        // Forum 42 and post "p7" give the base followed by 42/post/p7.
        WebViewLauncher.open(activity, FORUM_URL + forumId + "/post/" + postId);
    }
}
