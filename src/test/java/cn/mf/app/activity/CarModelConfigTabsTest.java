package cn.mf.app.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.drarono.autofast.R;
import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The remote app configuration the start asks for: the car-model home shows the optional tabs it
 * switches on (车展, 平行进口, 特惠品牌), and the 平行进口 tab shows its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CarModelConfigTabsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartTest.startBackend();
    }

    @Test
    public void theConfigurationFetchedAtStartGivesTheCarModelHomeItsTabs() throws Exception {
        SharedTestSupport.await(() -> !AutoEasyPrefs.getDefaultInstance().getStringOrEmpty("Appconfig").isEmpty());
        MainActivity main = StartTest.home("carmodel");
        ViewPager pages = (ViewPager) main.findViewById(R.id.carmodel_home_viewpager);
        assertEquals(6, SharedTestSupport.await(() -> pages.getAdapter() == null ? null : pages.getAdapter().getCount()).intValue());
        TextView importTab = StartTest.find(main.findViewById(R.id.carmodel_home_tabs), "平行进口");
        assertNotNull(importTab);
        // the 平行进口 page: hot brands, hot models and the brands by letter
        importTab.performClick();
        SharedTestSupport.await(() -> StartTest.find(pages, "丰田埃尔法"));
        assertNotNull(StartTest.find(pages, "路虎"));
    }
}
