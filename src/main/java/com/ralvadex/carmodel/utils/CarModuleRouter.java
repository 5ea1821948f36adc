/*
 * Lets the car-model code reach other app modules without compile-time links to them: each method
 * builds a Router.callMethod() request from a service path ("login.core", "login.account",
 * "search.core", "news.core", "personal.core", "interaction.core" or "taoche.core"), a method name
 * and named parameters, then casts the untyped result of execute(). Most methods first look up the
 * matching service through ModuleServiceManager, or ServiceHolder or ServiceCenter2. When it is
 * absent they skip the route and may show a toast, returning false, -1, an empty string or null.
 * The taoche, interaction and later news methods route with no such check. The class holds no
 * state, so calls may come in any order.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.services.CommonNavService;
import com.ralvadex.libcommon.services.ModuleServiceManager;
import com.ralvadex.libcommon.services.MsgCenterModuleService;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.Callback;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.router.Router;

import io.reactivex.Observable;

/**
 * 通过路由调用其他模块服务的工具类
 */
public class CarModuleRouter {

    //------------------------ loginService ------------------------------------

    /**
     * 主要判断是否注册登录，如果没有登录则弹出登录引导页进行登录
     * @param act 参数为界面调用Login界面时需要使用当前界面的Activity
     * @return 是否已经登录
     */
    public static boolean checkLoginOrGuide(Activity act) {
        // The guard only tests that a login service is registered; the actual work goes through
        // the router by path, not through the returned service object.
        if (ModuleServiceManager.getLoginService() != null) {
            // The router result is cast to Boolean and unboxed, so a null result from the login
            // module would raise a NullPointerException here rather than count as not logged in.
            if ((Boolean) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("checkLogin")
                    .execute()) {
                return true;
            }
            // Reached only when checkLogin reported false; this starts the login guide flow for
            // the given activity via goLoginGuideResult, and the method still goes on to return
            // false because the user is not yet logged in.
            Observable<Intent> observable = (Observable<Intent>) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuideResult")
                    .addMethodParams("activity", act)
                    .execute();
        } else {
            // With no login service the user only sees a toast; no guide is opened and the method
            // falls through to false.
            ToastUtils.show("\u672a\u83b7\u53d6\u5230LoginModuleService");
        }
        // False covers both "not logged in" and "login service missing", so callers cannot tell
        // the two cases apart from the return value.
        return false;
    }

    /**
     * 是否注册并登录
     * @return 是否
     */
    public static boolean isLoggedIn() {
        // Unlike checkLoginOrGuide, a missing service here is silent: no toast, just false.
        if (ModuleServiceManager.getLoginService() != null) {
            return (boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("checkLogin")
                    .execute();
        }
        return false;
    }

    /**
     * 跳到登录界面
     * @param context context
     */
    public static void goLoginGuide(Context context) {
        if (ModuleServiceManager.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuide")
                    .addMethodParams("context", context)
                    .execute();
        } else {
            ToastUtils.show("\u672a\u83b7\u53d6\u5230LoginModuleService");
        }
    }

    /**
     * 显示登录对话框
     * @param activity activity
     */
    public static void showGoLoginDialog(Activity activity) {
        if (ModuleServiceManager.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("showGoLoginDialog")
                    .addMethodParams("activity", activity)
                    .execute();
        } else {
            ToastUtils.show("\u672a\u83b7\u53d6\u5230LoginModuleService");
        }
    }

    /**
     * 显示登陆对话框
     * @param activity activity
     * @return 登录界面返回
     */
    public static Observable<Intent> showGoLoginDialogForResult(Activity activity) {
        // Starts as null so that the missing-service branch returns null; callers must null-check
        // before subscribing.
        Observable<Intent> observable = null;
        if (ModuleServiceManager.getLoginService() != null) {
            // The Observable comes from the login module's showGoLoginDialogResult and is expected
            // to emit the Intent the dialog flow finishes with.
            observable = (Observable<Intent>) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("showGoLoginDialogResult")
                    .addMethodParams("activity", activity)
                    .execute();
        } else {
            ToastUtils.show("\u672a\u83b7\u53d6\u5230LoginModuleService");
        }
        return observable;
    }

    /**
     * 退出登录，注销
     * @param listener 退出登录结果回调
     */
    public static void goLogout(Callback listener) {
        // The callback is handed over under the key "serviceOpListener"; when the service is
        // missing it is never invoked, so callers waiting on it get only the toast.
        if (ModuleServiceManager.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLogout")
                    .addMethodParams("serviceOpListener", listener)
                    .execute();
        } else {
            ToastUtils.show("\u672a\u83b7\u53d6\u5230LoginModuleService");
        }
    }

    /**
     * Same route as the guide step inside checkLoginOrGuide, but the Observable is handed back so
     * the caller can react to the login result; it is null when no login service is registered.
     */
    public static Observable<Intent> goLoginGuideForResult(Activity act) {
        Observable<Intent> observable = null;
        if (ModuleServiceManager.getLoginService() != null) {
            observable = (Observable<Intent>) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuideResult")
                    .addMethodParams("activity", act)
                    .execute();
        } else {
            ToastUtils.show("\u672a\u83b7\u53d6\u5230LoginModuleService");
        }
        return observable;
    }

    /**
     * Fragment-hosted variant: it uses the method name goLoginGuideResultFragment and passes the
     * fragment under the key "fragment" instead of an activity.
     */
    public static Observable<Intent> goLoginGuideForFragment(Fragment fragment) {
        Observable<Intent> observable = null;
        if (ModuleServiceManager.getLoginService() != null) {
            observable = (Observable<Intent>) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuideResultFragment")
                    .addMethodParams("fragment", fragment)
                    .execute();
        } else {
            ToastUtils.show("\u672a\u83b7\u53d6\u5230LoginModuleService");
        }
        return observable;
    }

    /**
     * 跳出绑定手机界面
     * @param activity activity
     */
    public static void goBindPhone(Activity activity) {
        if (ModuleServiceManager.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goBindPhone")
                    .addMethodParams("activity", activity)
                    .execute();
        } else {
            ToastUtils.show("\u672a\u83b7\u53d6\u5230LoginModuleService");
        }
    }

    /**
     * 跳到重置密码的界面
     * @param activity Activity
     */
    public static void goResetPwd(Activity activity) {
        if (ModuleServiceManager.getLoginService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goResetPwd")
                    .addMethodParams("activity", activity)
                    .execute();
        } else {
            ToastUtils.show("\u672a\u83b7\u53d6\u5230LoginModuleService");
        }
    }

    /**
     * 获取用户id
     * @return 账户服务为空时返回 -1，其他返回用户id
     */
    public static int getUserId() {
        // Account getters are gated on getAccountService, not getLoginService, and route to the
        // "login.account" path; the router result is unboxed to int.
        if (ModuleServiceManager.getAccountService() != null) {
            return (int) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserId")
                    .execute();
        }
        // -1 is the sentinel for "no account service", distinct from any id the account module
        // returns.
        return -1;
    }

    /**
     * @return 绑定的手机号码
     */
    public static String getMobileNum() {
        if (ModuleServiceManager.getAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getMobileNum")
                    .execute();
        }
        // An empty string, never null, is returned when the account service is missing, so callers
        // can concatenate or compare without a null check.
        return "";
    }

    /**
     * @return 获取昵称
     */
    public static String getUserNickname() {
        if (ModuleServiceManager.getAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserNickname")
                    .execute();
        }
        return "";
    }

    /**
     * @return 获取姓氏加称谓
     */
    public static String getUserHonorific() {
        if (ModuleServiceManager.getAccountService() != null) {
            // The surname lookup comes first; if it is empty the gender route is never called,
            // saving a second router call.
            String surname = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserSurname")
                    .execute();
            if (StringUtils.isEmpty(surname)) {
                return "";
            } else if ((Integer) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserGender")
                    .execute() == 0) {
                return surname + "\u5973\u58eb";
            } else {
                return surname + "\u5148\u751f";
            }
        }
        // With no account service the result is empty, the same as for an empty surname.
        return "";
    }

    public static String getUserName() {
        if (ModuleServiceManager.getAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserName")
                    .execute();
        }
        return "";
    }

    /**
     * @return 获取用户头像
     */
    public static String getUserAvatar() {
        if (ModuleServiceManager.getAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserAvatar")
                    .execute();
        }
        return "";
    }

    /**
     * 是否认证用户
     * @return 是否
     */
    public static boolean isIdentified() {
        if (ModuleServiceManager.getAccountService() != null) {
            // The route method is named isIdentification; its result is unboxed to a primitive
            // boolean.
            return (boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("isIdentification")
                    .execute();
        }
        return false;
    }

    public static String getIdentificationMasterId() {
        if (ModuleServiceManager.getAccountService() != null) {
            return (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getIdentificationMasterId")
                    .execute();
        }
        return "";
    }

    /**
     * Stays null when the account service is missing, and the router's "getBigV" result is cast
     * straight to UserAccountService.BigVip, so callers must handle null.
     */
    public static UserAccountService.BigVip getBigVip() {
        UserAccountService.BigVip bigVip = null;
        if (ModuleServiceManager.getAccountService() != null) {
            bigVip = (UserAccountService.BigVip) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getBigV")
                    .execute();
        }
        return bigVip;
    }

    //------------------------ searchService ------------------------------------

    /**
     * 打开原生搜索界面并带入默认搜索词
     * @param act       context
     * @param defWord   defSearchWord
     */
    public static void openSearchWithDefWord(Activity act, String defWord) {
        // Search is gated by looking up the service path itself in ServiceCenter2 rather than
        // through ModuleServiceManager; when it is absent nothing happens and no toast is shown.
        if (com.drarono.router.service.ServiceCenter2.getModuleService("ralvadex://draronoApp/search.core") != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/search.core")
                    .setMethodValue("openSearchWithDefWord")
                    .addMethodParams("activity", act)
                    .addMethodParams("defSearchWord", defWord)
                    .execute();
        }
    }

    //------------------------ NewsService ------------------------------------

    /**
     * 打开视频详情
     * @param context   context
     * @param from      from
     * @param videoType videoType
     * @param type      type
     * @param videoId   id
     * @param clickType clickType
     * @param userId    userId
     */
    public static void openVideoDetail(Context context, int from, int videoType, int type, int videoId, int clickType, int userId) {
        // Parameters are matched by key, not position, so their order in the chain differs from
        // the signature; videoId is sent as a String while the other ids stay ints.
        if (ModuleServiceManager.getNewsModuleService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                    .setMethodValue("openVideoDetailActivity")
                    .addMethodParams("context", context)
                    .addMethodParams("from", from)
                    .addMethodParams("type", type)
                    .addMethodParams("videoId", String.valueOf(videoId))
                    .addMethodParams("clickType", clickType)
                    .addMethodParams("videoType", videoType)
                    .addMethodParams("userId", userId)
                    .execute();
        }
    }

    /**
     * Same parameters as openVideoDetail plus videoSeek, but it returns the router's Observable;
     * null means the news service was not registered.
     */
    public static Observable<Intent> openVideoDetailFromService(Context context, int from, int videoType, int type, int videoId,
                                                             int clickType, int userId, long videoSeek) {
        Observable<Intent> observable = null;
        if (ModuleServiceManager.getNewsModuleService() != null) {
            observable = (Observable<Intent>) Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                    .setMethodValue("openVideoDetailActivityFromService")
                    .addMethodParams("context", context)
                    .addMethodParams("from", from)
                    .addMethodParams("type", type)
                    .addMethodParams("videoId", String.valueOf(videoId))
                    .addMethodParams("clickType", clickType)
                    .addMethodParams("videoType", videoType)
                    .addMethodParams("userId", userId)
                    .addMethodParams("videoSeek", (int) videoSeek)
                    .execute();
            if (observable == null) {
                observable = null;
            }
        }
        return observable;
    }

    /**
     * 打开新闻详情
     * @param context   context
     * @param type      type
     * @param from      from
     * @param newsId    id
     * @param clickType clickType
     */
    public static void openNewsDetail(Context context, int type, int from, int newsId, int clickType) {
        // newsId is converted to a String before routing; type, from and clickType go through as
        // ints.
        if (ModuleServiceManager.getNewsModuleService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                    .setMethodValue("openNewsDetailActivity")
                    .addMethodParams("context", context)
                    .addMethodParams("type", type)
                    .addMethodParams("newsId", String.valueOf(newsId))
                    .addMethodParams("clickType", clickType)
                    .addMethodParams("from", from)
                    .execute();
        }
    }

    /**
     * 打开直播详情
     * @param context Context
     * @param from    from
     * @param liveId  liveId
     */
    public static void openLiveDetail(Context context, int from, int liveId) {
        // A zero liveId is rejected with a toast before the service is even looked up; any
        // non-zero value, including a negative one, is routed.
        if (liveId == 0) {
            ToastUtils.show("VideoId\u4e3a\u7a7a");
        } else {
            if (ModuleServiceManager.getNewsModuleService() != null) {
                Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                        .setMethodValue("openLiveDetailActivity")
                        .addMethodParams("context", context)
                        .addMethodParams("liveId", String.valueOf(liveId))
                        .addMethodParams("from", from)
                        .execute();
            } else {
                ToastUtils.show("NewsModuleService\u4e3a\u7a7a");
            }
        }
    }

    /**
     * 打开话题圈
     * @param activity Activity
     * @param groupId  groupId
     */
    public static void openGroupPage(Activity activity, String groupId) {
        // An empty or null groupId stops here; otherwise the call goes straight to the typed
        // MsgCenterModuleService interface instead of through the router.
        if (StringUtils.isEmpty(groupId)) {
            ToastUtils.show("groupId\u4e3a\u7a7a");
        } else {
            MsgCenterModuleService service = ModuleServiceManager.getMsgCenterService();
            if (service != null) {
                service.openGroup(activity, groupId);
            } else {
                ToastUtils.show("NewsModuleService\u4e3a\u7a7a");
            }
        }
    }

    /**
     * 打开个人主页
     * @param activity   Context
     * @param from       from
     * @param toSportsId 用户id
     */
    public static void openPersonalHomepage(Activity activity, int from, int toSportsId) {
        // Ids of zero or below are rejected with a toast; a valid id is routed under the key
        // "userId", and a missing news service is silent.
        if (toSportsId <= 0) {
            ToastUtils.show("userId\u4e3a\u7a7a");
        } else {
            if (ModuleServiceManager.getNewsModuleService() != null) {
                Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                        .setMethodValue("openPersonalHomepageActivity")
                        .addMethodParams("context", activity)
                        .addMethodParams("from", from)
                        .addMethodParams("userId", toSportsId)
                        .execute();
            }
        }
    }

    /**
     * 通知刷新完成
     * @param from from
     */
    public static void refreshComplete(String from) {
        if (ModuleServiceManager.getNewsModuleService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                    .setMethodValue("refreshComplete")
                    .addMethodParams("from", from)
                    .execute();
        }
    }

    //------------------------ msgCenterService ------------------------------------

    /**
     * 将各类消息条数交给消息中心服务
     * @param context             context
     * @param topNoticeNumber     topNoticeNumber
     * @param dataNoticeNumber    dataNoticeNumber
     * @param newsNoticeNumber    newsNoticeNumber
     * @param commentNoticeNumber commentNoticeNumber
     * @param vipNoticeNumber     vipNoticeNumber
     * @param fansNoticeNumber    fansNoticeNumber
     * @param vipBuyVisitsNum     vipBuyVisitsNum
     * @param vipBuyForWeChatNum  vipBuyForWeChatNum
     * @param vipBuyForSeriesNum  vipBuyForSeriesNum
     * @param vipBuyForUserNum    vipBuyForUserNum
     * @param privateNum          privateNum
     */
    public static void openMsgCenter(Activity context, String topNoticeNumber, String dataNoticeNumber, String newsNoticeNumber, String commentNoticeNumber,
                                     String vipNoticeNumber, String fansNoticeNumber, String vipBuyVisitsNum, String vipBuyForWeChatNum, String vipBuyForSeriesNum,
                                     String vipBuyForUserNum, String privateNum) {
        // The eleven count arguments go to the message center's typed openMsgCenter unchanged and
        // in the same order, so any change to that interface's parameter list must be mirrored
        // here.
        MsgCenterModuleService service = ModuleServiceManager.getMsgCenterService();
        if (service != null) {
            service.openMsgCenter(context, topNoticeNumber, dataNoticeNumber, newsNoticeNumber, commentNoticeNumber, vipNoticeNumber, fansNoticeNumber, vipBuyVisitsNum, vipBuyForWeChatNum, vipBuyForSeriesNum, vipBuyForUserNum, privateNum);
        } else {
            ToastUtils.show("MsgCenterModuleService\u4e3a\u7a7a");
        }
    }
    //------------------------ PersonalService ------------------------------------

    /**
     * @param context context
     * @return 推送是否开启了
     */
    public static boolean isPushEnabled(Context context) {
        // Push queries go to the "personal.core" path and need a Context; false is the fallback
        // when the personal service is missing.
        if (ModuleServiceManager.getPersonalService() != null) {
            return (boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("isPushEnable")
                    .addMethodParams("context", context)
                    .execute();
        }
        return false;
    }

    /**
     * 是否开启系统推送开关
     * @param context context
     * @return 是否开启
     */
    public static boolean isSystemPushEnabled(Context context) {
        if (ModuleServiceManager.getPersonalService() != null) {
            return (boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("isSystemPushEnable")
                    .addMethodParams("context", context)
                    .execute();
        }
        return false;
    }

    /**
     * 打开app消息推送
     * @param app application
     */
    public static void openAppPush(Application app) {
        if (ModuleServiceManager.getPersonalService() != null) {
            Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("openAppPush")
                    .addMethodParams("application", app)
                    .execute();
        }
    }

    /**
     * 携带返回值跳转到系统通知设置
     * @param activity activity
     */
    public static Observable<Intent> startPushSettingForResult(Activity activity) {
        // Returns null when the personal service is missing, otherwise the Observable the personal
        // module produces for the settings screen result.
        if (ModuleServiceManager.getPersonalService() != null) {
            return (Observable<Intent>) Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("startPushSettingForResult")
                    .addMethodParams("activity", activity)
                    .execute();
        }
        return null;
    }

    /**
     * Thin accessor over ServiceHolder.getNavService; the result is either the registered nav
     * service or null.
     */
    public static CommonNavService getFragmentService() {
        CommonNavService service = com.ralvadex.libcommon.services.ServiceHolder.getNavService();
        if (service != null) {
            return service;
        }
        return null;
    }

    /**
     * Routed with no service check. The keys do not mirror the argument names: "page" carries
     * from, "from" carries enterType. A null cover URL is replaced by an empty string, and
     * videoType is fixed at 0.
     */
    public static void startVideoDetail(Context context, int from, String enterType, int currentPosition, long[] ids, String coverImgUrl) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("startVideoDetail")
                .addMethodParams("context", context)
                .addMethodParams("page", from)
                .addMethodParams("from", enterType)
                .addMethodParams("selectPos", currentPosition)
                .addMethodParams("videoIds", ids)
                .addMethodParams("coverImage", coverImgUrl == null ? "" : coverImgUrl)
                .addMethodParams("videoType", 0)
                .execute();
    }

    /**
     * Returns null when no nav service is registered; otherwise the created fragment is cast to
     * BPBaseFragment, which throws if the service returns another type.
     */
    public static BPBaseFragment createServiceFragment(int type, int subType, int index) {
        BPBaseFragment fragment = null;
        CommonNavService service = com.ralvadex.libcommon.services.ServiceHolder.getNavService();
        if (service != null) {
            fragment = (BPBaseFragment) service.createFragment(type, subType, index);
        }
        return fragment;
    }

    public static BPBaseFragment getPlaceholderFragment(int type, int subType) {
        if (com.ralvadex.libcommon.services.ServiceHolder.getNavService() != null) {
        }
        return null;
    }

    public static BPBaseFragment getTaoCheHomeFragment() {
        // No service check: the router result is cast directly, so the caller gets whatever
        // taoche.core returns for getHomeTaoCheFragment, possibly null.
        return (BPBaseFragment) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/taoche.core")
                .setMethodValue("getHomeTaoCheFragment")
                .execute();
    }

    /**
     * Taoche routes use "key_"-prefixed parameter names, unlike the news and login routes.
     */
    public static void openTaoCheTradeFilter(Activity activity, String paramKey, String paramValue, String name) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/taoche.core")
                .setMethodValue("openTaoCheTradeFilterActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_paramKey", paramKey)
                .addMethodParams("key_paramValue", paramValue)
                .addMethodParams("key_name", name)
                .execute();
    }

    public static void openTaoCheTradeDetail(Activity activity, String tradeId, String fullName, String disPrice) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/taoche.core")
                .setMethodValue("openTaoCheTradeDetailActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("key_tradeId", tradeId)
                .addMethodParams("key_fullName", fullName)
                .addMethodParams("key_disPrice", disPrice)
                .execute();
    }

    /**
     * Routed to news.core without a service check; the url is passed through unchanged.
     */
    public static void openVideoPlay(Context context, String url) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openVideoPlayActivity")
                .addMethodParams("context", context)
                .addMethodParams("url", url)
                .execute();
    }

    /**
     * Notifies the interaction module that its QA fragment became selected, passing the fragment
     * back under "key_fragment".
     */
    public static void selectQaFragment(BPBaseFragment fragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("qaSelected")
                .addMethodParams("key_fragment", fragment)
                .execute();
    }

    /**
     * questionId is fixed to the string "0", so this route always opens the question screen for a
     * new question rather than an existing one.
     */
    public static void openSaveQuestion(Activity activity) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openSaveQuestionActivity")
                .addMethodParams("key_activity", activity)
                .addMethodParams("questionId", "0")
                .execute();
    }

    /**
     * The activity is passed under the key "context", the name the interaction module's method
     * expects here.
     */
    public static void openPublicTopic(String serialId, Activity activity) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                .setMethodValue("openPublicTopicActivity")
                .addMethodParams("context", activity)
                .addMethodParams("serialId", serialId)
                .execute();
    }

    /**
     * Both ids go through as strings under "id" and "collectionId", with no service check.
     */
    public static void openPointCp(Context context, String id, String collectionId) {
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openPointCpActivity")
                .addMethodParams("context", context)
                .addMethodParams("id", id)
                .addMethodParams("collectionId", collectionId)
                .execute();
    }

    /**
     * The car id is sent under the generic key "id"; the returned object is cast to BPBaseFragment
     * unchecked.
     */
    public static BPBaseFragment getVideoGuideSummary(String carId) {
        return (BPBaseFragment) Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("getVideoGuideSummaryFragment")
                .addMethodParams("id", carId)
                .execute();
    }

    public static BPBaseFragment getVideoGuideAtlas(String carId) {
        return (BPBaseFragment) Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("getVideoGuideAtlasFragment")
                .addMethodParams("id", carId)
                .execute();
    }

    /**
     * Paired with getVideoGuideAtlas: the host passes the fragment it got from that call back to
     * news.core when the atlas tab is selected.
     */
    public static void selectVideoGuideAtlas(BPBaseFragment fragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("onVideoGuideAtlasSelected")
                .addMethodParams("key_fragment", fragment)
                .execute();
    }

    /**
     * Counterpart of selectVideoGuideAtlas for the fragment returned by getVideoGuideSummary.
     */
    public static void selectVideoGuideSummary(BPBaseFragment fragment) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("onVideoGuideSummarySelected")
                .addMethodParams("key_fragment", fragment)
                .execute();
    }
}
