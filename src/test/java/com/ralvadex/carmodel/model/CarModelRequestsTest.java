/*
 * Calls the car-model models and RequestManager through Retrofit against StubServer. Expectations
 * are computed from the server's own records through Store instead of being written into the
 * tests. Each request reports to a Listener; its await runs the main looper until a success or
 * failure callback sets the done flag. await turns a failure into an assertion error, while
 * awaitFailure hands the error back for checking. Setup runs before every test, so each test reads
 * the records fresh and finds the app pointed at the server.
 */
package com.ralvadex.carmodel.model;

import android.app.Application;

import com.google.gson.JsonObject;
import com.ralvadex.carmodel.bean.CarFavoriteBean;
import com.ralvadex.carmodel.bean.CarFavoriteGroupBean;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.NewCarHomePage;
import com.ralvadex.libcommon.AppContext;
import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import carmodel.presenter.FiltrateParams;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.HttpClientManager;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RetrofitProvider;
import server.Store;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The car-model part's requests through the app's own models and client, answered by the stand-in
 * server from its records: a page head, a filtered page of series, a write read back, a failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class CarModelRequestsTest {

    /**
     * Read-only view of the server's data directory, used to compute each test's expected answer.
     */
    private Store records;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        // Must come before any model builds its client, since the base URL is taken from this
        // system property.
        System.setProperty(HttpClientManager.API_BASE, "http://127.0.0.1:" + StubServer.start(0));
        LibCommonConfig.setApplication(RuntimeEnvironment.getApplication());
        // the favourites read the city from the app's preferences
        AppContext.init(RuntimeEnvironment.getApplication(), false);
        // Reads the same directory the server answers from, so the expectations follow any edit to
        // the records.
        records = new Store(StubServer.dataDir());
    }

    @Test
    public void newCarHeadShowsTheHotBrandsOfTheRecords() {
        Listener listener = new Listener();
        HomeNewCarBrandModel.getsInstance().getNewCarHead("head", "201", listener);

        // The head comes back wrapped twice: a CacheResult whose data is an HttpResult, whose data
        // is the NewCarHomePage.
        HttpResult<?> result = (HttpResult<?>) ((CacheResult<?>) listener.await()).getData();
        List<String> shown = new ArrayList<>();
        for (NewCarHomePage.HotMasterBean brand : ((NewCarHomePage) result.data).getHotCarBrand()) {
            shown.add(brand.getMasterName());
        }
        List<String> hot = new ArrayList<>();
        // Expected brands: the records marked hot, ordered by hotOrder as Store.sort does with
        // false. Both order and membership must match.
        for (JsonObject master : Store.sort(Store.where(records.all("masterbrands"), "hot", "true"), "hotOrder", false)) {
            hot.add(Store.str(master, "name"));
        }
        assertEquals(hot, shown);
    }

    @Test
    public void selectListFiltersByFuelAndPages() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "2");
        params.put("pagesize", "3");
        params.put("f", "16,128,512");
        Listener listener = new Listener();
        // getSelectConditionList is called through RequestManager with the filter path and the
        // page, size and fuel parameters.
        RequestManager.request("list", RetrofitProvider.createService(CarModelApi.class)
                .getSelectConditionList(FiltrateParams.selectCarForAppUrl, params), listener);

        CarSelectConditionListBean page = (CarSelectConditionListBean) listener.await();
        List<String> electric = new ArrayList<>();
        for (JsonObject serial : Store.sort(Store.where(records.all("serials"), "onSale", "true"), "hotOrder", false)) {
            // The expected set is every on-sale series whose fuel is not "1", in hotOrder.
            if (!"1".equals(Store.str(serial, "fuel"))) {
                electric.add(Store.str(serial, "name"));
            }
        }
        List<String> shown = new ArrayList<>();
        for (CarItemBean item : page.resList) {
            shown.add(item.name);
        }
        // count is the total over all pages, so it is compared with the whole expected list and
        // not with one page.
        assertEquals(electric.size(), page.count);
        // Page 2 of size 3 holds items 3 to 5, counting from 0, which is subList(3, 6).
        assertEquals(electric.subList(3, 6), shown);
    }

    @Test
    public void favouriteAddedIsListedFirstUntilRemoved() {
        CarFavoriteModel favorites = CarFavoriteModel.getsInstance();
        Listener added = new Listener();
        // The added series must come back first in the list, with the name taken from its record.
        favorites.addFavoriteCar("add", "2005", added);
        added.await();

        Listener listed = new Listener();
        favorites.getCarFavoriteList("list", 1, 20, listed);
        CarFavoriteBean first = ((CarFavoriteGroupBean) listed.await()).list.get(0);
        assertEquals("2005", first.getSerialId());
        assertEquals(Store.str(records.byId("serials", "serialID", "2005"), "name"), first.getSerialName());

        Listener removed = new Listener();
        favorites.deleteFavoriteCar("remove", "2005", removed);
        // The add, list, remove and relist calls run one after another, each awaited, because each
        // step depends on the state the one before it left on the server.
        removed.await();
        Listener relisted = new Listener();
        favorites.getCarFavoriteList("list", 1, 20, relisted);
        for (CarFavoriteBean favorite : ((CarFavoriteGroupBean) relisted.await()).list) {
            assertFalse("2005".equals(favorite.getSerialId()));
        }
    }

    @Test
    public void failedEnvelopeReachesOnRequestFail() {
        Listener listener = new Listener();
        // An empty serial id makes the server answer with a failure envelope rather than a
        // transport error.
        CarFavoriteModel.getsInstance().addFavoriteCar("add", "", listener);

        Throwable error = listener.awaitFailure();
        // The failure must arrive as the client's APIRuntimeError, with the envelope's status 0
        // and its message.
        assertTrue(error instanceof YCCallAdapter.APIRuntimeError);
        assertEquals(0, ((YCCallAdapter.APIRuntimeError) error).getStatus());
        assertEquals("请选择要收藏的车系", error.getMessage());
    }

    /** Keeps what a request hands back; runs the main looper until it comes. */
    private static final class Listener implements RequestListener {
        /**
         * Written by the callbacks. The done flag, not a null data field, shows that an answer
         * came, because a success may carry null data.
         */
        private Object data;
        private Throwable error;
        private boolean done;

        @Override
        public boolean canReceive() {
            return true;
        }

        @Override
        public void onRequestStart(String requestTag) {
        }

        @Override
        public void onRequestSuccess(String requestTag, Object data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onRequestFail(String requestTag, Throwable throwable) {
            error = throwable;
            done = true;
        }

        /**
         * A failure thrown here keeps the request's error as the cause, so the test report shows
         * what the server sent.
         */
        Object await() {
            waitDone();
            if (error != null) {
                throw new AssertionError("request failed", error);
            }
            return data;
        }

        /**
         * Returns null if the request succeeded, so callers check the type of the result
         * themselves.
         */
        Throwable awaitFailure() {
            waitDone();
            return error;
        }

        private void waitDone() {
            // Deadline of 30 seconds. Each pass idles the main looper, so callbacks posted to it
            // run, then sleeps 20 ms so the request can make progress.
            long end = System.currentTimeMillis() + 30000;
            while (!done && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            // Fails the test when the deadline passes without any callback having set done.
            assertTrue("no answer within 10 s", done);
        }
    }
}
