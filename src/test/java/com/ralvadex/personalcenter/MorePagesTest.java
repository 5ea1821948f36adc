/*
 * Robolectric tests for the remaining personal-centre pages: the follow picker reached through a
 * router service call, group chats, feedback, invites, coupons, interest onboarding and the update
 * check. Each test signs in as the same account in setUp and opens a page either through a start
 * method, a route URL or the router, then waits for the server's data to show. The onboarding test
 * walks three pages in a row, passing each page as launcher of the next, and the last test carries
 * a follow from the recommendation page over to the favourites page.
 */
package com.ralvadex.personalcenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.drarono.router.Router;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.activity.ChatListActivity;
import com.ralvadex.personalcenter.activity.CouponObtainActivity;
import com.ralvadex.personalcenter.activity.FeedBackDetailActivity;
import com.ralvadex.personalcenter.activity.FeedbackSubmitActivity;
import com.ralvadex.personalcenter.activity.MyFollowActivity;
import com.ralvadex.personalcenter.activity.SettingActivity;
import com.ralvadex.personalcenter.activity.SettingInviteFriendActivity;
import com.ralvadex.personalcenter.collection.CollectionTag1Activity;
import com.ralvadex.personalcenter.model.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.Observable;

import static com.ralvadex.personalcenter.PersonalTestSupport.await;
import static com.ralvadex.personalcenter.PersonalTestSupport.awaitShows;
import static com.ralvadex.personalcenter.PersonalTestSupport.latestDialog;
import static com.ralvadex.personalcenter.PersonalTestSupport.open;
import static com.ralvadex.personalcenter.PersonalTestSupport.openRoute;
import static com.ralvadex.personalcenter.PersonalTestSupport.shows;
import static org.junit.Assert.assertTrue;

/** The follow picker, group chats, feedback, invite, coupon, onboarding and upgrade jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MorePagesTest {

    /**
     * Activity that every page is launched from; setUp assigns a new one before each test.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        PersonalTestSupport.start();
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        host = PersonalTestSupport.host();
    }

    /** personal.core's follow picker lists the people the user follows. */
    @Test
    public void followPickerFromService() throws Exception {
        MyFollowActivity page = open(host, () -> {
            // The service is found by its path and its method by name, with the host passed as the
            // "activity" parameter; the unchecked cast assumes the call returns an Observable of
            // Intent.
            Observable<Intent> picked = (Observable<Intent>) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/personal.core").setMethodValue("startMyFollowActivityForResult")
                    .addMethodParams("activity", host).execute();
            // Empty handlers are subscribed; the test checks only the page that opens, not the
            // picked result.
            picked.subscribe(i -> { }, e -> { });
        });
        awaitShows(page, "老赵看车", "周哥说车");
    }

    /** A user's group chats, as the homepage hands them to the chat list. */
    @Test
    public void groupChatsOfUser() throws Exception {
        // A one-element array lets the lambda store the response, since lambdas can capture only
        // effectively final locals.
        HttpResult<ChatInfo>[] info = new HttpResult[1];
        new common.PersonalService().getChatInfo("1001").subscribe(r -> info[0] = r, e -> { });
        // await keeps polling until the slot holds a response, so info[0] is not null below.
        await(() -> info[0]);
        ChatListActivity page = open(host, () -> ChatListActivity.start(host, info[0].data, "", 0, 1001));
        awaitShows(page, "朗逸车友群");
    }

    /** New feedback goes to the server and appears in the user's feedback history. */
    @Test
    public void feedbackSubmittedAndShownInDetail() throws Exception {
        FeedbackSubmitActivity page = openRoute(host, "ralvadex.yicheapp://drarono.app/uer.postfeedback");
        ((EditText) page.findViewById(R.id.et_feedback_content)).setText("希望支持车辆对比导出");
        page.findViewById(R.id.submit_content).performClick();
        await(() -> page.isFinishing());
        // The detail page for id "1" is expected to show an earlier feedback with its reply, not
        // the text just submitted.
        FeedBackDetailActivity detail = open(host, () -> FeedBackDetailActivity.start(host, "1"));
        awaitShows(detail, "希望增加夜间模式", "夜间模式已在开发中");
    }

    @Test
    public void inviteFriendsFromRoute() throws Exception {
        SettingInviteFriendActivity page = openRoute(host, "ralvadex.yicheapp://drarono.app/user.invitefriend");
        awaitShows(page, "邀请好友一起看车");
    }

    @Test
    public void couponPage() throws Exception {
        // Coupon id 7 is expected to give a page with a "领取" button.
        CouponObtainActivity page = open(host, () -> CouponObtainActivity.start(host, 7));
        awaitShows(page, "领取");
    }

    /** Without a coupon id the page closes rather than staying blank. */
    @Test
    public void couponPageWithoutIdCloses() throws Exception {
        CouponObtainActivity page = open(host, () -> CouponObtainActivity.start(host, 0));
        // isFinishing is checked without waiting, so the page must finish during its own launch
        // when the id is 0.
        assertTrue(page.isFinishing());
    }

    /** The interest pages' choices come from the server. */
    @Test
    public void interestOnboardingFromRoute() throws Exception {
        CollectionTag1Activity page = openRoute(host, "ralvadex.yicheapp://guide/collectiontag");
        awaitShows(page, "你有车吗？", "还没有车", "你想看什么？");
    }

    /** "Check for updates" in the settings finds the server's newer version. */
    @Test
    public void settingsFindNewerVersion() throws Exception {
        SettingActivity page = open(host, () -> SettingActivity.start(host));
        awaitShows(page, "检查更新");
        // The check-update row is tapped once its label is showing; the server's newer version is
        // expected in a dialog.
        page.findViewById(R.id.more_check_update).performClick();
        PersonalTestSupport.awaitDialogShows("10.6.0");
    }

    /** Interest onboarding to the end: no car and buying guides lead to budget and body type, then the server's matching cars. */
    @Test
    public void interestOnboardingRecommendsCars() throws Exception {
        com.ralvadex.personalcenter.collection.CollectionTag1Activity first = openRoute(host, "ralvadex.yicheapp://guide/collectiontag");
        awaitShows(first, "还没有车", "买车攻略");
        // Both choices are tapped on the first page before moving on; clickText returns whether a
        // matching view was found.
        assertTrue(PersonalTestSupport.clickText(first.getWindow().getDecorView(), "还没有车"));
        assertTrue(PersonalTestSupport.clickText(first.getWindow().getDecorView(), "买车攻略"));
        PersonalTestSupport.measure(first);
        // The first page is passed as launcher because the second page is started from its next
        // button.
        com.ralvadex.personalcenter.collection.CollectionTag2Activity second = open(first, () -> first.findViewById(R.id.rl_next).performClick());
        awaitShows(second, "预算多少？", "10-20万", "SUV");
        assertTrue(PersonalTestSupport.clickText(second.getWindow().getDecorView(), "10-20万"));
        assertTrue(PersonalTestSupport.clickText(second.getWindow().getDecorView(), "SUV"));
        PersonalTestSupport.measure(second);
        com.ralvadex.personalcenter.collection.RecommendCarActivity cars = open(second, () -> second.findViewById(R.id.tv_get_recommend).performClick());
        // 10-20万 SUVs on sale, hottest first (not the 45.98万 冠途GX9 nor the sedans)
        awaitShows(cars, "为你推荐这些车型", "安驰X5", "12.68万", "北辰S7");
        // Neither the car priced above the chosen budget nor a sedan may be listed.
        assertTrue(!PersonalTestSupport.shows(cars, "冠途GX9") && !PersonalTestSupport.shows(cars, "安驰A3"));
        // done: the answers go to the server, whose first save earns the task's coins; the flow closes
        cars.findViewById(R.id.tv_get_coin).performClick();
        // The toast's text is the only sign the server granted the coins, so the test polls it.
        PersonalTestSupport.await(() -> "获得20车币".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Both the recommendation page and the second onboarding page finish, which closes the
        // flow.
        assertTrue(cars.isFinishing() && second.isFinishing());
    }

    /** A recommended series followed by a signed-in user becomes one of the favourite series. */
    @Test
    public void recommendedSeriesFollowed() throws Exception {
        com.ralvadex.personalcenter.collection.RecommendCarActivity cars = open(host, () ->
                com.ralvadex.personalcenter.collection.RecommendCarActivity.start(host, 8, 2, -1, -1, true, true, null));
        awaitShows(cars, "安驰X5");
        android.support.v7.widget.RecyclerView list = cars.findViewById(R.id.recycler_view);
        // Only rows currently attached to the list are searched; the follow control is tapped in
        // the row whose name matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView name = list.getChildAt(i).findViewById(R.id.tv_car_name);
            if (name != null && "安驰X5".equals(name.getText().toString())) {
                list.getChildAt(i).findViewById(R.id.focus_view).performClick();
            }
        }
        // The toast confirms the follow before the favourites page is opened to read it back.
        await(() -> "关注成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        com.ralvadex.personalcenter.activity.CollectionActivity favourites = openRoute(host, "ralvadex.yicheapp://user/myfavorites");
        PersonalTestSupport.clickText(favourites.getWindow().getDecorView(), "车型");
        awaitShows(favourites, "安驰X5");
    }
}
