package com.ralvadex.carmodel;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarono.router.Router;
import com.ralvadex.interaction.InteractionBundle;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.news.NewsBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static com.ralvadex.carmodel.BrowsePagesSupport.awaitShows;
import static org.junit.Assert.assertEquals;

/**
 * The series page's tabs (the head's labels), each tapped as the user does, showing the stand-in
 * backend's rows of the series: its dealers, reviews, articles, videos, questions, price cuts and
 * video manual (the last two kinds of tab come from the Q&A and news modules' services).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class SeriesTabsTest {

    @Test
    public void eachTabShowsTheSeriesRows() throws Exception {
        BrowsePagesSupport.start();
        Application app = RuntimeEnvironment.getApplication();
        new InteractionBundle().bind(app, false);
        new NewsBundle().bind(app, false);
        Router.addModules("interaction", "news");
        Activity host = BrowsePagesSupport.host();
        FragmentActivity page = BrowsePagesSupport.openRoute(host, "ralvadex.yicheapp://drarono.app/xuanche.zongshu?id=2001&serialName=安驰A3");
        // the summary tab's year chips over its cars
        awaitShows(page, "经销商", "全部在售");
        awaitShows(selectTab(page, "经销商"), "北京安驰汽车4S店");
        awaitShows(selectTab(page, "点评"), "预算十万以内");
        View articles = selectTab(page, "文章");
        awaitShows(articles, "安驰A3深度试驾：1.5T够不够用");
        // the video and the two articles stand one under another on a phone's screen
        RecyclerView contents = com.ralvadex.taoche.UsedCarTestSupport.find(articles, RecyclerView.class);
        contents.measure(View.MeasureSpec.makeMeasureSpec(contents.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        contents.layout(0, 0, contents.getWidth(), 1280);
        assertEquals(3, contents.getChildCount());
        awaitShows(selectTab(page, "视频"), "安驰A3静态体验：内饰用料实拍");
        awaitShows(selectTab(page, "问答"), "安驰A3后排空间坐三个成年人挤吗?");
        awaitShows(selectTab(page, "降价"), "安驰A3 2025款 2.0T 自动 旗舰型", "0.8万");
        awaitShows(selectTab(page, "视频说明书"), "自适应巡航开启方法");
    }

    /** Taps the tab of this title and answers its page (the pager's fragment at that position). */
    private static View selectTab(FragmentActivity page, String title) {
        BpTabIndicator tabs = (BpTabIndicator) page.findViewById(R.id.carmodel_tab_layout);
        for (int i = 0; tabs.getTabView(i) != null; i++) {
            TextView item = (TextView) tabs.getTabView(i).findViewById(com.ralvadex.libcommon.R.id.bp_tab_item);
            if (title.contentEquals(item.getText())) {
                item.performClick();
                ShadowLooper.idleMainLooper();
                return page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.carmodel_viewpager + ":" + i).getView();
            }
        }
        throw new AssertionError("no tab " + title);
    }
}
