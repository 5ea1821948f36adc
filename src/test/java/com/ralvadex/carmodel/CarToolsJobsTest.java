package com.ralvadex.carmodel;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarono.router.Router;
import com.ralvadex.carmodel.adapter.MarketNewCarPagerAdapter;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.view.activity.CarBigImageModeActivity;
import com.ralvadex.carmodel.view.activity.CarDescriptionListActivity;
import com.ralvadex.carmodel.view.activity.CarDescriptionListDetailActivity;
import com.ralvadex.carmodel.view.activity.CarImageCarStylePickActivity;
import com.ralvadex.carmodel.view.activity.CarImageColorPickActivity;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.view.activity.CarPickStyleAndColorActivity;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;
import com.ralvadex.carmodel.view.activity.CarSelectorDetailActivity;
import com.ralvadex.carmodel.view.activity.FiltrateLevelActivity;
import com.ralvadex.carmodel.view.activity.FiltrateSelectCarActivity;
import com.ralvadex.carmodel.view.activity.RankListActivity;
import com.ralvadex.carmodel.view.fragment.CarDescriptionListFragment;
import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.libcommon.services.BusinessService;
import com.ralvadex.libcommon.services.ModuleServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import carmodel.presenter.CityDao2;
import carmodel.presenter.LocationManager2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import static com.ralvadex.carmodel.BrowsePagesSupport.awaitShows;
import static com.ralvadex.carmodel.BrowsePagesSupport.open;
import static com.ralvadex.carmodel.BrowsePagesSupport.openRoute;
import static com.ralvadex.carmodel.BrowsePagesSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The car-model tools (album, photo viewers, calculator, city and car pickers, finder, guide,
 * rankings, new cars, car lists, the car-model service), each opened as the program opens it and
 * showing what the stand-in backend answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class CarToolsJobsTest {
    private static final String APP = "ralvadex.yicheapp://drarono.app/";
    private Activity host;

    @Before
    public void backend() throws Exception {
        BrowsePagesSupport.start();
        host = BrowsePagesSupport.host();
    }

    @Test
    public void seriesAlbumShowsTheExteriorAlbum() throws Exception {
        CarImageVideoVrActivity page = openRoute(host, APP + "xuanche.caralbum?ModelId=2001");
        awaitShows(page, "安驰A3 外观实拍", "8.98-12.58万");
        page.selectTab(6);
        awaitShows(page, "2025款 2.0T 自动 旗舰型 外观全景");
    }

    /** The album's style and colour pickers list the series' styles and colours; 全部车款 picks all, the close key closes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumStyleAndColourPickers() throws Exception {
        java.util.Map<String, String> filter = new java.util.HashMap<>();
        Activity styles = open(host, () -> host.startActivity(CarImageCarStylePickActivity.createIntent(host, "2001", filter)));
        awaitShows(styles, "2025款 2.0T 自动 旗舰型", "12.58万");
        tap(styles.findViewById(R.id.carmodel_tv_all_car));
        assertEquals(Activity.RESULT_OK, shadowOf(styles).getResultCode());
        Activity colours = open(host, () -> host.startActivity(CarImageColorPickActivity.createIntent(host, "2001", filter)));
        awaitShows(colours, "外观", "珍珠白", "曜石黑", "内饰", "米灰内饰");
        tap(colours.findViewById(R.id.carmodel_iv_cancel));
        assertTrue(colours.isFinishing());
    }

    /** An interior colour picked in the album's colour picker turns the album to the front-row photos. */
    @Test
    public void albumInteriorColourShowsTheFrontRow() throws Exception {
        CarImageVideoVrActivity page = openRoute(host, APP + "xuanche.caralbum?ModelId=2001");
        awaitShows(page, "安驰A3 外观实拍");
        Activity colours = open(page, () -> page.findViewById(R.id.carmodel_tv_color).performClick());
        awaitShows(colours, "米灰内饰");
        DealerPagesSupport.clickText(colours, "米灰内饰");
        // the picker's map crosses as a copy, as a device's parcel hands it over
        Intent picked = new Intent().putExtra("extra_data", new java.util.HashMap<>((java.util.Map<?, ?>) shadowOf(colours).getResultIntent().getSerializableExtra("extra_data")));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) page.findViewById(R.id.vp_content)).getCurrentItem());
    }

    /** Scrolling the album's atlas tab (the news module's) down hides the price bar; scrolling back up shows it. */
    @Test
    public void albumAtlasScrollHidesAndShowsThePriceBar() throws Exception {
        new com.ralvadex.news.NewsBundle().bind(RuntimeEnvironment.getApplication(), false);
        Router.addModules("news");
        CarImageVideoVrActivity page = openRoute(host, APP + "xuanche.caralbum?ModelId=2001");
        awaitShows(page, "8.98-12.58万");
        page.selectTab(3);
        awaitShows(page, "车辆外观细节");
        RecyclerView list = com.ralvadex.news.NewsDetailTestSupport.filledList(page.findViewById(R.id.carmodel_qa));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 60);
        View bar = page.findViewById(R.id.llXunDiJia);
        list.scrollBy(0, 40);
        assertEquals(View.GONE, bar.getVisibility());
        list.scrollBy(0, -40);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    /** No page of the app opens this picker (its presenter alone names it): opened by its own intent. */
    @Test
    public void styleAndColourPicker() throws Exception {
        awaitShows(open(host, () -> host.startActivity(CarPickStyleAndColorActivity.newIntent(host, "2001", new java.util.HashMap<String, String>()))),
                "在售", "珍珠白", "米灰内饰", "2025款 2.0T 自动 旗舰型", "指导价:12.58万");
    }

    @Test
    public void photoViewerShowsTheGroupsAndTheFirstPhoto() throws Exception {
        Activity page = openRoute(host, "ralvadex.yicheapp://draronoApp/xuanche/galleryAggregate?photoId=5001&modelId=2001&groupId=6");
        awaitShows(page, "外观", "前排", "图解", "1 | 3", "图片编辑", "8.98-12.58万");
    }

    @Test
    public void articlePhotoPagerCountsTheSeriesPhotos() throws Exception {
        awaitShows(open(host, () -> host.startActivity(CarBigImageModeActivity.newIntent(host, "5001", "2001"))), "1/15");
    }

    @Test
    public void calculatorPricesTheCar() throws Exception {
        Activity page = openRoute(host, APP + "xuanche.calculator?carCalCarId=300101&carCalCarSerialId=2001&carCalCarName=安驰A3");
        // guide price 8.98万; taxes and fees 7675 + 950 + 350 + 500
        awaitShows(page, "89,800", "9,475", "全款购车");
    }

    /** The fees and insurance items show their names; a tap on the third-party row offers its amounts, and the one chosen is priced. */
    @Test
    public void calculatorInsuranceAmountIsChosen() throws Exception {
        Activity page = openRoute(host, APP + "xuanche.calculator?carCalCarId=300101&carCalCarSerialId=2001&carCalCarName=安驰A3");
        awaitShows(page, "购置税", "交强险", "车船使用税");
        tap(page.findViewById(R.id.carmodel_rl_consist_insurance_price));
        RecyclerView items = page.findViewById(R.id.carmodel_rv_detail_insurance_info);
        awaitShows(items, "第三者责任险", "赔付额度 20万");
        tap(row(items, 0));
        RecyclerView amounts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.carmodel_rv_pop_choice);
        awaitShows(amounts, "100万");
        tap(row(amounts, 6));
        awaitShows(items, "赔付额度 100万");
    }

    /** The home tab's level filter: the SUV tile opens the SUV sizes, and the one picked counts the SUVs on sale. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void levelFilterCountsTheLevelPicked() throws Exception {
        Activity page = open(host, () -> host.startActivity(new Intent(host, FiltrateLevelActivity.class).putExtra("S_KEY_WHERE", 1)));
        awaitShows(page, "轿车", "SUV", "MPV", "皮卡", "有43款车符合条件");
        tap(page.findViewById(R.id.ll_select_suv));
        RecyclerView sizes = page.findViewById(R.id.recycle_level_list_view);
        awaitShows(sizes, "全部");
        tap(row(sizes, 0).findViewById(R.id.carmodel_textview_price));
        awaitShows(page, "有17款车符合条件");
    }

    /** The list's row at a position, scrolled to and laid out. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cityPickerListsTheCities() throws Exception {
        // the city table is filled when location starts (as at the app's start)
        LocationManager2.getInstance().stopLocation();
        LocationManager2.getInstance().startLocation();
        SharedTestSupport.await(() -> CityDao2.getInstance().getCityCount() > 0 ? true : null);
        Activity page = openRoute(host, "ralvadex.yicheapp://selectcar/province");
        awaitShows(page, "当前城市", "北京", "成都", "广州");
        // the title's search icon opens the search, which finds the city as it is typed
        Activity search = open(page, () -> page.findViewById(R.id.right_img_1).performClick());
        ((TextView) search.findViewById(R.id.et_car_city_search)).setText("成");
        awaitShows(search, "成都");
    }

    @Test
    public void carPickerListsTheMasterBrands() throws Exception {
        awaitShows(openRoute(host, "ralvadex.yicheapp://selectcar/selectcarbybrand"), "安驰", "北辰", "致远");
    }

    /** A tap on a brand row opens its series beside the list; a tap on a series row opens its cars. */
    @Test
    public void carSelectorBrandAndSeriesRowsTakeTaps() throws Exception {
        Activity page = open(host, () -> host.startActivity(CarSelectorActivity.createIntent(host, "", "car", 3, 1, 1)));
        awaitShows(page, "北辰");
        tapRow(page.findViewById(R.id.carmodel_car_list), "北辰");
        awaitShows(page.findViewById(R.id.detail_car_list), "北辰S7", "13.99-19.99万");
        tapRow(page.findViewById(R.id.detail_car_list), "北辰S7");
        Intent next = SharedTestSupport.await(() -> shadowOf(page).getNextStartedActivity());
        assertEquals(CarSelectorDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Touches the middle of the list row that shows the text, as a finger would. */
    private static void tapRow(RecyclerView list, String text) {
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (BrowsePagesSupport.texts(row).contains(text)) {
                float x = row.getWidth() / 2f;
                float y = row.getHeight() / 2f;
                row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void seriesStylesByYear() throws Exception {
        awaitShows(openRoute(host, "ralvadex.yicheapp://draronoApp/xuanche/selectcarbyserial?serialId=2001"),
                "2025款", "2.0T 自动 旗舰型", "12.58万", "2024款");
    }

    /** A series without styles: the page says there is none instead of staying blank. */
    @Test
    public void seriesWithoutStylesShowsTheEmptyState() throws Exception {
        awaitShows(openRoute(host, "ralvadex.yicheapp://draronoApp/xuanche/selectcarbyserial?serialId=2043"), "暂无数据", "重试");
    }

    @Test
    public void finderListsTheSeriesOnSale() throws Exception {
        Activity page = openRoute(host, APP + "xuanche.supercarselegate");
        awaitShows(page, "条件选车", "安驰A3", "共3款车符合条件", "北辰星悦");
        // with no ad slots for the conditions the list shows the cars alone and its spinner goes
        ViewGroup loading = page.findViewById(R.id.carmodel_fl_loading);
        SharedTestSupport.await(() -> loading.findViewById(R.id.loading_view) == null);
    }

    /** The finder the guide opens starts on the budget and type chosen: its labels show them and it lists the SUVs of that budget alone. */
    @Test
    public void guideHandsTheChosenBudgetAndTypeToTheFinder() throws Exception {
        Activity page = openRoute(host, "ralvadex.yicheapp://draronoApp/xuanche/guidance");
        TextView submit = page.findViewById(R.id.carmodel_tv_submit);
        ((CheckBox) page.findViewById(R.id.carmodel_cb_budget_3)).setChecked(true);
        assertFalse(submit.isEnabled());
        ((CheckBox) page.findViewById(R.id.carmodel_cb_level_2)).setChecked(true);
        assertTrue(submit.isEnabled());
        submit.performClick();

        Intent next = SharedTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(FiltrateSelectCarActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
        ActivityController<FiltrateSelectCarActivity> finder = Robolectric.buildActivity(FiltrateSelectCarActivity.class, next).setup();
        awaitShows(finder.get().findViewById(R.id.car_horizontal_selected_rlv), "15-20", "SUV");
        // its list is asked for p=15-20 and l=8: the SUVs whose prices reach into 15-20万, no sedan (安驰A3
        // leads the unfiltered list) and no SUV above (嘉禾ES8 from 22.98万)
        awaitShows(finder.get(), "条件选车", "安驰X5", "北辰S7", "华骏H9");
        List<String> shown = BrowsePagesSupport.texts(finder.get().findViewById(R.id.car_recyclerView));
        assertFalse(shown.toString(), shown.contains("安驰A3") || shown.contains("嘉禾ES8"));
        // leaving the finder puts its conditions back (the config is read again on another thread)
        List<ConfigBean> chosen = ConfigManager.getInstance().primaryConfigs;
        finder.pause().stop().destroy();
        SharedTestSupport.await(() -> ConfigManager.getInstance().primaryConfigs != chosen);
    }

    @Test
    public void rankingsListTheMonthsSales() throws Exception {
        Activity page = openRoute(host, APP + "xuanche.carrank");
        awaitShows(page, "26年11月", "安驰A3", "18230", "飞鸿F6", "15420");
        // each row is as high as its content, so the list's first screen holds more than one
        RecyclerView list = page.findViewById(R.id.carmodel_recycler_view);
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        assertTrue(list.getChildCount() + " rows on the first screen", list.getChildCount() > 1);
    }

    /** The SUV level opens its choices with their icons; all SUVs ranks the SUVs alone. */
    @Test
    public void rankingsOfTheSuvs() throws Exception {
        Router.buildWithUri(APP + "xuanche.carrank").go(host);
        ActivityController<RankListActivity> ranks = Robolectric.buildActivity(RankListActivity.class,
                SharedTestSupport.await(() -> shadowOf(host).getNextStartedActivity())).setup();
        Activity page = ranks.get();
        awaitShows(page, "安驰A3");
        page.findViewById(R.id.carmodel_rank_radiobutton_suv).performClick();
        PopupWindow choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        awaitShows(choices.getContentView(), "全部SUV", "紧凑型", "中大型");
        choices.getContentView().findViewById(R.id.carmodel_rank_radiobutton_1).performClick();
        // the SUVs alone, at one time (the list shown at first may be the answer kept from an earlier
        // start while the page still asks for it; that search is cancelled by the pick)
        RecyclerView sales = page.findViewById(R.id.carmodel_recycler_view);
        SharedTestSupport.await(() -> {
            List<String> shown = BrowsePagesSupport.texts(sales);
            return shown.containsAll(Arrays.asList("安驰X5", "12050", "北辰S7")) && !shown.contains("安驰A3");
        });
        // leaving the page cancels what it may still ask for, so no answer comes after the test
        ranks.pause().stop().destroy();
    }

    /** Leaving the rankings before the page's remote setting is read: the page goes without a fault. */
    @Test
    public void rankingsLeftAtOnce() throws Exception {
        Router.buildWithUri(APP + "xuanche.carrank").go(host);
        ActivityController<RankListActivity> ranks = Robolectric.buildActivity(RankListActivity.class,
                SharedTestSupport.await(() -> shadowOf(host).getNextStartedActivity()));
        // a fault the answer meets on the main thread would end the program: it goes to the thread's handler
        List<Throwable> faults = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, fault) -> faults.add(fault));
        try {
            // the setting's answer waits for the main thread, which runs again only once the page is gone
            ranks.create().start().resume().pause().stop().destroy();
            SharedTestSupport.settle();
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        assertTrue(faults.toString(), faults.isEmpty());
    }

    @Test
    public void newCarsOfTheMonth() throws Exception {
        Activity page = openRoute(host, APP + "xuanche.newcaronmarket");
        awaitShows(page, "12月", "安驰E1", "12月3日", "全新车型");
        // the month's three cars stand one under another in a phone's list
        ViewPager pager = page.findViewById(R.id.carmodel_market_newcar_content);
        RecyclerView cars = ((Fragment) ((MarketNewCarPagerAdapter) pager.getAdapter()).createItem(pager, pager.getCurrentItem()))
                .getView().findViewById(R.id.carmodel_market_car_rv);
        cars.scrollToPosition(0);
        cars.measure(View.MeasureSpec.makeMeasureSpec(cars.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        cars.layout(0, 0, cars.getWidth(), 640);
        assertEquals(3, cars.getChildCount());
    }

    @Test
    public void upcomingNewCars() throws Exception {
        Activity page = openRoute(host, APP + "xuanche.newcaronmarket");
        awaitShows(page, "即将上市");
        ((TabLayout) page.findViewById(R.id.carmodel_market_indicator)).getTabAt(0).select();
        ViewPager pager = page.findViewById(R.id.carmodel_market_newcar_content);
        Fragment upcoming = (Fragment) ((MarketNewCarPagerAdapter) pager.getAdapter()).createItem(pager, 0);
        awaitShows(SharedTestSupport.await(upcoming::getView), "森越S3", "预售价");
    }

    @Test
    public void carLists() throws Exception {
        awaitShows(openRoute(host, APP + "xuanche.cardescriptions"), "十万元家用车怎么选", "年轻人的第一台SUV");
    }

    @Test
    public void carListsStayOneListWhenTheScreenTurns() throws Exception {
        ActivityController<CarDescriptionListActivity> page = Robolectric.buildActivity(CarDescriptionListActivity.class,
                CarDescriptionListActivity.newIntent(host)).setup();
        awaitShows(page.get(), "十万元家用车怎么选");
        page.recreate();
        awaitShows(page.get(), "十万元家用车怎么选");
        int lists = 0;
        for (Fragment fragment : page.get().getSupportFragmentManager().getFragments()) {
            lists += fragment instanceof CarDescriptionListFragment ? 1 : 0;
        }
        assertEquals(1, lists);
    }

    @Test
    public void carListDetailThroughTheCarModelService() throws Exception {
        Activity page = open(host, () -> Router.callMethod().setServicePath(ModuleServiceManager.CAR_MODEL_SERVICE)
                .setMethodValue("openCarDescriptionDetail").addMethodParams("key_activity", host)
                .addMethodParams("key_newsId", "701").addMethodParams("sourceRequest", 0).execute());
        assertTrue(page instanceof CarDescriptionListDetailActivity);
        awaitShows(page, "十万元家用车怎么选", "预算", "空间大，油耗低", "安驰A3", "华骏H5");
    }

    @Test
    public void carModelServiceGivesTheCarModelTab() {
        BusinessService service = (BusinessService) ModuleServiceManager.getCarModelService();
        assertTrue(service.getHomeTabContainer() instanceof CarModelIndexFragment);
        assertTrue(service.getHomeTabContainer() instanceof Fragment);
    }
}
