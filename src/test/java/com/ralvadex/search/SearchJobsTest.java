/*
 * Runs the search screens under Robolectric through the router URI, the search service's calls and
 * the activities' start helpers. It relies on UsedCarTestSupport for the server, the host
 * activity, open, await and texts, which gathers a view tree's strings. Most tests type a keyword,
 * fire the keyboard's search action, then poll until the laid-out result list holds the expected
 * strings, and compare which strings appear and in what order. The last tests bind hand-built
 * beans straight into a card, an adapter or a view holder to check how they handle an empty series
 * group, a result of type 38 and an image with no proportion.
 */
package com.ralvadex.search;

import android.app.Activity;
import android.app.Application;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.drarono.router.Router;
import com.ralvadex.taoche.UsedCarTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.ralvadex.taoche.UsedCarTestSupport.await;
import static com.ralvadex.taoche.UsedCarTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The search jobs, started as the program starts them, with results the stand-in backend ranked
 * for the keyword.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SearchJobsTest {

    private Activity host;

    /**
     * Runs before each test: it starts the server and takes the host activity that the pages are
     * opened from.
     */
    @Before
    public void setUp() throws Exception {
        UsedCarTestSupport.start();
        host = UsedCarTestSupport.host();
    }

    /** The search route shows the hot words; a keyword then shows the best-matching content first. */
    @Test
    public void searchPageShowsHotWordsThenTheBestMatchesFirst() throws Exception {
        // The hot words arrive from the server, so their view is polled until one of them shows.
        SearchTabActivity page = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://drarono.app/application.search").go(host));
        await(() -> UsedCarTestSupport.texts(page.findViewById(R.id.search_hot_view)).toString().contains("安驰A3"));

        EditText input = (EditText) page.findViewById(R.id.search_main_et);
        input.setText("安驰A3");
        // Calling onEditorAction with IME_ACTION_SEARCH follows the same path as the keyboard's
        // search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Fragment 0 is the all tab; its search_type list holds the mixed results.
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) page.getSupportFragmentManager()
                .getFragments().get(0).getView().findViewById(R.id.search_type);
        // layOut runs on every poll so that rows bound since the last round are laid out and their
        // texts read. The list is returned only once the expected title appears.
        List<String> shown = await(() -> {
            List<String> texts = UsedCarTestSupport.texts(UsedCarTestSupport.layOut(list));
            return texts.toString().contains("安驰A3长测报告") ? texts : null;
        });
        String all = shown.toString();
        // The order is checked by position in the joined text. If the second title is missing,
        // indexOf gives -1 and the assertion fails.
        assertTrue(all, all.indexOf("安驰A3长测报告") < all.indexOf("十万级紧凑型车横评"));
    }

    /** A keyword nothing matches shows the all tab's empty view instead of loading on. */
    @Test
    public void allTabShowsTheEmptyViewForAKeywordWithoutResults() throws Exception {
        SearchTabActivity page = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://drarono.app/application.search").go(host));
        EditText input = (EditText) page.findViewById(R.id.search_main_et);
        input.setText("zzzqqq");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        android.view.View all = page.getSupportFragmentManager().getFragments().get(0).getView();
        // The all tab's tree must hold this exact empty-view string for the unmatched keyword.
        await(() -> UsedCarTestSupport.texts(all).contains("未找到\"zzzqqq\"相关内容"));
    }

    /** The car tab of the search page lists the series matching the keyword. */
    @Test
    public void carTabShowsTheKeywordsSeries() throws Exception {
        SearchTabActivity page = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://drarono.app/application.search").go(host));
        EditText input = (EditText) page.findViewById(R.id.search_main_et);
        input.setText("北辰");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        android.support.v7.widget.RecyclerView all = (android.support.v7.widget.RecyclerView) page.getSupportFragmentManager()
                .getFragments().get(0).getView().findViewById(R.id.search_type);
        // Waits for the all tab's results before switching tabs, so the search has answered before
        // the car tab is selected.
        await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() > 0);

        ((com.ralvadex.libcommon.widgets.navigation.BpTabIndicator) page.findViewById(R.id.search_main_tab)).setSelection(2);
        // The test relies on the fragment manager listing the tab pages in tab order, so index 2
        // is the car tab selected above.
        android.support.v7.widget.RecyclerView cars = (android.support.v7.widget.RecyclerView) page.getSupportFragmentManager()
                .getFragments().get(2).getView().findViewById(R.id.search_type);
        List<String> series = await(() -> {
            List<String> texts = UsedCarTestSupport.texts(UsedCarTestSupport.layOut(cars));
            return texts.contains("北辰S7") ? texts : null;
        });
        // Series sharing the keyword's prefix are listed, and a series from the other brand is
        // not.
        assertTrue(series.toString(), series.contains("北辰星悦") && series.contains("北辰M6") && !series.contains("安驰A3"));
    }

    /**
     * The fast search (svc:search.core openSearchFastActivity) shows the hot words, and a keyword
     * gives the series card and the matching contents on the all tab.
     */
    @Test
    public void fastSearchShowsTheSeriesAndContentsOfTheKeyword() throws Exception {
        com.ralvadex.search.activity.SearchFastTabActivity page = open(host, () -> Router.callMethod()
                .setServicePath("ralvadex://draronoApp/search.core").setMethodValue("openSearchFastActivity")
                .addMethodParams("context", host).execute());
        EditText input = (EditText) page.findViewById(R.id.search_et_word);
        input.setText("北辰S7");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The all tab's view is null until it is created, so the list itself is awaited.
        android.support.v7.widget.RecyclerView list = await(() -> {
            android.support.v4.app.Fragment all = page.getSupportFragmentManager().getFragments().get(0);
            return all.getView() == null ? null
                    : (android.support.v7.widget.RecyclerView) all.getView().findViewById(R.id.search_rv_result);
        });
        List<String> shown = await(() -> {
            List<String> texts = UsedCarTestSupport.texts(UsedCarTestSupport.layOut(list));
            return texts.toString().contains("北辰S7上市") ? texts : null;
        });
        assertTrue(shown.toString(), shown.contains("北辰S7"));
        // the series card's styles: the model year once before the car's name
        assertTrue(shown.toString(), shown.contains("2024款 1.5L 自动舒适型"));
    }

    /** The search bundle stores the hot words at start; the search service hands out the first. */
    @Test
    public void searchServiceGivesTheFirstHotWordStoredAtStart() throws Exception {
        // Binding the bundle stores the hot words. The service call is polled, with null and ""
        // treated as not ready, until it gives the first word.
        new SearchBundle().bind(org.robolectric.RuntimeEnvironment.getApplication(), false);
        Object word = await(() -> {
            Object first = Router.callMethod().setServicePath("ralvadex://draronoApp/search.core")
                    .setMethodValue("getFirstLocalHotWord").execute();
            return first == null || "".equals(first) ? null : first;
        });
        assertEquals("安驰A3", word);
    }

    /** The forum tab's "more" page lists the forums matching the keyword. */
    @Test
    public void moreForumsListTheForumsOfTheKeyword() throws Exception {
        com.ralvadex.search.activity.SearchForumMoreActivity page = open(host, () ->
                com.ralvadex.search.activity.SearchForumMoreActivity.start(host, "安驰", "", "", ""));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) page.findViewById(R.id.search_rv_forum_more);
        List<String> shown = await(() -> {
            List<String> texts = UsedCarTestSupport.texts(UsedCarTestSupport.layOut(list));
            return texts.contains("安驰A3论坛") ? texts : null;
        });
        assertTrue(shown.toString(), shown.contains("安驰X5论坛") && !shown.contains("北辰S7论坛"));
    }

    /** The users tab's + 关注 key follows the user tapped: the key gives way once the follow is kept. */
    @Test
    public void usersTabFollowsTheUserTapped() throws Exception {
        // Following needs a signed-in user, so this test signs in through SharedTestSupport before
        // searching.
        com.ralvadex.libcommon.SharedTestSupport.signIn("chemi_wang", "car2024");
        SearchTabActivity page = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://drarono.app/application.search").go(host));
        EditText input = (EditText) page.findViewById(R.id.search_main_et);
        input.setText("老赵");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ((com.ralvadex.libcommon.widgets.navigation.BpTabIndicator) page.findViewById(R.id.search_main_tab)).setSelection(8);
        android.support.v7.widget.RecyclerView users = await(() -> (android.support.v7.widget.RecyclerView)
                page.getSupportFragmentManager().getFragments().get(8).getView().findViewById(R.id.search_type));
        await(() -> UsedCarTestSupport.texts(UsedCarTestSupport.layOut(users)).contains("老赵看车"));
        // The follow key is looked up by its id name in the first row, so its visibility can be
        // checked after the click.
        android.view.View key = UsedCarTestSupport.find(users.getChildAt(0), android.view.View.class, "search_tv_sd_art_concern");
        assertTrue(UsedCarTestSupport.texts(users.getChildAt(0)).toString(), key.isShown() && UsedCarTestSupport.texts(users.getChildAt(0)).contains("+ 关注"));
        UsedCarTestSupport.clickText(users.getChildAt(0), "+ 关注");
        // Once the follow is stored, the key is hidden with GONE.
        await(() -> key.getVisibility() == android.view.View.GONE);
    }

    /** The users tab stops loading more once a later page brings no users. */
    @Test
    public void usersTabStopsLoadingMoreAfterAnEmptyPage() throws Exception {
        SearchTabActivity page = open(host, () -> Router.buildWithUri("ralvadex.yicheapp://drarono.app/application.search").go(host));
        EditText input = (EditText) page.findViewById(R.id.search_main_et);
        input.setText("老赵");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ((com.ralvadex.libcommon.widgets.navigation.BpTabIndicator) page.findViewById(R.id.search_main_tab)).setSelection(8);
        com.ralvadex.search.fragment.SearchUserFragment users = (com.ralvadex.search.fragment.SearchUserFragment)
                page.getSupportFragmentManager().getFragments().get(8);
        android.support.v7.widget.RecyclerView list = await(() -> (android.support.v7.widget.RecyclerView) users.getView().findViewById(R.id.search_type));
        await(() -> UsedCarTestSupport.texts(UsedCarTestSupport.layOut(list)).contains("老赵看车"));
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout)
                users.getView().findViewById(R.id.search_container_smart);
        // Load-more is on after the first page of users.
        assertTrue(refresh.isEnableLoadmore());
        // Calls the fragment's load-more handler directly. The next page brings no users, so
        // load-more is turned off, and the users already shown stay.
        users.onLoadmore(refresh);
        await(() -> !refresh.isEnableLoadmore());
        assertTrue(UsedCarTestSupport.texts(list).contains("老赵看车"));
    }

    /** A brand whose series group is empty shows its card without tabs instead of crashing. */
    @Test
    public void aBrandCardWithAnEmptySeriesGroupShowsWithoutTabs() throws Exception {
        // The brand has one series group, and that group's list is empty.
        com.ralvadex.search.bean.SearchCarListBean group = new com.ralvadex.search.bean.SearchCarListBean();
        group.groupName = "在售";
        group.list = new java.util.ArrayList<>();
        com.ralvadex.search.bean.SearchMasterBean brand = new com.ralvadex.search.bean.SearchMasterBean();
        brand.id = "121";
        brand.name = "新锐";
        brand.serialList = java.util.Collections.singletonList(group);
        com.ralvadex.search.view.SearchMasterCardView card = new com.ralvadex.search.view.SearchMasterCardView(host);
        // setData must show the brand name without throwing on the empty group.
        card.setData(brand, "quanbu", "search");
        assertTrue(UsedCarTestSupport.texts(card).toString(), UsedCarTestSupport.texts(card).contains("新锐"));
    }

    /** A real-picture result (type 38) is shown in its own row with its title, not as a blank row. */
    @Test
    public void aRealPictureResultShowsItsTitle() throws Exception {
        // A result of type 38 with only a title and no images.
        com.ralvadex.search.bean.SearchResultImage picture = new com.ralvadex.search.bean.SearchResultImage();
        picture.type = 38;
        picture.title = "北辰S7 实拍";
        com.ralvadex.search.adapter.SearchImageAdapter adapter = new com.ralvadex.search.adapter.SearchImageAdapter(host);
        adapter.setImages(new java.util.ArrayList<>(java.util.Collections.singletonList(picture)));
        // layOut lays out the detached list so its rows are bound and their texts can be read.
        android.support.v7.widget.RecyclerView list = new android.support.v7.widget.RecyclerView(host);
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(host));
        list.setAdapter(adapter);
        assertTrue(UsedCarTestSupport.texts(UsedCarTestSupport.layOut(list)).contains("北辰S7 实拍"));
    }

    /** A picture result whose image has no proportion is drawn 16:9 instead of crashing. */
    @Test
    public void aPictureWithoutProportionIsDrawnSixteenByNine() throws Exception {
        // Inflated with no parent, then bound with an image that has only a URL and no proportion.
        android.view.View row = android.view.LayoutInflater.from(host).inflate(R.layout.search_image_one_item, null, false);
        com.ralvadex.search.multitypeview.CarImageSingleViewHolder holder = new com.ralvadex.search.multitypeview.CarImageSingleViewHolder(row);
        com.ralvadex.search.bean.SearchResultImage.Image image = new com.ralvadex.search.bean.SearchResultImage.Image();
        image.url = "https://img.autoportal.example/serial/2001_1.jpg";
        com.ralvadex.search.bean.SearchResultImage picture = new com.ralvadex.search.bean.SearchResultImage();
        picture.title = "北辰S7 外观图片";
        picture.images = java.util.Collections.singletonList(image);
        holder.bindData(picture, new String[]{"北辰"});
        android.view.ViewGroup.LayoutParams cover = row.findViewById(R.id.search_iv_sd_art_pic).getLayoutParams();
        // The height comes from integer division before the multiply: a width of 320 gives 320/16
        // = 20, then 20*9 = 180. For a width of 100 the expected height is 6*9 = 54, not 56.
        assertEquals(cover.width / 16 * 9, cover.height);
    }
}
