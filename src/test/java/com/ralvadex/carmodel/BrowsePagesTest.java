package com.ralvadex.carmodel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.FragmentViewPagerAdapter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.params.ParamsActivity;
import com.ralvadex.carmodel.view.activity.BrandListActivity;
import com.ralvadex.carmodel.view.activity.CarParamActivity;
import com.ralvadex.carmodel.view.activity.CarImageParamsCompareActivity;
import com.ralvadex.carmodel.view.activity.CarModelSimpleParamActivity;
import com.ralvadex.carmodel.view.activity.HomeCarDeatilActivity;
import com.ralvadex.carmodel.view.activity.RankListActivity;
import com.ralvadex.carmodel.view.activity.SerialListActivity;
import com.ralvadex.carmodel.view.activity.SummarizeActivity;
import com.ralvadex.carmodel.view.fragment.CarAppraiseFragment;
import com.ralvadex.carmodel.view.fragment.CarModelSimpleParamFragment;
import com.ralvadex.carmodel.view.fragment.CarStyleDetailFragment;
import com.ralvadex.carmodel.view.fragment.RankReducePriceFragment;
import com.ralvadex.carmodel.widget.param.cellview.CarCompareTitleItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import carmodel.presenter.CompareCarCache;
import cn.mf.app.activity.MainActivity;

import static com.ralvadex.carmodel.BrowsePagesSupport.awaitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The car-model browsing pages (home tab, brands, series, cars), opened as the program opens them,
 * showing the stand-in backend's records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class BrowsePagesTest {

    @Before
    public void backend() throws Exception {
        BrowsePagesSupport.start();
        // the basket lives in the app's database, which the tests of this class share
        CompareCarCache.getInstance().clearAllCompare();
    }

    /** The pages' requests end within the test: none answers in the next one. */
    @After
    public void settle() throws Exception {
        com.ralvadex.libcommon.SharedTestSupport.settle();
    }

    @Test
    public void homeShellShowsTheCarModelTab() throws Exception {
        Intent intent = new Intent().putExtra(MainActivity.EXTRA_TAB, "carmodel");
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // the new-car tab: hot series, master brands by initial, the filtered series with their cars
        awaitShows(main, "新车", "新能源", "豪华品牌", "安驰A3", "北辰S7", "共3款车符合条件");
        // the tiles come from the backend, each with the route it opens (the texts' walk left the lists at their ends)
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(main.getWindow().getDecorView()));
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof android.support.v7.widget.RecyclerView) {
                ((android.support.v7.widget.RecyclerView) v).scrollToPosition(0);
            }
            for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Activity finder = BrowsePagesSupport.open(main, () -> BrowsePagesSupport.tap(main.findViewById(R.id.carmodel_jelly_ll1)));
        assertEquals(com.ralvadex.carmodel.view.activity.FiltrateSelectCarActivity.class, finder.getClass());
        // 降价提醒 opens the rankings on their price-cut tab, not the alert form without a series
        assertEquals("降价提醒", ((TextView) main.findViewById(R.id.carmodel_jelly_text5)).getText().toString());
        Activity rank = BrowsePagesSupport.open(main, () -> BrowsePagesSupport.tap(main.findViewById(R.id.carmodel_jelly_ll5)));
        assertEquals(RankListActivity.class, rank.getClass());
        assertEquals("3", String.valueOf(rank.getIntent().getExtras().get("type")));
        android.support.v4.view.ViewPager pages = rank.findViewById(R.id.carmodel_rank_vp_content);
        com.ralvadex.libcommon.SharedTestSupport.await(() -> pages.getAdapter());
        assertTrue(((FragmentViewPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()) instanceof RankReducePriceFragment);
    }

    @Test
    public void luxuryBrandList() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.open(host, () -> host.startActivity(BrandListActivity.createIntent(host, BrandListActivity.Type.GB)));
        awaitShows(page, "冠途", "凯岚", "铭途", "威翔");
    }

    @Test
    public void luxuryBrandListsLastLetterAtTheFootOfItsIndexBar() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.open(host, () -> host.startActivity(BrandListActivity.createIntent(host, BrandListActivity.Type.GB)));
        awaitShows(page, "冠途", "凯岚", "铭途", "威翔");
        // the bar was laid out with its 27 default letters before the brands' initials came
        View bar = page.findViewById(R.id.qi_brand_list);
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, bar.getHeight() - 2, 0));
        assertEquals("W", ((TextView) page.findViewById(R.id.tv_toast_brand_list)).getText().toString());
    }

    @Test
    public void brandsSeries() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.open(host, () -> host.startActivity(SerialListActivity.newIntent(host, "101", "安驰", 0)));
        awaitShows(page, "安驰", "安驰A3", "安驰X5", "安驰新能源", "安驰E1");
    }

    @Test
    public void homeEntrysCars() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.open(host, () -> host.startActivity(new Intent(host, HomeCarDeatilActivity.class)
                .putExtra(HomeCarDeatilActivity.EXTRA_CAR_IDS, "300101,300102,300103").putExtra(HomeCarDeatilActivity.EXTRA_CAR_NAME, "安驰A3")));
        awaitShows(page, "安驰A3", "2025款", "2025款 2.0T 自动 旗舰型", "12.58万", "2024款 1.5L 手动 舒适型", "1.5T");
    }

    private static final String ROUTE = "ralvadex.yicheapp://drarono.app/";

    @Test
    public void seriesPage() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.openRoute(host, ROUTE + "xuanche.zongshu?id=2001&serialName=安驰A3");
        // the head (name, guide price, dealers), the tabs the head's labels list, the summary's cars by year
        awaitShows(page, "安驰A3", "指导价:8.98-12.58万", "7", "综述", "经销商", "2025款 2.0T 自动 旗舰型", "2024款 1.5L 手动 舒适型");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void oldSeriesSummary() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.open(host, () -> host.startActivity(SummarizeActivity.newIntent(host, "201", "2001")));
        // the series' cars of its latest year on sale, by engine, and the bottom bar of an on-sale series
        awaitShows(page, "2025", "2024", "2.0T", "2025款 2.0T 自动 旗舰型", "12.58万", "询底价");
        // the first visit's guide is its picture over the page, which shows through the guide's window
        assertEquals(0, ((BitmapDrawable) ShadowDialog.getLatestDialog().getWindow().getDecorView().getBackground()).getBitmap().getPixel(0, 0));
    }

    /** Opened on its reviews (type 2), the summary shows the series' reviews under the third tab; the second shows its articles. */
    @Test
    public void oldSeriesSummaryOpensOnItsReviews() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.open(host, () -> host.startActivity(SummarizeActivity.newIntent(host, "201", "2001").putExtra("type", 2)));
        awaitShows(page, "点评");
        android.support.v4.view.ViewPager pages = page.findViewById(R.id.vp_content);
        FragmentViewPagerAdapter adapter = (FragmentViewPagerAdapter) pages.getAdapter();
        assertTrue(adapter.getItem(pages.getCurrentItem()) instanceof CarAppraiseFragment);
        awaitShows(adapter.getItem(2).getView(), "老赵看车");
        pages.setCurrentItem(1, true);
        awaitShows(adapter.getItem(1).getView(), "安驰A3深度试驾：1.5T够不够用");
    }

    @Test
    public void carStyleDetail() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.openRoute(host, ROUTE + "xuanche.cardetail?carId=300102");
        awaitShows(page, "2024款 1.5T 自动 豪华型", "10.78万");
    }

    /** The car style detail fragment gives each of its three tabs (推荐, 降价最多, 距离最近) a dealer list page. */
    @Test
    public void carStyleDetailFragmentHasAPagePerTab() throws Exception {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        CarStyleDetailFragment fragment = CarStyleDetailFragment.newInstance("300102", "201", 0);
        // added without a container: its placeholder layout (a flat list of its views) is not laid out
        host.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        android.support.v4.view.ViewPager pages = fragment.getView().findViewById(R.id.carmodel_viewpager);
        assertEquals(3, pages.getAdapter().getCount());
    }

    /** A compared car's title item: a tap on its add-compare button is reported and shows the car added. */
    @Test
    public void compareTitleItemsAddButtonReportsTheTap() throws Exception {
        int[] added = {-1};
        CarCompareTitleItemView item = new CarCompareTitleItemView(BrowsePagesSupport.host(), new CarCompareTitleItemView.OnCarCompareActionListener() {
            @Override public void onAddCompare(int indexOfHead) { added[0] = indexOfHead; }
            @Override public void onDeleteCar(int indexOfHead, CarSummary summary) { }
            @Override public void onItemClick(int indexOfHead, CarSummary summary) { }
        });
        item.setIndexInHead(1);
        CarSummary car = new CarSummary();
        car.setCarId("300101");
        car.setName("1.5L 手动 舒适型");
        car.setYear("2024");
        item.setCarCompareData(car);
        item.findViewById(R.id.add_compare).performClick();
        assertEquals(1, added[0]);
        assertEquals("已加", ((TextView) item.findViewById(R.id.add_compare)).getText().toString());
    }

    /** A car the backend does not know: the page shows its failure cover with the reload button. */
    @Test
    public void unknownCarStyleShowsTheFailureCover() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.openRoute(host, ROUTE + "xuanche.cardetail?carId=399999");
        awaitShows(page, "加载失败，请稍后重试", "重新加载");
    }

    @Test
    public void compareBasketListsTheSavedCars() throws Exception {
        CarSummary car = new CarSummary();
        car.setCarId("300103");
        car.setName("2.0T 自动 旗舰型");
        car.setYear("2025");
        CompareCarCache.getInstance().saveCarCompare(car, "2001", "安驰A3", null, true);
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.openRoute(host, ROUTE + "xuanche.compare");
        awaitShows(page, "2.0T 自动 旗舰型", "开始对比(1)");
    }

    /** The basket's picture tab shows its two cars' covers; the back key closes the basket. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void compareBasketsPictureTab() throws Exception {
        for (String[] c : new String[][]{{"300101", "1.5L 手动 舒适型", "2024"}, {"300103", "2.0T 自动 旗舰型", "2025"}}) {
            CarSummary car = new CarSummary();
            car.setCarId(c[0]);
            car.setName(c[1]);
            car.setYear(c[2]);
            CompareCarCache.getInstance().saveCarCompare(car, "2001", "安驰A3", null, true);
        }
        Activity basket = BrowsePagesSupport.openRoute(BrowsePagesSupport.host(), ROUTE + "xuanche.compare");
        awaitShows(basket, "开始对比(2)", "图片对比");
        DealerPagesSupport.clickText(basket, "图片对比");
        TextView first = basket.findViewById(R.id.first_car_info);
        TextView second = basket.findViewById(R.id.second_car_info);
        com.ralvadex.libcommon.SharedTestSupport.await(() -> first.length() > 0 && second.length() > 0 ? true : null);
        // Newest first; two cars saved within one second keep either order.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("安驰A3 2024款 1.5L 手动 舒适型", "安驰A3 2025款 2.0T 自动 旗舰型")),
                new java.util.HashSet<>(java.util.Arrays.asList(first.getText().toString(), second.getText().toString())));
        BrowsePagesSupport.tap(basket.findViewById(R.id.carmodel_title_back));
        assertTrue(basket.isFinishing());
    }

    /** A new list of pages handed to the basket's pager can be shown. */
    @Test
    public void compareBasketsPagerTakesANewListOfPages() throws Exception {
        Activity basket = BrowsePagesSupport.openRoute(BrowsePagesSupport.host(), ROUTE + "xuanche.compare");
        android.support.v4.view.ViewPager pager = basket.findViewById(R.id.carmodel_view_pager);
        com.ralvadex.carmodel.adapter.CarComparePagerAdapter adapter = (com.ralvadex.carmodel.adapter.CarComparePagerAdapter) pager.getAdapter();
        adapter.setFragments(java.util.Arrays.asList(adapter.getItem(0), adapter.getItem(1), new android.support.v4.app.Fragment()));
        pager.setCurrentItem(2, false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void imageCompareOfTwoCars() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.open(host, () -> host.startActivity(CarImageParamsCompareActivity.newIntent(host, "300101", "300104")));
        // the parts both cars have photos of, named by the cars
        awaitShows(page, "安驰A3 2024款 1.5L 手动 舒适型", "安驰X5 2024款 1.5L 手动 舒适型", "外观", "前排");
    }

    @Test
    public void fullParametersOfASeries() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.openRoute(host, ROUTE + "xuanche.fullparam?serialId=2001&serialName=安驰A3");
        // the groups' rows with each car's value
        awaitShows(page, "发动机", "1.5L 113马力 L4", "2.0T 150马力 L4", "7挡双离合", "倒车影像");
    }

    /** A car pinned in front keeps the first column when another car is taken off: its head stays over its values. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pinnedCarStaysFirstWhenAnotherIsRemoved() throws Exception {
        Activity page = BrowsePagesSupport.openRoute(BrowsePagesSupport.host(), ROUTE + "xuanche.fullparam?serialId=2001&serialName=安驰A3");
        awaitShows(page, "发动机", "1.5L 113马力 L4", "2.0T 150马力 L4");
        android.support.v7.widget.RecyclerView heads = page.findViewById(R.id.view_header_colunms);
        String pinned = name(head(heads, 1));
        BrowsePagesSupport.tap(head(heads, 1).findViewById(R.id.tv_fixed));
        BrowsePagesSupport.tap(head(heads, 2).findViewById(R.id.delete_car));
        assertEquals(2, heads.getAdapter().getItemCount());
        assertEquals(pinned, name(head(heads, 0)));
    }

    /** The table's head at the position, scrolled into sight. */
    private static View head(android.support.v7.widget.RecyclerView heads, int position) {
        heads.scrollToPosition(position);
        heads.measure(View.MeasureSpec.makeMeasureSpec(heads.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(heads.getHeight(), View.MeasureSpec.EXACTLY));
        heads.layout(heads.getLeft(), heads.getTop(), heads.getRight(), heads.getBottom());
        return heads.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View head) {
        return ((TextView) head.findViewById(R.id.car_txt)).getText().toString().trim();
    }

    /** With the rows equal for all cars hidden, each catalog entry still leads to its group's header. */
    @Test
    public void catalogLeadsToTheGroupsWithEqualRowsHidden() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.openRoute(host, ROUTE + "xuanche.fullparam?serialId=2001&serialName=安驰A3");
        awaitShows(page, "发动机", "倒车影像");
        BrowsePagesSupport.tap(page.findViewById(R.id.view_header_title));
        awaitShows(page, "取消隐藏");
        com.ralvadex.carmodel.widget.param.CarModelParamView params = page.findViewById(R.id.param_view);
        android.util.SparseArray<String> groups = params.getSections();
        assertTrue(groups.size() > 1);
        for (int i = 0; i < groups.size(); i++) {
            assertEquals(groups.valueAt(i), 2, params.getContentView().getAdapter().getItemViewType(params.getSectionIndex(i)));
        }
    }

    /** Every series the app lists has its cars' parameters; one without cars shows the empty state. */
    @Test
    public void fullParametersOfOtherSeries() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.openRoute(host, ROUTE + "xuanche.fullparam?serialId=2007&serialName=晨星C5");
        awaitShows(page, "中型车", "2.0T 190马力 L4", "7挡双离合", "4880");
        // the rows stand on the screen, not pushed below it
        assertTrue(page.findViewById(R.id.rv_videos).getGlobalVisibleRect(new Rect()));
        Activity empty = BrowsePagesSupport.openRoute(host, ROUTE + "xuanche.fullparam?serialId=2043&serialName=安驰A1");
        awaitShows(empty, "暂无车款参数");
        assertTrue(empty.findViewById(com.ralvadex.libcommon.R.id.tv_loading_tips).getGlobalVisibleRect(new Rect()));
    }

    /** The page built again from its saved state (a turned screen) holds one parameter table, not the restored one and a new one. */
    @Test
    public void fullParametersRebuiltHoldOneTable() throws Exception {
        Activity host = BrowsePagesSupport.host();
        ActivityController<CarParamActivity> page = Robolectric.buildActivity(CarParamActivity.class,
                CarParamActivity.createIntent(host, "2007", "晨星C5", null)).setup();
        awaitShows(page.get(), "中型车", "7挡双离合");
        page.recreate();
        FragmentManager fragments = page.get().getSupportFragmentManager();
        fragments.executePendingTransactions();
        assertEquals(1, fragments.getFragments().stream().filter(f -> f.getId() == R.id.rl_root_container).count());
        awaitShows(page.get(), "中型车", "7挡双离合");
    }

    @Test
    public void simpleParametersOfASeriesWithoutOverview() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.open(host, () -> host.startActivity(CarModelSimpleParamActivity.createIntent(host, "2001", "安驰A3")));
        // no overview for this series: the full table alone
        awaitShows(page, "变速箱", "5挡手动", "7挡双离合");
    }

    /** The overview's base-info card with three entries (the stand-in serves no overview): each is shown. */
    @Test
    public void simpleParameterCardOfThreeEntries() throws Exception {
        Activity host = BrowsePagesSupport.host();
        com.ralvadex.carmodel.adapter.SimpleParamAdapter adapter = new com.ralvadex.carmodel.adapter.SimpleParamAdapter(host);
        adapter.setItems(java.util.Collections.singletonList(new com.google.gson.Gson().fromJson(
                "{\"type_id\":1,\"baseInfo\":[{\"data\":\"紧凑型车\"},{\"data\":\"5座\"},{\"data\":\"8.98万\"}]}",
                com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoListBeen.class)));
        android.support.v7.widget.RecyclerView list = new android.support.v7.widget.RecyclerView(host);
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        awaitShows(host, "紧凑型车", "5座", "8.98万");
    }

    /** The overview's view made again (detached and attached, as in a pager) gets its list back. */
    @Test
    public void simpleParametersOverviewRecreatedKeepsItsList() throws Exception {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        CarModelSimpleParamFragment overview = CarModelSimpleParamFragment.newInstance("2001", "安驰A3");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, overview).commitNow();
        host.getSupportFragmentManager().beginTransaction().detach(overview).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(overview).commitNow();
        android.support.v7.widget.RecyclerView list = overview.getView().findViewById(R.id.recy_view);
        assertTrue(list.getLayoutManager() != null && list.getAdapter() != null);
    }

    @Test
    public void compareResultOfTheBasketsCars() throws Exception {
        for (String[] c : new String[][]{{"300101", "1.5L 手动 舒适型", "2024"}, {"300103", "2.0T 自动 旗舰型", "2025"}}) {
            CarSummary car = new CarSummary();
            car.setCarId(c[0]);
            car.setName(c[1]);
            car.setYear(c[2]);
            CompareCarCache.getInstance().saveCarCompare(car, "2001", "安驰A3", null, true);
        }
        Activity host = BrowsePagesSupport.host();
        Activity basket = BrowsePagesSupport.openRoute(host, ROUTE + "xuanche.compare");
        awaitShows(basket, "开始对比(2)");
        Activity result = BrowsePagesSupport.open(basket, () -> basket.findViewById(R.id.compare_view).performClick());
        // the two cars' values side by side
        awaitShows(result, "变速箱", "5挡手动", "7挡双离合", "1.5L 113马力 L4", "2.0T 150马力 L4");
    }

    @Test
    public void parameterCompareOfASeries() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.open(host, () -> host.startActivity(ParamsActivity.createIntent(host)));
        // the series' cars with their prices on top, the year and gearbox conditions, the rows with each car's value
        awaitShows(page, "2024款 1.5T 自动 精英型", "2025款 2.0T 自动 旗舰型", "19.98万元", "2025款", "发动机", "2.0T 231马力 L4", "8挡手自一体");
    }

    /** A top condition keeps the cars it names: the 2025 models alone. */
    @Test
    public void parameterCompareConditionKeepsItsCars() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.open(host, () -> host.startActivity(ParamsActivity.createIntent(host)));
        awaitShows(page, "2024款 1.5T 自动 精英型", "2025款");
        DealerPagesSupport.clickText(page, "2025款");
        awaitShows(page, "2025款 2.0T 自动 旗舰型", "2.0T 231马力 L4");
        DealerPagesSupport.assertNotShown(page, "2024款 1.5T 自动 精英型");
    }

    /** A parameter's filter sheet keeps the cars that have it; 清空 among the chosen filters brings all back. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void parameterFilterIsClearedFromTheChosenFilters() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.open(host, () -> host.startActivity(ParamsActivity.createIntent(host)));
        awaitShows(page, "2024款 1.5T 自动 精英型", "倒车影像");
        DealerPagesSupport.clickText(page, "倒车影像");
        BrowsePagesSupport.tap(latestPopup().findViewById(R.id.tv_config));
        awaitShows(page, "2025款 2.0T 自动 旗舰型");
        DealerPagesSupport.assertNotShown(page, "2024款 1.5T 自动 精英型");
        BrowsePagesSupport.tap(page.findViewById(R.id.carmodel_tv_config_preference));
        BrowsePagesSupport.tap(latestPopup().findViewById(R.id.tv_clear_config));
        awaitShows(page, "2024款 1.5T 自动 精英型", "2025款 2.0T 自动 旗舰型");
    }

    private static View latestPopup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A series the backend does not know: the series page shows its failure cover. */
    @Test
    public void unknownSeriesShowsTheFailureCover() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.openRoute(host, ROUTE + "xuanche.zongshu?id=2999&serialName=X");
        awaitShows(page, "网络不给力，请检查网络设置", "重新加载");
    }

    /** Two cars with no photo position in common: nothing to compare, the page offers to leave. */
    @Test
    public void imageCompareWithoutCommonPhotosIsEmpty() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.open(host, () -> host.startActivity(CarImageParamsCompareActivity.newIntent(host, "300101", "300106")));
        awaitShows(page, "暂无对比信息", "退出");
    }

    /** One car in the basket: comparing needs two, so the button only says so. */
    @Test
    public void compareNeedsTwoCars() throws Exception {
        CarSummary car = new CarSummary();
        car.setCarId("300101");
        car.setName("1.5L 手动 舒适型");
        car.setYear("2024");
        CompareCarCache.getInstance().saveCarCompare(car, "2001", "安驰A3", null, true);
        Activity host = BrowsePagesSupport.host();
        Activity basket = BrowsePagesSupport.openRoute(host, ROUTE + "xuanche.compare");
        awaitShows(basket, "开始对比(1)");
        basket.findViewById(R.id.compare_view).performClick();
        // lets the bound click listener take clicks again (it re-enables itself on the main looper)
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        org.junit.Assert.assertEquals("最少对比2个车款", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(basket).getNextStartedActivity());
    }

    @Test
    public void priceListOfASeries() throws Exception {
        Activity host = BrowsePagesSupport.host();
        // as the series summary's "all cars" cell opens it
        Activity page = BrowsePagesSupport.open(host, () -> host.startActivity(new Intent(host, com.ralvadex.carmodel.view.activity.CarPriceActivity.class)
                .putExtra("serialId", "2001").putExtra("csid", "2001").putExtra("cityid", "201")));
        // prices come as numbers in 万, the page adds the unit
        awaitShows(page, "在售", "2.0T 自动 旗舰型", "1.5L 手动 舒适型", "12.58万起", "12.58万");
        // the compare key opens the compare basket
        BrowsePagesSupport.tap(page.findViewById(R.id.rl_car_pk));
        assertEquals(com.ralvadex.carmodel.view.activity.CarCompareActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The page's own launch helper hands it the series and city. */
    @Test
    public void priceListByItsLaunchHelper() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.open(host, () -> com.ralvadex.carmodel.view.activity.CarPriceActivity.launch(host, "2001", "2001", "201"));
        awaitShows(page, "在售", "2.0T 自动 旗舰型", "12.58万起");
    }
}
