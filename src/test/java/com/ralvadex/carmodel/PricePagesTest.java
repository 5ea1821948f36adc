package com.ralvadex.carmodel;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The price pages of a series: its used cars, the owners' prices and the invoice prices, opened by
 * their routes, from the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class PricePagesTest {

    @Before
    public void backend() throws Exception {
        DealerPagesSupport.start();
    }

    @Test
    public void usedCarsOfASeries() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.openRoute(host, "ralvadex.yicheapp://drarono.app/xuanche.usedcar?serialId=2001&serialName=安驰A3");
        DealerPagesSupport.awaitShows(page, "安驰A3 2019款 1.5L 自动舒适型", "6.58万", "2019年上牌 / 3.2万公里", "商家",
                "安驰A3 2017款 1.5L 手动标准型", "4.20万");
    }

    @Test
    public void ownersPricesHome() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.openRoute(host, "ralvadex.yicheapp://drarono.app/xuanche.transactionprice");
        // hot series first: their owners' price range, guide price range and number of prices
        DealerPagesSupport.awaitShows(page, "热门车型", "畅销车型", "安驰A3", "7.88-12.28万", "8.98-12.58万", "12条成交价", "北辰S7");
    }

    @Test
    public void invoicePricesHome() throws Exception {
        DealerPagesSupport.loadAppConfig();
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.openRoute(host, "ralvadex.yicheapp://draronoApp/xuanche/invoiceHomePage");
        // the configured counts and brands over the latest owners' tickets
        DealerPagesSupport.awaitShows(page, "发票价", "12580", "已上传发票", "查询车型发票价", "安驰", "龙腾",
                "安驰A3 2024款 1.5T 自动 豪华型", "查看发票");
    }
}
