/*
 * Robolectric tests that start the used-car pages as the program does: through router URIs, router
 * service calls and clicks on earlier pages. Each test polls with await until a list or the page's
 * texts show the expected data, and often builds that expectation from records read through Store
 * from StubServer's data directory, filtered by city, price, gearbox or id.
 * UsedCarTestSupport.open runs an action on a starting activity and returns the activity it
 * started, so pages can be chained: filter page, then brand filter or more filters. A child page's
 * result is not delivered by itself; the test passes the result code and intent to the parent with
 * receiveResult.
 */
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
import com.ralvadex.taoche.view.activity.TaoCheScreenUsedCarFilterConfigActivity;
import com.ralvadex.taoche.view.activity.TaoCheTradeDetailActivity;
import com.ralvadex.taoche.view.activity.TaoCheVideoDetailActivity;
import com.ralvadex.taoche.view.activity.TaocheImageDetailActivity;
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

    /**
     * The activity the first route of each test is started from; UsedCarTestSupport supplies it
     * once start has run.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        UsedCarTestSupport.start();
        host = UsedCarTestSupport.host();
    }

    /** The home route shows the brands that have listings in the city, A-Z. */
    @Test
    public void homeShowsTheBrandsWithListingsInTheCity() throws Exception {
        // open runs the routing action on host and returns the home activity it started.
        TaoCheHomeActivity home = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://draronoApp/taoche/homepage").go(host));
        HomeTaoCheFragment fragment = await(() -> (HomeTaoCheFragment) home.getSupportFragmentManager().findFragmentById(R.id.taoche_parent));
        List<String> brands = await(() -> {
            List<String> names = new ArrayList<>();
            // Only brand items are collected; the adapter may hold items of other types.
            for (Object item : fragment.getAdapter().getItems()) {
                if (item instanceof TaoCheBrandBean) {
                    names.add(((TaoCheBrandBean) item).getBs_Name());
                }
            }
            // An empty list gives null so await keeps polling until the brands have loaded.
            return names.isEmpty() ? null : names;
        });
        // With brands sorted A-Z, the expected brand comes first.
        assertEquals("安驰", brands.get(0));
    }

    /** The filter route lists the city's listings within the price range it was opened with. */
    @Test
    public void filterRouteListsTheListingsInThePriceRange() throws Exception {
        // A JSON array of one filter: price key with the range 5-10.
        String params = "[{\"paramKey\":\"price\",\"paramValue\":\"5-10\",\"name\":\"5-10万\"}]";
        // Uri.encode escapes the brackets, quotes and non-ASCII text of the params so they pass
        // intact as one query value.
        TaoCheScreenUsedCarActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://draronoApp/taoche/selectCar?params=" + Uri.encode(params)).go(host));
        RecyclerView list = await(() -> {
            RecyclerView found = UsedCarTestSupport.find(page.getWindow().getDecorView(), RecyclerView.class, "car_rlv");
            // Waits until the car list exists and has at least one row.
            return found != null && found.getAdapter() != null && found.getAdapter().getItemCount() > 0 ? found : null;
        });
        List<String> shown = UsedCarTestSupport.texts(UsedCarTestSupport.layOut(list));
        List<String> expected = new ArrayList<>();
        // Expected cars are the records in city 201 whose price Store.between puts in the range 5
        // to 10.
        for (JsonObject car : Store.between(Store.where(records("usedcars"), "cityID", "201"), "price", 5d, 10d)) {
            expected.add(Store.str(car, "carFullName"));
        }
        // The row count must match the expected records exactly, and each expected name must be
        // shown.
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
        // Reads listing 50003 from the same records the server answers from, so the check follows
        // the data.
        JsonObject car = new Store(StubServer.dataDir()).byId("usedcars", "ucarID", "50003");
        List<String> texts = await(() -> {
            List<String> shown = UsedCarTestSupport.texts(page.getWindow().getDecorView());
            // The seller's name appearing is the sign the detail has loaded; until then await
            // retries.
            return shown.contains(Store.str(car, "vendorName")) ? shown : null;
        });
        // Name and price are checked in the joined text, so they may sit inside a longer line.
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
        // The brand filter is started by the filter page, so page is the activity whose started
        // intents are searched.
        TaoCheBrandFilterActivity filter = open(page, () -> page.findViewById(R.id.rb_item_brand).performClick());
        RecyclerView brands = await(() -> nonEmpty((RecyclerView) filter.findViewById(R.id.taoche_out_rlv)));
        UsedCarTestSupport.clickRow(brands, "北辰", "carmoden_content");
        RecyclerView serials = await(() -> nonEmpty((RecyclerView) filter.findViewById(R.id.taoche_inner_rlv)));
        List<String> shown = UsedCarTestSupport.texts(UsedCarTestSupport.layOut(serials));
        // The series list must show the series and, as its listing count, the text for one car.
        assertTrue(shown.toString(), shown.contains("北辰S7") && shown.contains("1辆车源"));

        UsedCarTestSupport.clickRow(serials, "北辰S7", "taoche_content");
        // Picking a series finishes the brand filter with a result.
        assertTrue(filter.isFinishing());
        Intent picked = shadowOf(filter).getResultIntent();
        // The result goes to the page together with the intent it started for result, so the page
        // handles it as if returned by the system.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent,
                shadowOf(filter).getResultCode(), picked);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.car_rlv);
        List<String> cars = await(() -> {
            List<String> names = UsedCarTestSupport.texts(UsedCarTestSupport.layOut(list));
            // Waits until the list holds the picked series' listing and no longer holds a listing
            // of another series.
            return names.contains("北辰S7 2021款 2.0T 双离合旗舰型") && !names.contains("安驰A3 2019款 1.5L 自动舒适型") ? names : null;
        });
        // After the pick, exactly one listing is left.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * The used-car search the search page embeds (svc:taoche.core getUsedCarFragment and
     * startSearchUsedCar) lists the city's listings matching the keyword, then other cities'.
     */
    @Test
    public void usedCarSearchListsTheCitysMatchesThenOthers() throws Exception {
        // A bare activity hosts the fragment the service gives back, as the search page embedding
        // it would.
        android.support.v4.app.FragmentActivity page = org.robolectric.Robolectric
                .buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        com.ralvadex.libcommon.BPBaseFragment fragment = (com.ralvadex.libcommon.BPBaseFragment) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/taoche.core").setMethodValue("getUsedCarFragment").execute();
        // The fragment is added first, and the search call is then handed the fragment itself with
        // the keyword and the init flag.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Router.callMethod().setServicePath("ralvadex://draronoApp/taoche.core").setMethodValue("startSearchUsedCar")
                .addMethodParams("key_fragment", fragment).addMethodParams("key_search_key", "安驰")
                .addMethodParams("key_search_init", Boolean.TRUE).execute();
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
        List<String> shown = await(() -> {
            List<String> texts = UsedCarTestSupport.texts(UsedCarTestSupport.layOut(list));
            // More than two texts means the results have arrived; fewer keeps await polling.
            return texts.size() > 2 ? texts : null;
        });
        int local = shown.indexOf("安驰A3 2019款 1.5L 自动舒适型");
        int title = shown.indexOf(page.getString(R.string.taoche_used_car_local_less));
        int around = shown.indexOf("安驰A3 2018款 1.5L 自动舒适型");
        // indexOf gives -1 for a missing text, so local >= 0 with title > local and around > title
        // means all three are shown, in the order city match, section title, other-city match.
        assertTrue(shown.toString(), local >= 0 && title > local && around > title);
    }

    /** The more-filters page returns the chips picked; the list then holds only matching listings. */
    @Test
    public void moreFiltersNarrowTheListToTheGearboxPicked() throws Exception {
        TaoCheScreenUsedCarActivity page = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://draronoApp/taoche/selectCar").go(host));
        // The more-filters page is likewise started by the filter page, from its config button.
        TaoCheScreenUsedCarFilterConfigActivity config = open(page, () -> page.findViewById(R.id.rb_item_config).performClick());
        RecyclerView groups = await(() -> nonEmpty((RecyclerView) config.findViewById(R.id.taoche_rlv_sel_config_list)));
        UsedCarTestSupport.layOut(groups);
        // Picks the chip with that text, then confirming finishes the page with the chips as its
        // result.
        UsedCarTestSupport.clickText(groups, "自动");
        config.findViewById(R.id.tv_confirm).performClick();
        assertTrue(config.isFinishing());
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent,
                shadowOf(config).getResultCode(), shadowOf(config).getResultIntent());

        // Expected cars are the records in city 201 whose gbx field is "2".
        List<JsonObject> automatic = Store.where(Store.where(records("usedcars"), "cityID", "201"), "gbx", "2");
        RecyclerView list = (RecyclerView) page.findViewById(R.id.car_rlv);
        // Waits until the list row count equals the number of those records, then checks each by
        // name.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == automatic.size());
        List<String> shown = UsedCarTestSupport.texts(UsedCarTestSupport.layOut(list));
        for (JsonObject car : automatic) {
            assertTrue(shown.toString(), shown.contains(Store.str(car, "carFullName")));
        }
    }

    /** A listing with a video opens its video page (price, ask price, call) from the first photo. */
    @Test
    public void listingVideoOpensFromTheFirstPhoto() throws Exception {
        // openListing returns only once the first photo can be tapped.
        TaoCheTradeDetailActivity detail = openListing("50003");
        // Listing 50003's first photo opens the video page, whose texts are then waited for.
        TaoCheVideoDetailActivity video = open(detail, () -> firstPhoto(detail).performClick());
        JsonObject car = new Store(StubServer.dataDir()).byId("usedcars", "ucarID", "50003");
        List<String> texts = await(() -> {
            List<String> shown = UsedCarTestSupport.texts(video.getWindow().getDecorView());
            // The price showing marks the video page as loaded; the name is then checked.
            return shown.toString().contains(Store.str(car, "disPlayPrice")) ? shown : null;
        });
        assertTrue(texts.toString(), texts.toString().contains(Store.str(car, "carFullName")));
    }

    /** A listing's photo opens the photo pages with the index ("1/3"), price and car name. */
    @Test
    public void listingPhotosOpenAtThePhotoTapped() throws Exception {
        TaoCheTradeDetailActivity detail = openListing("50001");
        // Listing 50001's first photo opens the photo pages instead.
        TaocheImageDetailActivity photos = open(detail, () -> firstPhoto(detail).performClick());
        JsonObject car = new Store(StubServer.dataDir()).byId("usedcars", "ucarID", "50001");
        List<String> shown = UsedCarTestSupport.texts(photos.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(Store.str(car, "carFullName")));
        assertTrue(shown.toString(), shown.toString().contains(Store.str(car, "disPlayPrice")));
        // The index texts are joined with no separator, so "1/3" matches even when its parts sit
        // in separate views.
        assertEquals("1/3", String.join("", UsedCarTestSupport.texts(photos.findViewById(R.id.index_layout))));
    }

    /**
     * Asking a listing's price: a malformed mobile is refused on the spot; a good one is sent as a
     * lead and answered with listings near the price.
     */
    @Test
    public void askPriceRefusesABadMobileAndAnswersWithNearbyListings() throws Exception {
        TaoCheTradeDetailActivity detail = openListing("50001");
        detail.findViewById(R.id.taoche_ask_price_taoche).performClick();
        // Waits for the ask-price dialog the button opens.
        android.app.Dialog ask = await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog());
        ((android.widget.EditText) ask.findViewById(R.id.taoche_edit_name)).setText("王先生");
        ((android.widget.EditText) ask.findViewById(R.id.taoche_edit_phone)).setText("1380013");
        ask.findViewById(R.id.taoche_subscription).performClick();
        // Runs what is posted on the main looper so the refusal toast is shown before it is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("请输入正确的手机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refused request leaves the dialog open for a second try.
        assertTrue(ask.isShowing());

        ((android.widget.EditText) ask.findViewById(R.id.taoche_edit_phone)).setText("13800138000");
        ask.findViewById(R.id.taoche_subscription).performClick();
        android.app.Dialog answer = await(() -> {
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The ask dialog stays the latest dialog until the answer opens, so this waits for the
            // success dialog's type, not just any dialog.
            return latest instanceof com.ralvadex.taoche.widget.dialog.TaoCheAskSuccessDialog ? latest : null;
        });
        List<String> shown = UsedCarTestSupport.texts(answer.getWindow().getDecorView());
        // The answer must list a nearby listing by name.
        assertTrue(shown.toString(), shown.toString().contains("龙腾L3 2019款 1.5L 无级变速尊享型"));
    }

    /** The used-car search tab whose view is made again (detached, attached) still searches. */
    @Test
    public void usedCarSearchListsAfterItsViewIsMadeAgain() throws Exception {
        android.support.v4.app.FragmentActivity page = org.robolectric.Robolectric
                .buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        com.ralvadex.libcommon.BPBaseFragment fragment = (com.ralvadex.libcommon.BPBaseFragment) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/taoche.core").setMethodValue("getUsedCarFragment").execute();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Detaching and attaching again destroys the fragment's view and makes a new one before
        // the search starts.
        page.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        page.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        Router.callMethod().setServicePath("ralvadex://draronoApp/taoche.core").setMethodValue("startSearchUsedCar")
                .addMethodParams("key_fragment", fragment).addMethodParams("key_search_key", "安驰")
                .addMethodParams("key_search_init", Boolean.TRUE).execute();
        // getView() now gives the new view, whose list must still fill with the keyword's match.
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
        List<String> shown = await(() -> {
            List<String> texts = UsedCarTestSupport.texts(UsedCarTestSupport.layOut(list));
            return texts.contains("安驰A3 2019款 1.5L 自动舒适型") ? texts : null;
        });
        assertTrue(shown.toString(), shown.contains("安驰A3 2019款 1.5L 自动舒适型"));
    }

    /**
     * Opens a listing's detail by id and waits until its first photo can be tapped, so callers can
     * click it at once.
     */
    private TaoCheTradeDetailActivity openListing(String id) throws Exception {
        TaoCheTradeDetailActivity detail = open(host, () -> Router.buildWithUri(
                "ralvadex.yicheapp://draronoApp/taoche/tradeDetail?tradeId=" + id).go(host));
        await(() -> firstPhoto(detail));
        return detail;
    }

    private static android.view.View firstPhoto(TaoCheTradeDetailActivity detail) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) detail.findViewById(R.id.taoche_view_pager);
        // Null until the pager has its first child and that child has a click listener.
        return pager != null && pager.getChildCount() > 0 && pager.getChildAt(0).hasOnClickListeners() ? pager.getChildAt(0) : null;
    }

    private static RecyclerView nonEmpty(RecyclerView list) {
        // Null while the list or its adapter is missing or it has no rows, so await keeps polling.
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
    }

    private static List<JsonObject> records(String collection) {
        // Each call reads the named collection again through a new Store over the data directory.
        return new Store(StubServer.dataDir()).all(collection);
    }
}
