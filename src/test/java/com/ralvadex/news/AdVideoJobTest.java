/*
 * Opens the ad video player under Robolectric, by route with an encoded video address and by a
 * news.core service call. Each test first waits until the BpVideoView reports that it is playing.
 * The replay test then advances the main looper past the video's end and taps the replay layout
 * inside the small controller. The controls test taps the controller and waits for the thin
 * progress line to come back. A fresh support start and host are taken before every test.
 */
package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;

import com.drarono.router.Router;
import com.ralvadex.lib.player.detail.BpVideoView;
import com.ralvadex.news.activity.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralvadex.news.NewsDetailTestSupport.await;
import static com.ralvadex.news.NewsDetailTestSupport.open;

/** Ad video: the route news/openAdVideo (and svc:news.core openVideoPlayActivity) plays the ad's video. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AdVideoJobTest {

    /**
     * Activity the player pages are opened from, reassigned before every test.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
        host = NewsDetailTestSupport.host();
    }

    @Test
    public void routePlaysTheAdsVideo() throws Exception {
        // The video address is percent-encoded inside the videoUrl parameter, so its colon and
        // slashes stay within that one query value.
        VideoPlayActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://draronoApp/news/openAdVideo?videoUrl=https%3A%2F%2Fvideo.autoportal.example%2Fad1.mp4").go(host));
        BpVideoView player = (BpVideoView) page.findViewById(R.id.bp_video);
        // Playback starts asynchronously, so the test polls isPlaying instead of asserting at
        // once.
        await(player::isPlaying);
    }

    /** At the video's end the player shows its 重播 key over the video, and the key plays it again. */
    @Test
    public void endedVideoReplaysFromItsKey() throws Exception {
        VideoPlayActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://draronoApp/news/openAdVideo?videoUrl=https%3A%2F%2Fvideo.autoportal.example%2Fad1.mp4").go(host));
        BpVideoView player = (BpVideoView) page.findViewById(R.id.bp_video);
        await(player::isPlaying);
        // Advances the main looper by 65 seconds of simulated time, so playback work scheduled up
        // to then runs without real waiting; the next line waits for playback to stop.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(65, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> !player.isPlaying());
        // The replay layout is searched for inside the small controller, not across the whole
        // page.
        android.view.View replay = page.findViewById(R.id.controller_small).findViewById(R.id.layout_replay);
        // isShown can be true for a view with zero height, so the height is checked as well.
        org.junit.Assert.assertTrue("the replay key stands on the player", replay.isShown() && replay.getHeight() > 0);
        NewsTestSupport.tap(replay);
        await(player::isPlaying);
    }

    /** A tap shows the controls in place of the thin progress line; when they hide again, the line is back. */
    @Test
    public void hiddenControlsLeaveTheProgressLine() throws Exception {
        VideoPlayActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://draronoApp/news/openAdVideo?videoUrl=https%3A%2F%2Fvideo.autoportal.example%2Fad1.mp4").go(host));
        BpVideoView player = (BpVideoView) page.findViewById(R.id.bp_video);
        await(player::isPlaying);
        android.view.View controls = page.findViewById(R.id.controller_small);
        android.view.View line = controls.findViewById(R.id.pb_video_progress);
        NewsTestSupport.tap(controls);
        // Read right after the tap, so the line has to be gone at once rather than after a delay.
        org.junit.Assert.assertEquals(android.view.View.GONE, line.getVisibility());
        // Polls until the controls have hidden again and the line is visible once more.
        await(() -> line.getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void serviceOpensThePlayerToo() throws Exception {
        // Same player through the service path: openVideoPlayActivity takes the context and a
        // plain, unencoded url as named parameters.
        VideoPlayActivity page = open(host, () -> Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openVideoPlayActivity").addMethodParams("context", host)
                .addMethodParams("url", "https://video.autoportal.example/ad1.mp4").execute());
        BpVideoView player = (BpVideoView) page.findViewById(R.id.bp_video);
        await(player::isPlaying);
    }
}
