/*
 * Loads the luxury ("GB") brand list through BrandListPresenter from the StubServer and compares
 * it with a list built straight from the server's data directory. That list keeps the masterbrands
 * records whose onSale and luxury are "true", sorted by initial. The test also checks the
 * presenter's initial index: "#" followed by each initial once, in list order.
 */
package com.ralvadex.carmodel;

import android.app.Application;

import com.google.gson.JsonObject;
import com.ralvadex.carmodel.HomeNewCarDataTest.Page;
import com.ralvadex.carmodel.bean.BrandListBean;
import com.ralvadex.libcommon.LibCommonConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import carmodel.presenter.BrandListPresenter;
import carmodel.presenter.HttpClientManager;
import server.Store;
import server.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The full brand list behind a home section's "more" cell: the luxury (GB) brands from the
 * stand-in backend, with the initials index the page shows beside them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BrandListDataTest {

    @BeforeClass
    public static void pointTheAppAtTheStandIn() throws Exception {
        // Set once for the class, before any request, so HttpClientManager targets the loopback
        // address on the port StubServer.start returns.
        System.setProperty(HttpClientManager.API_BASE, "http://127.0.0.1:" + StubServer.start(0));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void luxuryBrandListHoldsTheLuxuryBrandsByInitial() throws Exception {
        // The common library gets the application before the presenter is built.
        LibCommonConfig.setApplication(RuntimeEnvironment.getApplication());
        Page page = new Page();
        BrandListPresenter presenter = new BrandListPresenter(page);
        presenter.loadBrandList("BRANDS", false, "GB");

        // Blocks until the page receives the result tagged "BRANDS", the tag passed to
        // loadBrandList.
        List<BrandListBean> brands = (List<BrandListBean>) HomeNewCarDataTest.await(page, "BRANDS");
        List<JsonObject> luxury = Store.sort(Store.where(Store.where(new Store(StubServer.dataDir())
                .all("masterbrands"), "onSale", "true"), "luxury", "true"), "initial", false);
        assertEquals(luxury.size(), brands.size());
        // One slot for "#" plus at most one per brand, so the array can never overflow.
        String[] initials = new String[luxury.size() + 1];
        initials[0] = "#";
        int n = 1;
        for (int i = 0; i < luxury.size(); i++) {
            assertEquals(Store.str(luxury.get(i), "name"), brands.get(i).name);
            String initial = Store.str(luxury.get(i), "initial");
            // Equal initials appear in runs in the sorted list, so only a change adds an entry;
            // for initials G, G, K, W this gives ["#", "G", "K", "W"] with n = 4.
            if (!initial.equals(initials[n - 1])) {
                initials[n++] = initial;
            }
        }
        // copyOf drops the unused trailing slots before comparing.
        assertArrayEquals(java.util.Arrays.copyOf(initials, n), presenter.toInitialArray(brands));
    }
}
