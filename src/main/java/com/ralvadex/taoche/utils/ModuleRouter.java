/*
 * Acts as the gateway from this module to other app modules. Each method checks that the matching
 * service is registered in ServiceHolder, then invokes it, either directly or through the router
 * by service path, method name and keyed parameters. Login actions go to the login core path,
 * account queries to the account path, city selection to the auto-model path, and group and
 * message screens to the news service. When a service is missing, a method shows a toast, returns
 * null or a neutral default such as -1, an empty string or false, or does nothing. Callers must
 * handle those values. No state is kept between calls.
 */
package com.ralvadex.taoche.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import carmodel.presenter.ResultConsumer;

import com.ralvadex.libcommon.services.CommonNavService;
import com.ralvadex.libcommon.services.NewsService;
import com.ralvadex.libcommon.services.ServiceHolder;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.Callback;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.taoche.bean.CityInfoBean;
import com.google.gson.Gson;
import com.drarono.router.Router;

import io.reactivex.Observable;

public class ModuleRouter {

    /**
     * This key is passed to the city selector and also used to read the Intent extra back from its
     * result, so the two uses must match.
     */
    private static final String SELECT_CITY_KEY = "search_key_select_city";

    /**
     * 选择城市
     */
    @SuppressLint("CheckResult")
    public static void pickCity(Activity activity, final CitySelectListener listener) {
        // openCitySelector returns null without the auto-model service, and null cannot be
        // subscribed to, so the same check guards the call here. Without the service nothing
        // happens and the listener is never called.
        if (ServiceHolder.getAutoModelService() != null) {
            openCitySelector(activity, "", SELECT_CITY_KEY)
                    .subscribe(new ResultConsumer() {
                        @Override
                        public void accept(Object data) throws Exception {
                            parseCityResult((Intent) data);
                        }

                        private void parseCityResult(Intent data) throws Exception {
                            String cityJson = data.getStringExtra(SELECT_CITY_KEY);
                            // A missing extra makes Gson return null, which shows the failure
                            // toast instead of calling the listener. Malformed JSON throws
                            // instead.
                            CityInfoBean cityInfoBean = new Gson().fromJson(cityJson, CityInfoBean.class);
                            if (cityInfoBean != null) {
                                listener.onCitySelected(cityInfoBean);
                            } else {
                                ToastUtils.showToast("获取城市失败");
                            }
                        }

                    }, new ResultConsumer() {
                        @Override
                        public void accept(Object data) throws Exception {
                            // Any error from the selection stream shows the same failure toast,
                            // and the listener is not called.
                            handleError((Throwable) data);
                        }

                        private void handleError(Throwable throwable) throws Exception {
                            ToastUtils.showToast("获取城市失败");

                        }
                    });
        }
    }

    /**
     * 打开二手车详情
     */
    public static void openTradeDetail(Activity activity, String tradeId, String fullName, String disPrice) {
        // Calls the taoche core service by method name without first checking ServiceHolder. The
        // parameter keys must match the names that service method reads.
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
     * 检查是否登录,没登录弹框引导登录
     */
    public static boolean checkLoginOrGuide(Activity activity) {
        if (ServiceHolder.getLoginService() != null) {
            // The router result is cast and unboxed directly, so checkLogin must return a non-null
            // Boolean.
            boolean isLogin = (boolean) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("checkLogin")
                    .execute();
            if (isLogin) {
                return true;
            } else {
                // When the user is logged out, the login guide is opened and the method returns
                // false at once. The login outcome is exposed only through goLoginGuideForResult.
                Observable<Intent> observable = (Observable<Intent>) Router.callMethod()
                        .setServicePath("ralvadex://draronoApp/login.core")
                        .setMethodValue("goLoginGuideResult")
                        .addMethodParams("activity", activity)
                        .execute();

                return false;
            }
        }

        // Reached only when the login service is missing. A logged-out user gets false from the
        // branch above without this toast.
        ToastUtils.showToast("未获取到LoginModuleService");
        return false;
    }

    /**
     * 判断是否已登录
     */
    public static boolean isLoggedIn() {
        if (ServiceHolder.getLoginService() != null) {
            // Unlike checkLoginOrGuide, this shows no toast and no login prompt. A missing service
            // simply reports false.
            return (boolean) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("checkLogin")
                    .execute();
        }
        return false;
    }

    /**
     * 登录
     */
    public static void goLoginGuide(Context context) {
        if (ServiceHolder.getLoginService() != null) {
            // The router's return value is ignored here. goLoginGuideForResult is the variant that
            // hands back an Observable of the result.
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuide")
                    .addMethodParams("context", context)
                    .execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
    }

    /**
     * 显示登录Dialog
     */
    public static void showLoginDialog(Activity activity) {
        if (ServiceHolder.getLoginService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("showGoLoginDialog")
                    .addMethodParams("activity", activity)
                    .execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
    }

    /**
     * 显示登录Dialog
     */
    public static Observable<Intent> showLoginDialogForResult(Activity activity) {
        if (ServiceHolder.getLoginService() != null) {
            // Returns null rather than an Observable when the service is missing, so callers must
            // null-check before subscribing.
            return (Observable<Intent>) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("showGoLoginDialogResult")
                    .addMethodParams("activity", activity)
                    .execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
            return null;
        }
    }

    /**
     * 退出登录
     */
    public static void logout(final Callback serviceOpListener) {
        if (ServiceHolder.getLoginService() != null) {
            // The callback is handed to the login module, which decides when to invoke it. Without
            // the service it is never called and only a toast appears.
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLogout")
                    .addMethodParams("serviceOpListener", serviceOpListener)
                    .execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
    }

    /**
     * 登录,带返回
     */
    public static Observable<Intent> goLoginGuideForResult(Activity activity) {
        if (ServiceHolder.getLoginService() != null) {
            // As in showLoginDialogForResult, a missing service yields null after the toast.
            return (Observable<Intent>) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuideResult")
                    .addMethodParams("activity", activity)
                    .execute();
        }
        ToastUtils.showToast("未获取到LoginModuleService");
        return null;
    }

    /**
     * 登录,带返回,用于Fragment
     */
    public static Observable<Intent> goLoginGuideForFragmentResult(Fragment fragment) {
        if (ServiceHolder.getLoginService() != null) {
            // Uses its own router method name and the fragment key, so the login module receives
            // the Fragment itself instead of an Activity.
            return (Observable<Intent>) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuideResultFragment")
                    .addMethodParams("fragment", fragment)
                    .execute();
        }
        ToastUtils.showToast("未获取到LoginModuleService");
        return null;
    }

    /**
     * 前往绑定手机
     */
    public static void goBindPhone(Activity activity) {
        if (ServiceHolder.getLoginService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goBindPhone")
                    .addMethodParams("activity", activity)
                    .execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
    }

    /**
     * 重置密码
     */
    public static void goResetPassword(Activity activity) {
        if (ServiceHolder.getLoginService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goResetPwd")
                    .addMethodParams("activity", activity)
                    .execute();
        } else {
            ToastUtils.showToast("未获取到LoginModuleService");
        }
    }

    /**
     * 获取用户ID
     */
    public static int getUserId() {
        if (ServiceHolder.getAccountService() != null) {
            // The cast needs the router to return a non-null Integer. A missing account service
            // returns -1 below.
            return (int) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserId")
                    .execute();
        }
        return -1;
    }

    /**
     * 获取手机号码
     */
    public static String getMobileNum() {
        if (ServiceHolder.getAccountService() != null) {
            // A missing account service returns an empty string, so an empty result cannot tell a
            // missing service from an empty number.
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getMobileNum")
                    .execute();
        }
        return "";
    }

    /**
     * 获取用户昵称
     */
    public static String getUserNickname() {
        if (ServiceHolder.getAccountService() != null) {
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserNickname")
                    .execute();
        }
        return "";
    }

    /**
     * 获取称呼
     */
    public static String getUserTitle() {
        if (ServiceHolder.getAccountService() != null) {
            // Builds a form of address from the surname plus a suffix chosen by gender. Gender 0
            // appends 女士 and any other value appends 先生, so surname S with gender 1 gives S
            // followed by 先生.
            String text = (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserSurname")
                    .execute();
            // An empty surname returns empty without asking for the gender, so the suffix never
            // appears on its own.
            if (StringUtils.isEmpty(text)) {
                return "";
            } else {
                int gender = (int) Router.callMethod()
                        .setServicePath("ralvadex://draronoApp/login.account")
                        .setMethodValue("getUserGender")
                        .execute();
                if (gender == 0) {
                    //称呼显示规则为男生显示先生,性别为0显示女士
                    text += "女士";
                } else {
                    text += "先生";
                }
                return text;
            }
        }

        return "";
    }

    /**
     * 获取用户名
     */
    public static String getUserName() {
        if (ServiceHolder.getAccountService() != null) {
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserName")
                    .execute();
        }
        return "";
    }

    /**
     * 用户头像url
     */
    public static String getUserAvatar() {
        if (ServiceHolder.getAccountService() != null) {
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserAvatar")
                    .execute();
        }
        return "";
    }

    /**
     * 用户是否大V
     */
    public static boolean isIdentified() {
        if (ServiceHolder.getAccountService() != null) {
            // Maps to the account method isIdentification. The cast needs a non-null Boolean.
            return (boolean) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("isIdentification")
                    .execute();
        }
        return false;
    }

    /**
     * 获取大V ID
     */
    public static String getIdentificationMasterId() {
        if (ServiceHolder.getAccountService() != null) {
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getIdentificationMasterId")
                    .execute();
        }
        return "";
    }

    /**
     * 获取大V认证信息
     */
    public static UserAccountService.BigVip getBigVip() {
        if (ServiceHolder.getAccountService() != null) {
            // Returns null when the account service is missing, so callers must check before
            // reading its fields.
            return (UserAccountService.BigVip) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getBigV")
                    .execute();
        }
        return null;
    }

    /**
     * 搜索默认
     */
    public static void openSearch(Activity activity, String defSearchWord) {
        // With no search service the call is skipped silently, with no toast.
        if (ServiceHolder.getSearchService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/search.core")
                    .setMethodValue("openSearchWithDefWord")
                    .addMethodParams("activity", activity)
                    .addMethodParams("defSearchWord", defSearchWord)
                    .execute();
        }
    }
//----------结识车友模块----------------------------------------

    /**
     * @param activity 上下文
     * @param groupId  群组ID
     */
    public static void openNewsGroup(Activity activity, String groupId) {
        // An empty group id is rejected with a toast before the news service is looked up.
        if (StringUtils.isEmpty(groupId)) {
            ToastUtils.showToast("groupId为空");
            return;
        }
        NewsService newsService = ServiceHolder.getNewsService();
        if (newsService != null) {
            // Unlike the router calls above, this calls the NewsService interface directly.
            newsService.openGroup(activity, groupId);
        } else {
            ToastUtils.showToast("NewsModuleService为空");
        }
    }

    /**
     * @param activity          上下文
     * @param bussinessType     会话类型
     * @param sendSysMsgType    发送系统消息
     * @param bussinessId       会话ID
     * @param chatType          聊天类型
     * @param draroNoUserId       易车用户Id
     * @param huanxinUsername   环信用户名
     * @param fromUser          环信发送方
     * @param cmdId             系统消息cmdId
     * @param sysMsgTitle       系统消息标题
     * @param sysMsgContent     系统消息内容
     * @param conversationTitle 会话标题
     */
    public static void openMsgCenter(Activity activity, String bussinessType, String sendSysMsgType, String bussinessId, String chatType, String draroNoUserId, String huanxinUsername, String fromUser, String cmdId, String sysMsgTitle, String sysMsgContent, String conversationTitle) {
        NewsService newsService = ServiceHolder.getNewsService();
        if (newsService != null) {
            // All twelve arguments go to the news service in the same order, and none is checked
            // here.
            newsService.openMsgCenter(activity, bussinessType, sendSysMsgType, bussinessId, chatType, draroNoUserId, huanxinUsername, fromUser, cmdId, sysMsgTitle, sysMsgContent, conversationTitle);
        } else {
            ToastUtils.showToast("MsgCenterModuleService为空");
        }
    }

//----------模块中转----------------------------------------

    /**
     * 模块中转
     */
    public static CommonNavService getModuleService() {
        // Returns the navigation service as registered, or null when it is absent.
        CommonNavService navService = ServiceHolder.getNavService();
        if (navService == null) {
            return null;
        }
        return navService;
    }

    /**
     * 按模块ID、名称和类型打开页面
     */
    public static void openModule(Context context, int moduleId, String name, int type, long... params) {
        CommonNavService navService = ServiceHolder.getNavService();
        // The varargs params pass through unchanged, so zero or more long values may follow type.
        // A missing nav service makes the call a no-op.
        if (navService != null)
            navService.openPageByNameAndType(context, moduleId, name, type, params);
    }

//-----------------车型模块开始--------------------------------

    /**
     * 选择城市
     */
    public static Observable<Intent> openCitySelector(Activity activity, String from, String paramKey) {
        if (ServiceHolder.getAutoModelService() != null) {
            // key_type is fixed at 0, and from is passed through as given, with pickCity passing
            // an empty string. A missing auto-model service returns null below.
            return (Observable<Intent>) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("openCity")
                    .addMethodParams("key_activity", activity)
                    .addMethodParams("key_from", from)
                    .addMethodParams("key_paramKey", paramKey)
                    .addMethodParams("key_type", 0)
                    .execute();
        }
        return null;
    }

    /**
     * Callback for pickCity. It is invoked only when the selection result parses into a non-null
     * CityInfoBean.
     */
    public interface CitySelectListener {
        void onCitySelected(CityInfoBean cityInfoBean);
    }
}
