package com.ralvadex.taoche;

import android.app.Activity;
import android.app.Application;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.drarono.router.Router;
import com.google.gson.JsonObject;
import com.ralvadex.taoche.bean.TaoCheBrandBean;
import com.ralvadex.taoche.view.activity.TaoCheBrandFilterActivity;
import com.ralvadex.taoche.view.activity.TaoCheHomeActivity;
import com.ralvadex.taoche.view.activity.TaoCheScreenUsedCarActivity;
import com.ralvadex.taoche.view.activity.TaoCheTradeDetailActivity;
import com.ralvadex.taoche.view.fragment.HomeTaoCheFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.Store;
import server.StubServer;

import static com.ralvadex.taoche.UsedCarTestSupport.await;
import static com.ralvadex.taoche.UsedCarTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The used-car jobs, started as the program starts them, with data from the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UsedCarJobsTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        UsedCarTestSupport.start();
        host = UsedCarTestSupport.host();
    }

    /** The home route shows the brands that have listings in the city, A-Z. */
    @Test
    public void homeShowsTheBrandsWithListingsInTheCity() throws Exception {
        TaoCheHomeActivity home = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://draronoApp/taoche/homepage").go(host));
        HomeTaoCheFragment fragment = await(() -> (HomeTaoCheFragment) home.getSupportFragmentManager().findFragmentById(R.id.taoche_parent));
        List<String> brands = await(() -> {
            List<String> names = new ArrayList<>();
            for (Object item : fragment.getAdapter().getItems()) {
                if (item instanceof TaoCheBrandBean) {
                    names.add(((TaoCheBrandBean) item).getBs_Name());
                }
            }
            return names.isEmpty() ? null : names;
        });
        assertEquals("安驰", brands.get(0));
    }

    /** The filter route lists the city's listings within the price range it was opened with. */
    @Test
    public void filterRouteListsTheListingsInThePriceRange() throws Exception {
        String params = "[{\"paramKey\":\"price\",\"paramValue\":\"5-10\",\"name\":\"5-10万\"}]";
        TaoCheScreenUsedCarActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://draronoApp/taoche/selectCar?params=" + Uri.encode(params)).go(host));
        RecyclerView list = await(() -> {
            RecyclerView found = UsedCarTestSupport.find(page.getWindow().getDecorView(), RecyclerView.class, "car_rlv");
            return found != null && found.getAdapter() != null && found.getAdapter().getItemCount() > 0 ? found : null;
        });
        List<String> shown = UsedCarTestSupport.texts(UsedCarTestSupport.layOut(list));
        List<String> expected = new ArrayList<>();
        for (JsonObject car : Store.between(Store.where(records("usedcars"), "cityID", "201"), "price", 5d, 10d)) {
            expected.add(Store.str(car, "carFullName"));
        }
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        for (String name : expected) {
            assertTrue(name + " in " + shown, shown.contains(name));
        }
    }

    /** The listing route shows the listing's name, price and seller from the backend. */
    @Test
    public void listingRouteShowsTheListingsDetail() throws Exception {
        TaoCheTradeDetailActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://draronoApp/taoche/tradeDetail?tradeId=50003").go(host));
        JsonObject car = new Store(StubServer.dataDir()).byId("usedcars", "ucarID", "50003");
        List<String> texts = await(() -> {
            List<String> shown = UsedCarTestSupport.texts(page.getWindow().getDecorView());
            return shown.contains(Store.str(car, "vendorName")) ? shown : null;
        });
        assertTrue(texts.toString(), texts.toString().contains(Store.str(car, "carFullName")));
        assertTrue(texts.toString(), texts.toString().contains(Store.str(car, "disPlayPrice")));
    }

    /**
     * The brand filter opened from the filter page lists brands, a brand's series with their
     * listing counts, and the series picked narrows the filter page's list to it.
     */
    @Test
    public void brandFilterPicksASeriesForTheList() throws Exception {
        TaoCheScreenUsedCarActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://draronoApp/taoche/selectCar").go(host));
        TaoCheBrandFilterActivity filter = open(page, () -> page.findViewById(R.id.rb_item_brand).performClick());
        RecyclerView brands = await(() -> nonEmpty((RecyclerView) filter.findViewById(R.id.taoche_out_rlv)));
        UsedCarTestSupport.clickRow(brands, "北辰", "carmoden_content");
        RecyclerView serials = await(() -> nonEmpty((RecyclerView) filter.findViewById(R.id.taoche_inner_rlv)));
        List<String> shown = UsedCarTestSupport.texts(UsedCarTestSupport.layOut(serials));
        assertTrue(shown.toString(), shown.contains("北辰S7") && shown.contains("1辆车源"));

        UsedCarTestSupport.clickRow(serials, "北辰S7", "taoche_content");
        assertTrue(filter.isFinishing());
        Intent picked = shadowOf(filter).getResultIntent();
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent,
                shadowOf(filter).getResultCode(), picked);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.car_rlv);
        List<String> cars = await(() -> {
            List<String> names = UsedCarTestSupport.texts(UsedCarTestSupport.layOut(list));
            return names.contains("北辰S7 2021款 2.0T 双离合旗舰型") && !names.contains("安驰A3 2019款 1.5L 自动舒适型") ? names : null;
        });
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static RecyclerView nonEmpty(RecyclerView list) {
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
    }

    private static List<JsonObject> records(String collection) {
        return new Store(StubServer.dataDir()).all(collection);
    }
}
