package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.ralvadex.news.activity.TopicListNewActivity;
import com.ralvadex.news.model.TopicBaseInfoModel;
import com.ralvadex.news.widget.view.FocusCloumButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralvadex.news.NewsTestSupport.awaitShows;
import static com.ralvadex.news.NewsTestSupport.openRoute;
import static org.junit.Assert.assertEquals;

/** Topic, column, category and area pages opened from their routes, showing the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class NewsTopicAndColumnPagesTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.start();
        host = NewsTestSupport.host();
    }

    /** Special topic: the topic's title and its groups' articles. */
    @Test
    public void specialTopicShowsGroupedArticles() throws Exception {
        Activity page = openRoute(host, "ralvadex.yicheapp://drarono.app/news.speciallist?id=601");
        awaitShows(page, "年度新车盘点", "专题：年度新车盘点（上）");
    }

    /** Active topic: the topic's header and its news. */
    @Test
    public void activeTopicShowsItsNews() throws Exception {
        Activity page = openRoute(host, "ralvadex.yicheapp://draronoApp/news/activeTopic?id=501");
        awaitShows(page, "我的第一辆车", "话题：你的第一辆车是什么");
    }

    /** Hot topic: the topic's header with its views as the record holds them, and its news. */
    @Test
    public void hotTopicShowsItsNews() throws Exception {
        Activity page = openRoute(host, "ralvadex.yicheapp://draronoApp/news/hotTopic?id=502");
        awaitShows(page, "电动车冬季续航", "3.2万次围观", "热议：电动车冬季续航打折多少");
    }

    /** Hot topic: a summary of more than three lines shows three, with the toggle that opens it. */
    @Test
    public void hotTopicLongSummaryShowsCollapsed() throws Exception {
        TopicListNewActivity page = openRoute(host, "ralvadex.yicheapp://draronoApp/news/hotTopic?id=502");
        awaitShows(page, "电动车冬季续航");
        TopicBaseInfoModel topic = new TopicBaseInfoModel();
        topic.id = "502";
        topic.name = "电动车冬季续航";
        topic.summary = "冬天电动车还能跑多远？\n低温下电池活性下降。\n空调制热也要耗电。\n续航打折是常态。\n欢迎分享你的实测。";
        page.showTopicInfo(topic);
        awaitShows(page, "展开");
        assertEquals(3, ((TextView) page.findViewById(R.id.topic_content)).getMaxLines());
    }

    /** Chosen topics: the list of selected topics. */
    @Test
    public void chosenTopicsListed() throws Exception {
        Activity page = openRoute(host, "ralvadex.yicheapp://draronoApp/news/choiceTopicPage");
        awaitShows(page, "年度好车评选");
    }

    /** Column programme: the programme's name and its episodes. */
    @Test
    public void programmeShowsEpisodes() throws Exception {
        Activity page = openRoute(host, "ralvadex.yicheapp://draronoApp/news/columnDetail?id=701");
        awaitShows(page, "一周车闻", "栏目节目：一周车闻第一期");
    }

    /** Subscribing to a programme is kept by the server: the page opened again shows it subscribed. */
    @Test
    public void programmeSubscriptionIsKept() throws Exception {
        NewsTestSupport.signIn("chemi_wang", "car2024");
        String uri = "ralvadex.yicheapp://draronoApp/news/columnDetail?id=701";
        FocusCloumButton button = subscribeButton(openRoute(host, uri));
        assertEquals(FocusCloumButton.State.STATE_NON_FOCUS, button.getCurrentState());
        NewsTestSupport.tap(button);
        NewsTestSupport.await(() -> button.getCurrentState() == FocusCloumButton.State.STATE_FOCUSED ? true : null);

        FocusCloumButton shown = subscribeButton(openRoute(host, uri));
        assertEquals(FocusCloumButton.State.STATE_FOCUSED, shown.getCurrentState());
    }

    /** The programme header's subscribe button, once the programme's information has come (the header shows). */
    private static FocusCloumButton subscribeButton(Activity page) throws Exception {
        return NewsTestSupport.await(() -> {
            NewsTestSupport.idle(page);
            FocusCloumButton b = NewsTestSupport.findView(page.getWindow().getDecorView(), FocusCloumButton.class);
            return b != null && b.isShown() ? b : null;
        });
    }

    /** Column list: the column tabs and the first column's programmes. */
    @Test
    public void columnListShowsColumnsAndProgrammes() throws Exception {
        Activity page = openRoute(host, "ralvadex.yicheapp://draronoApp/news/columnList?id=101");
        awaitShows(page, "一周车闻", "用车课堂");
    }

    /** Original category 1 (new cars): its title and news. */
    @Test
    public void originalCategoryShowsItsNews() throws Exception {
        Activity page = openRoute(host, "ralvadex.yicheapp://news/original.category?id=1");
        awaitShows(page, "新车", "原创栏目：周末自驾路线推荐");
    }

    /** Area column 1 (city explore): its title and news. */
    @Test
    public void areaShowsItsNews() throws Exception {
        Activity page = openRoute(host, "ralvadex.yicheapp://draronoApp/news/areaContent?type=1");
        awaitShows(page, "城市探店", "本地车市：本周降价车型汇总");
    }
}
