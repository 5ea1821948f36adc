package com.ralvadex.data;

import android.app.Activity;
import android.app.Application;

import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.libcommon.SharedTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertTrue;

/**
 * Analytics job: the pages the user opens and leaves are tracked (view on resume, exit with the
 * time spent on pause) and uploaded to the statistics service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AnalyticsJobTest {

    private String base;

    @Before
    public void setUp() throws Exception {
        base = SharedTestSupport.startBackendAndLibrary();
        Application app = RuntimeEnvironment.getApplication();
        // as LibCommonConfig.init does at start (it runs once per process, this test's application may be a later one)
        Eventor.init(app, app.getPackageName(), 0, false);
    }

    @Test
    public void aPageVisitIsUploadedAsViewAndExitEvents() throws Exception {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        page.pause().stop();

        String views = SharedTestSupport.await(() -> contains(events("view"), "ptitle") ? events("view") : null);
        assertTrue(views, views.contains("\"appkey\":\"com.drarono.autofast\""));
        String exits = SharedTestSupport.await(() -> contains(events("tlsc"), "ptitle") ? events("tlsc") : null);
        assertTrue(exits, exits.contains("\"tlsc_dur\""));
    }

    @Test
    public void aSeriesClickIsUploadedWithItsSeriesIdAndType() throws Exception {
        // as the related-series row of a review reports its tap (KobeiSerialInfoItemView)
        EventorUtils2.reportClick("2593", 0, "xiangguanchexi", "car_model");

        String clicks = SharedTestSupport.await(() -> contains(events("click"), "2593") ? events("click") : null);
        assertTrue(clicks, clicks.contains("\"cid\":\"2593\""));
        assertTrue(clicks, clicks.contains("\"reftype\":\"car_model\""));
    }

    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    private String events(String type) throws Exception {
        InputStream in = new URL(base + "/stub/events?type=" + type).openStream();
        try {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }
}
