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

    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
        host = NewsDetailTestSupport.host();
    }

    @Test
    public void routePlaysTheAdsVideo() throws Exception {
        VideoPlayActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://draronoApp/news/openAdVideo?videoUrl=https%3A%2F%2Fvideo.autoportal.example%2Fad1.mp4").go(host));
        BpVideoView player = (BpVideoView) page.findViewById(R.id.bp_video);
        await(player::isPlaying);
    }

    @Test
    public void serviceOpensThePlayerToo() throws Exception {
        VideoPlayActivity page = open(host, () -> Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openVideoPlayActivity").addMethodParams("context", host)
                .addMethodParams("url", "https://video.autoportal.example/ad1.mp4").execute());
        BpVideoView player = (BpVideoView) page.findViewById(R.id.bp_video);
        await(player::isPlaying);
    }
}
