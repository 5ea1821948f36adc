/*
 * Drives the series price pages end to end in Robolectric. It covers used cars, owners'
 * transaction prices, invoice prices with their detail, picture, search, upload form and
 * saved-invoice listing, and the price-ask exit prompt. DealerPagesSupport.start runs before each
 * test. Each test then takes a host activity and opens the page by route, by explicit intent or by
 * a static start method, usually through DealerPagesSupport.open, and waits with awaitShows until
 * the listed texts are on screen. Some tests go on to tap views and check the outcome through
 * Robolectric shadows: the next started activity, the latest dialog or toast, or whether the page
 * is finishing.
 */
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

    /**
     * Runs before every test, unlike the once-per-class setup of the data tests.
     */
    @Before
    public void backend() throws Exception {
        DealerPagesSupport.start();
    }

    @Test
    public void usedCarsOfASeries() throws Exception {
        Activity host = DealerPagesSupport.host();
        // The route carries the series id and name as query parameters. The awaited texts are two
        // used cars with their prices, a registration-and-mileage line and a seller label.
        Activity page = DealerPagesSupport.openRoute(host, "ralvadex.yicheapp://drarono.app/xuanche.usedcar?serialId=2001&serialName=安驰A3");
        DealerPagesSupport.awaitShows(page, "安驰A3 2019款 1.5L 自动舒适型", "6.58万", "2019年上牌 / 3.2万公里", "商家",
                "安驰A3 2017款 1.5L 手动标准型", "4.20万");
        // The back key must finish the page.
        BrowsePagesSupport.tap(page.findViewById(R.id.carmodel_list_used_car_layout_back));
        org.junit.Assert.assertTrue(page.isFinishing());
    }

    @Test
    public void ownersPricesHome() throws Exception {
        Activity host = DealerPagesSupport.host();
        // Opened by route with no parameters, so the home shows its own hot and best-selling
        // lists.
        Activity page = DealerPagesSupport.openRoute(host, "ralvadex.yicheapp://drarono.app/xuanche.transactionprice");
        // hot series first: their owners' price range, guide price range and number of prices
        DealerPagesSupport.awaitShows(page, "热门车型", "畅销车型", "安驰A3", "7.88-12.28万", "8.98-12.58万", "12条成交价", "北辰S7");
    }

    @Test
    public void invoicePricesHome() throws Exception {
        // The page shows configured counts and brands, so the app config is loaded before it
        // opens.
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
        // buildIntentWithCity gets the series id and name, two empty strings, city id 201 and the
        // city name. The awaited texts include one ticket with an invoice and one without.
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.InvoicePriceListActivity.buildIntentWithCity(host, "2001", "安驰A3", "", "", "201", "北京")));
        // the series' tickets in the city (cars, bare prices, cuts, invoice or none) and nearby cities' prices
        DealerPagesSupport.awaitShows(page, "2024款 1.5L 手动 舒适型", "8.48万", "0.50万", "查看发票", "未提供发票", "上海", "广州");
    }

    @Test
    public void invoiceDetail() throws Exception {
        Activity host = DealerPagesSupport.host();
        // The intent carries invoice 60001, series 2001 with its name, car 300101 and city 201;
        // the dealer test uses the same ids.
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.InvoiceDetailActivity.createIntent(host, "60001", "2001", "安驰A3", "300101", "201")));
        // the invoice's car, purchase, prices and fees, the car's other tickets and recommended series
        DealerPagesSupport.awaitShows(page, "2024款 1.5L 手动 舒适型", "购于 2025-08", "8.48", "指导价 8.98", "0.75", "参考总价",
                "北辰星悦", "查成交价");
        // the bottom bar's key asks the series' transaction price
        BrowsePagesSupport.tap(page.findViewById(R.id.carmodel_ll_ask_price));
        // getNextStartedActivity takes the intent started by the ask-price tap, and its component
        // must be PriceAskActivity.
        org.junit.Assert.assertEquals(com.ralvadex.clues.view.activity.PriceAskActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** "Look more" tapped on the nearby tab before its list has come: the four local dealers shown expand. */
    @Test
    public void invoiceDealersLookMoreBeforeTheNearbyListComes() throws Exception {
        // The user is signed in through SharedTestSupport before the detail page opens.
        com.ralvadex.libcommon.SharedTestSupport.signIn("chemi_wang", "car2024");
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.InvoiceDetailActivity.createIntent(host, "60001", "2001", "安驰A3", "300101", "201")));
        DealerPagesSupport.awaitShows(page, "2024款 1.5L 手动 舒适型");
        // The nearby tab and look more are clicked back to back with no looper idle between them,
        // so the nearby list has not arrived. The dealer list must then hold the four local
        // dealers.
        page.findViewById(R.id.carmodel_rv_near).performClick();
        page.findViewById(R.id.carmodel_tv_look_more).performClick();
        org.junit.Assert.assertEquals(4, ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.carmodel_rlv_dealers)).getAdapter().getItemCount());
    }

    @Test
    public void invoicePictureWithTheCarsLocalPrice() throws Exception {
        Activity host = DealerPagesSupport.host();
        // The picture URL passed in must be exactly what the WebView last loaded.
        String picture = "https://img.autoportal.example/invoice/60001.jpg";
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.InvoiceBigImageH5Activity.createIntent(host, picture, "2001", "300101")));
        DealerPagesSupport.awaitShows(page, "本地报价:8.98万", "查成交价");
        org.junit.Assert.assertEquals(picture, org.robolectric.Shadows.shadowOf(
                (android.webkit.WebView) page.findViewById(R.id.carmodel_bp_zoom_web_view)).getLastLoadedUrl());
        BrowsePagesSupport.tap(page.findViewById(R.id.carmodel_iv_back));
        org.junit.Assert.assertTrue(page.isFinishing());
    }

    @Test
    public void ownersPricesOfASeriesCars() throws Exception {
        Activity host = DealerPagesSupport.host();
        // newIntent gets the series id and name, city id, 0 and the city name. The awaited texts
        // are cars of two model years with average prices and ticket counts.
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.TransactionPriceAllCarsActivity.newIntent(host, "2001", "安驰A3", "201", 0, "北京")));
        // the series' cars by model year with their owners' average prices
        DealerPagesSupport.awaitShows(page, "2025款 2.0T 自动 旗舰型", "12.58万", "11.58万", "2条成交价", "2024款 1.5L 手动 舒适型");
    }

    @Test
    public void ownersPriceTicketsOfASeries() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity home = DealerPagesSupport.openRoute(host, "ralvadex.yicheapp://drarono.app/xuanche.transactionprice");
        DealerPagesSupport.awaitShows(home, "安驰A3");
        // The series page is reached by tapping its name on the owners' prices home rather than by
        // intent.
        Activity page = DealerPagesSupport.open(home, () -> DealerPagesSupport.clickText(home, "安驰A3"));
        // the series' tickets in the user's city (car, city, date, bare and guide price, cut) and the guide price bar
        DealerPagesSupport.awaitShows(page, "北京", "2024款 1.5L 手动 舒适型", "2025-09", "8.28万", "8.98万", "0.70万", "指导价", "8.98-12.58万");
    }

    @Test
    public void invoiceUploadSendsThePhotoThenAsksForTheCar() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                new android.content.Intent(host, com.ralvadex.carmodel.view.activity.InvoicePublishActivity.class)));
        // the invoice example first, then the photo
        page.findViewById(R.id.carmodel_tv_check_invoice).performClick();
        android.app.Dialog example = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.junit.Assert.assertTrue(example instanceof com.ralvadex.carmodel.widget.dialog.CarInvoiceExampleDialog);
        // the example picture, closed by its close key
        org.junit.Assert.assertNotNull(((android.widget.ImageView) example.findViewById(R.id.carmodel_img_content)).getDrawable());
        // The close key must dismiss the dialog. The main looper is then idled so the dismissal
        // finishes before the next click.
        example.findViewById(R.id.carmodel_img_close).performClick();
        org.junit.Assert.assertFalse(example.isShowing());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        page.findViewById(R.id.carmodel_ll_push_photo).performClick();
        // Tapping push photo starts an activity for a result, and its intent is kept so a result
        // can be delivered back to it.
        android.content.Intent picker = org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        // A small 40 by 30 JPEG is written to a temp file and used as the picked photo.
        java.io.File photo = java.io.File.createTempFile("invoice", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        // The result carries the one-item media list under extra_result_media with RESULT_OK.
        org.robolectric.Shadows.shadowOf(page).receiveResult(picker, Activity.RESULT_OK,
                new android.content.Intent().putParcelableArrayListExtra("extra_result_media", picked));
        // the photo is stored and the form opens under it; the form asks for the car first
        com.ralvadex.libcommon.SharedTestSupport.await(() -> page.findViewById(R.id.carmodel_ll_content).getVisibility() == android.view.View.VISIBLE);
        // Submitting with no car chosen must give the toast asking for a car.
        page.findViewById(R.id.carmodel_tv_push_invoice).performClick();
        org.junit.Assert.assertEquals("请选择车型", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** On a device below API 23 (the app runs from 19) the typed invoice price and dealer reach the form too. */
    @Test
    public void invoiceUploadTakesTypedPriceAndDealerBelowApi23() throws Exception {
        Activity host = DealerPagesSupport.host();
        int sdk = android.os.Build.VERSION.SDK_INT;
        // SDK_INT is 22 only while the page opens. The finally restores the real value even if
        // opening throws, so later tests see the real level.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 22);
        Activity page;
        try {
            page = DealerPagesSupport.open(host, () -> host.startActivity(
                    new android.content.Intent(host, com.ralvadex.carmodel.view.activity.InvoicePublishActivity.class)));
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
        ((android.widget.EditText) page.findViewById(R.id.carmodel_tv_choose_invoce)).setText("85000");
        ((android.widget.EditText) page.findViewById(R.id.carmodel_tv_choose_merchant)).setText("北京安驰汽车4S店");
        // The activity's presenter field is read by reflection to check what the typed price and
        // dealer reached.
        carmodel.presenter.InvoicePublishPresenter form = org.robolectric.util.ReflectionHelpers.getField(page, "presenter");
        org.junit.Assert.assertEquals("85000", form.getInvoicePrice());
        org.junit.Assert.assertEquals("北京安驰汽车4S店", form.getDealerName());
    }

    @Test
    public void invoiceExtrasPageShowsTheDefaultFeesOfThePrice() throws Exception {
        Activity host = DealerPagesSupport.host();
        // Only the car and a price of 84800 yuan are given. The awaited 7504, 950 and 420 are the
        // fees the page fills in for that price.
        java.util.HashMap<String, String> invoice = new java.util.HashMap<>();
        invoice.put("trimId", "300101");
        invoice.put("invoicePrice", "84800");
        Activity page = DealerPagesSupport.open(host, () -> com.ralvadex.carmodel.view.activity.InvoicePublishFinalActivity.start(host, invoice));
        // purchase tax: a tenth of the price before VAT; compulsory insurance and vehicle tax
        DealerPagesSupport.awaitShows(page, "7504", "950", "420");
    }

    /** A large invoice photo is stored for the upload within the 700 KB limit. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aLargeInvoicePhotoIsStoredWithinTheSizeLimit() throws Exception {
        // Builds 900 by 1500 random opaque pixels from a fixed seed, 1,350,000 in all. They barely
        // compress as PNG, so the source file is far larger than 700 KB before getimage stores it.
        int[] noise = new int[900 * 1500];
        java.util.Random random = new java.util.Random(58);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        java.io.File photo = java.io.File.createTempFile("invoice", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(noise, 900, 1500, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // getimage takes the file path and a context and returns the stored file; only its length
        // is checked.
        long stored = new com.ralvadex.carmodel.model.InvoicePublishModel().getimage(photo.getPath(), DealerPagesSupport.host()).length();
        // Integer division lets up to 717,823 bytes pass: 717,823 / 1024 is 700, while 717,824
        // gives 701.
        org.junit.Assert.assertTrue("stored " + stored + " bytes", stored / 1024 <= 700);
    }

    @Test
    public void savedInvoiceIsListedInTenThousandYuan() throws Exception {
        Activity host = DealerPagesSupport.host();
        java.util.HashMap<String, String> invoice = new java.util.HashMap<>();
        invoice.put("serialId", "2001");
        invoice.put("trimId", "300102");
        invoice.put("purchaseCityId", "201");
        invoice.put("purchaseTime", "2025-11");
        invoice.put("invoiceImage", "https://img.autoportal.example/invoice/upload.jpg");
        invoice.put("invoicePrice", "185600");
        Activity page = DealerPagesSupport.open(host, () -> com.ralvadex.carmodel.view.activity.InvoicePublishFinalActivity.start(host, invoice));
        // 16425 is the tax the page shows for 185600 yuan. Waiting for it means the form has
        // loaded before the save.
        DealerPagesSupport.awaitShows(page, "16425");
        page.findViewById(R.id.carmodel_tv_push_invoice).performClick();
        // Saving a complete invoice must finish the page.
        com.ralvadex.libcommon.SharedTestSupport.await(page::isFinishing);
        // the form is in yuan; the car's price list shows the invoice in 万
        Activity list = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.InvoicePriceListActivity.buildIntentWithCity(host, "2001", "安驰A3", "300102", "", "201", "北京")));
        // 185600 yuan divided by 10,000 is 18.56, so the list must show 18.56万 and not the raw
        // yuan figure.
        DealerPagesSupport.awaitShows(list, "18.56万");
        DealerPagesSupport.assertNotShown(list, "185600");
    }

    @Test
    public void invoiceSearchSuggestsSeries() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                new android.content.Intent(host, com.ralvadex.carmodel.view.activity.InvoiceSearchActivity.class)));
        ((android.widget.EditText) page.findViewById(R.id.carmodel_search_main_searchview)).setText("北辰");
        // Typing a brand prefix must bring up a matching series suggestion, and cancel must finish
        // the page.
        DealerPagesSupport.awaitShows(page, "北辰S7");
        BrowsePagesSupport.tap(page.findViewById(R.id.carmodel_search_main_cancel));
        org.junit.Assert.assertTrue(page.isFinishing());
    }

    @Test
    public void invoiceExtrasSavedWithoutACarAreRefused() throws Exception {
        Activity host = DealerPagesSupport.host();
        java.util.HashMap<String, String> invoice = new java.util.HashMap<>();
        // No trim or series is given, only a price and a city.
        invoice.put("invoicePrice", "84800");
        invoice.put("purchaseCityId", "201");
        Activity page = DealerPagesSupport.open(host, () -> com.ralvadex.carmodel.view.activity.InvoicePublishFinalActivity.start(host, invoice));
        // Waiting for the tax figure shows the page has loaded. Saving must then be refused with a
        // toast and the page left open.
        DealerPagesSupport.awaitShows(page, "7504");
        page.findViewById(R.id.carmodel_tv_push_invoice).performClick();
        com.ralvadex.libcommon.SharedTestSupport.await(() -> "请填写完整的发票信息".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        org.junit.Assert.assertFalse(page.isFinishing());
    }

    /** The price ask's exit prompt (the transaction-price sheet's close shows it) sends the number as a lead. */
    @Test
    public void priceAskExitPromptSendsTheLead() throws Exception {
        Activity host = DealerPagesSupport.host();
        // The exit prompt comes from Router.callMethod with getCarStyleExitDialog, given the host,
        // series, car, price cut and source; the returned Dialog is shown here.
        android.app.Dialog prompt = (android.app.Dialog) com.drarono.router.Router.callMethod()
                .setServicePath("ralvadex://draronoApp/automodel.core").setMethodValue("getCarStyleExitDialog")
                .addMethodParams("key_activity", host).addMethodParams("key_serialId", "2001").addMethodParams("key_carId", "300101")
                .addMethodParams("key_downPrice", "1.20").addMethodParams("key_source", 1).execute();
        prompt.show();
        // Idling the main looper after show lets the dialog finish before its views are used.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((android.widget.EditText) prompt.findViewById(R.id.clues_edittext_mobile)).setText("13911112222");
        // The lead is checked on the server. The await polls the leads endpoint for the typed
        // number until the answer includes csId 300101, the carId passed to the prompt.
        BrowsePagesSupport.tap(prompt.findViewById(R.id.carmodel_tv_get_markdown));
        com.ralvadex.libcommon.SharedTestSupport.await(() -> com.ralvadex.libcommon.SharedTestSupport
                .get("/stub/leads?mobile=13911112222").contains("\"csId\":\"300101\"") ? true : null);
        // the success panel's 知道了 (shown once the answer came) closes the prompt
        android.view.View know = prompt.findViewById(R.id.carmodel_tv_know);
        // The know key is tapped only once getGlobalVisibleRect reports it on screen. The tap must
        // then dismiss the prompt.
        com.ralvadex.libcommon.SharedTestSupport.await(() -> know.getGlobalVisibleRect(new android.graphics.Rect()));
        BrowsePagesSupport.tap(know);
        org.junit.Assert.assertFalse(prompt.isShowing());
    }
}
