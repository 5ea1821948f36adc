package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ralvadex.news.activity.NewTabSortActivity;
import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.news.adapter.BaseNewsAdapter;
import com.ralvadex.news.adapter.NewAutoShowAdapter;
import com.ralvadex.news.adapter.NewGridColumAdapter;
import com.ralvadex.news.model.AutoShowFocusModel;
import com.ralvadex.news.model.autoshow.AutoShowExpertsVideo;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.model.HomeTabs;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.model.NewsRecommendCarModel;
import com.ralvadex.news.model.TabBean;
import com.ralvadex.news.model.TangDouBean;
import com.ralvadex.news.model.TangDouModel;
import com.ralvadex.news.widget.ColumItemData;
import com.ralvadex.news.widget.CommEmptyView;
import com.ralvadex.news.widget.item.ItemNakedCarPriceThreeImg;
import com.ralvadex.news.widget.item.ItemRecommCarView;
import com.ralvadex.news.widget.item.ItemViewCarAlbum;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.widget.comm.AutoNextViewPager;
import com.ralvadex.news.widget.recommend.ItemViewAutoShowFocusBannerView;
import com.ralvadex.news.widget.item.ItemViewUserTop;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.news.widget.item.NewsItemView;
import com.ralvadex.news.widget.item.NewsItemViewFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.mf.app.activity.MainActivity;

import static com.ralvadex.news.NewsTestSupport.awaitShows;
import static com.ralvadex.news.NewsTestSupport.clickText;
import static com.ralvadex.news.NewsTestSupport.openRoute;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules the news home tab and its pages rest on: the ad ball across tabs, tab editing, a missing topic, feed rows. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class NewsHomeRulesTest {

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.start();
    }

    /** A tab switch shows the ball again; once closed it stays hidden on every tab. */
    @Test
    public void closedBallStaysHiddenOnEveryTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitShows(main, "全新一代SUV正式上市", "距开始还有");
        View ball = main.findViewById(R.id.home_ball_ll);
        clickText(main, "视频");
        assertEquals(View.VISIBLE, ball.getVisibility());
        // the page configuration is asked for on resume and on selection: let both answers land first
        com.ralvadex.libcommon.SharedTestSupport.settle();
        NewsTestSupport.tap(main.findViewById(R.id.adDesktopCloseIv));
        clickText(main, "新能源");
        assertEquals(View.GONE, ball.getVisibility());
    }

    /** In edit mode the recommend tab can't be removed; another tab tapped goes to the front of the others. */
    @Test
    public void editingKeepsTheRecommendTabAndMovesARemovedTabToTheOthers() throws Exception {
        NewTabSortActivity sort = openSort();
        clickText(sort, "编辑");
        clickText(sort, "推荐");
        clickText(sort, "视频");
        sort.finish();
        HomeTabs result = (HomeTabs) shadowOf(sort).getResultIntent().getSerializableExtra("result");
        assertEquals(Arrays.asList("推荐"), names(result.tabs));
        assertEquals(Arrays.asList("视频", "车友号"), names(result.otherTabs));
    }

    /** Choosing a tab without editing returns only the choice, so the strip is not rebuilt. */
    @Test
    public void choosingATabReturnsNoTabLists() throws Exception {
        NewTabSortActivity sort = openSort();
        clickText(sort, "视频");
        Intent result = shadowOf(sort).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(sort).getResultCode());
        assertNull(result.getSerializableExtra("result"));
        assertEquals("视频", ((TabBean) result.getSerializableExtra("selectPosition")).getTabName());
    }

    /** A special topic the server does not have: no rows, and the page shows its empty cover. */
    @Test
    public void missingSpecialTopicShowsTheEmptyCover() throws Exception {
        Activity page = openRoute(NewsTestSupport.host(), "ralvadex.yicheapp://drarono.app/news.speciallist?id=999");
        Integer shown = NewsTestSupport.await(() -> {
            NewsTestSupport.idle(page);
            ImageView picture = (ImageView) page.findViewById(R.id.loading_view);
            int res = picture == null || picture.getDrawable() == null ? 0
                    : shadowOf(picture.getDrawable()).getCreatedFromResId();
            return res == R.drawable.common_tip_image_empty_blue ? res : null;
        });
        assertEquals(R.drawable.common_tip_image_empty_blue, (int) shown);
    }

    /** A price row hidden for two pictures is shown again when it is bound to one with three. */
    @Test
    public void pricePicturesRowShowsAgainWithThreePictures() {
        ItemNakedCarPriceThreeImg row = new ItemNakedCarPriceThreeImg(NewsTestSupport.host());
        NewsItemListener listener = new NewsItemListener(1001);
        row.bindData(0, news("两图", "a.jpg", "b.jpg"), listener);
        row.bindData(1, news("三图", "a.jpg", "b.jpg", "c.jpg"), listener);
        assertEquals(View.VISIBLE, row.getVisibility());
    }

    /** A strip of recommended cars wider than the screen opens at its first card. */
    @Test
    public void carStripOpensAtItsFirstCard() {
        FragmentActivity page = NewsTestSupport.host();
        ItemRecommCarView row = new ItemRecommCarView(page);
        page.setContentView(row);
        NewsRecommendCarModel cars = new NewsRecommendCarModel();
        cars.carData = new ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            NewsCarModel car = new NewsCarModel();
            car.serialName = "第" + i + "辆";
            cars.carData.add(car);
        }
        row.bindData(0, cars, new NewsItemListener(1001));
        assertTrue(NewsTestSupport.shows(page, "第1辆"));
        assertFalse(NewsTestSupport.shows(page, "第40辆"));
    }

    /** A car album row with four covers, one more than its pictures, is bound and shown. */
    @Test
    public void carAlbumRowWithFourCoversShowsIt() throws Exception {
        FragmentActivity page = NewsTestSupport.host();
        ItemViewCarAlbum row = new ItemViewCarAlbum(page);
        page.setContentView(row);
        row.bindData(0, news("四图车型图集", "a.jpg", "b.jpg", "c.jpg", "d.jpg"), new NewsItemListener(1001));
        awaitShows(page, "四图车型图集");
    }

    /** A page appended to a list with no rows yet is kept. */
    @Test
    public void pageAppendedToAnEmptyListIsKept() {
        BaseNewsAdapter<News> adapter = new BaseNewsAdapter<News>() {
        };
        adapter.appendItems(Arrays.asList(news("一"), news("二")));
        assertEquals(2, adapter.getItemCount());
    }

    /** A next page is told to the list as rows inserted after the rows shown. */
    @Test
    public void nextPageIsToldAsInsertedRows() {
        NewAutoShowAdapter<IAutoShowData> autoShow = new NewAutoShowAdapter<>();
        autoShow.setItems(new ArrayList<>(Arrays.asList(new AutoShowExpertsVideo.VideoItem())));
        List<String> autoShowTold = SharedTestSupport.changesTold(autoShow);
        autoShow.appendItems(Arrays.asList(new AutoShowExpertsVideo.VideoItem(), new AutoShowExpertsVideo.VideoItem()));
        BaseNewsAdapter<News> feed = new BaseNewsAdapter<News>() {
        };
        feed.replaceItems(Arrays.asList(news("一")));
        List<String> feedTold = SharedTestSupport.changesTold(feed);
        feed.appendItemsRange(Arrays.asList(news("二"), news("三")));
        assertEquals(Arrays.asList("inserted 1,2"), autoShowTold);
        assertEquals(Arrays.asList("inserted 1,2"), feedTold);
    }

    /** A column grid's next page is told to the list as rows inserted after the rows shown. */
    @Test
    public void columnGridNextPageIsToldAsInsertedRows() {
        NewGridColumAdapter<ColumItemData> grid = new NewGridColumAdapter<>();
        grid.setItems(new ArrayList<>(Arrays.asList(column())));
        List<String> told = SharedTestSupport.changesTold(grid);
        grid.appendItems(Arrays.asList(column(), column()));
        assertEquals(Arrays.asList("inserted 1,2"), told);
    }

    private static ColumItemData column() {
        return new ColumItemData() {
            @Override
            public int getViewType() {
                return 1;
            }
        };
    }

    /** A focus banner hidden and shown again rotates again. */
    @Test
    public void focusBannerShownAgainRotates() {
        FragmentActivity page = NewsTestSupport.host();
        ItemViewAutoShowFocusBannerView banner = new ItemViewAutoShowFocusBannerView(page);
        page.setContentView(banner);
        AutoShowFocusModel focus = new AutoShowFocusModel();
        focus.focusList = Arrays.asList(news("一"), news("二"));
        banner.bindData(0, focus, new NewsItemListener(1001));
        banner.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        assertTrue(((AutoNextViewPager) banner.findViewById(R.id.viewpager)).isAutoScrolling());
    }

    private static News news(String title, String... covers) {
        News news = new News();
        news.id = "9001";
        news.title = title;
        news.coverImgs = Arrays.asList(covers);
        return news;
    }

    /** A picture article with four pictures shows its row, with the first three pictures. */
    @Test
    public void pictureArticleWithFourPicturesShowsItsRow() throws Exception {
        NewsItemListener list = new NewsItemListener(1002);
        NewsItemView row = NewsItemViewFactory.create(NewsItemViewFactory.PICTURE_ARTICLE, NewsTestSupport.host(), list);
        row.bindData(0, news("四张图看新车内饰", "a.jpg", "b.jpg", "c.jpg", "d.jpg"), list);
        assertTrue(NewsTestSupport.shows(row.getView(), "四张图看新车内饰"));
    }

    /** A reused voice row shows the player again for a voice with a length, after one without. */
    @Test
    public void reusedVoiceRowShowsThePlayerAgain() throws Exception {
        NewsItemListener list = new NewsItemListener(1002);
        NewsItemView row = NewsItemViewFactory.create(NewsItemViewFactory.VOICE, NewsTestSupport.host(), list);
        row.bindData(0, voice("71", null), list);
        row.bindData(1, voice("72", "30"), list);
        assertEquals(View.VISIBLE, row.getView().findViewById(R.id.newsItemVoiceView).getVisibility());
    }

    /** The search bar's marquee given a shorter list of words it holds shows the new list's first word. */
    @Test
    public void marqueeGivenFewerWordsShowsTheNewList() {
        com.ralvadex.libcommon.widgets.MarqueeView marquee = new com.ralvadex.libcommon.widgets.MarqueeView(NewsTestSupport.host());
        marquee.setItems(Arrays.asList("安驰A3", "新款SUV", "电动车"), null);
        marquee.setItems(Arrays.asList("新款SUV"), null);
        assertEquals("新款SUV", ((android.widget.TextView) marquee.getCurrentView()).getText().toString());
    }

    /** Following an author from a news item's user bar shows the button followed once the server agrees. */
    @Test
    public void followFromTheUserBarShowsFollowed() throws Exception {
        NewsTestSupport.signIn("chemi_wang", "car2024");
        ItemViewUserTop bar = new ItemViewUserTop(NewsTestSupport.host());
        News news = new News();
        news.user = new UserInfo();
        news.user.uid = 2001;
        news.user.showname = "汽车评测君";
        bar.setData(news, 0, new NewsItemListener(1002));
        View follow = ((ViewGroup) bar.findViewById(R.id.focus_layout)).getChildAt(0);
        NewsTestSupport.tap(follow);
        NewsTestSupport.await(() -> follow.getVisibility() == View.GONE);
    }

    /** A live short video row shows its item's title. */
    @Test
    public void liveShortVideoRowShowsItsTitle() {
        NewsItemListener list = new NewsItemListener(1001);
        NewsItemView row = NewsItemViewFactory.create(NewsItemViewFactory.LIVE_SHORT_VIDEO, NewsTestSupport.host(), list);
        row.bindData(0, news("新车静态体验直播", "a.jpg"), list);
        assertTrue(NewsTestSupport.shows(row.getView(), "新车静态体验直播"));
    }

    /** The shared empty view shows the text it is given. */
    @Test
    public void emptyViewShowsItsText() {
        CommEmptyView empty = new CommEmptyView(NewsTestSupport.host());
        empty.setEmptyTxt("暂无内容");
        assertTrue(NewsTestSupport.shows(empty, "暂无内容"));
    }

    /** A reused shortcut row bound to a row without shortcuts opens the shortcut still shown when it is tapped. */
    @Test
    public void reusedShortcutRowOpensTheShortcutShown() throws Exception {
        FragmentActivity page = NewsTestSupport.host();
        NewsItemListener list = new NewsItemListener(1001);
        NewsItemView row = NewsItemViewFactory.create(NewsItemViewFactory.TANGDOU, page, list);
        TangDouModel shortcuts = new TangDouModel();
        TangDouBean shortcut = new TangDouBean();
        shortcut.urlschema = "ralvadex.yicheapp://drarono.app/news.speciallist?id=1";
        shortcuts.tangDouBean = Arrays.asList(shortcut);
        row.bindData(0, shortcuts, list);
        row.bindData(1, new TangDouModel(), list);
        ((AdapterView<?>) row.getView().findViewById(R.id.itemTdRecyclerView)).performItemClick(null, 0, 0);
        NewsTestSupport.await(() -> NewsTestSupport.startedIntent(page));
    }

    private static News voice(String id, String duration) {
        News news = new News();
        news.id = id;
        news.title = "语音说车" + id;
        news.content = "第" + id + "期";
        news.duration = duration;
        return news;
    }

    private static NewTabSortActivity openSort() {
        List<TabBean> tabs = new ArrayList<>(Arrays.asList(tab("0", "推荐"), tab("3", "视频")));
        List<TabBean> others = new ArrayList<>(Arrays.asList(tab("11", "车友号")));
        Intent intent = NewTabSortActivity.createIntent(NewsTestSupport.host(), tabs, others, 0);
        NewTabSortActivity sort = Robolectric.buildActivity(NewTabSortActivity.class, intent).setup().get();
        NewsTestSupport.measure(sort);
        return sort;
    }

    private static TabBean tab(String id, String name) {
        TabBean tab = new TabBean();
        tab.id = id;
        tab.name = name;
        return tab;
    }

    private static List<String> names(List<TabBean> tabs) {
        List<String> names = new ArrayList<>();
        for (TabBean tab : tabs) {
            names.add(tab.getTabName());
        }
        return names;
    }
}
