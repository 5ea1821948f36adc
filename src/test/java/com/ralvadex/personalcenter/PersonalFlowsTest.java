/*
 * Robolectric tests of what the personal-centre pages change on the server and what it refuses: a
 * daily sign-in, a follow, a phone change by two SMS codes, and new delivery addresses. setUp only
 * starts the server and makes the host; each test signs in as the account it needs. SMS codes are
 * read back from the server through newSmsCode, which waits for a code newer than the last one.
 * addressForm opens the address list and builds the form from the list's start request, storing
 * both in fields so that deliveryAddressAdded can hand the form's result back to the list.
 */
package com.ralvadex.personalcenter;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.ralvadex.personalcenter.activity.PersonalCenterActivity;
import com.ralvadex.personalcenter.activity.PhoneVerifyActivity;
import com.ralvadex.personalcenter.activity.RobCoinActivity;
import com.ralvadex.personalcenter.activity.SettingReceiveAddressActivity;
import com.ralvadex.personalcenter.activity.SettingSaveAddressActivity;
import com.ralvadex.personalcenter.model.FansAndFollow;
import com.ralvadex.libcommon.net.model.HttpResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import relation.UserRelationModel;

import static com.ralvadex.personalcenter.PersonalTestSupport.await;
import static com.ralvadex.personalcenter.PersonalTestSupport.awaitShows;
import static com.ralvadex.personalcenter.PersonalTestSupport.open;
import static com.ralvadex.personalcenter.PersonalTestSupport.openRoute;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the personal centre's pages change on the stand-in backend, and what it refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PersonalFlowsTest {

    /**
     * Activity that the pages are launched from; setUp assigns a new one before each test.
     */
    private Activity host;
    /**
     * Server base URL, used by lastSmsCode to read the codes sent to a phone.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        base = PersonalTestSupport.start();
        host = PersonalTestSupport.host();
    }

    /** Signing in for the day earns the card's coins, which the coin details then list. */
    @Test
    public void dailySignInEarnsCoins() throws Exception {
        PersonalTestSupport.signIn("xiao_li", "li123456");
        RobCoinActivity page = openRoute(host, "ralvadex.yicheapp://draronoApp/user/carcoin");
        awaitShows(page, "完善个人资料");
        // The sign-in button is tapped once the task list has loaded; success is expected to show
        // a "签到成功" dialog.
        page.findViewById(R.id.btn_sign).performClick();
        PersonalTestSupport.awaitDialogShows("签到成功");
        // The dialog is kept so that, after "知道了" is tapped, the test can wait until it has
        // closed.
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(PersonalTestSupport.clickText(PersonalTestSupport.latestDialog(), "知道了"));
        await(() -> !tip.isShowing());
        com.ralvadex.personalcenter.activity.CarCoinActivity coins = openRoute(host, "ralvadex.yicheapp://user/coinsdetail");
        // The coin details must list the sign-in reward of 5 coins.
        awaitShows(coins, "签到奖励", "+5车币");
    }

    /** Following from a homepage is stored: the followed user gains the visitor as a fan. */
    @Test
    public void followFromHomepage() throws Exception {
        PersonalTestSupport.signIn("xiao_li", "li123456");
        // The route's id query selects whose homepage opens, here user 1002.
        PersonalCenterActivity page = openRoute(host, "ralvadex.yicheapp://drarono.app/personalhomepage?id=1002");
        awaitShows(page, "老赵看车");
        page.findViewById(R.id.focus_add).performClick();
        await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        HttpResult<List<FansAndFollow>>[] fans = new HttpResult[1];
        // Fans are read back from the server directly, page 1 of user 1002, instead of through a
        // page.
        new UserRelationModel().getFans(1002, 1).subscribe(r -> fans[0] = r, e -> { });
        await(() -> fans[0]);
        boolean found = false;
        for (FansAndFollow f : fans[0].data) {
            // The or-assignment sets found once any fan has userId 1003, the id expected for the
            // signed-in visitor.
            found |= f.userId == 1003;
        }
        assertTrue(found);
    }

    /** The old phone's code, then the new phone's: the account is bound to the new phone. */
    @Test
    public void phoneChangedBySmsCodes() throws Exception {
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        PhoneVerifyActivity page = open(host, () -> PhoneVerifyActivity.startChangeMobile(host, 1));
        awaitShows(page, "138****8000");
        // The first code is sent to the old phone; newSmsCode ignores any code sent to it earlier.
        String oldCode = newSmsCode("13800138000", () -> page.findViewById(R.id.tv_code).performClick());
        ((EditText) page.findViewById(R.id.et_code)).setText(oldCode);
        page.findViewById(R.id.btn_sure).performClick();
        // The button's label changing to "绑定" marks the second step, where the new phone is
        // entered.
        await(() -> "绑定".equals(((android.widget.TextView) page.findViewById(R.id.btn_sure)).getText().toString()));
        ((EditText) page.findViewById(R.id.tv_phone)).setText("13900139000");
        String newCode = newSmsCode("13900139000", () -> page.findViewById(R.id.tv_code).performClick());
        ((EditText) page.findViewById(R.id.et_code)).setText(newCode);
        page.findViewById(R.id.btn_sure).performClick();
        await(() -> page.isFinishing());
        // The new number must end up in the stored user prefs.
        assertEquals("13900139000", carmodel.presenter.UserPrefs.getMobile());
    }

    /** A wrong code is refused by the server and the page stays on the first step. */
    @Test
    public void wrongSmsCodeRefused() throws Exception {
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        PhoneVerifyActivity page = open(host, () -> PhoneVerifyActivity.startChangeMobile(host, 1));
        awaitShows(page, "138****8000");
        // A code is requested so the step is real, but its value is not used.
        newSmsCode("13800138000", () -> page.findViewById(R.id.tv_code).performClick());
        ((EditText) page.findViewById(R.id.et_code)).setText("000000x");
        page.findViewById(R.id.btn_sure).performClick();
        // Waits until the latest dialog has closed before reading the button.
        await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The button keeps "下一步", so the page has not moved to the second step.
        assertEquals("下一步", ((android.widget.TextView) page.findViewById(R.id.btn_sure)).getText().toString());
        assertTrue(!page.isFinishing());
    }

    /** A new delivery address: the form with the address picker's four levels is saved and listed. */
    @Test
    public void deliveryAddressAdded() throws Exception {
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        SettingSaveAddressActivity form = addressForm();
        ((EditText) form.findViewById(R.id.name)).setText("王小明");
        ((EditText) form.findViewById(R.id.phone)).setText("13800138000");
        form.findViewById(R.id.getCity).performClick();
        // The picker's list is looked for inside the latest dialog's view; await keeps polling
        // until the list exists and its adapter has rows.
        android.support.v7.widget.RecyclerView levels = await(() -> {
            android.view.View dialog = PersonalTestSupport.latestDialog();
            android.support.v7.widget.RecyclerView found = dialog == null ? null : list(dialog);
            return found != null && found.getAdapter() != null && found.getAdapter().getItemCount() > 0 ? found : null;
        });
        // The four levels are province, city, district and street; "北京市" is tapped twice because
        // the province and the city have the same name, and each tap is expected to load the next
        // level.
        for (String level : new String[]{"北京市", "北京市", "东城区", "东华门街道"}) {
            tap(levels, level);
        }
        // The chosen levels are expected joined with no separator.
        awaitShows(form, "北京市北京市东城区东华门街道");
        ((EditText) form.findViewById(R.id.detail_address)).setText("东长安街1号院3号楼");
        form.findViewById(R.id.save).performClick();
        await(form::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(form).getResultCode());
        // Robolectric does not pass results between activities built separately, so the form's
        // result is handed to the list using the original request intent.
        org.robolectric.Shadows.shadowOf(addressList).receiveResult(addressRequest.intent,
                android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(form).getResultIntent());
        // The list must show the new address alongside the existing one.
        awaitShows(addressList, "东长安街1号院3号楼", "望京街道10号院");
    }

    /** A one-letter name is refused before anything is sent. */
    @Test
    public void deliveryAddressRefusesShortName() throws Exception {
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        SettingSaveAddressActivity form = addressForm();
        ((EditText) form.findViewById(R.id.name)).setText("王");
        ((EditText) form.findViewById(R.id.phone)).setText("13800138000");
        ((EditText) form.findViewById(R.id.detail_address)).setText("东长安街1号院3号楼");
        form.findViewById(R.id.save).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The refusal is a toast with the string resource's text; no dialog or request is checked.
        assertEquals(form.getString(R.string.personcenter_recevier_name), ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    /** Near the detail address's 100-character limit, text typed over a selection replaces it. */
    @Test
    public void detailAddressTypedOverSelection() throws Exception {
        // The form is built on its own here, with no address list or sign-in.
        SettingSaveAddressActivity form = org.robolectric.Robolectric.buildActivity(SettingSaveAddressActivity.class).setup().get();
        EditText detail = form.findViewById(R.id.detail_address);
        // A new char array is filled with zero chars, so replacing them gives 100 copies of "号".
        detail.setText(new String(new char[100]).replace('\0', '号'));
        // Five chars are replaced by four: 100 - 5 + 4 = 99 chars, the four typed ones followed by
        // 95 "号".
        detail.getText().replace(0, 5, "东长安街");
        assertEquals("东长安街" + new String(new char[95]).replace('\0', '号'), detail.getText().toString());
    }

    /** Runs the tap that asks for a code and waits for the code the server then sends (not an earlier one). */
    private String newSmsCode(String mobile, Runnable ask) throws Exception {
        // The code already stored before the tap is remembered so that a stale code is not
        // returned.
        String before = lastSmsCode(mobile);
        ask.run();
        // await returns the first non-null value, here a code different from the one stored
        // before.
        return await(() -> {
            String code = lastSmsCode(mobile);
            return code != null && !code.equals(before) ? code : null;
        });
    }

    private String lastSmsCode(String mobile) {
        // Any failure reading the code becomes null, so await keeps polling instead of failing.
        try {
            return PersonalTestSupport.smsCode(base, mobile);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Set by addressForm; deliveryAddressAdded uses it to receive the form's result and check the
     * list.
     */
    private SettingReceiveAddressActivity addressList;
    /**
     * The list's start request, whose intent is used both to build the form and to route its
     * result back.
     */
    private org.robolectric.shadows.ShadowActivity.IntentForResult addressRequest;

    /** The address list's "add" button opens the form (for a result). */
    private SettingSaveAddressActivity addressForm() throws Exception {
        addressList = open(host, () -> SettingReceiveAddressActivity.start(host));
        awaitShows(addressList, "望京街道10号院");
        addressList.findViewById(R.id.btn_add_address).performClick();
        // The list's start request is read rather than launched, so the form must be built from it
        // below.
        addressRequest = org.robolectric.Shadows.shadowOf(addressList).getNextStartedActivityForResult();
        assertEquals(SettingSaveAddressActivity.class.getName(), addressRequest.intent.getComponent().getClassName());
        // Building the form from the request's intent gives it the same extras the list sent.
        SettingSaveAddressActivity form = org.robolectric.Robolectric.buildActivity(SettingSaveAddressActivity.class, addressRequest.intent).setup().get();
        awaitShows(form, "新增收货地址", "收货人");
        return form;
    }

    /**
     * Depth-first search that returns the first RecyclerView found, the view itself first and then
     * its children in order, or null if there is none.
     */
    private static android.support.v7.widget.RecyclerView list(android.view.View view) {
        if (view instanceof android.support.v7.widget.RecyclerView) {
            return (android.support.v7.widget.RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView found = list(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the picker's list out and taps the row showing the name. */
    private static void tap(android.support.v7.widget.RecyclerView levels, String name) throws Exception {
        await(() -> {
            // The list is measured and laid out at an exact 1080 by 1600 on every poll, so rows
            // for newly loaded items are created before they are searched.
            levels.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
            levels.layout(0, 0, 1080, 1600);
            for (int i = 0; i < levels.getChildCount(); i++) {
                android.view.View row = levels.getChildAt(i);
                if (row instanceof android.widget.TextView && name.equals(((android.widget.TextView) row).getText().toString())) {
                    row.performClick();
                    // Returning true ends the wait once the row is tapped; false makes await poll
                    // again.
                    return true;
                }
            }
            return false;
        });
        // Runs the work the tap posted on the main thread, such as loading the next level.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
