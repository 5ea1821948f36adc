/*
 * Runs the live host's pages against the test backend. signIn prepares a signed-in session and a
 * bare host activity; a pusher page is started through its static start method and built from the
 * intent left on the host. The tests then toggle controls, wait, and read TextViews by id. get and
 * post reach the backend directly over HTTP, both to add viewer comments and to check what the
 * page told the server, and idling the main looper moves time on.
 */
package com.ralvadex.live;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvadex.live.activity.LiveOverActivity;
import com.ralvadex.live.activity.LivePusherActivity;
import com.ralvadex.live.activity.LivePusherActivityVertial;
import com.ralvadex.rongyun.MediaTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.ralvadex.rongyun.MediaTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live host's job: the host opens a planned live from "my lives", sees the viewers' comments,
 * goes live (the server is told, time runs, new comments and the audience follow), ends it and sees
 * its counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class LiveJobsTest {

    /**
     * Plain activity that the start methods launch from; open reads its queued intents.
     */
    private Activity host;

    @Before
    public void signIn() throws Exception {
        MediaTestSupport.start();
        MediaTestSupport.signIn("chemi_wang", "car2024");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Grants the camera and microphone permissions that the pusher pages use.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void hostGoesLiveFollowsCommentsAndEndsTheLive() throws Exception {
        LivePusherActivity.start(host, "12", "rtmp://push.autoportal.example/live/12", "0", "0", "0",
                "我的周末试驾直播", "0", "1", "");
        LivePusherActivity live = open(LivePusherActivity.class);
        RecyclerView comments = (RecyclerView) live.findViewById(R.id.rv_msg_list);
        // The comment list must fill to three rows from the backend before the host goes live.
        await(() -> comments.getAdapter().getItemCount() == 3);
        assertEquals("观看0", text(live, R.id.text_audience_number));

        ((CheckBox) live.findViewById(R.id.cb_play)).setChecked(true);
        // Checking play starts the push; the stats check runs only after the status text changes,
        // and it confirms the server holds a duration field.
        await(() -> "直播中...".equals(text(live, R.id.tv_live_status)));
        assertTrue(get("/liveapp/live/stats?liveId=12").contains("\"duration\""));

        // Advancing the looper clock three seconds lets the timer run; the prefix allows any
        // reading from 0 to 9 seconds.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        await(() -> text(live, R.id.text_recore_time).startsWith("直播时间00:00:0"));

        // A viewer's comment is posted straight to the backend as form-encoded values, and five
        // more seconds give the page time to show it as the fourth row.
        post("/liveapp/live/comment", "liveId=12&showName=" + enc("老赵看车") + "&text=" + enc("能看看后备箱吗"));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        await(() -> comments.getAdapter().getItemCount() == 4);

        live.findViewById(R.id.iv_close).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.tv_exit).performClick();
        // Closing asks for confirmation first; started skips any other intents queued on the live
        // page until it reaches the over page.
        Intent next = await(() -> started(live, LiveOverActivity.class));
        LiveOverActivity over = Robolectric.buildActivity(LiveOverActivity.class, next).setup().get();
        assertEquals("我的周末试驾直播", text(over, R.id.tv_live_title));
        // The three earlier comments plus the posted one give 4, and the audience and commend
        // fields stay at zero as before.
        await(() -> "4".equals(text(over, R.id.tv_comment)));
        assertEquals("0", text(over, R.id.tv_audience_number));
        assertEquals("0", text(over, R.id.tv_commend));
        assertTrue(text(over, R.id.tv_live_total_time).startsWith("直播总时长：00:00:"));
        // After the exit, the backend's push state for live 12 must read as ended.
        assertTrue(get("/liveapp/live/pushstate?liveId=12").contains("直播已结束"));
    }

    /** A live that is over can't be pushed again: the portrait page says so and stays paused. */
    @Test
    public void anEndedLiveCannotBePushedAgain() throws Exception {
        // For live 13, the page must answer play with the ended status and reset the checkbox to
        // unchecked.
        LivePusherActivityVertial.start(host, "13", "rtmp://push.autoportal.example/live/13", "320", "0", "45",
                "我的提车直播", "5400", "3", "");
        LivePusherActivityVertial live = open(LivePusherActivityVertial.class);
        CheckBox play = (CheckBox) live.findViewById(R.id.cb_play);
        play.setChecked(true);
        await(() -> "直播已结束".equals(text(live, R.id.tv_live_status)));
        assertEquals(false, play.isChecked());
    }

    /**
     * Consumes the host's next started intent, fails unless it targets the expected class, then
     * builds that activity from the same intent.
     */
    private <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next page the activity started of the given type (the camera permission request comes first). */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent;
        // Drains the queue: every intent passed over is consumed, intents without a component are
        // skipped, and null comes back when none match.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String enc(String s) throws Exception {
        return java.net.URLEncoder.encode(s, "UTF-8");
    }

    private static String get(String path) throws Exception {
        // The base URL comes from the system property named by API_BASE; the \A delimiter matches
        // only at the start of input, so next() returns the whole body, and an empty body throws.
        java.net.URL url = new java.net.URL(System.getProperty(carmodel.presenter.HttpClientManager.API_BASE) + path);
        try (java.io.InputStream in = url.openStream()) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /**
     * setDoOutput makes the request a POST; reading the response sends it and throws for an error
     * status.
     */
    private static String post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty(carmodel.presenter.HttpClientManager.API_BASE) + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (java.io.InputStream in = c.getInputStream()) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
