/*
 * Robolectric tests of the dealer and parallel-import pages, each starting from a fresh plain host
 * activity after DealerPagesSupport.start has brought up the backend, bound the car-model bundle
 * and re-enabled debounced clicks. A page is reached by a router URI or by a caller's intent
 * factory; DealerPagesSupport.open runs the action, takes the next started intent from the host or
 * application and builds that activity. awaitShows then idles the main looper until the expected
 * texts appear. Flows across pages use the current page as host, hand results back by hand, or
 * reach private fields by reflection.
 */
package com.ralvadex.carmodel;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The dealer pages: a dealer of a series opened by its route shows the dealer, its advisers and
 * promotions from the stand-in backend; the advisers' sheet, a promotion, and the parallel-import
 * dealers' car sources with their price ask.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class DealerPagesTest {

    @Before
    public void backend() throws Exception {
        // Runs before every test, so each one starts with the backend running, clicks enabled and
        // the router modules registered; no activity is shared between tests.
        DealerPagesSupport.start();
    }

    @Test
    public void dealerDetailShowsTheDealerItsAdvisersAndPromotions() throws Exception {
        Activity host = DealerPagesSupport.host();
        // Dealer 10001 of series 2001 in city 201; the next test opens the same route, and the
        // awaited texts come from the backend's reply for it.
        Activity page = DealerPagesSupport.openRoute(host,
                "ralvadex.yicheapp://drarono.app/xuanche.dealerdetail?type=1&id=2001&cityId=201&dealerId=10001&serialId=2001");
        DealerPagesSupport.awaitShows(page, "北京安驰汽车4S店", "刘晓峰", "安驰A3限时优惠0.8万");
        // a tap on the map hides the sheet for the whole map and turns on the dealer row's
        // ask-the-adviser button, which lists the dealer's advisers in a sheet
        android.support.v7.widget.RecyclerView sheet = page.findViewById(R.id.carmodel_content_rlv);
        // Row 0 holds the dealer row; scrolling there and relaying out the list at its current
        // size binds that row so its view holder can be found later.
        sheet.scrollToPosition(0);
        relayout(sheet);
        ((com.baidu.mapapi.map.BaiduMap.OnMapClickListener) page).onMapClick(null);
        // Idles the main looper while advancing the clock one second, so delayed work posted by
        // the map tap runs before the sheet state is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The sheet behavior must report state 5 before the ask button is checked.
        org.junit.Assert.assertEquals(5, com.ralvadex.carmodel.widget.CarBottomSheetBehavior.from(sheet).getState());
        // Laid out again because the state change may have moved or rebound rows, and
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        relayout(sheet);
        android.view.View ask = sheet.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.carmodel_dealer_ask_seller);
        org.junit.Assert.assertEquals(android.view.View.VISIBLE, ask.getVisibility());
        ask.performClick();
        // The advisers appear in a dialog rather than an activity, so the texts are looked for
        // under the latest dialog's window instead of the page.
        DealerPagesSupport.awaitShows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "刘晓峰", "陈静");
    }

    /** The whole map (a tap on the map hides the sheet) moves the dealer off the centre by the page's map offset. */
    @Test
    public void wholeMapOffsetsTheDealer() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.openRoute(host,
                "ralvadex.yicheapp://drarono.app/xuanche.dealerdetail?type=1&id=2001&cityId=201&dealerId=10001&serialId=2001");
        DealerPagesSupport.awaitShows(page, "北京安驰汽车4S店");
        ((com.baidu.mapapi.map.BaiduMap.OnMapClickListener) page).onMapClick(null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        org.junit.Assert.assertEquals(5, com.ralvadex.carmodel.widget.CarBottomSheetBehavior.from(page.findViewById(R.id.carmodel_content_rlv)).getState());
        // presenter is a private field read by reflection; its selected vendor gives the dealer
        // position that the map offset is measured from.
        carmodel.presenter.DealerDetailPresenter presenter = org.robolectric.util.ReflectionHelpers.getField(page, "presenter");
        com.baidu.mapapi.map.MapView map = page.findViewById(R.id.carmodel_map_view);
        // Passes only when the centre's latitude is strictly greater than the dealer's, so the
        // camera target sits north of the dealer instead of on it.
        org.junit.Assert.assertTrue(map.getMap().getMapStatus().target.latitude > presenter.getSelectedVendor().getMapLat());
    }

    /**
     * Measures the view exactly at its current width and height and lays it out at its current
     * bounds, which makes a RecyclerView bind rows for a position just scrolled to without a real
     * frame.
     */
    private static void relayout(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(view.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(view.getHeight(), android.view.View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    @Test
    public void nearbyDealersMapListsTheCitysDealersNearestFirst() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.openRoute(host, "ralvadex.yicheapp://draronoApp/xuanche/nearByDealers");
        DealerPagesSupport.awaitShows(page, "北京安驰汽车4S店", "北京北辰汽车销售服务有限公司");
    }

    @Test
    public void nearbyDealerRowOpensTheDealer() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity map = DealerPagesSupport.openRoute(host, "ralvadex.yicheapp://draronoApp/xuanche/nearByDealers");
        DealerPagesSupport.awaitShows(map, "北京北辰汽车销售服务有限公司");
        // The map page, not the first host, is passed as host because the row click starts the
        // dealer page from it; the row's text joins the dealer type and name.
        Activity dealer = DealerPagesSupport.open(map, () -> DealerPagesSupport.clickText(map, "4S店-北京北辰汽车销售服务有限公司"));
        DealerPagesSupport.awaitShows(dealer, "北京北辰汽车销售服务有限公司", "北京市海淀区西三环北路72号");
        // The dealer page must still be open after loading, so a path that finishes it fails the
        // test.
        org.junit.Assert.assertFalse(dealer.isFinishing());
    }

    /** A listed dealer without a map position: its map navigation tap opens no map choice, and the page stays. */
    @Test
    public void nearbyDealerWithoutPositionOpensNoMap() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity map = DealerPagesSupport.openRoute(host, "ralvadex.yicheapp://draronoApp/xuanche/nearByDealers");
        DealerPagesSupport.awaitShows(map, "北京北辰汽车销售服务有限公司");
        // The adapter and the list are private fields of the map page, reached by reflection;
        // setAccessible is needed before get.
        java.lang.reflect.Field adapter = map.getClass().getDeclaredField("dealersAdapter");
        java.lang.reflect.Field rows = map.getClass().getDeclaredField("mRecyclerView");
        adapter.setAccessible(true);
        rows.setAccessible(true);
        ((com.ralvadex.carmodel.adapter.NearDealersAdapter) adapter.get(map)).getDealers().add(0, new com.google.gson.Gson().fromJson(
                "{\"dealerId\":\"10099\",\"dealerName\":\"北京无址汽车店\",\"mapLat\":\"\",\"mapLng\":\"\"}",
                com.ralvadex.carmodel.bean.NearDealersBean.ListBean.class));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) rows.get(map);
        // Row 0 is now the added dealer, whose mapLat and mapLng are empty; notifyDataSetChanged
        // makes the list rebind so that row appears.
        list.getAdapter().notifyDataSetChanged();
        DealerPagesSupport.awaitShows(map, "北京无址汽车店");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.carmodel_tv_dealer_map).performClick();
        // Also passes when no dialog was shown at all, since instanceof is false on null; it fails
        // only if the latest dialog is the external map chooser.
        org.junit.Assert.assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog()
                instanceof com.ralvadex.libcommon.widgets.dialog.ExternalMapDialog);
        org.junit.Assert.assertFalse(map.isFinishing());
    }

    @Test
    public void newsVendorCardOpensItsDealer() throws Exception {
        Activity host = DealerPagesSupport.host();
        // The news module's helper is the caller here; open catches the activity it starts,
        // whether it was started from the host or from the application.
        Activity dealer = DealerPagesSupport.open(host,
                () -> com.ralvadex.news.untils.LoginHelper.openSerialVendorPage(host, "安驰A3", "10001"));
        DealerPagesSupport.awaitShows(dealer, "北京安驰汽车4S店", "北京市朝阳区北四环东路18号");
        org.junit.Assert.assertFalse(dealer.isFinishing());
    }

    @Test
    public void nearbyDealersOfAPickedBrand() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity map = DealerPagesSupport.openRoute(host, "ralvadex.yicheapp://draronoApp/xuanche/nearByDealers");
        DealerPagesSupport.awaitShows(map, "北京安驰汽车4S店");
        // Tapping the brand name starts the brand picker from the map page, so the map is the host
        // whose started intent open reads.
        Activity brands = DealerPagesSupport.open(map, () -> map.findViewById(R.id.carmodel_tv_master_name).performClick());
        DealerPagesSupport.awaitShows(brands, "华骏");
        DealerPagesSupport.clickText(brands, "华骏");
        // Picking a brand finishes the picker and leaves its choice in the result intent.
        org.junit.Assert.assertTrue(brands.isFinishing());
        android.content.Intent picked = org.robolectric.Shadows.shadowOf(brands).getResultIntent();
        // Robolectric does not deliver activity results by itself, so the picker's result is
        // handed to the map page with the intent it was started for, which carries the request
        // code.
        org.robolectric.Shadows.shadowOf(map).receiveResult(
                org.robolectric.Shadows.shadowOf(map).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // the brand's dealers only: 北京安驰汽车4S店 sells no 华骏 series
        DealerPagesSupport.awaitShows(map, "华骏", "北京华骏汽车通州店");
        // Checked after awaitShows, so the list has already been reloaded for the brand before the
        // absence is asserted.
        DealerPagesSupport.assertNotShown(map, "北京安驰汽车4S店");
    }

    @Test
    public void salesAdviserSheetListsTheDealersAdvisers() throws Exception {
        Activity host = DealerPagesSupport.host();
        // The same dealer 10001 and series 2001 as the dealer-detail route, so the same advisers
        // are expected.
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.widget.dialog.AskSellerDialogActivity.createVendorIntent(host, "10001", "2001")));
        DealerPagesSupport.awaitShows(page, "北京安驰汽车4S店", "刘晓峰", "陈静");
    }

    @Test
    public void promotionDetailShowsItsTextAndCars() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.CarPromotionDetailActivity.createIntent(host, "7001")));
        DealerPagesSupport.awaitShows(page, "安驰A3限时优惠0.8万", "活动说明", "活动期间到店购买安驰A3享现金优惠0.8万元");
    }

    @Test
    public void importSeriesOfABrandAndTheirSources() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity series = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.ImportSerialListActivity.createIntent(host, "901", "奔驰")));
        DealerPagesSupport.awaitShows(series, "奔驰GLS");
        // Opened straight from the host with series 9101, not by tapping a row in the series list.
        Activity sources = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.ImportCarListActivity.newIntent(host, "9101", "奔驰GLS")));
        DealerPagesSupport.awaitShows(sources, "美规 2024款 GLS450 4MATIC 豪华型", "118.50", "黑色/棕色", "加版 2025款 GLS580 4MATIC 尊贵型", "145.80");
        // the ask-price bar at the foot opens the form with the first source's car
        BrowsePagesSupport.tap(sources.findViewById(R.id.carmodel_tv_ask_price));
        android.app.Dialog form = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The list row shows a region prefix before the style, while the form's car text holds the
        // style name alone.
        org.junit.Assert.assertEquals("2024款 GLS450 4MATIC 豪华型", ((android.widget.TextView) form.findViewById(R.id.carmodel_car_text)).getText().toString());
    }

    @Test
    public void importSourceDetailAsksItsPrice() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.ImportCarDetailActivity.buildIntent(host, "IS1001", "9101")));
        DealerPagesSupport.awaitShows(page, "天津港保税区", "手续齐全 可上全国牌照");
        BrowsePagesSupport.tap(page.findViewById(R.id.carmodel_ask_price_bottom));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.carmodel_edit_name)).setText("王先生");
        // a phone that is not a mobile number is refused before anything is sent
        ((android.widget.EditText) dialog.findViewById(R.id.carmodel_edit_phone)).setText("2391234567");
        dialog.findViewById(R.id.carmodel_subscription).performClick();
        // The refusal shows as a toast with this text.
        org.junit.Assert.assertEquals("请输入正确的手机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The backend's clue record must not hold the name yet, so nothing reached it.
        org.junit.Assert.assertFalse(com.ralvadex.libcommon.SharedTestSupport.get("/stub/import-clues").contains("王先生"));
        ((android.widget.EditText) dialog.findViewById(R.id.carmodel_edit_phone)).setText("13912345678");
        dialog.findViewById(R.id.carmodel_subscription).performClick();
        // Sending is asynchronous, so the backend's clue record is polled until both the phone and
        // the name appear.
        com.ralvadex.libcommon.SharedTestSupport.await(() -> {
            String clues = com.ralvadex.libcommon.SharedTestSupport.get("/stub/import-clues");
            return clues.contains("13912345678") && clues.contains("王先生");
        });
    }

    @Test
    public void importStylePickerReturnsThePickedStyle() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.ImportConditionsCarActivity.createIntent(host, "9101", "", "", true)));
        // Series 9101 is the same one whose sources were listed above, so both styles are
        // expected.
        DealerPagesSupport.awaitShows(page, "全部车款", "2024款 GLS450 4MATIC 豪华型", "2025款 GLS580 4MATIC 尊贵型");
        DealerPagesSupport.clickText(page, "2025款 GLS580 4MATIC 尊贵型");
        // Clicking a style sets the result before the page finishes; carName carries the displayed
        // style name.
        android.content.Intent result = org.robolectric.Shadows.shadowOf(page).getResultIntent();
        org.junit.Assert.assertEquals("2025款 GLS580 4MATIC 尊贵型", result.getStringExtra("carName"));
        org.junit.Assert.assertTrue(page.isFinishing());
    }

    @Test
    public void unknownPromotionShowsTheRetryCover() throws Exception {
        Activity host = DealerPagesSupport.host();
        // Promotion 7999, unlike 7001 above, has no detail on the backend, so the page falls back
        // to the retry cover.
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.CarPromotionDetailActivity.createIntent(host, "7999")));
        DealerPagesSupport.awaitShows(page, "重新加载");
        // The description heading of a loaded promotion must be absent, so a partly filled page
        // fails.
        DealerPagesSupport.assertNotShown(page, "活动说明");
    }
}
