/*
 * Sends statistics through EventTracker and performs a few account actions that the screens
 * trigger. Clicks and exposures go out on PAGE unless the method names another page. Page views go
 * through page() with only a page name. Most public methods are fixed-title wrappers over click()
 * or page(); the rest add a position or a reference id. The only shared state is viewedUserId:
 * setUserId writes it and requestAvatarChange reads it, and it is 0 until it is set.
 */
package common;

import com.ralvadex.data.Eventor;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.tools.PersonalizeStore;

import org.greenrobot.eventbus.EventBus;

import carmodel.presenter.EventTracker;

/**
 * The personal centre's statistics (clicks, exposures and page views of its screens, sent through
 * EventTracker with the page "gerenzhongxin" unless a page is named) and the few account actions its
 * screens start on the way (sign-out after cancelling the account, refreshing the shown account).
 */
public final class AccountManager {

    /**
     * The page of every click and exposure that names no page of its own. For example,
     * click("denglu") is sent as title "denglu" on this page.
     */
    private static final String PAGE = "gerenzhongxin";

    /** The user whose homepage or avatar is being looked at (for the avatar page's events). */
    private static int viewedUserId;

    private AccountManager() {
    }

    // ------------------------------------------------------------------ account actions

    /** Counts a tap that needs the user; true when someone is signed in. */
    public static boolean checkLogin() {
        // The title records the login state at the moment of the tap, so signed-in and signed-out
        // taps are counted apart. The caller still receives the state.
        boolean login = LoginHelper.isLogin();
        click(login ? "yidenglu" : "weidenglu");
        return login;
    }

    /** The account page opened. */
    public static void init() {
        page("zhanghaoshezhi");
    }

    /** The account was cancelled on the server: the user is dropped from this device. */
    public static void logout() {
        // Only the local login data is cleared; unlike refreshAccount, this posts no
        // AccountChangedEvent.
        LoginHelper.clearLoginInfo();
    }

    /** The phone was changed: screens showing the account read it again. */
    public static void refreshAccount() {
        // Posted on the default EventBus, so only subscribers registered there at this moment
        // receive it. The event carries no data.
        EventBus.getDefault().post(new AccountChangedEvent());
    }

    public static void setUserId(int userId) {
        // Static and shared by every caller: the last id set wins, and requestAvatarChange reports
        // it until another id is set.
        viewedUserId = userId;
    }

    public static void requestAvatarChange(Integer tag) {
        // The tag is an Integer, so String.valueOf(Object) applies and a null tag is sent as the
        // text "null". The reference id is viewedUserId, which is 0 if setUserId was never called.
        new EventTracker.Builder().setTitle("genghuantouxiang").setPageName("touxiangdatu")
                .setRefId(String.valueOf(viewedUserId)).setPosition(String.valueOf(tag)).sendClick();
    }

    /** The onboarding flow starts over. */
    public static void resetState() {
        click("xingquxuanze_chongxuan");
    }

    /** The personalised-recommendation switch: stored and counted. */
    public static void updatePersonalize(boolean enabled) {
        // The value is stored first. The click title then follows the new state; for example, true
        // sends "gexinghuatuijian_kai".
        PersonalizeStore.putBoolean("KEY_PERSONALIZE_SWITCH", enabled);
        click(enabled ? "gexinghuatuijian_kai" : "gexinghuatuijian_guan");
    }

    // ------------------------------------------------------------------ generic events

    public static void trackClick(String title) {
        click(title);
    }

    public static void trackClick(String title, int position) {
        // The position is sent as its decimal string, so 3 becomes "3", on the default page.
        new EventTracker.Builder().setTitle(title).setPageName(PAGE).setPosition(String.valueOf(position)).sendClick();
    }

    public static void trackExposure(String title) {
        // Sent as an exposure rather than a click; trackShow produces the same event.
        new EventTracker.Builder().setTitle(title).setPageName(PAGE).sendExposure();
    }

    public static void trackShow(String title) {
        trackExposure(title);
    }

    public static void trackPage(String page) {
        // A page view: the argument is the page name, not a title.
        page(page);
    }

    public static void trackEvent(String title) {
        click(title);
    }

    public static void recordEvent(String title) {
        click(title);
    }

    public static void recordClick(String title) {
        click(title);
    }

    public static void reportButtonClick(String title) {
        click(title);
    }

    public static void onEvent(String title, String page, String refId) {
        // The caller chooses the page here instead of PAGE, and refId is passed through unchanged.
        new EventTracker.Builder().setTitle(title).setPageName(page).setRefId(refId).sendClick();
    }

    public static void reportTabSelected(int position) {
        // The title is fixed and the page is "wodezuji"; only the tab position, as text, varies.
        new EventTracker.Builder().setTitle("zuji_tab").setPageName("wodezuji").setPosition(String.valueOf(position)).sendClick();
    }

    public static void onTabClick(String tab, int userId) {
        // The tab's name is the title and the user id is the reference, on page "gerenzhuye",
        // which trackAvatarClick also uses.
        new EventTracker.Builder().setTitle(tab).setPageName("gerenzhuye").setRefId(String.valueOf(userId)).sendClick();
    }

    public static void trackOrderClick(int orderId, String button) {
        // The button label is the title and the order id is the reference, so clicks on different
        // orders with the same button share a title.
        new EventTracker.Builder().setTitle(button).setPageName(PAGE).setRefId(String.valueOf(orderId)).sendClick();
    }

    public static void trackServiceClick(String button) {
        click(button);
    }

    // ------------------------------------------------------------------ named taps of the screens

    public static void trackActivityClick(String activityId) {
        new EventTracker.Builder().setTitle("huodongzhuanqu").setPageName(PAGE).setRefId(activityId).sendClick();
    }

    public static void trackAvatarClick(int userId) {
        new EventTracker.Builder().setTitle("touxiang").setPageName("gerenzhuye").setRefId(String.valueOf(userId)).sendClick();
    }

    public static void trackAddCarBg() {
        click("tianjiacheliang_beijing");
    }

    public static void trackAddCollection() {
        click("tianjiashoucang");
    }

    public static void trackCarPageShow() {
        // A page view, not a click: page() names page "xingqu_chexing" and sets no title.
        // trackPage2Show and trackPage3Show do the same for their own pages.
        page("xingqu_chexing");
    }

    public static void trackPage2Show() {
        page("xingqu_2");
    }

    public static void trackPage3Show() {
        page("xingqu_3");
    }

    public static void trackClickCoin() {
        click("xingqu_chebi");
    }

    public static void trackClickCoinCar() {
        click("xingqu_chebi_chexing");
    }

    public static void trackClickCoinPage2() {
        click("xingqu_chebi_2");
    }

    public static void trackClickCoinPage3() {
        click("xingqu_chebi_3");
    }

    public static void trackClickCoinPage() {
        click("chebi");
    }

    public static void trackDraftClick() {
        click("caogaoxiang");
    }

    public static void trackExpertClick() {
        click("zhuanjiarenzheng");
    }

    public static void trackGoSign() {
        click("quqiandao");
    }

    public static void trackLoginClick() {
        click("denglu");
    }

    public static void trackSignClick() {
        click("qiandao");
    }

    public static void onAddCarClick() {
        click("tianjiacheliang");
    }

    public static void onAppraiseClick() {
        click("aichegujia");
    }

    public static void onIdentityClick() {
        click("chezhurenzheng");
    }

    public static void onSetDefaultCarClick() {
        click("shezhimorenche");
    }

    public static void onViolationClick() {
        click("weizhangchaxun");
    }

    public static void onAreaToggleChanged() {
        click("suozaidiqu");
    }

    public static void onCallCustomerService() {
        click("kefudianhua");
    }

    public static void onMoreSettingClick() {
        click("gengduoshezhi");
    }

    public static void onSettingPageOpened() {
        // Sends a view of page "shezhi", whereas onSettingClick sends a click titled "shezhi" on
        // PAGE: the same string in two kinds of event.
        page("shezhi");
    }

    public static void onCancelAccountStart() {
        click("zhuxiaozhanghao");
    }

    public static void onPhoneChangeStart() {
        click("genghuanshoujihao");
    }

    public static void onSurnameEditStart() {
        click("xingshi");
    }

    public static void onCommentDraftClick() {
        click("koubeicaogao");
    }

    public static void onFansTabSelected() {
        click("fensi");
    }

    public static void onFollowTabSelected() {
        click("guanzhu");
    }

    public static void onHeadBackgroundClick() {
        click("zhuyebeijing");
    }

    public static void onMallProductsMoreClick() {
        click("shangcheng_gengduo");
    }

    public static void onMoreClick() {
        click("gengduo");
    }

    public static void onMessageClick() {
        click("xiaoxi");
    }

    public static void onScanClick() {
        click("saoyisao");
    }

    public static void onSettingClick() {
        click("shezhi");
    }

    public static void onNoLoginClick() {
        click("weidenglu_touxiang");
    }

    public static void onOtherLoginClick() {
        click("qitadenglu");
    }

    public static void onWechatLoginClick() {
        click("weixindenglu");
    }

    public static void onUserInfoClick() {
        click("gerenxinxi");
    }

    public static void onOpenRecommendCar() {
        page("tuijianchexing");
    }

    public static void onRecommendCarDone() {
        click("tuijianchexing_wancheng");
    }

    public static void onQqUnbound() {
        // Counts a finished unbinding, while onUnbindQqClicked counts the tap that started it,
        // under a separate title.
        click("qq_jiebang_chenggong");
    }

    public static void onWeiboUnbound() {
        click("weibo_jiebang_chenggong");
    }

    public static void onWxUnbound() {
        click("weixin_jiebang_chenggong");
    }

    public static void onUnbindQqClicked() {
        click("qq_jiebang");
    }

    public static void onUnbindWeiboClicked() {
        click("weibo_jiebang");
    }

    public static void onUnbindWxClicked() {
        click("weixin_jiebang");
    }

    // ------------------------------------------------------------------

    private static void click(String title) {
        // Every click without a page of its own goes through here, so changing PAGE or this
        // builder chain changes all of them at once.
        new EventTracker.Builder().setTitle(title).setPageName(PAGE).sendClick();
    }

    private static void page(String page) {
        // Sets the VIEW type explicitly and sends with send() instead of sendClick(). No title is
        // set, so the page name alone identifies the view.
        new EventTracker.Builder().setType(Eventor.Type.VIEW).setPageName(page).send();
    }
}
