/*
 * Opens partner article 21 through its route from the host activity that NewsDetailTestSupport
 * prepares, then waits under the page's window for the article's title, a line of its body and the
 * partner's name.
 */
package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ralvadex.news.activity.NewsPartnerDetailActivity;

import com.drarono.router.Router;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.open;

/** Partner article: the page shows the partner's article and the partner's bar. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PartnerArticleJobTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
        host = NewsDetailTestSupport.host();
    }

    @Test
    public void partnerArticleShowsTheArticleAndThePartner() throws Exception {
        // open runs the launch and returns the activity it started, taken here as the partner
        // detail page; the id in the query picks the article that the waits below expect.
        NewsPartnerDetailActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://draronoApp/news/venderNewsDetails?id=21").go(host));
        View root = page.getWindow().getDecorView();
        awaitText(root, "经销商活动：本月购车享万元置换补贴");
        awaitText(root, "可享10000元置换补贴");
        awaitText(root, "城市汽车广场");
    }
}
