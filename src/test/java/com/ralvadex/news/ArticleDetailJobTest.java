package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;

import com.ralvadex.news.activity.NewsDetialActivity;

import com.drarono.router.Router;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.open;
import static org.junit.Assert.assertTrue;

/** Article detail: the route opens the article page, which shows the server's article, body and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ArticleDetailJobTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
        host = NewsDetailTestSupport.host();
    }

    @Test
    public void routeShowsTheArticleWithItsBodyAndComments() throws Exception {
        NewsDetialActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://drarono.app/news.xiangqing?id=1&type=1").go(host));
        android.view.View root = page.getWindow().getDecorView();
        awaitText(root, "全新一代SUV正式上市");
        awaitText(root, "搭载2.0T发动机");
        awaitText(root, "这个价格很有竞争力");
    }

    /** An article the server does not have: the page shows its failure cover with the retry button. */
    @Test
    public void missingArticleShowsTheFailureCover() throws Exception {
        NewsDetialActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://drarono.app/news.xiangqing?id=999&type=1").go(host));
        awaitText(page.getWindow().getDecorView(), "重新加载");
    }
}
