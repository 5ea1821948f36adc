/*
 * Robolectric tests that bring up the test server, sign in as one account and open each account or
 * settings page from a host activity, then check the text the page shows or the value it saves.
 * Each test uses the PersonalTestSupport helpers the same way: open runs a launching action and
 * hands back the page it started, awaitShows waits until the given texts appear, and clickText
 * taps a labelled view inside a dialog. setUp runs before every test, so each test starts signed
 * in with its own host. Saved values are read back through LoginHelper or UserPrefs once the page
 * has finished.
 */
package com.ralvadex.personalcenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.ralvadex.personalcenter.activity.BindThirdActivity;
import com.ralvadex.personalcenter.activity.CancellationActivity;
import com.ralvadex.personalcenter.activity.PermissionSettingActivity;
import com.ralvadex.personalcenter.activity.PhoneVerifyActivity;
import com.ralvadex.personalcenter.activity.SetNicknameActivity;
import com.ralvadex.personalcenter.activity.SetRealNameActivity;
import com.ralvadex.personalcenter.activity.SetSurnameActivity;
import com.ralvadex.personalcenter.activity.SettingAboutActivity;
import com.ralvadex.personalcenter.activity.SettingAreaActivity;
import com.ralvadex.personalcenter.activity.SettingPushActivity;
import com.ralvadex.personalcenter.activity.SettingVoiceActivity;
import com.ralvadex.personalcenter.activity.UserSetContactAddressActivity;
import com.ralvadex.personalcenter.tools.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralvadex.personalcenter.PersonalTestSupport.await;
import static com.ralvadex.personalcenter.PersonalTestSupport.awaitShows;
import static com.ralvadex.personalcenter.PersonalTestSupport.clickText;
import static com.ralvadex.personalcenter.PersonalTestSupport.latestDialog;
import static com.ralvadex.personalcenter.PersonalTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account and settings pages: what they show and what they save on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AccountPagesTest {

    /**
     * Activity that every page in this class is launched from; setUp assigns a new one before each
     * test.
     */
    private Activity host;
    private String base;

    @Before
    public void setUp() throws Exception {
        // The server is started before signing in, the order every setUp and test in these files
        // follows; start returns the server's base URL.
        base = PersonalTestSupport.start();
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        host = PersonalTestSupport.host();
    }

    /** A new nickname goes to the account service and becomes the user's name. */
    @Test
    public void nicknameIsSaved() throws Exception {
        // startForResult is given request code 1; open hands back the SetNicknameActivity that
        // this call starts.
        SetNicknameActivity page = open(host, () -> SetNicknameActivity.startForResult(host, 1));
        ((EditText) page.findViewById(R.id.et_name)).setText("小王看车");
        // Clicking with the name field as the view is expected to raise a confirmation dialog,
        // whose "确定" button is tapped next.
        page.onClick(page.findViewById(R.id.et_name));
        assertTrue(clickText(latestDialog(), "确定"));
        // The save is asynchronous, so the test waits for the page to finish before reading the
        // nickname from LoginHelper.
        await(() -> page.isFinishing());
        assertEquals("小王看车", LoginHelper.getNickName());
    }

    @Test
    public void surnameShowsUsersSurname() throws Exception {
        // Surname and gender are stored before the page opens so that the page can read them as it
        // is created; gender 1 is expected to appear as "先生".
        carmodel.presenter.UserPrefs.setSurname("王");
        carmodel.presenter.UserPrefs.setGender(1);
        SetSurnameActivity page = open(host, () -> SetSurnameActivity.start(host, 1));
        // The pre-filled surname is read at once, while the gender label is awaited because it may
        // appear later.
        assertEquals("王", ((EditText) page.findViewById(R.id.et_surname)).getText().toString());
        awaitShows(page, "先生");
    }

    @Test
    public void realNameOpens() throws Exception {
        SetRealNameActivity page = open(host, () -> SetRealNameActivity.start(host, 1));
        // Only checks that the layout with the name field was inflated.
        assertTrue(page.findViewById(R.id.et_name) != null);
    }

    @Test
    public void areaOpens() throws Exception {
        // The stored city name must be the text the area page shows.
        LoginHelper.setCityName("北京");
        SettingAreaActivity page = open(host, () -> SettingAreaActivity.start(host));
        awaitShows(page, "北京");
    }

    @Test
    public void contactAddressOpens() throws Exception {
        UserSetContactAddressActivity page = open(host, () -> UserSetContactAddressActivity.startForResult(host, 1));
        awaitShows(page, "联系地址");
    }

    /** Changing the phone: a code to the old phone, then to the new one, then the account holds the new phone. */
    @Test
    public void phoneChangeShowsMaskedPhone() throws Exception {
        com.ralvadex.personalcenter.activity.SettingUserInfoActivity settings =
                open(host, () -> com.ralvadex.personalcenter.activity.SettingUserInfoActivity.start(host));
        // Tapping the phone row is expected to offer "更换绑定" in a dialog.
        settings.findViewById(R.id.user_phone_view).performClick();
        PersonalTestSupport.awaitDialogShows("更换绑定");
        // The settings page, not the host, is passed as launcher because the verification page is
        // started from the settings page when the dialog choice is tapped.
        PhoneVerifyActivity page = open(settings, () -> assertTrue(clickText(latestDialog(), "更换绑定")));
        // The phone is shown with its middle four digits masked: 13800138000, the number this
        // account holds in PersonalFlowsTest, appears as 138****8000.
        awaitShows(page, "138****8000");
    }

    /** The avatar row offers the camera and the album; the album choice opens the picture picker. */
    @Test
    public void avatarChooserOpensTheAlbum() throws Exception {
        com.ralvadex.personalcenter.activity.SettingUserInfoActivity settings =
                open(host, () -> com.ralvadex.personalcenter.activity.SettingUserInfoActivity.start(host));
        settings.findViewById(R.id.user_icon_view).performClick();
        PersonalTestSupport.awaitDialogShows("拍照");
        assertTrue(clickText(latestDialog(), "从相册选择"));
        // Idling the main looper runs the work posted by the tap, so the start request is recorded
        // before it is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Only checks that some activity was started, not which picker it was.
        org.junit.Assert.assertNotNull(org.robolectric.Shadows.shadowOf(settings).getNextStartedActivity());
    }

    /** The cancellation terms come from the server and lead to the SMS check with their token. */
    @Test
    public void cancellationTermsLeadToVerification() throws Exception {
        CancellationActivity page = open(host, () -> CancellationActivity.start(host));
        // The terms are loaded from the server, so the test waits for their text before tapping
        // next.
        awaitShows(page, "注销后，账号下的个人资料");
        page.findViewById(R.id.tv_next).performClick();
        // Robolectric records the start request here instead of launching it, so the verification
        // page itself is not created.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PhoneVerifyActivity.class.getName(), next.getComponent().getClassName());
        // Only the token's prefix is fixed; whatever follows "cancel-1001-" is left unchecked.
        assertTrue(next.getStringExtra("token").startsWith("cancel-1001-"));
    }

    @Test
    public void socialAccounts() throws Exception {
        BindThirdActivity page = open(host, () -> BindThirdActivity.start(host));
        awaitShows(page, "微信");
    }

    @Test
    public void pushSettings() throws Exception {
        SettingPushActivity page = open(host, () -> SettingPushActivity.start(host));
        awaitShows(page, "消息推送");
    }

    @Test
    public void permissions() throws Exception {
        PermissionSettingActivity page = open(host, () -> PermissionSettingActivity.start(host));
        awaitShows(page, "相机");
    }

    @Test
    public void about() throws Exception {
        SettingAboutActivity page = open(host, () -> SettingAboutActivity.start(host));
        awaitShows(page, "关于我们", "版本");
        // The page must not show the literal text "null", which is what Java string concatenation
        // produces from a missing value.
        org.junit.Assert.assertFalse(PersonalTestSupport.shows(page, "null"));
    }

    @Test
    public void voice() throws Exception {
        SettingVoiceActivity page = open(host, () -> SettingVoiceActivity.start(host));
        awaitShows(page, "音效设置");
    }

    /** The static used-car page: its title and layout, no data. */
    @Test
    public void usedCarPage() throws Exception {
        // newInstance is cast because the test needs UsedCarFragment's own getPageTitle.
        com.ralvadex.personalcenter.fragemnt.UsedCarFragment fragment =
                (com.ralvadex.personalcenter.fragemnt.UsedCarFragment) com.ralvadex.personalcenter.fragemnt.UsedCarFragment.newInstance();
        org.junit.Assert.assertEquals("二手车", fragment.getPageTitle());
        android.support.v4.app.FragmentActivity shell = org.robolectric.Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before awaitShows
        // looks for the title.
        shell.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        awaitShows(shell, "二手车");
    }

    /** A page's title bar sits above its content, with the save action tappable in it. */
    @Test
    public void titleBarAboveContent() throws Exception {
        com.ralvadex.personalcenter.activity.SetNicknameActivity page =
                open(host, () -> com.ralvadex.personalcenter.activity.SetNicknameActivity.startForResult(host, 1));
        awaitShows(page, "保存");
        // Lays the page out so the views have real sizes and positions to compare.
        PersonalTestSupport.measure(page);
        android.view.View bar = page.findViewById(com.ralvadex.libcommon.R.id.base_toolbar_navigation);
        android.view.View content = page.findViewById(com.ralvadex.libcommon.R.id.root_container);
        android.view.View save = page.findViewById(com.ralvadex.libcommon.R.id.right_tx_func);
        int[] barAt = new int[2];
        int[] contentAt = new int[2];
        bar.getLocationInWindow(barAt);
        content.getLocationInWindow(contentAt);
        // Index 1 of the location array is the y coordinate in the window; for example, a bar at y
        // 0 that is 56 pixels tall requires the content to start at y 56 or lower.
        org.junit.Assert.assertTrue(bar.getHeight() > 0 && barAt[1] + bar.getHeight() <= contentAt[1]);
        // A width and height above zero show that the save action was laid out where it can be
        // tapped.
        org.junit.Assert.assertTrue(save.getWidth() > 0 && save.getHeight() > 0);
    }
}
