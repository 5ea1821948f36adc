/*
 * Drives the login module end to end under Robolectric. Each test starts a local StubServer,
 * points the app's API setting at it, initialises the module and clears the stored user. It then
 * opens pages by route, by a login service call or by the pages' own buttons. Verification codes
 * are read back from the server's /stub/sms endpoint, and results are checked through UserPrefs
 * and the account service. Replies arrive on other threads, so await runs the main looper and
 * polls a Callable until it returns non-null; signIn and signInByCode return such Callables,
 * filled in by data-source callbacks.
 */
package com.drarono.autoeasy.module.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.drarono.autoeasy.module.login.activity.ForgetPwdActivity;
import com.drarono.autoeasy.module.login.activity.ImproveAccountActivity;
import com.drarono.autoeasy.module.login.activity.LoginActivity;
import com.drarono.autoeasy.module.login.activity.LoginDialog;
import com.drarono.autoeasy.module.login.activity.LoginGuideActivity;
import com.drarono.autoeasy.module.login.activity.AvatarClipActivity;
import com.drarono.autoeasy.module.login.activity.SetNicknameActivity;
import com.drarono.autoeasy.module.login.activity.SetPwdActivity;
import com.drarono.autoeasy.module.login.activity.SetRealNameActivity;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.activity.BindPhoneActivity;
import com.drarono.autoeasy.module.login.widget.PoliceView;
import com.drarono.router.Router;
import com.ralvadex.news.activity.PublishActivity;
import com.ralvadex.libcommon.tools.Callback;
import com.ralvadex.libcommon.tools.RouterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import carmodel.presenter.ClickThrottle;
import carmodel.presenter.HttpClientManager;
import carmodel.presenter.UserPrefs;
import carmodel.presenter.UserSession;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login module's jobs, started the way the program starts them (route, login service, the
 * pages' own buttons) and answered by the stand-in server: sign-in by phone code and by password,
 * registration, the forgotten password, binding a phone, the login gate of routes, the login sheet,
 * signing out, the account service, the nickname and real-name pages and the avatar crop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class LoginJobsTest {

    /**
     * Router service path used by core(). checkLogin, goResetPwd, showGoLoginDialog and goLogout
     * are all called on it.
     */
    private static final String CORE = "ralvadex://draronoApp/login.core";
    /**
     * Service path used by account() to read the signed-in user's id, nickname, surname and
     * mobile.
     */
    private static final String ACCOUNT = "ralvadex://draronoApp/login.account";

    /**
     * Base URL of this test's server, on which smsCode builds its requests.
     */
    private String base;
    /**
     * A plain empty activity that starts routes and pages. Its shadow hands back the intents it
     * launched, which start() then builds.
     */
    private Activity host;

    @Before
    public void startTheLoginModule() throws Exception {
        // The server is started and the API setting pointed at it before the module is
        // initialised, so the module's requests go to this base.
        base = "http://127.0.0.1:" + StubServer.start(0);
        System.setProperty(HttpClientManager.API_BASE, base);
        com.ralvadex.libcommon.SharedTestSupport.freshStart();
        LoginModule.init(RuntimeEnvironment.getApplication(), false);
        // With the stored user cleared, UserPrefs.getUserId starts at -1, which is the value the
        // tests read as nobody signed in.
        UserPrefs.clearUserData();
        ClickThrottle.reset();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void signInByPhoneCodeFromTheLoginGuide() throws Exception {
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/user.login").go(host);
        // start checks that the intent the route launched names LoginGuideActivity before building
        // it.
        LoginGuideActivity guide = start(LoginGuideActivity.class, shadowOf(host).getNextStartedActivity());
        click(guide, R.id.tv_other_login);
        LoginActivity login = start(LoginActivity.class, shadowOf(guide).getNextStartedActivity());
        // A visible global rect means the phone field is actually shown on screen, not merely
        // inflated.
        assertTrue(login.findViewById(R.id.et_phone_number).getGlobalVisibleRect(new Rect()));

        String mobile = "13912340001";
        text(login, R.id.et_phone_number, mobile);
        click(login, R.id.btn_get_msg_code);
        // The code is polled from the server until it has recorded one for this mobile; smsCode
        // returns null before that.
        String code = await(() -> smsCode(mobile));
        text(login, R.id.et_dynamic_pwd, code);
        click(login, R.id.btn_login);

        // The boolean is turned into non-null or null, which is the form await waits on.
        await(() -> UserPrefs.getUserId() > 0 ? true : null);
        assertEquals(mobile, account("getMobileNum"));
        assertEquals(Boolean.TRUE, core("checkLogin"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void theGuideClosesOnSignInAfterBackFromTheForgottenPasswordPage() throws Exception {
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/user.login").go(host);
        LoginGuideActivity guide = start(LoginGuideActivity.class, shadowOf(host).getNextStartedActivity());
        click(guide, R.id.tv_other_login);
        LoginActivity login = start(LoginActivity.class, shadowOf(guide).getNextStartedActivity());
        click(login, R.id.tv_forget_pwd);
        // The back key is sent to the login page after the forgotten-password link. The sign-in
        // that follows must still close the guide as well.
        login.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        idle();

        String mobile = "13912340009";
        text(login, R.id.et_phone_number, mobile);
        click(login, R.id.btn_get_msg_code);
        String code = await(() -> smsCode(mobile));
        text(login, R.id.et_dynamic_pwd, code);
        click(login, R.id.btn_login);

        await(() -> login.isFinishing() ? true : null);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theGuidesWeChatSignInAsksForWeChatWhereItIsMissing() {
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/user.login").go(host);
        LoginGuideActivity guide = start(LoginGuideActivity.class, shadowOf(host).getNextStartedActivity());
        click(guide, R.id.tv_wechat_login);

        // No WeChat app is installed under Robolectric, so the guide shows a message dialog
        // instead of signing in, and the user id stays at -1.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(guide.getString(R.string.login_error_please_install_wechat),
                ((android.widget.TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(-1, UserPrefs.getUserId());
    }

    @Test
    public void aWrongCodeSignsNobodyIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent(host, LoginActivity.class));
        String mobile = "13912340002";
        text(login, R.id.et_phone_number, mobile);
        click(login, R.id.btn_get_msg_code);
        String code = await(() -> smsCode(mobile));
        // Picks a code that is sure to differ from the real one: 000000, unless that is the real
        // code, in which case 111111.
        text(login, R.id.et_dynamic_pwd, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);

        // The failure is seen through the latest toast; the page stays open and no user is stored.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertEquals(-1, UserPrefs.getUserId());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signInByPasswordKeepsTheServersUser() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent(host, LoginActivity.class));
        // Switches the form to password sign-in. The same two fields then carry the user name and
        // the password.
        click(login, R.id.tv_change_login);
        text(login, R.id.et_phone_number, "chemi_wang");
        text(login, R.id.et_dynamic_pwd, "car2024");
        click(login, R.id.btn_login);

        await(() -> UserPrefs.getUserId() > 0 ? true : null);
        // The id, nickname and mobile come from the server's record of this account, not from the
        // form.
        assertEquals(1001, account("getUserId"));
        assertEquals("车迷小王", account("getUserNickname"));
        assertEquals("13800138000", account("getMobileNum"));
    }

    @Test
    public void aMalformedPhoneSendsNoCode() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent(host, LoginActivity.class));
        text(login, R.id.et_phone_number, "1391234");
        // The button is enabled by hand so that the click reaches the page's own phone-number
        // check with a seven-digit number.
        login.findViewById(R.id.btn_get_msg_code).setEnabled(true);
        click(login, R.id.btn_get_msg_code);
        idle();

        assertEquals(login.getString(R.string.login_please_input_right_lenght_phone_number), ShadowToast.getTextOfLatestToast());
        // The server recorded no code for the short number, so smsCode returns null.
        assertNull(smsCode("1391234"));
    }

    @Test
    public void registrationSignsTheNewAccountInCompletesItAndKeepsItsPassword() throws Exception {
        // The status extra opens the page on its registration form, which has its own field ids.
        Intent intent = new Intent(host, LoginActivity.class).putExtra(LoginActivity.KEY_FRAGMENT_STATUS, LoginActivity.STATUS_REGISTER);
        LoginActivity login = start(LoginActivity.class, intent);
        String mobile = "13912340003";
        text(login, R.id.phone_et, mobile);
        click(login, R.id.get_code_tv);
        String code = await(() -> smsCode(mobile));
        text(login, R.id.identify_code_et, code);
        text(login, R.id.password_et, "abc12345");
        click(login, R.id.register_tv);

        // Waits for both the stored user and the profile-completion form, which appears on the
        // same page after registration.
        await(() -> UserPrefs.getUserId() > 0 && login.findViewById(R.id.et_nick_name) != null ? true : null);
        assertEquals(mobile, UserPrefs.getMobile());
        text(login, R.id.et_surname, "李");
        // mobile.substring(7) of 13912340003 is 0003, so the nickname becomes 新车友0003, which is
        // checked below.
        text(login, R.id.et_nick_name, "新车友" + mobile.substring(7));
        click(login, R.id.btn_finish);

        await(() -> login.isFinishing() ? true : null);
        assertEquals("新车友0003", account("getUserNickname"));
        assertEquals("李", account("getUserSurname"));
        // Signing in again with the password set at registration returns the same user id, which
        // shows the password was kept.
        assertEquals(UserPrefs.getUserId(), await(signIn(mobile, "abc12345")).UserId);
    }

    @Test
    public void forgottenPasswordIsResetAndSignsIn() throws Exception {
        // goResetPwd is called through the login service with the host as its activity parameter.
        core("goResetPwd", "activity", host);
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, shadowOf(host).getNextStartedActivity());
        String mobile = "13700137000";
        text(forget, R.id.et_phone_number, mobile);
        click(forget, R.id.btn_get_msg_code);
        String code = await(() -> smsCode(mobile));
        text(forget, R.id.et_dynamic_pwd, code);
        click(forget, R.id.btn_next);

        // The next page starts only after the server accepts the code, so its intent is awaited.
        Intent next = await(() -> shadowOf(forget).getNextStartedActivity());
        SetPwdActivity setPwd = start(SetPwdActivity.class, next);
        text(setPwd, R.id.et_pwd, "newpass99");
        click(setPwd, R.id.btn_complete);

        // 1003 is the id the server returns for this mobile. A later sign-in with that account's
        // user name and the new password gives the same id.
        await(() -> UserPrefs.getUserId() == 1003 ? true : null);
        assertTrue(setPwd.isFinishing());
        UserModel again = await(signIn("xiao_li", "newpass99"));
        assertEquals(1003, again.UserId);
    }

    @Test
    public void aForgottenPasswordOfAnUnknownPhoneOffersTheSignInPage() throws Exception {
        core("goResetPwd", "activity", host);
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, shadowOf(host).getNextStartedActivity());
        String mobile = "13912340008";
        text(forget, R.id.et_phone_number, mobile);
        click(forget, R.id.btn_get_msg_code);
        String code = await(() -> smsCode(mobile));
        text(forget, R.id.et_dynamic_pwd, code);
        click(forget, R.id.btn_next);

        // Waits until the latest dialog is a ButtonDialog, and that dialog is returned as the
        // offer.
        android.app.Dialog offer = await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog()
                instanceof com.ralvadex.libcommon.widgets.dialog.ButtonDialog ? org.robolectric.shadows.ShadowDialog.getLatestDialog() : null);
        android.view.ViewGroup keys = offer.findViewById(R.id.btn_field);
        // The last button in the dialog's button row is pressed; it leads to the sign-in page.
        keys.getChildAt(keys.getChildCount() - 1).performClick(); // 去注册
        idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordSignInWithoutPhoneBindsOneFirst() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent(host, LoginActivity.class));
        click(login, R.id.tv_change_login);
        text(login, R.id.et_phone_number, "lao_zhao");
        text(login, R.id.et_dynamic_pwd, "zhao8888");
        click(login, R.id.btn_login);

        // An account without a mobile stops at a bind-phone form, and no user is stored until a
        // phone is bound.
        await(() -> login.findViewById(R.id.et_bind_phone));
        assertEquals(-1, UserPrefs.getUserId());
        String mobile = "13912340004";
        text(login, R.id.et_bind_phone, mobile);
        click(login, R.id.tv_obtain_msg);
        String code = await(() -> smsCode(mobile));
        text(login, R.id.et_bind_msg, code);
        click(login, R.id.btn_bind_commit);

        // Binding completes the sign-in: the account's id is stored and its mobile is now the
        // bound one.
        await(() -> UserPrefs.getUserId() == 1002 ? true : null);
        assertEquals(mobile, account("getMobileNum"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void theBindPhoneRouteBindsAPhoneToTheSignedInAccount() throws Exception {
        // handleLoginSuccess stores the user as the app does after a sign-in, without any page
        // being involved.
        UserSession.handleLoginSuccess(await(signIn("zhou_ge", "zhou6666")), UserModel.LoginType.DRARONO_LOGIN);
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/user.bindphone").go(host);
        BindPhoneActivity bind = start(BindPhoneActivity.class, shadowOf(host).getNextStartedActivity());
        String mobile = "13912340005";
        text(bind, R.id.et_bind_phone, mobile);
        click(bind, R.id.tv_obtain_msg);
        String code = await(() -> smsCode(mobile));
        text(bind, R.id.et_bind_msg, code);
        click(bind, R.id.btn_bind_commit);

        await(() -> bind.isFinishing() ? true : null);
        // The bound mobile is handed back in the result intent under bind_mobile.
        assertEquals(mobile, shadowOf(bind).getResultIntent().getStringExtra("bind_mobile"));
        assertEquals(mobile, account("getMobileNum"));
    }

    @Test
    public void completingTheAccountSavesTheProfile() throws Exception {
        // A new account is signed in by code, so completing it sets its surname and nickname.
        UserSession.handleLoginSuccess(await(signInByCode("13912340006")), UserModel.LoginType.DYNAMIC_LOGIN);
        ImproveAccountActivity.start(host, false);
        ImproveAccountActivity improve = start(ImproveAccountActivity.class, shadowOf(host).getNextStartedActivity());
        text(improve, R.id.et_surname, "黎");
        text(improve, R.id.et_nick_name, "小黎说车");
        click(improve, R.id.btn_finish);

        await(() -> improve.isFinishing() ? true : null);
        assertEquals("小黎说车", account("getUserNickname"));
        assertEquals("黎", account("getUserSurname"));
    }

    @Test
    public void theLoginGateOpensTheGuideAndGoesOnAfterSignIn() throws Exception {
        // isneedlogin=1 puts the route behind the login gate. With nobody signed in, the gate
        // opens the guide first.
        RouterUtils.buildAliasRouter("ralvadex.yicheapp://drarono.app/user.bindphone?isneedlogin=1").go(host);
        idle();
        Intent guide = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginGuideActivity.class.getName(), guide.getComponent().getClassName());

        UserModel user = await(signIn("chemi_wang", "car2024"));
        UserSession.handleLoginSuccess(user, UserModel.LoginType.DRARONO_LOGIN);
        // An OK result from the guide, with a user now stored, lets the gate go on to the route's
        // target page.
        shadowOf(host).receiveResult(guide, Activity.RESULT_OK, new Intent());
        idle();

        Intent target = shadowOf(host).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), target.getComponent().getClassName());
    }

    @Test
    public void theLoginGateLetsASignedInUserThrough() throws Exception {
        UserSession.handleLoginSuccess(await(signIn("chemi_wang", "car2024")), UserModel.LoginType.DRARONO_LOGIN);
        RouterUtils.buildAliasRouter("ralvadex.yicheapp://drarono.app/user.bindphone?isneedlogin=1").go(host);
        idle();

        assertEquals(BindPhoneActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePublishMenusReviewFormAsksASignedOutUserToSignIn() {
        Router.addModules("carmodel");
        PublishActivity menu = start(PublishActivity.class, new Intent(host, PublishActivity.class));
        android.widget.GridView buttons = (android.widget.GridView) menu.findViewById(R.id.grid_view);
        // Position 0 is the menu's first button; no view is passed for the click.
        buttons.performItemClick(null, 0, 0); // 点评, the first of the menu's own buttons
        idle();

        // For a signed-out user the review form is not opened, and LoginDialog is started in its
        // place.
        assertEquals(LoginDialog.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLoginSheetOpensOverThePage() {
        // showGoLoginDialog starts LoginDialog as an activity from the host.
        core("showGoLoginDialog", "activity", host);
        Intent sheet = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginDialog.class.getName(), sheet.getComponent().getClassName());
        LoginDialog dialog = start(LoginDialog.class, sheet);
        assertTrue(dialog.findViewById(R.id.tv_other_login).getGlobalVisibleRect(new Rect()));
        click(dialog, R.id.tv_other_login);

        assertEquals(LoginActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSignInPagesPolicyLineWrapsWhereItDoesNotFit() {
        LoginActivity login = start(LoginActivity.class, new Intent(host, LoginActivity.class));
        PoliceView policy = (PoliceView) login.findViewById(R.id.user_policy);
        // A no-op link listener is enough, since only the layout is under test.
        policy.setPoliceType(PoliceView.TYPE_REGISTER, (view, url) -> { });
        // An exact width of 20 pixels is too narrow for the policy text on one line. The height is
        // left unspecified so the view can grow.
        policy.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        policy.layout(0, 0, 20, policy.getMeasuredHeight());
        // The global-layout callback is dispatched by hand after layout, so any listener the view
        // placed on the tree runs with the 20-pixel width.
        policy.getViewTreeObserver().dispatchOnGlobalLayout();
        idle();

        // tv_3 starting at or below tv_1's bottom shows that the line wrapped.
        assertTrue(login.findViewById(R.id.tv_3).getTop() >= login.findViewById(R.id.tv_1).getBottom());
    }

    @Test
    public void signingOutForgetsTheUser() throws Exception {
        UserSession.handleLoginSuccess(await(signIn("chemi_wang", "car2024")), UserModel.LoginType.DRARONO_LOGIN);
        // A one-element array lets the anonymous callback set a flag that the test then reads.
        final boolean[] done = new boolean[1];
        core("goLogout", "serviceOpListener", new Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure() {
            }
        });

        await(() -> done[0] ? true : null);
        // After sign-out the service reports no login, the account id is back to -1 and the stored
        // token is empty.
        assertEquals(Boolean.FALSE, core("checkLogin"));
        assertEquals(-1, account("getUserId"));
        assertEquals("", UserPrefs.getAuthToken());
    }

    @Test
    public void committingTheSettingsKeepsTheSignedInUser() throws Exception {
        UserSession.handleLoginSuccess(await(signIn("chemi_wang", "car2024")), UserModel.LoginType.DRARONO_LOGIN);
        // Committing the preferences must not drop the stored user id.
        carmodel.presenter.PreferenceUtils.commit();

        assertEquals(1001, UserPrefs.getUserId());
    }

    @Test
    public void theNicknamePageSavesTheNewNickname() throws Exception {
        UserSession.handleLoginSuccess(await(signIn("chemi_wang", "car2024")), UserModel.LoginType.DRARONO_LOGIN);
        SetNicknameActivity.start(host, 1);
        SetNicknameActivity page = start(SetNicknameActivity.class, shadowOf(host).getNextStartedActivity());
        // The page opens already filled with the current nickname.
        assertEquals("车迷小王", ((EditText) page.findViewById(R.id.et_name)).getText().toString());
        assertTrue(page.findViewById(R.id.et_name).getGlobalVisibleRect(new Rect()));
        text(page, R.id.et_name, "小王开车");
        saveAndConfirm(page);

        await(() -> page.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("小王开车", account("getUserNickname"));
    }

    @Test
    public void theRealNamePageSavesTheRealName() throws Exception {
        UserSession.handleLoginSuccess(await(signInByCode("13912340007")), UserModel.LoginType.DYNAMIC_LOGIN);
        SetRealNameActivity.start(host, 2);
        SetRealNameActivity page = start(SetRealNameActivity.class, shadowOf(host).getNextStartedActivity());
        text(page, R.id.et_name, "李晓");
        saveAndConfirm(page);

        await(() -> page.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("李晓", UserPrefs.getRealName());
    }

    @Test
    public void theAvatarCropReturnsTheClippedSquare() throws Exception {
        // External storage is marked as mounted before the crop page saves its result.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 200 by 150 picture, wider than it is tall, so a square result shows that the crop
            // took place.
            Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AvatarClipActivity.startFromActivity(host, null, picked.getPath(), 3);
        AvatarClipActivity clip = start(AvatarClipActivity.class, shadowOf(host).getNextStartedActivity());
        ImageView image = (ImageView) clip.findViewById(R.id.photo_edit_Image);
        // Waits until the picture has been decoded into the view before finishing.
        await(() -> image.getDrawable());
        click(clip, R.id.tv_finish);

        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        BitmapFactory.Options saved = new BitmapFactory.Options();
        saved.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the saved file's dimensions, without loading its pixels.
        BitmapFactory.decodeFile(shadowOf(clip).getResultIntent().getStringExtra(AvatarClipActivity.RESULT_KEY), saved);
        assertEquals(image.getWidth() - 4, saved.outWidth);
        assertEquals(saved.outWidth, saved.outHeight);
    }

    // ---- helpers ----

    /** The title bar's save, then the confirm dialog's button. */
    private static void saveAndConfirm(Activity page) {
        click(page, R.id.fl_right_title_view);
        // The latest dialog is taken to be the confirm dialog that the save opened.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle();
    }

    /**
     * Fails on a null intent, or on one naming another class, before building. A wrong route
     * therefore reports the class it opened.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through to its resumed state, and idle then runs the work it
        // posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the value is there (the requests answer on other threads). */
    private static <T> T await(Callable<T> value) throws Exception {
        // At most 1500 polls with 20 ms sleeps between them, about 30 seconds of waiting plus the
        // looper's own work, before timing out.
        for (int i = 0; i < 1500; i++) {
            idle();
            // Each poll first runs the main looper, so callbacks posted there land before the
            // value is read.
            T v = value.call();
            if (v != null) {
                return v;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static Object core(String method, Object... keysAndValues) {
        return call(CORE, method, keysAndValues);
    }

    private static Object account(String method) {
        return call(ACCOUNT, method);
    }

    private static Object call(String path, String method, Object... keysAndValues) {
        com.drarono.router.service.ServiceCall call = Router.callMethod().setServicePath(path).setMethodValue(method);
        // Parameters come as key and value pairs. The check i + 1 < length skips a trailing key
        // that has no value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            call.addMethodParams((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        Object result = call.execute();
        // Runs any main-thread work the service posted, so its effects are visible when call
        // returns.
        idle();
        return result;
    }

    /** The latest code the stand-in "sent" to the mobile, or null. */
    private String smsCode(String mobile) throws Exception {
        // Asks the server's debug endpoint for the last code sent to this mobile.
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/stub/sms?mobile=" + mobile).openConnection();
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter makes next() return the whole body as one token.
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            com.google.gson.JsonObject json = new com.google.gson.JsonParser().parse(body).getAsJsonObject();
            // A status of 1 carries the code as data. Any other status gives null, which await
            // treats as not there yet.
            return json.get("status").getAsInt() == 1 ? json.get("data").getAsString() : null;
        }
    }

    /** Signs in with a code the stand-in sends to the mobile; null until answered. */
    private Callable<UserModel> signInByCode(String mobile) throws Exception {
        final UserModel[] result = new UserModel[1];
        // The code is requested first. Its success needs no handling, because the code is read
        // back from the server instead.
        LoginDataRepository.getInstance().getLoginMsgCode(mobile, new LoginDataSource.Callback<com.drarono.autoeasy.module.login.data.MsgCodeModel>() {
            @Override
            public void onSuccess(com.drarono.autoeasy.module.login.data.MsgCodeModel data) {
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed request raises an AssertionError inside the callback.
                throw new AssertionError(t);
            }
        });
        String code = await(() -> smsCode(mobile));
        LoginDataRepository.getInstance().loginByPhone(mobile, code, new LoginDataSource.Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                result[0] = data;
            }

            @Override
            public void onFailure(Throwable t) {
                throw new AssertionError(t);
            }
        });
        // Returns a poll for await, which stays null until loginByPhone's success stores the user.
        return () -> result[0];
    }

    /** Signs in through the login data source, as LoginPresenter does; null until answered. */
    private static Callable<UserModel> signIn(String name, String pwd) {
        final UserModel[] result = new UserModel[1];
        LoginDataRepository.getInstance().loginByUserName(name, pwd, new LoginDataSource.Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                result[0] = data;
            }

            @Override
            public void onFailure(Throwable t) {
                throw new AssertionError(t);
            }
        });
        // The sign-in is already under way when this returns; await on the Callable waits for its
        // answer.
        return () -> result[0];
    }
}
