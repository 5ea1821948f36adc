package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.fragment.WatchLiveFragment;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.widget.HeartLayout;
import com.ralvadex.news.widget.live.item.LiveRoomPageAdapter;

import com.drarono.router.Router;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.open;

/** Watch live: the room svc:news.core opens shows the server's room, its host and its comments. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WatchLiveJobTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
        host = NewsDetailTestSupport.host();
    }

    /** The rooms a test opened are left, so their channels don't bring the next test's comments into them. */
    @After
    public void tearDown() {
        NewsDetailTestSupport.closeAll();
    }

    @Test
    public void roomShowsItsTitleHostAndComments() throws Exception {
        WatchLiveActivity page = open(host, () -> Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openLiveDetailActivity").addMethodParams("context", host)
                .addMethodParams("liveId", "9").addMethodParams("from", 0).execute());
        View root = page.getWindow().getDecorView();
        awaitText(root, "新车发布会直播");
        awaitText(root, "汽车评测君");
        awaitText(root, "109人看过");
        awaitText(root, "什么时候能到店试驾？");

        // Another viewer comments: the room's message channel (polled every 3 s) brings it in.
        NewsDetailTestSupport.post("/appnews/live/comment", "liveId=9&userId=1002&showName="
                + java.net.URLEncoder.encode("老赵看车", "UTF-8") + "&text=" + java.net.URLEncoder.encode("主播讲讲油耗", "UTF-8"));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        awaitText(root, "主播讲讲油耗");
    }

    /** A signed-in viewer's first visit to a room with a red packet shows the packet; opened, it gives the brand's coins. */
    @Test
    public void firstVisitOpensTheRoomsRedPacket() throws Exception {
        NewsDetailTestSupport.signIn();
        // as the news home's page configuration turns the rooms' red packets on
        common.ConfigManager.putString("news_live_status", "1");
        open(host, () -> Router.buildWithUri("ralvadex.yicheapp://drarono.app/news.watchlive?id=9").go(host));
        Dialog packet = NewsDetailTestSupport.await(ShadowDialog::getLatestDialog);
        android.widget.ImageView unopened = packet.findViewById(R.id.iv_un_open_red_packet);
        org.junit.Assert.assertNotNull("the packet shows something to tap", unopened.getDrawable());
        org.junit.Assert.assertNotNull("and a way to close it", ((android.widget.ImageView) packet.findViewById(R.id.iv_close_dialog)).getDrawable());
        unopened.performClick();
        awaitText(packet.getWindow().getDecorView(), "20车币");
    }

    @Test
    public void viewersCommentIsSentToTheRoom() throws Exception {
        NewsDetailTestSupport.signIn();
        WatchLiveActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://drarono.app/news.watchlive?id=9").go(host));
        View root = page.getWindow().getDecorView();
        awaitText(root, "什么时候能到店试驾？");
        page.findViewById(R.id.edit_showkey).performClick();
        Dialog input = NewsDetailTestSupport.await(ShadowDialog::getLatestDialog);
        ((EditText) input.findViewById(R.id.inputEditText)).setText("有没有优惠");
        input.findViewById(R.id.sendButton).performClick();
        awaitText(root, "有没有优惠");
        NewsDetailTestSupport.await(() -> NewsDetailTestSupport.get(
                "/appnews/live/comments?liveId=9&lastId=0&size=50").contains("有没有优惠"));
    }

    /** The room's info rendered again keeps a single player in the room's video frame. */
    @Test
    public void roomRenderedAgainKeepsOnePlayer() throws Exception {
        WatchLiveActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://drarono.app/news.watchlive?id=9").go(host));
        awaitText(page.getWindow().getDecorView(), "新车发布会直播");
        WatchLiveFragment room = (WatchLiveFragment) page.getSupportFragmentManager().findFragmentById(R.id.base_container);
        room.onLiveLoaded((LiveModel) room.getArguments().getSerializable("model"));
        org.junit.Assert.assertEquals(1, ((android.view.ViewGroup) page.findViewById(R.id.video)).getChildCount());
    }

    @Test
    public void verticalRoomShowsItsHostAndVisitors() throws Exception {
        // Room 11 is filmed upright: the page shows it in the vertical room pager.
        WatchLiveActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://drarono.app/news.watchlive?id=11").go(host));
        View root = page.getWindow().getDecorView();
        awaitText(root, "老司机说车");
        awaitText(root, "观众 56人");
    }

    /** Rooms added after the first are told to the room pager as pages inserted. */
    @Test
    public void addedRoomsAreToldAsInserted() {
        LiveRoomPageAdapter adapter = new LiveRoomPageAdapter(null);
        adapter.addModel(new LiveModel());
        List<String> told = SharedTestSupport.changesTold(adapter);
        adapter.addModel(new LiveModel());
        adapter.addModels(Arrays.asList(new LiveModel(), new LiveModel()));
        org.junit.Assert.assertEquals(Arrays.asList("inserted 1,1", "inserted 2,2"), told);
    }

    /** Once the like button leaves the screen its taps are handed over, and its 5 s report stops. */
    @Test
    public void heartStopsReportingOnceItLeavesTheScreen() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            List<Integer> told = new ArrayList<>();
            HeartLayout heart = new HeartLayout(host).setListener(told::add);
            ((ViewGroup) host.findViewById(android.R.id.content)).addView(heart);
            heart.findViewById(R.id.img_top).performClick();
            ((ViewGroup) heart.getParent()).removeView(heart);
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            org.junit.Assert.assertEquals(Arrays.asList(1), told);
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void comingRoomShowsItsStartAndTakesAReminder() throws Exception {
        NewsDetailTestSupport.signIn();
        WatchLiveActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://drarono.app/news.watchlive?id=12").go(host));
        View root = page.getWindow().getDecorView();
        awaitText(root, "我的周末试驾直播");
        awaitText(root, "2037-12-18");
        TextView remind = (TextView) page.findViewById(R.id.live_remind);
        // The page first asks whether the user is reminded; a tap while it asks is ignored, so tap again.
        NewsDetailTestSupport.await(() -> {
            if (remind.isClickable()) {
                remind.performClick();
            }
            return "已预约".equals(remind.getText().toString());
        });
        NewsDetailTestSupport.await(() -> NewsDetailTestSupport.get(
                "/appnews/live/remind/state?liveId=12&userId=1001").contains("\"data\":1"));
        // Opened again, the room shows the reminder kept.
        WatchLiveActivity again = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://drarono.app/news.watchlive?id=12").go(host));
        awaitText(again.getWindow().getDecorView(), "已预约");
    }
}
