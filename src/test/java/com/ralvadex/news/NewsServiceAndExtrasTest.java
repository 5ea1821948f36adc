/*
 * Checks the news module's service from the caller's side. Most tests call a news.core method
 * through the router and check the started activity's class and its "id" extra. Before each test,
 * start() re-adds the "news" module so the service is fresh and nobody is signed in, and a bare
 * host activity is built to serve as the calling context. startedIntent checks the host first and
 * then the application, so a start through either context is caught. Two tests use a full page
 * instead: the home shell and a page hosting the recommend feed.
 */
package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.drarono.router.Router;
import com.ralvadex.libcommon.HomeTabContainer;
import com.ralvadex.libcommon.services.BusinessService;
import com.ralvadex.libcommon.services.ModuleServiceManager;
import com.ralvadex.news.activity.NewsDetialActivity;
import com.ralvadex.news.activity.TopAdActivity;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.fragment.NewsRecommendFragment;
import com.ralvadex.news.fragment.TabRecommendFragment;
import com.ralvadex.news.model.NewsResConfig;
import com.ralvadex.personalcenter.activity.PersonalCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.mf.app.activity.MainActivity;

import static com.ralvadex.news.NewsTestSupport.awaitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news service (news.core) as other modules call it, and the pull-down floor's top ad. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class NewsServiceAndExtrasTest {

    /**
     * Rebuilt before each test; it is passed as the "context" parameter and is where the started
     * intents are read from.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.start();
        host = NewsTestSupport.host();
    }

    /** news.core gives the home shell its tab: the news home fragment. */
    @Test
    public void serviceGivesTheHomeTab() {
        BusinessService service = (BusinessService) ModuleServiceManager.getNewsModuleService();
        HomeTabContainer container = service.getHomeTabContainer();
        assertTrue(container.getTabFragment() instanceof NewsIndexFragment);
    }

    /** The car-model and search pages open an article through news.core (type, id, click type, source). */
    @Test
    public void serviceOpensAnArticle() throws Exception {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("openNewsDetailActivity")
                .addMethodParams("context", host).addMethodParams("type", 1).addMethodParams("newsId", "1")
                .addMethodParams("clickType", 0).addMethodParams("from", 0).execute();
        // await keeps running the main looper until startedIntent returns an intent, so a start
        // that comes after queued work is still seen.
        Intent intent = NewsTestSupport.await(() -> NewsTestSupport.startedIntent(host));
        assertEquals(NewsDetialActivity.class.getName(), intent.getComponent().getClassName());
        // newsId is sent as a string, and the test expects the same text back in the "id" extra.
        assertEquals("1", intent.getStringExtra("id"));
    }

    /** The car-model pages open a video through news.core. */
    @Test
    public void serviceOpensAVideo() throws Exception {
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("openVideoDetailActivity")
                .addMethodParams("context", host).addMethodParams("from", 0).addMethodParams("type", 2)
                .addMethodParams("videoId", "3").addMethodParams("clickType", 0).addMethodParams("videoType", 0)
                .addMethodParams("userId", 0).execute();
        Intent intent = NewsTestSupport.await(() -> NewsTestSupport.startedIntent(host));
        // The extra key is "id" here too, not "videoId", so both detail pages read their target
        // from the same key.
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("id"));
    }

    /** The comment system and search open a user's homepage through news.core: the personal centre's page. */
    @Test
    public void serviceOpensAUsersHomepage() throws Exception {
        // Registers the personal-centre module with the router before the call, because the page
        // this call opens belongs to that module.
        Router.addModules("personcenter");
        Router.callMethod().setServicePath("ralvadex://draronoApp/news.core").setMethodValue("openPersonalHomepageActivity")
                .addMethodParams("context", host).addMethodParams("from", 0).addMethodParams("userId", 2001).execute();
        Intent intent = NewsTestSupport.await(() -> NewsTestSupport.startedIntent(host));
        assertEquals(PersonalCenterActivity.class.getName(), intent.getComponent().getClassName());
        // userId goes in as the int 2001 and comes back as the string "2001", so the extra holds
        // the id as text.
        assertEquals("2001", intent.getStringExtra("id"));
    }

    /** The recommend tab opens a native top ad on its own page; a tap closes it. */
    @Test
    public void topAdShownAndClosedByATap() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the first article means the recommend fragment exists before fragmentIn
        // looks it up.
        awaitShows(main, "全新一代SUV正式上市");
        TabRecommendFragment recommend = NewsTestSupport.fragmentIn(main, TabRecommendFragment.class);
        assertNotNull(recommend);
        NewsResConfig.TopAdBean ad = new NewsResConfig.TopAdBean();
        ad.adType = "1";
        ad.adImageUrl = "https://image.example/top.jpg";
        // Robolectric does not launch started activities by itself, so open runs showTopAd and
        // then builds the activity from the intent it started.
        Activity page = NewsTestSupport.open(main, () -> recommend.showTopAd(ad));
        assertTrue(page instanceof TopAdActivity);
        ImageView image = (ImageView) page.findViewById(R.id.adImageView);
        // tap first moves the clock on by one second, because the app drops taps that come within
        // 500 ms of the last one.
        NewsTestSupport.tap(image);
        assertTrue(page.isFinishing());
    }

    /** The stand-alone recommend feed (a main-tab fragment nothing hosts yet) in an app page shows the recommend feed. */
    @Test
    public void standAloneRecommendFeed() throws Exception {
        // show builds a page of that class and adds the fragment to android.R.id.content with
        // commitNow, so the fragment is attached before awaitShows starts polling.
        Activity page = NewsTestSupport.show(com.ralvadex.libcommon.BPBaseActivity.class, NewsRecommendFragment.newInstance());
        awaitShows(page, "全新一代SUV正式上市", "五款热门电动车续航实测对比");
    }
}
