/*
 * Checks the new-car calendar requests against StubServer: CarModelPresenter's month list and
 * MarketNewCarPresenter's launches for one month. Both tests use HomeNewCarDataTest's Page as the
 * view and its await to wait for the tagged result. The second test joins the first launch back to
 * its series record through Store.
 */
package com.ralvadex.carmodel;

import android.app.Application;

import com.google.gson.JsonObject;
import com.ralvadex.carmodel.bean.MarketNewCarListBean;
import com.ralvadex.carmodel.bean.MarketNewCarMonthBean;
import com.ralvadex.libcommon.LibCommonConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import carmodel.presenter.CarModelPresenter;
import carmodel.presenter.HttpClientManager;
import carmodel.presenter.MarketNewCarPresenter;
import server.Store;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The new-car calendar: the months with launches (latest first) and one month's launches by day
 * come from the stand-in backend's new_cars records, joined with the series they name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class NewCarCalendarDataTest {

    @BeforeClass
    public static void pointTheAppAtTheStandIn() throws Exception {
        System.setProperty(HttpClientManager.API_BASE, "http://127.0.0.1:" + StubServer.start(0));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void monthsWithLaunchesLatestFirst() throws Exception {
        LibCommonConfig.setApplication(RuntimeEnvironment.getApplication());
        HomeNewCarDataTest.Page page = new HomeNewCarDataTest.Page();
        // The request takes only its tag; the result goes to the Page given to the presenter's
        // constructor.
        new CarModelPresenter(page).requestNewCarMonths("MONTHS");

        List<MarketNewCarMonthBean> months = (List<MarketNewCarMonthBean>) HomeNewCarDataTest.await(page, "MONTHS");
        // Three months are expected, and the first has a later month number than the third, so the
        // list runs newest first.
        assertEquals(3, months.size());
        assertEquals(2026, months.get(0).getYear());
        assertEquals(12, months.get(0).getMonth());
        assertEquals(10, months.get(2).getMonth());
    }

    @Test
    public void aMonthsLaunchesByDayWithTheirSeries() throws Exception {
        LibCommonConfig.setApplication(RuntimeEnvironment.getApplication());
        HomeNewCarDataTest.Page page = new HomeNewCarDataTest.Page();
        // The first argument is the tag and the next two pick the year and month; the remaining
        // two are passed as given.
        new MarketNewCarPresenter(page).requestNewCarList("DEC", "2026", "12", "20", "1");

        MarketNewCarListBean dec = (MarketNewCarListBean) HomeNewCarDataTest.await(page, "DEC");
        // The count and the list size both equal 3, so the whole month comes in this one response.
        // Along the list, days must not decrease.
        assertEquals(3, dec.getCount());
        assertEquals(3, dec.getList().size());
        for (int i = 1; i < dec.getList().size(); i++) {
            assertTrue(dec.getList().get(i - 1).getMDay() <= dec.getList().get(i).getMDay());
        }
        MarketNewCarListBean.ListBean first = dec.getList().get(0);
        assertEquals(2042, first.getCsId());
        assertEquals(12, first.getMMonth());
        // The first launch names series 2042, and its display name must equal that series record's
        // name field, which shows the join.
        JsonObject serial = new Store(StubServer.dataDir()).byId("serials", "serialID", "2042");
        assertEquals(Store.str(serial, "name"), first.getCsName());
    }
}
