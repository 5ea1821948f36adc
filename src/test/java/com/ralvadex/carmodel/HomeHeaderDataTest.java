package com.ralvadex.carmodel;

import android.app.Application;

import com.google.gson.JsonObject;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.bean.HomePriceReduceBean;
import com.ralvadex.carmodel.model.HomeHeaderModel;
import com.ralvadex.carmodel.utils.HomeHeaderParser;
import com.ralvadex.libcommon.LibCommonConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.HttpClientManager;
import server.Store;
import server.StubServer;

import com.ralvadex.carmodel.HomeNewCarDataTest.Page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The new-energy and luxury pages' heads and price-cut groups from the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HomeHeaderDataTest {

    @BeforeClass
    public static void pointTheAppAtTheStandIn() throws Exception {
        System.setProperty(HttpClientManager.API_BASE, "http://127.0.0.1:" + StubServer.start(0));
    }

    @Test
    public void newEnergyHeadParsesIntoTheHeaderBean() throws Exception {
        LibCommonConfig.setApplication(RuntimeEnvironment.getApplication());
        Page page = new Page();
        HomeHeaderModel.getsInstance().getHomeNewEnergyHeaderData("NE_HEAD", ApiUrls.newEnergyHeadUrl, "10.11.0", page);

        HomeHeaderBean header = HomeHeaderParser.parseHomeHeader((String) HomeNewCarDataTest.await(page, "NE_HEAD"));
        assertNotNull(header);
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
}
