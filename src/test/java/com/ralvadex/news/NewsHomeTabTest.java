package com.ralvadex.news;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.mf.app.activity.MainActivity;

import static com.ralvadex.news.NewsTestSupport.awaitShows;
import static com.ralvadex.news.NewsTestSupport.shows;
import static org.junit.Assert.assertFalse;

/** The news home tab as the home shell shows it: the server's tabs and the recommend feed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class NewsHomeTabTest {

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.start();
    }

    /** MainActivity asks news.core for its tab: the tabs the server marks shown, then the recommend feed. */
    @Test
    public void homeShellShowsNewsTabsAndRecommendFeed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitShows(main, "推荐", "关注", "视频", "新车", "新能源", "全新一代SUV正式上市");
        assertFalse("tabs kept off the strip are not shown", shows(main, "车友号"));
    }
}
