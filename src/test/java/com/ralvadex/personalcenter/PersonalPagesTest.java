/*
 * Drives each personal-centre page through the shared test helpers. Setup starts the backend,
 * signs a user in and builds a host activity. Each test then opens a page by its route through the
 * router, or by the page's own start method, and polls until the page's window shows the expected
 * texts. Opening runs the starter, picks up the intent that the host or the application started,
 * and builds that activity fully set up, so a page that starts nothing fails the test. The last
 * three tests check single components: an adapter's change notices, a view's XML attribute and the
 * coin counter.
 */
package com.ralvadex.personalcenter;

import android.app.Activity;
import android.app.Application;

import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.personalcenter.activity.BigAvatarActivity;
import com.ralvadex.personalcenter.activity.CarCoinActivity;
import com.ralvadex.personalcenter.activity.ChatListActivity;
import com.ralvadex.personalcenter.activity.DraftboxActivity;
import com.ralvadex.personalcenter.activity.FeedBackActivity;
import com.ralvadex.personalcenter.activity.FeedBackHistoryActivity;
import com.ralvadex.personalcenter.activity.FootprintsActivity;
import com.ralvadex.personalcenter.activity.MemberActivity;
import com.ralvadex.personalcenter.activity.MyRelationActivity;
import com.ralvadex.personalcenter.activity.PersonalMyOrderActivity;
import com.ralvadex.personalcenter.activity.RobCoinActivity;
import com.ralvadex.personalcenter.activity.SettingActivity;
import com.ralvadex.personalcenter.activity.SettingReceiveAddressActivity;
import com.ralvadex.personalcenter.activity.SettingUserInfoActivity;
import com.ralvadex.personalcenter.activity.TakePrizeActivity;
import com.ralvadex.personalcenter.adapter.WelfareCenterAdapter;
import com.ralvadex.personalcenter.model.DraftBoxInfo;
import com.ralvadex.personalcenter.model.WelfareCenter;
import com.ralvadex.personalcenter.tools.DraftBoxManager;
import com.ralvadex.personalcenter.view.FocusView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.ralvadex.personalcenter.PersonalTestSupport.await;
import static com.ralvadex.personalcenter.PersonalTestSupport.open;
import static com.ralvadex.personalcenter.PersonalTestSupport.openRoute;
import static com.ralvadex.personalcenter.PersonalTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre's pages, opened from their routes or their callers, showing the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PersonalPagesTest {

    /**
     * A new FragmentActivity for each test; open looks for the started intent on it first, then on
     * the application.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // Must run first: it points the HTTP client at the server and binds the bundles and router
        // modules that signing in and every route below depend on. It also clears stored user
        // data, so signing in has to come after it.
        PersonalTestSupport.start();
        // Signing in blocks until the login callback delivers a user, so every page below opens as
        // a signed-in user.
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        host = PersonalTestSupport.host();
    }

    @Test
    public void bigAvatarOpensForOwner() throws Exception {
        // awaitShows polls for up to 30 s, laying the page out at 1080x1920 each time. On timeout
        // it fails with every text the page shows, which makes a changed label easy to spot.
        BigAvatarActivity page = open(host, () -> BigAvatarActivity.launch(host, "https://image.example/a.jpg", 1001));
        PersonalTestSupport.awaitShows(page, "更换头像");
    }

    @Test
    public void relationListShowsFollowsAndFans() throws Exception {
        // The route goes through the router exactly as a link would; openRoute then builds
        // whichever activity the router started, and the cast fails if that is another page.
        MyRelationActivity page = openRoute(host, "ralvadex.yicheapp://draronoApp/user/relationlist?id=1001");
        PersonalTestSupport.awaitShows(page, "老赵看车", "周哥说车");
    }

    @Test
    public void membersOfInstitution() throws Exception {
        MemberActivity page = open(host, () -> MemberActivity.start(host, 1004));
        PersonalTestSupport.awaitShows(page, "老赵看车", "小李爱车");
    }

    @Test
    public void draftsFromTheDraftBox() throws Exception {
        DraftBoxInfo draft = new DraftBoxInfo();
        draft.type = "COMMENT";
        draft.content = "安驰A3 口碑草稿";
        draft.jsonStringData = "{\"serialId\":\"2001\",\"serialName\":\"安驰A3\"}";
        // The draft is saved before the page opens, so the draft box list finds it on its first
        // load.
        DraftBoxManager.getInstance().saveDraft(draft);
        DraftboxActivity page = openRoute(host, "ralvadex.yicheapp://draronoApp/user/draft");
        PersonalTestSupport.awaitShows(page, "安驰A3 口碑草稿");
    }

    @Test
    public void ordersTabsFromServer() throws Exception {
        PersonalMyOrderActivity page = openRoute(host, "ralvadex.yicheapp://user/myorder");
        PersonalTestSupport.awaitShows(page, "购车", "商城");
    }

    @Test
    public void welfareCentreSignsIn() throws Exception {
        RobCoinActivity page = openRoute(host, "ralvadex.yicheapp://draronoApp/user/carcoin");
        PersonalTestSupport.awaitShows(page, "完善个人资料");
    }

    @Test
    public void coinDetailsShowRecords() throws Exception {
        CarCoinActivity page = openRoute(host, "ralvadex.yicheapp://user/coinsdetail");
        PersonalTestSupport.awaitShows(page, "车币到期后将自动清零");
    }

    @Test
    public void takePrizeShowsPrize() throws Exception {
        TakePrizeActivity page = open(host, () -> TakePrizeActivity.start(host, 4, 4011, 1));
        PersonalTestSupport.awaitShows(page, "行车记录仪");
    }

    @Test
    public void settingsCallCustomerServiceWithServerNumber() throws Exception {
        SettingActivity page = open(host, () -> SettingActivity.start(host));
        PersonalTestSupport.awaitShows(page, "清除缓存", "联系客服");
        // The click's dialog can appear only after later looper work, so the check below polls
        // ShadowDialog's latest dialog instead of asserting once.
        page.findViewById(com.ralvadex.personalcenter.R.id.customer_service).performClick();
        assertTrue(await(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // A dialog without a window yet counts as not shown; shows matches any text under the
            // decor view that contains the number.
            return d != null && d.getWindow() != null && shows(d.getWindow().getDecorView(), "400-800-1234");
        }));
    }

    @Test
    public void accountSettingsShowUser() throws Exception {
        SettingUserInfoActivity page = open(host, () -> SettingUserInfoActivity.start(host));
        PersonalTestSupport.awaitShows(page, "车迷小王", "昵称", "真实姓名", "注销账号");
        // the nickname row opens its editor
        com.ralvadex.personalcenter.activity.SetNicknameActivity nickname = open(page,
                () -> assertTrue(PersonalTestSupport.clickText(page.getWindow().getDecorView(), "昵称")));
        // open is given the settings page as its source, so the editor's intent is looked up on
        // that page first and then on the application.
        PersonalTestSupport.awaitShows(nickname, "车迷小王");
    }

    @Test
    public void deliveryAddresses() throws Exception {
        SettingReceiveAddressActivity page = open(host, () -> SettingReceiveAddressActivity.start(host));
        PersonalTestSupport.awaitShows(page, "望京街道10号院");
    }

    @Test
    public void feedbackFaqAndHistory() throws Exception {
        FeedBackActivity faq = open(host, () -> FeedBackActivity.startFeedBack(host));
        PersonalTestSupport.awaitShows(faq, "如何修改昵称？");
        FeedBackHistoryActivity history = open(host, () -> FeedBackHistoryActivity.start(host));
        PersonalTestSupport.awaitShows(history, "希望增加夜间模式");
    }

    @Test
    public void footprintsOpenFromRoute() throws Exception {
        FootprintsActivity page = openRoute(host, "ralvadex.yicheapp://user/myfootprints");
        PersonalTestSupport.awaitShows(page, "飞鸿F6", "16.98-21.98万", "安驰A3");
    }

    /** New task data with another row count reaches the list whole, not as a change of the old rows. */
    @Test
    public void welfareAdapterSetDataTellsWholeList() {
        // The adapter is built with no second argument and checked only through its change
        // notices.
        WelfareCenterAdapter adapter = new WelfareCenterAdapter(host, null);
        // The listener is attached before setData, so only the notices from that one call are
        // recorded.
        List<String> told = SharedTestSupport.changesTold(adapter);
        adapter.setData(Arrays.asList(new WelfareCenter(), new WelfareCenter()));
        // A single "all changed" entry means setData sent one whole-list notice, not per-row
        // changes or inserts.
        assertEquals(Collections.singletonList("all changed"), told);
    }

    /** The follow button's background set in XML as a drawable is the one it shows. */
    @Test
    public void focusViewTakesBackgroundFromXml() {
        // The attribute set carries the drawable reference as inflated XML would.
        FocusView view = new FocusView(host, Robolectric.buildAttributeSet().addAttribute(R.attr.personcenter_focus_bg_res,
                "@drawable/personcenter_ic_guide_label_stroke_ffffff").build());
        // The check reads the resource id that Robolectric records for the background of the inner
        // content view.
        assertEquals(R.drawable.personcenter_ic_guide_label_stroke_ffffff,
                shadowOf(view.findViewById(R.id.fl_content).getBackground()).getCreatedFromResId());
    }

    /** A task reward adds to a balance shown with its unit ("1.2万") rather than failing on that text. */
    @Test
    public void taskRewardAddsToLargeCoinBalance() throws Exception {
        RobCoinActivity page = openRoute(host, "ralvadex.yicheapp://draronoApp/user/carcoin");
        PersonalTestSupport.awaitShows(page, "完善个人资料");
        com.ralvadex.personalcenter.view.CoinNumView coins = page.findViewById(R.id.coin_num_view);
        android.widget.TextView number = coins.findViewById(R.id.tv_coin_num);
        // Wait until the page's own first load has written a balance, so that load cannot
        // overwrite the values set below.
        await(() -> number.getText().length() > 0);
        // 12000 is shown shortened with its unit: 12000 / 10000 = 1.2.
        coins.setSignInData(12000, 3, null, false);
        assertTrue(shows(coins, "1.2万"));
        coins.setCoinNum(20);
        // The new balance is computed from the number, not from the shortened text: 12000 + 20 =
        // 12020, written out in full.
        org.junit.Assert.assertEquals("12020", number.getText().toString());
    }
}
