/*
 * Checks three home-page behaviours against the local StubServer: the new-energy head request
 * parsed by HomeHeaderParser, the luxury price-cut request delivered as a HomePriceReduceBean, and
 * the luxury tab of MainActivity keeping its filter row visible after a scroll. The two data tests
 * use HomeNewCarDataTest's Page as the callback. They use its await to pump the main looper until
 * a tagged result or failure arrives, then compare the beans with counts taken from the server's
 * data directory through Store. The UI test drives a full MainActivity built by Robolectric after
 * BrowsePagesSupport.start.
 */
package com.ralvadex.carmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.bean.HomePriceReduceBean;
import com.ralvadex.carmodel.model.HomeHeaderModel;
import com.ralvadex.carmodel.utils.HomeHeaderParser;
import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.SharedTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.HttpClientManager;
import cn.mf.app.activity.MainActivity;
import server.Store;
import server.StubServer;

import com.ralvadex.carmodel.HomeNewCarDataTest.Page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The new-energy and luxury pages' heads and price-cut groups from the stand-in backend, and the
 * luxury page's filter row pinned once its head is scrolled away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HomeHeaderDataTest {

    /**
     * Runs once before any test in the class. The port returned by StubServer.start(0) goes into
     * the system property named by HttpClientManager.API_BASE, so later requests go to that local
     * server.
     */
    @BeforeClass
    public static void pointTheAppAtTheStandIn() throws Exception {
        System.setProperty(HttpClientManager.API_BASE, "http://127.0.0.1:" + StubServer.start(0));
    }

    @Test
    public void newEnergyHeadParsesIntoTheHeaderBean() throws Exception {
        // Robolectric gives every test a fresh Application, so it is handed to LibCommonConfig at
        // the start of each test rather than once.
        LibCommonConfig.setApplication(RuntimeEnvironment.getApplication());
        Page page = new Page();
        HomeHeaderModel.getsInstance().getHomeNewEnergyHeaderData("NE_HEAD", ApiUrls.newEnergyHeadUrl, "10.11.0", page);

        // The head arrives under tag NE_HEAD as a raw String and is parsed here. await throws
        // AssertionError instead if the request failed.
        HomeHeaderBean header = HomeHeaderParser.parseHomeHeader((String) HomeNewCarDataTest.await(page, "NE_HEAD"));
        assertNotNull(header);
        // The expected count is every masterbrands record whose newenergy field is "true"; the
        // parsed hot masters must match that number.
        List<JsonObject> newEnergy = Store.where(new Store(StubServer.dataDir()).all("masterbrands"), "newenergy", "true");
        assertEquals(newEnergy.size(), header.getHotMaster().size());
        assertTrue(header.getSelectConditions().size() > 0);
    }

    @Test
    public void luxuryPriceCutsComeInFourPriceGroups() throws Exception {
        LibCommonConfig.setApplication(RuntimeEnvironment.getApplication());
        Page page = new Page();
        HomeHeaderModel.getsInstance().getPriceReduceList("GB_CUTS", ApiUrls.gbPriceReduceListUrl, "201", "10.11.0", page);

        HomePriceReduceBean cuts = (HomePriceReduceBean) HomeNewCarDataTest.await(page, "GB_CUTS");
        // Exactly four price groups are expected. Inside them, each car needs a non-empty display
        // name and a decline ratio ending in %, and the counter makes sure the groups are not all
        // empty.
        assertEquals(4, cuts.getPriceReduceList().size());
        int cars = 0;
        for (HomeHeaderBean.PriceReduceListBean group : cuts.getPriceReduceList()) {
            for (HomeHeaderBean.PriceReduceListBean.ListBean car : group.getList()) {
                assertTrue(car.getCsShowName().length() > 0);
                assertTrue(car.getDeclineRatio().endsWith("%"));
                cars++;
            }
        }
        assertTrue(cars > 0);
    }

    /** The luxury page scrolled past its head: its filter row stays pinned on top. */
    @Test
    public void luxuryPagePinsItsFilterRowPastTheHead() throws Exception {
        BrowsePagesSupport.start();
        // MainActivity opens on its carmodel tab through EXTRA_TAB and is set up through resume.
        // The test then waits until the luxury tab's title is shown.
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB, "carmodel")).setup().get();
        BrowsePagesSupport.awaitShows(main, "豪华品牌");
        ViewPager tabs = main.findViewById(R.id.carmodel_home_viewpager);
        // Item 2 is the luxury page. instantiateItem returns the fragment the adapter holds for
        // that position, and its view is awaited because it may not exist yet.
        tabs.setCurrentItem(2);
        View luxury = SharedTestSupport.await(() -> ((Fragment) tabs.getAdapter().instantiateItem(tabs, 2)).getView());
        RecyclerView list = luxury.findViewById(R.id.carmodel_home_newcar_recyclerview);
        // Waiting for more than five rows ensures there is content below the head to scroll to.
        SharedTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 5);
        // scrollToPosition only requests a layout, so the list is measured and laid out again at
        // its current size to apply the scroll within the test.
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // the pinned bar beside the list (the list's own filter row has the same id)
        ViewGroup content = luxury.findViewById(R.id.carmodel_home_content);
        // The loop keeps the last child of the content container that has the filter id. If none
        // matches, pinned stays null and the assertion fails with a NullPointerException.
        View pinned = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            pinned = content.getChildAt(i).getId() == R.id.carmodel_home_newcar_filtrate ? content.getChildAt(i) : pinned;
        }
        assertEquals(View.VISIBLE, pinned.getVisibility());
    }
}
