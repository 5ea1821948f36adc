package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;

import com.drarono.router.Router;
import com.ralvadex.news.activity.AuthorListActivity;
import com.ralvadex.news.widget.view.FocusButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.ralvadex.news.NewsTestSupport.awaitShows;
import static com.ralvadex.news.NewsTestSupport.open;
import static com.ralvadex.news.NewsTestSupport.openRoute;
import static org.junit.Assert.assertEquals;

/** Recommended users, co-authors, and a signed-in user's history and favourites tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class NewsAuthorsAndHistoryTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.start();
        host = NewsTestSupport.host();
    }

    /** The pages' requests end within the test: none answers in the next one. */
    @After
    public void settle() throws Exception {
        com.ralvadex.libcommon.SharedTestSupport.settle();
    }

    /** The recommended-users route lists the accounts the server offers to follow. */
    @Test
    public void recommendedUsersListed() throws Exception {
        Activity page = openRoute(host, "ralvadex.yicheapp://draronoApp/news/recommendUser");
        awaitShows(page, "汽车评测君", "电动车日报", "老司机说车");
    }

    /** Following a recommended account is kept by the server: the page opened again shows it followed. */
    @Test
    public void followingARecommendedUserIsKept() throws Exception {
        NewsTestSupport.signIn("chemi_wang", "car2024");
        Activity page = openRoute(host, "ralvadex.yicheapp://draronoApp/news/recommendUser");
        awaitShows(page, "汽车评测君");
        FocusButton button = NewsTestSupport.findView(page.getWindow().getDecorView(), FocusButton.class);
        assertEquals(FocusButton.State.STATE_NON_FOCUS, button.getCurrentState());
        NewsTestSupport.tap(button);
        NewsTestSupport.await(() -> ShadowToast.showedToast("关注成功"));

        Activity again = openRoute(host, "ralvadex.yicheapp://draronoApp/news/recommendUser");
        awaitShows(again, "汽车评测君");
        FocusButton shown = NewsTestSupport.findView(again.getWindow().getDecorView(), FocusButton.class);
        assertEquals(FocusButton.State.STATE_FOCUSED, shown.getCurrentState());
    }

    /** A column's authors, as a programme page opens them. */
    @Test
    public void columnAuthorsListed() throws Exception {
        Activity page = open(host, () -> AuthorListActivity.startByColumnId(host, "101"));
        awaitShows(page, "汽车评测君", "电动车日报");
    }

    /** An author's co-authors. */
    @Test
    public void coAuthorsListed() throws Exception {
        Activity page = open(host, () -> AuthorListActivity.startByAuthorId(host, "2001", 1));
        awaitShows(page, "电动车日报");
    }

    /** A news author opens on their homepage, the personal centre's page, with their name. */
    @Test
    public void authorOpensOnTheirHomepage() throws Exception {
        Router.addModules("personcenter");
        Activity page = open(host, () -> AuthorListActivity.startByAuthorId(host, "2001", 1));
        awaitShows(page, "电动车日报");
        Activity home = open(page, () -> NewsTestSupport.clickText(page, "电动车日报"));
        awaitShows(home, "电动车日报", "粉丝");
    }

    /** The personal centre's footprints page: its article, video and live tabs show what the signed-in user saw. */
    @Test
    public void historyTabsShowTheUsersHistory() throws Exception {
        NewsTestSupport.signIn("chemi_wang", "car2024");
        Router.addModules("personcenter");
        Activity page = openRoute(host, "ralvadex.yicheapp://user/myfootprints");
        NewsTestSupport.clickText(page, "文章");
        awaitShows(page, "全新一代SUV正式上市");
        NewsTestSupport.clickText(page, "视频");
        awaitShows(page, "三分钟看懂新车内饰");
        NewsTestSupport.clickText(page, "直播");
        awaitShows(page, "试驾回放：城市SUV");
    }

    /** The personal centre's favourites open on their article tab: the signed-in user's collected articles and albums. */
    @Test
    public void collectedArticlesShown() throws Exception {
        NewsTestSupport.signIn("chemi_wang", "car2024");
        Router.addModules("personcenter");
        Activity page = openRoute(host, "ralvadex.yicheapp://user/myfavorites");
        awaitShows(page, "五款热门电动车续航实测对比", "冬季用车保养的十个要点", "紧凑型轿车内饰图解", "2图");
    }
}
