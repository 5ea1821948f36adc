/*
 * Reports login-flow analytics through Eventor. Each track method with a body builds a fresh map
 * whose ctitle entry names the tapped element and sends it as a CLICK event; trackReloginContent
 * instead sends a cttitle entry as CONTENT. Titles are fixed strings or concatenations of the
 * constants below, and some take a suffix chosen by login type. No state is kept between calls.
 */
package carmodel.presenter;

import com.ralvadex.data.Eventor;
import com.drarono.autoeasy.module.login.data.UserModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks user behavior
 */
public final class LoginEventTracker {

    //common key
    private static final String TITLE_KEY       = "ctitle";

    //common value
    private static final String TITLE_PLACEHOLDER_DYNAMIC     = "_dongtaimima";
    /**
     * Both login-type suffixes start with an underscore, so they are appended directly without
     * TITLE_JOINER.
     */
    private static final String TITLE_PLACEHOLDER_PASSWORD    = "_zhanghaomima";

    //value
    private static final String TITLE_REGISTER_BUTTON = "zhuceanniu";
    private static final String TITLE_LOGIN_BUTTON = "dengluanniu";
    private static final String TITLE_CLOSE_BUTTON = "guanbinaniu";
    private static final String TITLE_REGISTER_PAGE = "zhuce";
    private static final String TITLE_FORGOT_PAGE = "wangjimima";

    private static final String TITLE_THIRD_PARTY_OTHER = "disanfangdengluanniu";

    private static final String TITLE_BACK_BUTTON = "fanhuianniu";


    /**
     * Guide-page titles are sent as they stand, with no login-type suffix.
     */
    private static final String TITLE_GUIDE_REGISTER_BUTTON = "yindaoyezhuce";
    private static final String TITLE_GUIDE_SKIP_BUTTON = "yindaoyetiaoguo";
    private static final String TITLE_GUIDE_WEIXIN_LOGIN = "yindaoyeweixindenglu";
    private static final String TITLE_GUIDE_OTHER = "yindaoyeqitadenglu";


    /**
     * Relogin button titles are always sent together with the crgn region entry.
     */
    private static final String TITLE_RELOGIN_BUTTON = "chongxindenglu";
    private static final String TITLE_RELOGIN_CANCEL = "quxiaodenglu";


    //joiner between title parts
    private static final String TITLE_JOINER = "_";

    /**
     * Sent under the crgn key by both relogin click methods, so the two buttons share one region.
     */
    private static final String REGION_RELOGIN = "chongxindenglutankuang";
    /**
     * Sent under cttitle by trackReloginContent rather than under TITLE_KEY.
     */
    private static final String CTTITLE_RELOGIN = "chongxindenglutanceng";


    /**
     * Throwing blocks instantiation even through reflection; the class is used only through its
     * static methods.
     */
    private LoginEventTracker() { throw new AssertionError(); }

    public static void trackEvent(String event, Map<String, Object> args) {
    }

    public static void trackScreen(String screenName) {
    }


    /**
     * DYNAMIC_LOGIN selects the dynamic suffix. Any other type, null included, gets the password
     * suffix, for example zhuceanniu_zhanghaomima.
     */
    public static void trackRegisterButton(UserModel.LoginType loginType) {
        HashMap<String, Object> map = new HashMap<>();
        if (loginType == UserModel.LoginType.DYNAMIC_LOGIN) {
            map.put(TITLE_KEY, TITLE_REGISTER_BUTTON + TITLE_PLACEHOLDER_DYNAMIC);
        } else {
            map.put(TITLE_KEY, TITLE_REGISTER_BUTTON + TITLE_PLACEHOLDER_PASSWORD);
        }


        // The map is new on every call, so events never share entries.
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    /**
     * Applies the same suffix rule as trackRegisterButton to TITLE_LOGIN_BUTTON.
     */
    public static void trackLoginButton(UserModel.LoginType loginType) {
        HashMap<String, Object> map = new HashMap<>();
        if (loginType == UserModel.LoginType.DYNAMIC_LOGIN) {
            map.put(TITLE_KEY, TITLE_LOGIN_BUTTON + TITLE_PLACEHOLDER_DYNAMIC);
        } else {
            map.put(TITLE_KEY, TITLE_LOGIN_BUTTON + TITLE_PLACEHOLDER_PASSWORD);
        }

        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    public static void trackRegisterBack() {
        HashMap<String, Object> map = new HashMap<>();
        // Joined with an underscore, giving fanhuianniu_zhuce.
        map.put(TITLE_KEY, TITLE_BACK_BUTTON + TITLE_JOINER + TITLE_REGISTER_PAGE);
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    /**
     * One title covers every third-party option, so which provider was picked is not recorded.
     */
    public static void trackThirdPartyLogin() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TITLE_KEY, TITLE_THIRD_PARTY_OTHER);
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    /**
     * Applies the same suffix rule as the register and login buttons.
     */
    public static void trackCloseButton(UserModel.LoginType loginType) {
        HashMap<String, Object> map = new HashMap<>();
        if (loginType == UserModel.LoginType.DYNAMIC_LOGIN) {
            map.put(TITLE_KEY, TITLE_CLOSE_BUTTON + TITLE_PLACEHOLDER_DYNAMIC);
        } else {
            map.put(TITLE_KEY, TITLE_CLOSE_BUTTON + TITLE_PLACEHOLDER_PASSWORD);
        }

        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    public static void trackForgotBack() {
        HashMap<String, Object> map = new HashMap<>();
        // Shares TITLE_BACK_BUTTON with trackRegisterBack and differs only in the page part after
        // the joiner.
        map.put(TITLE_KEY, TITLE_BACK_BUTTON + TITLE_JOINER + TITLE_FORGOT_PAGE);
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    public static void trackNextStep() {
        HashMap<String, Object> map = new HashMap<>();
        // Uses a literal title that is not built from the constants above.
        map.put(TITLE_KEY, "xiayibuanniu_shezhimimaye");
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    public static void trackFinishForgot() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TITLE_KEY, "wanchenganniu_wangjimima");
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }


    public static void trackGuideRegister() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TITLE_KEY, TITLE_GUIDE_REGISTER_BUTTON);
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    public static void trackGuideSkip() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TITLE_KEY, TITLE_GUIDE_SKIP_BUTTON);
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    public static void trackGuideWeixinLogin() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TITLE_KEY, TITLE_GUIDE_WEIXIN_LOGIN);
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    public static void trackGuideOtherLogin() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TITLE_KEY, TITLE_GUIDE_OTHER);
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    /**
     * Sends the same ctitle as trackGuideOtherLogin, as do the Hide and Show variants, so the four
     * cannot be told apart by title.
     */
    public static void trackGuideOtherLoginTap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TITLE_KEY, TITLE_GUIDE_OTHER);
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    public static void trackGuideOtherLoginHide() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TITLE_KEY, TITLE_GUIDE_OTHER);
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    public static void trackGuideOtherLoginShow() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TITLE_KEY, TITLE_GUIDE_OTHER);
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    /**
     * Passes the given title unchanged as the ctitle value.
     */
    public static void trackClick(String title) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TITLE_KEY, title);
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    public static void trackReloginCancel() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TITLE_KEY, TITLE_RELOGIN_CANCEL);
        map.put("crgn", REGION_RELOGIN);
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    public static void trackReloginButton() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TITLE_KEY, TITLE_RELOGIN_BUTTON);
        map.put("crgn", REGION_RELOGIN);
        Eventor.sendEvent(Eventor.Type.CLICK, map);
    }

    public static void trackReloginContent() {
        HashMap<String, Object> map = new HashMap<>();
        // Uses the CONTENT type instead of CLICK, and the cttitle key instead of ctitle.
        map.put("cttitle", CTTITLE_RELOGIN);
        Eventor.sendEvent(Eventor.Type.CONTENT, map);
    }

}
