/*
 * Asks the news.core service for the summary and atlas tab fragments of car 2001, hosts each in a
 * bare activity and waits for the car's group and video titles. The summary tab is tried both
 * shown-then-selected and selected-then-shown, as it loads on the selection call; the atlas tab
 * loads without one. The manual page is opened by route and waits for two of its collection's
 * videos.
 */
package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.news.activity.CarVideoMergeActivity;
import com.ralvadex.news.fragment.VideoGuideAtlasFragment;
import com.ralvadex.news.fragment.VideoGuideSummaryFragment;

import com.drarono.router.Router;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.open;

/**
 * Car video manual: the summary and atlas tabs the car pages get from svc:news.core show the car's
 * groups of manual videos; the manual's player page (route news/carManualVideo) plays its videos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class VideoManualJobTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
        host = NewsDetailTestSupport.host();
    }

    @Test
    public void summaryTabShowsTheCarsGroupsOnceSelected() throws Exception {
        // As the car pages do (CarModuleRouter.getVideoGuideSummary): the tab waits until selected.
        BPBaseFragment tab = (BPBaseFragment) service().setMethodValue("getVideoGuideSummaryFragment")
                .addMethodParams("id", "2001").execute();
        // Shown first, the tab has its view but shows no groups until the selection call below.
        View root = show(tab);
        service().setMethodValue("onVideoGuideSummarySelected").addMethodParams("key_fragment", tab).execute();
        awaitText(root, "驾驶辅助怎么用");
        awaitText(root, "自适应巡航开启方法");
        awaitText(root, "车辆外观细节");
    }

    /** The car page may select the tab before its view is made: the tab loads once it shows. */
    @Test
    public void summaryTabSelectedBeforeItShowsLoads() throws Exception {
        BPBaseFragment tab = (BPBaseFragment) service().setMethodValue("getVideoGuideSummaryFragment")
                .addMethodParams("id", "2001").execute();
        // Selected here before it has a view; show() then attaches it, and the tab must load at
        // that point.
        service().setMethodValue("onVideoGuideSummarySelected").addMethodParams("key_fragment", tab).execute();
        awaitText(show(tab), "驾驶辅助怎么用");
    }

    @Test
    public void atlasTabShowsTheCarsGroups() throws Exception {
        View root = show((BPBaseFragment) service().setMethodValue("getVideoGuideAtlasFragment")
                .addMethodParams("id", "2001").execute());
        awaitText(root, "驾驶辅助怎么用");
        awaitText(root, "车辆外观细节");
    }

    @Test
    public void manualPagePlaysTheCollectionsVideos() throws Exception {
        CarVideoMergeActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://draronoApp/news/carManualVideo?id=3&serialId=2001&collectionId=801").go(host));
        View root = page.getWindow().getDecorView();
        awaitText(root, "三分钟看懂新车内饰");
        awaitText(root, "新能源车型试驾视频");
    }

    /**
     * Each service call in this class goes to the news.core path; the caller adds the method name
     * and its params, then executes.
     */
    private static com.drarono.router.service.ServiceCall service() {
        return Router.callMethod().setServicePath("ralvadex://draronoApp/news.core");
    }

    private static View show(BPBaseFragment fragment) {
        // A bare FragmentActivity, built and set up through its lifecycle, gives the fragment a
        // container outside any car page.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its view is already in the decor view returned
        // below when the waits start.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity.getWindow().getDecorView();
    }
}
