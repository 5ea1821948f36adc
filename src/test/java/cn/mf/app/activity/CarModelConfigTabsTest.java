/*
 * Starts the home shell on the car-model tab after the app configuration has been fetched and
 * stored. It then checks the tab pager, the import tab's content and the URLs that the two web
 * tabs load. Views are found by their text through StartTest.find, and SharedTestSupport.await
 * polls until its lambda's condition holds or a value comes back.
 */
package cn.mf.app.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.drarono.autofast.R;
import com.ralvadex.carmodel.view.fragment.HomeAutoShowFragment;
import com.ralvadex.carmodel.view.fragment.TeHuiPinPaiFragment;
import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The remote app configuration the start asks for: the car-model home shows the optional tabs it
 * switches on (车展, 平行进口, 特惠品牌), the 平行进口 tab shows its page and the other two load the pages the
 * configuration names.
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
        // The stored Appconfig entry shows that the start's configuration has arrived, and the
        // home is opened only once it is there.
        SharedTestSupport.await(() -> !AutoEasyPrefs.getDefaultInstance().getStringOrEmpty("Appconfig").isEmpty());
        MainActivity main = StartTest.home("carmodel");
        ViewPager pages = (ViewPager) main.findViewById(R.id.carmodel_home_viewpager);
        // The lambda yields null until the pager has an adapter, so await keeps polling. Six pages
        // are expected once the optional tabs are switched on.
        assertEquals(6, SharedTestSupport.await(() -> pages.getAdapter() == null ? null : pages.getAdapter().getCount()).intValue());
        TextView importTab = StartTest.find(main.findViewById(R.id.carmodel_home_tabs), "平行进口");
        assertNotNull(importTab);
        // the 平行进口 page: hot brands, hot models and the brands by letter
        importTab.performClick();
        // Waits until the import page's content has been loaded before checking for a second entry
        // in it.
        SharedTestSupport.await(() -> StartTest.find(pages, "丰田埃尔法"));
        assertNotNull(StartTest.find(pages, "路虎"));
        List<String> loaded = new ArrayList<>();
        // Only the children of the car-model fragment that are of the two web kinds are read. Each
        // reports the last URL its WebView was told to load.
        for (Fragment tab : main.getSupportFragmentManager().findFragmentByTag("carmodel").getChildFragmentManager().getFragments()) {
            if (tab instanceof HomeAutoShowFragment || tab instanceof TeHuiPinPaiFragment) {
                loaded.add(shadowOf((WebView) tab.getView().findViewById(R.id.carmdoel_usedcar_webview)).getLastLoadedUrl());
            }
        }
        String base = server.StubServer.baseUrl();
        // containsAll ignores order and any extra entries, so the two pages may load in either
        // order.
        assertTrue(loaded.containsAll(Arrays.asList(base + "/stub/page/autoshow", base + "/stub/page/tehui")));
    }
}
