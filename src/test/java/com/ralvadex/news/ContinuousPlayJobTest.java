/*
 * Opens the continuous-play feed in two ways: with a hand-built video item through the transition
 * start, and plainly to test the search icon. The first test waits for the opened video's title
 * and a following title from the server. It then checks that the feed's player was handed the
 * row's mp4 address. The search test registers the search module and expects the icon to start an
 * activity from that package.
 */
package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.news.activity.ContinuousPlayActivity;
import com.ralvadex.news.model.News;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Continuous play (nothing in the app opens it): a list row's video opens the vertical feed, which
 * plays it first and then the server's next videos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ContinuousPlayJobTest {

    /**
     * Activity the feed is opened from, reassigned before every test.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
        host = NewsDetailTestSupport.host();
    }

    @Test
    public void feedShowsTheOpenedVideoThenTheNextOnes() throws Exception {
        // The item holds only id, type, title and mp4 link; the title is awaited on the page and
        // the link is compared with the player's model.
        News news = new News();
        news.id = "3";
        news.type = 2;
        news.title = "三分钟看懂新车内饰";
        news.mp4Link = "https://video.autoportal.example/v3.mp4";
        // The host's content view is the view the transition starts from.
        View cover = host.findViewById(android.R.id.content);
        ContinuousPlayActivity page = open(host, () -> ContinuousPlayActivity.startWithTransition(host, cover, news, 0));
        View root = page.getWindow().getDecorView();
        awaitText(root, "三分钟看懂新车内饰");
        awaitText(root, "新能源车型试驾视频");
        // The opened video plays first, from the address the row gave.
        YCVideoView player = NewsDetailTestSupport.await(() -> NewsDetailTestSupport.first(root, YCVideoView.class));
        // The model is awaited separately because the player can be found before its model is set.
        assertEquals("https://video.autoportal.example/v3.mp4",
                NewsDetailTestSupport.await(() -> player.getCurrentPlayerModel()).videoURL);
    }

    /** The title bar's search icon opens the search page. */
    @Test
    public void searchIconOpensSearch() throws Exception {
        // The search module is registered with the router so the icon's route resolves to a page.
        com.drarono.router.Router.addModules("search");
        ContinuousPlayActivity page = open(host, () -> ContinuousPlayActivity.start(host));
        NewsTestSupport.tap(page.findViewById(R.id.iv_search));
        Intent search = NewsDetailTestSupport.await(() -> NewsTestSupport.startedIntent(page));
        // Only the package prefix is checked, so any activity in the search package passes.
        assertTrue(search.getComponent().getClassName().startsWith("com.ralvadex.search."));
    }
}
