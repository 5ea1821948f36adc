/*
 * Calls the news.core service method that opens a video's detail page, with the host as context
 * and video id 3. It then checks that the video's title, a recommended row and a comment appear
 * under the page's window, and that the page's player holds the server's address for that video.
 */
package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.news.activity.VideoDetailActivity;

import com.drarono.router.Router;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.open;
import static org.junit.Assert.assertEquals;

/** Video detail: the page svc:news.core opens shows the server's video, its recommendations and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class VideoDetailJobTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
        host = NewsDetailTestSupport.host();
    }

    @Test
    public void serviceOpensTheVideoWithItsRowsAndComments() throws Exception {
        // Apart from videoId and videoType 2, every numeric parameter is 0; videoId 3 is the video
        // whose address, ending in v3.mp4, is compared below.
        VideoDetailActivity page = open(host, () -> Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openVideoDetailActivity").addMethodParams("context", host).addMethodParams("from", 0)
                .addMethodParams("type", 0).addMethodParams("videoId", "3").addMethodParams("clickType", 0)
                .addMethodParams("videoType", 2).addMethodParams("userId", 0).execute());
        View root = page.getWindow().getDecorView();
        awaitText(root, "三分钟看懂新车内饰");
        awaitText(root, "新能源车型试驾视频");
        awaitText(root, "讲得很清楚，内饰做工确实提升了");
        // The player was handed the server's address of the video.
        YCVideoView player = NewsDetailTestSupport.first(root, YCVideoView.class);
        // The player's model is waited for rather than read at once, because the page hands it
        // over only after its data has come; only its video address is compared.
        assertEquals("https://video.autoportal.example/v3.mp4",
                NewsDetailTestSupport.await(() -> player.getCurrentPlayerModel()).videoURL);
    }
}
