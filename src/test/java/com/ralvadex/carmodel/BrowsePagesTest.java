package com.ralvadex.carmodel;

import android.app.Activity;
import android.content.Intent;

import com.ralvadex.carmodel.view.activity.BrandListActivity;
import com.ralvadex.carmodel.view.activity.HomeCarDeatilActivity;
import com.ralvadex.carmodel.view.activity.SerialListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.mf.app.activity.MainActivity;

import static com.ralvadex.carmodel.BrowsePagesSupport.awaitShows;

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
    }

    @Test
    public void homeShellShowsTheCarModelTab() throws Exception {
        Intent intent = new Intent().putExtra(MainActivity.EXTRA_TAB, "carmodel");
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // the new-car tab: hot series, master brands by initial, the filtered series with their cars
        awaitShows(main, "新车", "新能源", "豪华品牌", "安驰A3", "北辰S7", "共3款车符合条件");
    }

    @Test
    public void luxuryBrandList() throws Exception {
        Activity host = BrowsePagesSupport.host();
        Activity page = BrowsePagesSupport.open(host, () -> host.startActivity(BrandListActivity.createIntent(host, BrandListActivity.Type.GB)));
        awaitShows(page, "冠途", "凯岚", "铭途", "威翔");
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
}
