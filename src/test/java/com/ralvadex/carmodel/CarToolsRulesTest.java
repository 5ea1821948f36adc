/*
 * Robolectric tests that open car-model tool routes through the router and check what each page
 * shows. The calculator for car 399999 and the description list for news 799 must both end on the
 * reload text, and the guide page keeps only the last budget ticked.
 */
package com.ralvadex.carmodel;

import android.app.Activity;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralvadex.carmodel.BrowsePagesSupport.awaitShows;
import static com.ralvadex.carmodel.BrowsePagesSupport.openRoute;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules and error paths of the car-model tools: a car or car list the backend lacks shows the
 * failure cover with its reload, the guide's budgets exclude each other.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class CarToolsRulesTest {
    /**
     * Built fresh before each test; it is the activity the routes are started from.
     */
    private Activity host;

    @Before
    public void backend() throws Exception {
        BrowsePagesSupport.start();
        host = BrowsePagesSupport.host();
    }

    @Test
    public void calculatorOfAnUnknownCarOffersAReload() throws Exception {
        awaitShows(openRoute(host, "ralvadex.yicheapp://drarono.app/xuanche.calculator?carCalCarId=399999&carCalCarSerialId=2001"), "重新加载");
    }

    @Test
    public void carListTheBackendLacksOffersAReload() throws Exception {
        awaitShows(openRoute(host, "ralvadex.yicheapp://drarono.app/xuanche.cardescription.detail?newsId=799"), "重新加载");
    }

    @Test
    public void guideTakesOneBudget() throws Exception {
        Activity page = openRoute(host, "ralvadex.yicheapp://draronoApp/xuanche/guidance");
        CheckBox first = page.findViewById(R.id.carmodel_cb_budget_1);
        CheckBox third = page.findViewById(R.id.carmodel_cb_budget_3);
        first.setChecked(true);
        third.setChecked(true);
        // Ticking the third box clears the first, so at most one budget stays checked.
        assertFalse(first.isChecked());
        assertTrue(third.isChecked());
        // With only a budget chosen, submit stays disabled.
        assertFalse(page.findViewById(R.id.carmodel_tv_submit).isEnabled());
    }
}
