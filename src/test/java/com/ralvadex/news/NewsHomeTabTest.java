package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralvadex.news.activity.NewTabSortActivity;
import com.ralvadex.news.activity.PublishActivity;
import com.ralvadex.news.fragment.TabNewListAutoShowFragment;
import com.ralvadex.news.model.HomeTabs;
import com.ralvadex.news.model.TabBean;
import com.ralvadex.news.widget.NewsRefreshLayout;
import com.ralvadex.news.widget.item.ItemTabVideoVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.mf.app.activity.MainActivity;

import static com.ralvadex.news.NewsTestSupport.awaitShows;
import static com.ralvadex.news.NewsTestSupport.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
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

    /** The sort key opens the tab sorting with the shown and the other tabs; a tab added there joins the strip. */
    @Test
    public void tabSortingAddsATabToTheStrip() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitShows(main, "推荐", "全新一代SUV正式上市");
        NewsTestSupport.tap(main.findViewById(R.id.sortButtonLayout));
        Intent sortIntent = NewsTestSupport.startedIntent(main);
        assertNotNull("the sort page was opened", sortIntent);
        assertEquals(NewTabSortActivity.class.getName(), sortIntent.getComponent().getClassName());
        Activity sort = NewsTestSupport.build(sortIntent);
        awaitShows(sort, "我的频道", "推荐", "更多频道", "+ 车友号", "+ 导购");

        clickText(sort, "+ 车友号");
        sort.finish();
        Intent result = shadowOf(sort).getResultIntent();
        HomeTabs tabs = (HomeTabs) result.getSerializableExtra("result");
        boolean added = false;
        for (TabBean tab : tabs.tabs) {
            added |= "车友号".equals(tab.getTabName());
        }
        assertTrue("the added tab is among the shown tabs", added);

        shadowOf(main).receiveResult(sortIntent, Activity.RESULT_OK, result);
        awaitShows(main, "车友号");
    }

    /** The publish key opens the publish menu with the server's buttons. */
    @Test
    public void publishKeyOpensTheMenu() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitShows(main, "全新一代SUV正式上市");
        Activity menu = NewsTestSupport.open(main, () -> NewsTestSupport.tap(main.findViewById(R.id.bt_publish_plus)));
        assertTrue(menu instanceof PublishActivity);
        awaitShows(menu, "发动态", "提问题");
    }

    /** The search bar opens the search page; the message key opens a signed-in user's message centre. */
    @Test
    public void searchAndMessageEntriesOpenTheirPages() throws Exception {
        NewsTestSupport.signIn("chemi_wang", "car2024");
        com.drarono.router.Router.addModules("search");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitShows(main, "全新一代SUV正式上市");
        NewsTestSupport.tap(main.findViewById(R.id.indexSearchView));
        Intent search = NewsTestSupport.await(() -> NewsTestSupport.startedIntent(main));
        assertTrue(search.getComponent().getClassName().startsWith("com.ralvadex.search."));
        NewsTestSupport.tap(main.findViewById(R.id.indexScanIv));
        Intent messages = NewsTestSupport.await(() -> NewsTestSupport.startedIntent(main));
        assertEquals("com.ralvadex.msgcenter.activity.MsgCenterIndexActivity", messages.getComponent().getClassName());
    }

    /** Each channel tab loads its own list: the video tab in its video rows, the new-energy tab. */
    @Test
    public void channelTabsShowTheirNews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitShows(main, "全新一代SUV正式上市");
        clickText(main, "视频");
        awaitShows(main, "新能源车型试驾视频");
        // the channel's own video rows lay out (their cover sits in its frame)
        NewsTestSupport.await(() -> NewsTestSupport.findView(main.getWindow().getDecorView(), ItemTabVideoVideoView.class));
        NewsTestSupport.measure(main);
        clickText(main, "新能源");
        awaitShows(main, "五款热门电动车续航实测对比");
    }

    /** The follow tab of a signed-in user shows the news of the users they follow. */
    @Test
    public void followTabShowsFollowedUsersNews() throws Exception {
        NewsTestSupport.signIn("chemi_wang", "car2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitShows(main, "全新一代SUV正式上市");
        clickText(main, "关注");
        awaitShows(main, "车友号：我的越野改装记录", "原创：十年老车主的换车心得");
    }

    /** The live tab lists the live rooms; the auto-show tabs show the show's news and blocks. */
    @Test
    public void liveAndAutoShowTabs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitShows(main, "全新一代SUV正式上市");
        clickText(main, "直播");
        awaitShows(main, "新车发布会直播");
        clickText(main, "车展");
        awaitShows(main, "车展前瞻：这些新车值得关注");
        clickText(main, "车展专区");
        awaitShows(main, "车展快讯");
    }

    /** The auto-show tab adds its next page and ends the load-more, so the list can ask for more again. */
    @Test
    public void autoShowTabFinishesItsNextPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitShows(main, "全新一代SUV正式上市");
        clickText(main, "车展专区");
        awaitShows(main, "车展快讯");
        android.view.View tab = NewsTestSupport.fragmentIn(main, TabNewListAutoShowFragment.class).getView();
        RecyclerView list = NewsTestSupport.findView(tab, RecyclerView.class);
        int shown = list.getAdapter().getItemCount();
        NewsRefreshLayout refresh = NewsTestSupport.findView(tab, NewsRefreshLayout.class);
        assertTrue(refresh.autoLoadmore());
        NewsTestSupport.await(() -> list.getAdapter().getItemCount() > shown);
        assertFalse("the footer is done loading", refresh.isLoading());
    }

    /** The page configuration's red-packet ball shows, with the countdown to the next rain from the server; a tap opens the rain's page. */
    @Test
    public void redPacketBallCountsDownToTheRain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitShows(main, "全新一代SUV正式上市");
        awaitShows(main, "距开始还有");
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.home_ball_ll).getVisibility());
        NewsTestSupport.tap(main.findViewById(R.id.adDesktopIv));
        Intent rain = NewsTestSupport.await(() -> NewsTestSupport.startedIntent(main));
        assertEquals(com.ralvadex.libcommon.webview.BPWebViewActivity.class.getName(), rain.getComponent().getClassName());
        assertEquals("https://m.autoportal.example/activity/redpacket-rain", rain.getStringExtra("url"));
    }

    /** A web tab (an H5 activity) loads the tab's page in its web view. */
    @Test
    public void webTabLoadsItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitShows(main, "全新一代SUV正式上市");
        clickText(main, "活动");
        String loaded = NewsTestSupport.await(() -> {
            android.webkit.WebView web = NewsTestSupport.findView(main.getWindow().getDecorView(), android.webkit.WebView.class);
            return web == null ? null : shadowOf(web).getLastLoadedUrl();
        });
        assertEquals("https://m.autoportal.example/activity/winter", loaded);
    }
}
