/*
 * Drives the car-model review screens and several nearby pages under Robolectric, with
 * DealerPagesSupport.start run before each test so every page has its backend. Pages are opened by
 * route URL, by a launcher lambda or by building the activity. Each test then waits for the texts
 * it expects, or checks the intent the page starts, the result it sets or the state of a view.
 * Some tests sign in through SharedTestSupport before opening a page so the server sees a session.
 * The publish test depends on its own write, because it reopens the same form and expects the
 * stored review.
 */
package com.ralvadex.carmodel;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.ralvadex.libcommon.SharedTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The car-model review pages (a review by its route, a user's reviews through automodel.core, the
 * review forms, the review car filter) and the part's other pages (market prompt, favourite series,
 * official site, 5G showcase), from the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class ReviewPagesTest {

    @Before
    public void backend() throws Exception {
        // Runs before every test, so no test below starts the backend itself or depends on the
        // order the tests run in.
        DealerPagesSupport.start();
    }

    @Test
    public void reviewDetailByItsRoute() throws Exception {
        Activity host = DealerPagesSupport.host();
        // The query parameters choose review 90001 of series 2001; the texts awaited below belong
        // to that record.
        Activity page = DealerPagesSupport.openRoute(host,
                "ralvadex.yicheapp://drarono.app/xuanche.reputationdetail?id=90001&serialId=2001");
        // the author, the car, when it was bought and published, fuel use, a follow-up, related series
        DealerPagesSupport.awaitShows(page, "老赵看车", "安驰A3 2024款 1.5L 手动 舒适型", "2024-03 提车", "2024-09-12",
                "6.5L/100KM", "用车一年", "相关推荐");
        // the related series row opens its series page
        BrowsePagesSupport.tap(page.findViewById(R.id.carmodel_rl_root));
        // getNextStartedActivity takes the intent off Robolectric's queue and returns null if the
        // tap started nothing, so a dead row fails with a NullPointerException here instead of an
        // assertion message.
        org.junit.Assert.assertEquals(com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reviewDetailShowsTheReviewsText() throws Exception {
        // Same route as the test above with different expected texts, so a failure only here
        // points to the review body rather than to the header or the route.
        Activity page = DealerPagesSupport.openRoute(DealerPagesSupport.host(),
                "ralvadex.yicheapp://drarono.app/xuanche.reputationdetail?id=90001&serialId=2001");
        // the server sends the review's texts encrypted; the page shows them decrypted
        DealerPagesSupport.awaitShows(page, "隔音一般，高速上风噪比较明显", "保养一次三百多，车况一直很稳定");
    }

    @Test
    public void aUsersReviewsThroughTheCarModelService() throws Exception {
        // the personal homepage's 口碑 tab
        Object made = com.ralvadex.personalcenter.tools.LoginHelper.createPraiseFragment("1", 1002);
        // A bare AppCompatActivity, taken through create, start and resume by setup, gives the
        // fragment a support FragmentManager and a content frame to attach to.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the wait starts
        // instead of after a later looper pass.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) made).commitNow();
        // lao_zhao's two published reviews (price paid, date, fuel use, follow-ups), not the others'
        DealerPagesSupport.awaitShows(host, "老赵看车", "8.2万", "2024-09-12", "油耗 6.5L/100KM", "1条追评",
                "11.9万", "2024-12-01", "油耗 7.8L/100KM");
        // Checked only after awaitShows has seen this user's reviews, so the list has loaded and
        // an absent text is really missing rather than not loaded yet.
        DealerPagesSupport.assertNotShown(host, "小李爱车");
        DealerPagesSupport.assertNotShown(host, "2024-10-03");
    }

    @Test
    public void writeReviewFormOfASignedInUser() throws Exception {
        // Sign-in comes before the route opens, so the form's first load already carries the
        // session that the expected city depends on.
        SharedTestSupport.signIn("chemi_wang", "car2024");
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.openRoute(host,
                "ralvadex.yicheapp://drarono.app/xuanche.publishrepulation?serialId=2001&serialName=安驰A3");
        // the form's tags from the server, the user's city and the length tip
        DealerPagesSupport.awaitShows(page, "#选车理由", "#最满意", "#最不满意", "北京", "加油，还差30个字即可发布");
    }

    @Test
    public void reviewFormKnowsTheSignedInUserByTheSignInCookie() throws Exception {
        SharedTestSupport.signIn("xiao_li", "li123456");
        Activity page = DealerPagesSupport.openRoute(DealerPagesSupport.host(),
                "ralvadex.yicheapp://drarono.app/xuanche.publishrepulation?serialId=2001&serialName=安驰A3");
        // Waits for a server tag first, so the click below reaches a form that has finished
        // loading.
        DealerPagesSupport.awaitShows(page, "#选车理由");
        // The car field starts a picker for a result; the test never runs that picker.
        page.findViewById(R.id.tv_choose_car).performClick();
        android.content.Intent picker = org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        // Feeds the picker's answer straight back, matched to the intent it started, as the JSON
        // car in the selectcarKobei extra.
        org.robolectric.Shadows.shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent().putExtra(
                "selectcarKobei", "{\"carId\":\"300102\",\"mSerierId\":\"2001\",\"year\":\"2024\",\"name\":\"1.5T 自动 豪华型\"}"));
        // the check names no user: the server knows xiao_li by the cookie and finds her review of this car,
        // so the form turns to a follow-up of it (a check from nobody is refused and keeps the new-review form)
        DealerPagesSupport.awaitShows(page, "2024款 1.5T 自动 豪华型");
        // Both visibilities are asserted, because one alone would also pass if both sections were
        // shown or both were hidden.
        org.junit.Assert.assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.rl_add_root).getVisibility());
        org.junit.Assert.assertEquals(android.view.View.GONE, page.findViewById(R.id.rl_root).getVisibility());
    }

    @Test
    public void oldReviewFormOfASeries() throws Exception {
        Activity host = DealerPagesSupport.host();
        // open runs the lambda from the host and returns the activity that lambda started.
        Activity page = DealerPagesSupport.open(host,
                () -> com.ralvadex.carmodel.view.activity.CarPublishAppraiseActivity.startWithSerial(host, "2001"));
        DealerPagesSupport.awaitShows(page, "加油，还差30个字!");
    }

    @Test
    public void oldReviewFormPublishesAReviewTheFormReadsBack() throws Exception {
        SharedTestSupport.signIn("chemi_wang", "car2024");
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.open(host,
                () -> com.ralvadex.carmodel.view.activity.CarPublishAppraiseActivity.startWithSerial(host, "2001"));
        // Same pattern as the newer form: start the car picker, then answer it directly. This car
        // JSON has no year field.
        page.findViewById(R.id.car_name_content).performClick();
        android.content.Intent picker = org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent().putExtra(
                "selectcarKobei", "{\"carId\":\"300101\",\"mSerierId\":\"2001\",\"name\":\"1.5L 手动 舒适型\"}"));
        // five stars: the star burst plays over the form
        ((android.view.ViewGroup) page.findViewById(R.id.car_rating_bar)).getChildAt(4).performClick();
        // Kept so the reopened form can be compared with it. At 39 characters it is above the 30
        // the empty form's tip asks for.
        String text = "空间够用，油耗也低，市区开一百公里六个油左右，后排坐三个人稍微有点挤，整体满意";
        ((android.widget.EditText) page.findViewById(R.id.car_edit)).setText(text);
        // one photo from the picker (the add tile)
        android.support.v7.widget.RecyclerView photos = (android.support.v7.widget.RecyclerView)
                ((android.view.ViewGroup) page.findViewById(R.id.car_photo_content)).getChildAt(0);
        // A detached RecyclerView has no view holders until it is measured and laid out. At 600 by
        // 300 it binds position 0, the add tile, so the lookup below is not null.
        photos.measure(0, 0);
        photos.layout(0, 0, 600, 300);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The add tile starts its own activity for a result; the photo answer must be matched to
        // this intent, not to the car picker's.
        picker = org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        // A real 40 by 30 JPEG on disk, because the media entry below passes only its path.
        java.io.File photo = java.io.File.createTempFile("review", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        // The result carries only the path on LocalMedia under the extra_result_media key.
        org.robolectric.Shadows.shadowOf(page).receiveResult(picker, Activity.RESULT_OK,
                new android.content.Intent().putParcelableArrayListExtra("extra_result_media", picked));
        // publish: the photo is uploaded, then the review written; the form closes with its result for the caller
        page.findViewById(R.id.car_publish).performClick();
        // Publishing completes asynchronously; polling isFinishing waits exactly as long as needed
        // instead of sleeping a fixed time.
        SharedTestSupport.await(page::isFinishing);
        // The form must set result code 202 before it closes. A form that closes without setting a
        // result reports RESULT_CANCELED and fails here.
        org.junit.Assert.assertEquals(202, org.robolectric.Shadows.shadowOf(page).getResultCode());
        // the series' form opened again finds the stored review and fills itself with it: car, stars, text, photo
        Activity again = DealerPagesSupport.open(host,
                () -> com.ralvadex.carmodel.view.activity.CarPublishAppraiseActivity.startWithSerial(host, "2001"));
        // Expects the car with its model year, the label of the five stars chosen above, and the
        // exact text typed.
        DealerPagesSupport.awaitShows(again, "2024款 1.5L 手动 舒适型", "“强烈推荐”", text);
        android.support.v7.widget.RecyclerView tiles = (android.support.v7.widget.RecyclerView)
                ((android.view.ViewGroup) again.findViewById(R.id.car_photo_content)).getChildAt(0);
        // One tile for the stored photo plus the add tile; a photo lost between the write and the
        // reopened form would leave a count of 1.
        org.junit.Assert.assertEquals(2, tiles.getAdapter().getItemCount());
        // the photo's tile shows the stored picture: its load ends within the test
        android.widget.ImageView picture = tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.round_image);
        SharedTestSupport.await(() -> {
            // A new DrawableImageViewTarget on the same view reads the request Glide stored on it.
            // Null means no load has started yet, so the poll keeps going.
            com.bumptech.glide.request.Request load = new com.bumptech.glide.request.target.DrawableImageViewTarget(picture).getRequest();
            return load != null && load.isComplete();
        });
    }

    @Test
    public void arTileOpensTheConfiguredMarketPrompt() throws Exception {
        // Loaded before the tiles are built, because the prompt's texts and the market link
        // checked below come from this configuration.
        DealerPagesSupport.loadAppConfig();
        Activity host = DealerPagesSupport.host();
        com.ralvadex.carmodel.widget.home.NewCarJellyBeanView tiles = new com.ralvadex.carmodel.widget.home.NewCarJellyBeanView(host);
        // The TypeToken's anonymous subclass keeps the generic List type for Gson. Only a title is
        // given, which must be enough for the tile to act.
        java.util.List<com.ralvadex.carmodel.bean.NewCarHomePage.HeadTabsBean> tabs = new com.google.gson.Gson().fromJson(
                "[{\"title\":\"AR看车\"}]", new com.google.gson.reflect.TypeToken<java.util.List<com.ralvadex.carmodel.bean.NewCarHomePage.HeadTabsBean>>() {
                }.getType());
        tiles.setData(tabs);
        // The tap happens inside open so that the started prompt activity is captured and
        // returned.
        Activity prompt = DealerPagesSupport.open(host, () -> tiles.findViewById(R.id.carmodel_jelly_ll1).performClick());
        DealerPagesSupport.awaitShows(prompt, "AR看车需在完整版应用中体验，是否前往下载？", "以后再说", "去下载");
        prompt.findViewById(R.id.btn_enter).performClick();
        // The download button's intent must carry exactly this data string.
        org.junit.Assert.assertEquals("market://details?id=com.drarono.autoeasy",
                org.robolectric.Shadows.shadowOf(prompt).getNextStartedActivity().getDataString());
    }

    @Test
    public void reviewCarFilterListsTheSeriesCarsByYearAndReturnsOne() throws Exception {
        Activity host = DealerPagesSupport.host();
        // buildIntent takes the series name, series id 2001 and a trailing 0.
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.CarAppraiseModelSortActivity.buildIntent(host, "安驰A3", 2001, 0)));
        DealerPagesSupport.awaitShows(page, "全部车款", "2024款", "2024款 1.5L 手动 舒适型", "1条口碑");
        DealerPagesSupport.clickText(page, "2024款 1.5L 手动 舒适型");
        // The default of 0 is not a car id expected here, so a result without the extra fails
        // instead of passing silently.
        org.junit.Assert.assertEquals(300101, org.robolectric.Shadows.shadowOf(page).getResultIntent()
                .getIntExtra(com.ralvadex.carmodel.view.activity.CarAppraiseModelSortActivity.EXTRA_CAR_ID, 0));
    }

    @Test
    public void favouriteSeriesOfTheUser() throws Exception {
        SharedTestSupport.signIn("chemi_wang", "car2024");
        // Adds the favourite through a direct GET before the page opens. The finally block below
        // removes it even when an assertion fails, so no later test sees the extra series.
        SharedTestSupport.get("/usercar-svc/user/addfavouriteserials?serialids=2004");
        try {
            Activity host = DealerPagesSupport.host();
            Activity page = DealerPagesSupport.open(host, () -> com.ralvadex.carmodel.view.activity.CarFavoriteActivity.start(host));
            DealerPagesSupport.awaitShows(page, "车型收藏", "北辰S7", "13.99-19.99万");
        } finally {
            SharedTestSupport.get("/usercar-svc/user/removefavouriteserials?serialids=2004");
        }
    }

    @Test
    public void favouriteSeriesStayOneListWhenTheScreenTurns() throws Exception {
        org.robolectric.android.controller.ActivityController<com.ralvadex.carmodel.view.activity.CarFavoriteActivity> page =
                Robolectric.buildActivity(com.ralvadex.carmodel.view.activity.CarFavoriteActivity.class).setup();
        // recreate stands in for a screen rotation: the fragment manager restores the fragments it
        // had, so a page that also adds its own list on every create would end up with two.
        page.recreate();
        int lists = 0;
        for (Fragment fragment : page.get().getSupportFragmentManager().getFragments()) {
            // Counts only CarFavoriteFragment, so any other fragments the page holds do not change
            // the expected 1.
            lists += fragment instanceof com.ralvadex.carmodel.view.fragment.CarFavoriteFragment ? 1 : 0;
        }
        org.junit.Assert.assertEquals(1, lists);
    }

    @Test
    public void officialSiteOfASeriesOnSaleWithItsPriceAsk() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                com.ralvadex.carmodel.view.activity.OfficialWebsiteActivity.newIntent(host, "https://www.example.com/anchi-a3", "2001", "1")));
        android.webkit.WebView web = page.findViewById(R.id.carmodel_bp_zoom_web_view);
        // The shadow WebView records the URL passed to it without loading it, so this checks what
        // the page asked for.
        org.junit.Assert.assertEquals("https://www.example.com/anchi-a3", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.carmodel_ask_price).performClick();
        android.content.Intent ask = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        // The price-ask screen gets the series id as a String extra, not an int.
        org.junit.Assert.assertEquals("2001", ask.getStringExtra("serialId"));
    }

    @Test
    public void fiveGShowcaseListsPanoramasAndLives() throws Exception {
        Activity host = DealerPagesSupport.host();
        Activity page = DealerPagesSupport.open(host, () -> host.startActivity(
                new android.content.Intent(host, com.ralvadex.carmodel.view.activity.NR5gActivity.class)));
        // The first tab's rows appear without a tap; the second tab's rows appear only after the
        // click below.
        DealerPagesSupport.awaitShows(page, "超清全景", "4K直播", "安驰A3 超清全景内饰", "北辰S7 超清全景外观");
        DealerPagesSupport.clickText(page, "4K直播");
        DealerPagesSupport.awaitShows(page, "新车发布会直播", "汽车评测君");
    }

    @Test
    public void largeReviewPhotosAreStoredWithinTheirSizeLimits() throws Exception {
        // Random opaque pixels barely compress, so the 900 by 1500 PNG is far above both size
        // limits and each model has to shrink it. The fixed seed gives the same file on every run.
        int[] noise = new int[900 * 1500];
        java.util.Random random = new java.util.Random(58);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        java.io.File photo = java.io.File.createTempFile("review", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(noise, 900, 1500, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity host = DealerPagesSupport.host();
        // the review form's single upload keeps 700 KB, the older form's batch upload 100 KB
        long stored = new com.ralvadex.carmodel.model.CarPublishAppraiseNewModel().getimage(photo.getPath(), host).length();
        org.junit.Assert.assertTrue("stored " + stored + " bytes", stored / 1024 <= 700);
        // The same source file goes through the older model, whose limit checked here is lower.
        stored = new com.ralvadex.carmodel.model.CarPublishAppraiseModel().getimage(photo.getPath(), host).length();
        org.junit.Assert.assertTrue("stored " + stored + " bytes", stored / 1024 <= 100);
    }
}
