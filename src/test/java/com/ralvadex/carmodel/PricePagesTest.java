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

    @Test
    public void invoicePricesOfASeries() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.InvoicePriceListActivity.buildIntentWithCity(host, "2001", "安驰A3", "", "", "201", "北京")));
        // the series' tickets in the city (cars, bare prices, cuts, invoice or none) and nearby cities' prices
        DealerPagesSupport.awaitShows(page, "2024款 1.5L 手动 舒适型", "8.48万", "0.50万", "查看发票", "未提供发票", "上海", "广州");
    }

    @Test
    public void invoiceDetail() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.InvoiceDetailActivity.createIntent(host, "60001", "2001", "安驰A3", "300101", "201")));
        // the invoice's car, purchase, prices and fees, the car's other tickets and recommended series
        DealerPagesSupport.awaitShows(page, "2024款 1.5L 手动 舒适型", "购于 2025-08", "8.48", "指导价 8.98", "0.75", "参考总价",
                "北辰星悦");
    }

    @Test
    public void ownersPricesOfASeriesCars() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.TransactionPriceAllCarsActivity.newIntent(host, "2001", "安驰A3", "201", 0, "北京")));
        // the series' cars by model year with their owners' average prices
        DealerPagesSupport.awaitShows(page, "2025款 2.0T 自动 旗舰型", "12.58万", "11.58万", "2条成交价", "2024款 1.5L 手动 舒适型");
    }
}
