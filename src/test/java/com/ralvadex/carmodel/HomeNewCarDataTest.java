/*
 * Provides Page, a shared CarModelView callback, and an await helper that the other data tests
 * reuse. It also checks that HomeBrandPresenter's master-brand and page-head requests deliver
 * beans matching the records in StubServer's data directory. Each test tags its request and hands
 * the same Page in as both view and callback. It then calls await, which idles the Robolectric
 * main looper until Page has recorded a result or a failure for that tag.
 */
package com.ralvadex.carmodel;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ralvadex.carmodel.bean.HomeMaster;
import com.ralvadex.carmodel.bean.NewCarHomePage;
import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import carmodel.presenter.CarModelView;
import carmodel.presenter.HomeBrandPresenter;
import carmodel.presenter.HttpClientManager;
import server.Store;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The new-car page's data: its presenter asks the stand-in backend for the master brands and the
 * page head, and hands the beans the backend's records became to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HomeNewCarDataTest {

    /**
     * Same once-per-class setup as the other data tests: the local server's port becomes the API
     * base before any test runs.
     */
    @BeforeClass
    public static void pointTheAppAtTheStandIn() throws Exception {
        System.setProperty(HttpClientManager.API_BASE, "http://127.0.0.1:" + StubServer.start(0));
    }

    /** A page stand-in that keeps the first result of each request. */
    static class Page implements CarModelView {
        /**
         * Results and failures are keyed by request tag, which is how await finds them.
         */
        final java.util.Map<String, Object> results = new java.util.HashMap<>();
        final java.util.Map<String, Throwable> failures = new java.util.HashMap<>();

        @Override
        public boolean canReceive() {
            return true;
        }

        @Override
        public void onRequestStart(String tag) {
        }

        @Override
        public void onRequestSuccess(String tag, Object data) {
            // A cached response arrives as a CacheResult wrapping an HttpResult and is unwrapped
            // to that HttpResult's data field, so callers get the bean either way; any other
            // object is stored as is.
            Object value = data instanceof CacheResult ? ((HttpResult<?>) ((CacheResult<?>) data).getData()).data : data;
            // Only the first value per tag is kept, so a later delivery for the same tag cannot
            // replace what await may already have read.
            if (!results.containsKey(tag)) {
                results.put(tag, value);
            }
        }

        @Override
        public void onRequestFail(String tag, Throwable throwable) {
            // Unlike results, a later failure overwrites an earlier one for the same tag.
            failures.put(tag, throwable);
        }
    }

    static Object await(Page page, String tag) throws InterruptedException {
        // Polls at most 1200 times with 25 ms sleeps, about 30 seconds plus idle time, and idles
        // the main looper each round so posted callbacks run. A recorded failure is rethrown as
        // AssertionError. On timeout the method returns null, since the map has no entry.
        for (int i = 0; i < 1200 && !page.results.containsKey(tag) && !page.failures.containsKey(tag); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        if (page.failures.containsKey(tag)) {
            throw new AssertionError(page.failures.get(tag));
        }
        return page.results.get(tag);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void masterBrandsAreTheBackendsBrandsOnSaleByInitial() throws Exception {
        LibCommonConfig.setApplication(RuntimeEnvironment.getApplication());
        Page page = new Page();
        new HomeBrandPresenter(page).loadMasterBrands("MASTERS", page);

        List<HomeMaster> masters = (List<HomeMaster>) await(page, "MASTERS");
        assertNotNull(masters);
        // Expected records are the masterbrands with onSale "true". The list must have that many
        // entries, and their initials must not decrease; ties are allowed.
        List<JsonObject> records = Store.where(new Store(StubServer.dataDir()).all("masterbrands"), "onSale", "true");
        assertEquals(records.size(), masters.size());
        for (int i = 1; i < masters.size(); i++) {
            assertTrue(masters.get(i - 1).initial.compareTo(masters.get(i).initial) <= 0);
        }
        // The first name must equal the name of the first record after Store.sort by initial,
        // tying the list's order to the server's data.
        assertEquals(Store.str(Store.sort(records, "initial", false).get(0), "name"), masters.get(0).getName());
    }

    @Test
    public void pageHeadHoldsTheHotBrandsAndHotSeries() throws Exception {
        LibCommonConfig.setApplication(RuntimeEnvironment.getApplication());
        Page page = new Page();
        new HomeBrandPresenter(page).loadNewCarHead("HEAD", "201", page);

        NewCarHomePage head = (NewCarHomePage) await(page, "HEAD");
        Store store = new Store(StubServer.dataDir());
        // Hot brands and hot series are counted separately, from the masterbrands and serials
        // collections.
        assertEquals(Store.where(store.all("masterbrands"), "hot", "true").size(), head.getHotCarBrand().size());
        assertEquals(Store.where(store.all("serials"), "hot", "true").size(), head.getHotCarSerial().size());
        assertTrue(head.getHotCarBrand().get(0).getMasterName().length() > 0);
    }
}
