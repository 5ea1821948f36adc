package com.ralvadex.taoche;

import android.app.Activity;
import android.app.Application;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.drarono.router.Router;
import com.google.gson.JsonObject;
import com.ralvadex.taoche.bean.TaoCheBrandBean;
import com.ralvadex.taoche.view.activity.TaoCheHomeActivity;
import com.ralvadex.taoche.view.activity.TaoCheScreenUsedCarActivity;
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

    private static List<JsonObject> records(String collection) {
        return new Store(StubServer.dataDir()).all(collection);
    }
}
