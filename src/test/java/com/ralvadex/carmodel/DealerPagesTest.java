package com.ralvadex.carmodel;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The dealer pages: a dealer of a series opened by its route shows the dealer, its advisers and
 * promotions from the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class DealerPagesTest {

    @Before
    public void backend() throws Exception {
        DealerPagesSupport.start();
    }

    @Test
    public void dealerDetailShowsTheDealerItsAdvisersAndPromotions() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.openRoute(host,
                "ralvadex.yicheapp://drarono.app/xuanche.dealerdetail?type=1&id=2001&cityId=201&dealerId=10001&serialId=2001");
        DealerPagesSupport.awaitShows(page, "北京安驰汽车4S店", "刘晓峰", "安驰A3限时优惠0.8万");
    }

    @Test
    public void nearbyDealersMapListsTheCitysDealersNearestFirst() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.openRoute(host, "ralvadex.yicheapp://draronoApp/xuanche/nearByDealers");
        DealerPagesSupport.awaitShows(page, "北京安驰汽车4S店", "北京北辰汽车销售服务有限公司");
    }
}
