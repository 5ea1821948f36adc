package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.ViewPager;

import com.ralvadex.news.activity.NewsPageDetailActivity;
import com.ralvadex.news.model.News;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

import static com.ralvadex.news.NewsDetailTestSupport.await;
import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.open;

/**
 * Swipe articles (nothing in the app opens it): the articles handed to it are pages of a pager,
 * topped up with the tab's next page of articles from the server; swiping onto a page that is
 * still loading shows its article once it comes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SwipeArticlesJobTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
        host = NewsDetailTestSupport.host();
    }

    @Test
    public void swipingShowsTheNextArticle() throws Exception {
        ArrayList<News> articles = new ArrayList<>();
        articles.add(news("1"));
        articles.add(news("2"));
        NewsPageDetailActivity page = open(host, () -> NewsPageDetailActivity.startPageDetail(host, articles, 1, "", 4));
        ViewPager pager = (ViewPager) page.findViewById(R.id.pageDetailViewPager);
        // the reader swipes on while the next article is still on its way
        pager.setCurrentItem(1);
        awaitText(page.getWindow().getDecorView(), "续航达成率最高的车型达到了78%");
        assertEquals(1, pager.getCurrentItem());
        // the original tab's articles 4 and 7 came from the server as further pages
        await(() -> pager.getAdapter().getCount() == 4);
    }

    private static News news(String id) {
        News news = new News();
        news.id = id;
        news.type = 21;
        return news;
    }
}
