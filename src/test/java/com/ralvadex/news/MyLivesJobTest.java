/*
 * Follows one flow from the user's live list to going live. The personal centre service opens the
 * list, the first row opens the cover page, and its start button launches the vertical pusher.
 * With camera and audio permissions granted and the play box checked, the pusher has to reach the
 * live status. Each step waits for a page's text or started intent before moving on, since every
 * page loads from the test server.
 */
package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarono.router.Router;
import com.ralvadex.live.activity.LivePusherActivityVertial;
import com.ralvadex.news.activity.LiveCoverActivity;
import com.ralvadex.news.activity.MyLiveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralvadex.news.NewsDetailTestSupport.await;
import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My live streams: the signed-in user's broadcasts (as svc:personal.core startLiveBroadcastList
 * opens the page); a planned one opens its cover page, which starts pushing, and goes live.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MyLivesJobTest {

    /**
     * Activity the list is opened from, reassigned before every test.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
        // Sign-in comes before the host is taken, so the list opened from it is the signed-in
        // user's.
        NewsDetailTestSupport.signIn();
        host = NewsDetailTestSupport.host();
    }

    @Test
    public void myLivesListTheUsersBroadcastsAndAPlannedOneStartsFromItsCover() throws Exception {
        // The personal centre's svc:personal.core startLiveBroadcastList opens it.
        Router.addModules("personcenter");
        // Registering personcenter lets the router resolve the personal.core service path.
        MyLiveActivity page = open(host, () -> Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("startLiveBroadcastList").addMethodParams("context", host).execute());
        View root = page.getWindow().getDecorView();
        awaitText(root, "我的周末试驾直播");
        awaitText(root, "我的提车直播");

        // The planned broadcast (first, the newest) opens its cover page.
        RecyclerView list = NewsDetailTestSupport.filledList(root);
        // Row 0 has to be laid out already, or findViewHolderForAdapterPosition returns null.
        LiveCoverActivity cover = open(page, () -> list.findViewHolderForAdapterPosition(0).itemView.performClick());
        View coverRoot = cover.getWindow().getDecorView();
        awaitText(coverRoot, "我的周末试驾直播");
        awaitText(coverRoot, "竖屏录制");

        cover.findViewById(R.id.btn_start_live).performClick();
        // Polls for the started intent, since the cover may start the pusher after asynchronous
        // work.
        Intent push = await(() -> shadowOf(cover).getNextStartedActivity());
        assertEquals(LivePusherActivityVertial.class.getName(), push.getComponent().getClassName());

        // 开播: the server lets the listed broadcast be pushed
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        // The pusher is built from the very intent the cover started, so it receives the cover's
        // extras; setup takes it through resume.
        LivePusherActivityVertial pusher = org.robolectric.Robolectric.buildActivity(LivePusherActivityVertial.class, push).setup().get();
        ((android.widget.CheckBox) pusher.findViewById(com.ralvadex.live.R.id.cb_play)).setChecked(true);
        // Passes once the status text begins with 直播中.
        await(() -> ((android.widget.TextView) pusher.findViewById(com.ralvadex.live.R.id.tv_live_status)).getText().toString().startsWith("直播中"));
    }
}
