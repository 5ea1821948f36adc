/*
 * Loads one master brand's series through SerialListPresenter, once for each sale status, and
 * checks both the brand bean the server returns and the flat rows getSerialList builds from it.
 * load uses HomeNewCarDataTest's Page as the presenter's view and that test's await to block until
 * the tagged result arrives. The server's base URL is set once, before any test runs.
 */
package com.ralvadex.carmodel;

import android.app.Application;

import com.ralvadex.carmodel.HomeNewCarDataTest.Page;
import com.ralvadex.carmodel.bean.CarBrandIntroductionBean;
import com.ralvadex.libcommon.AppContext;
import com.ralvadex.libcommon.LibCommonConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import carmodel.presenter.HttpClientManager;
import carmodel.presenter.SerialListPresenter;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A brand's series page: on-sale and stopped-sale series of master brand 101 from the stand-in
 * backend, flattened with a title row before each sub-brand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SerialListDataTest {

    @BeforeClass
    public static void pointTheAppAtTheStandIn() throws Exception {
        // StubServer.start(0) takes a free port. The URL is stored under the system property key
        // HttpClientManager defines, before any request is made.
        System.setProperty(HttpClientManager.API_BASE, "http://127.0.0.1:" + StubServer.start(0));
    }

    private static CarBrandIntroductionBean load(int saleStatus) throws Exception {
        // Called on every load because Robolectric gives each test a fresh application, so
        // settings made for an earlier test would point at an old one.
        LibCommonConfig.setApplication(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication(), false);
        Page page = new Page();
        // The tag carries the sale status, so the await below picks this request's result: load(1)
        // waits for BRAND1 and load(2) for BRAND2.
        new SerialListPresenter(page).loadBrandData("BRAND" + saleStatus, "101", "安驰", 0, saleStatus,
                RuntimeEnvironment.getApplication(), page);
        return (CarBrandIntroductionBean) HomeNewCarDataTest.await(page, "BRAND" + saleStatus);
    }

    @Test
    public void onSaleSeriesComeGroupedBySubBrandWithTitleRows() throws Exception {
        CarBrandIntroductionBean brand = load(1);
        List<CarBrandIntroductionBean.BrandsBean.SerialListBean> rows =
                new SerialListPresenter(new Page()).getSerialList(brand.getBrands());

        // 安驰: 安驰A3, 安驰X5; 安驰新能源: 安驰E1 -> two title rows and three series
        assertEquals(5, rows.size());
        // Row 3 is the second title, so the first sub-brand fills exactly rows 1 and 2, and a lost
        // or duplicated series moves these indices.
        assertTrue(rows.get(0).isBrand());
        assertEquals("安驰", rows.get(0).getBrandName());
        assertFalse(rows.get(1).isBrand());
        assertTrue(rows.get(3).isBrand());
        assertEquals("安驰E1", rows.get(4).getSerialName());
    }

    @Test
    public void stoppedSaleSeriesAreOnTheirOwnPage() throws Exception {
        CarBrandIntroductionBean brand = load(2);
        // Sale status 2 returns a single sub-brand whose first series has id 2043, with none of
        // the series seen above.
        assertEquals(1, brand.getBrands().size());
        assertEquals(2043, brand.getBrands().get(0).getSerialList().get(0).getSerialId());
    }
}
