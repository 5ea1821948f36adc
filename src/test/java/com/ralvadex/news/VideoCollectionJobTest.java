package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.news.activity.PointCpActivity;

import com.drarono.router.Router;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.open;
import static org.junit.Assert.assertEquals;

/** Video collection play: a collection's videos in a vertical list, as svc:news.core openPointCpActivity opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class VideoCollectionJobTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
        host = NewsDetailTestSupport.host();
    }

    @Test
    public void collectionListsItsVideos() throws Exception {
        PointCpActivity page = open(host, () -> Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openPointCpActivity").addMethodParams("context", host)
                .addMethodParams("id", "3").addMethodParams("collectionId", "801").execute());
        View root = page.getWindow().getDecorView();
        awaitText(root, "三分钟看懂新车内饰");
        awaitText(root, "新能源车型试驾视频");
        // The first video plays from the server's address.
        YCVideoView player = NewsDetailTestSupport.await(() -> NewsDetailTestSupport.first(root, YCVideoView.class));
        assertEquals("https://video.autoportal.example/v3.mp4",
                NewsDetailTestSupport.await(() -> player.getCurrentPlayerModel()).videoURL);
    }
}
