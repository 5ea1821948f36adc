package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralvadex.news.activity.NewsPageDetailActivity;
import com.ralvadex.news.model.News;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.open;

/**
 * Swipe articles (nothing in the app opens it): the articles handed to it are pages of a pager,
 * topped up with the tab's next page from the server; swiping shows the next article.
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
        NewsPageDetailActivity page = open(host, () -> NewsPageDetailActivity.startPageDetail(host, articles, 2, "", 3));
        View root = page.getWindow().getDecorView();
        awaitText(root, "搭载2.0T发动机");
        ViewPager pager = (ViewPager) page.findViewById(R.id.pageDetailViewPager);
        // the next page is made beside the shown one and loads its article; a page made visible
        // before its article came would fail (NewsDetailFragment.updateActivityInfo reads it)
        awaitText(root, "续航达成率最高的车型达到了78%");
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
    }

    private static News news(String id) {
        News news = new News();
        news.id = id;
        news.type = 1;
        return news;
    }
}
