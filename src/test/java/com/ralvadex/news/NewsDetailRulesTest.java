/*
 * Drives the news detail and media code (the article body parser, a post header view, the
 * playlist, related album and my-live presenters, the video guide and the live room endpoints)
 * against the test backend. Before each test, setUp starts that backend and clears any sign-in.
 * Each presenter test hands in an anonymous view that records its callbacks in lists or
 * one-element arrays. await then runs the main looper until those records reach the expected
 * state. The card, ids and guide helpers at the end build inputs and flatten outputs for the
 * assertions.
 */
package com.ralvadex.news;

import android.app.Application;

import com.ralvadex.news.model.AlbumNews;
import com.ralvadex.news.model.DynamicDetailModel;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.MyLiveModel;
import com.ralvadex.news.model.VideoGuide;
import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.conetentmodel.LImage;
import com.ralvadex.news.model.conetentmodel.LText;
import com.ralvadex.news.newstruct.DetailContentParser;
import com.ralvadex.news.untils.RequestParams;
import com.ralvadex.news.widget.item.ContinuousPlayItemFactory;
import com.ralvadex.news.widget.newsdetial.DynamicDetailHeadView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import album.RelatedAlbumContract;
import album.RelatedAlbumModel;
import album.RelatedAlbumPresenter;
import mvp.MyLivePresenter;
import mvp.MyLiveRepository;
import mvp.MyLiveViewContract;
import mvp.VideoGuidePresenter;
import videoplay.ContinuousPlayContract;
import videoplay.ContinuousPlayPresenter;

import static com.ralvadex.news.NewsDetailTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the detail and media pages rest on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class NewsDetailRulesTest {

    /**
     * Runs before every test, so each one begins with the backend up, the news bundle bound and
     * the user data cleared; the signed-out half of the my-lives test depends on that.
     */
    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
    }

    /** An article's cards become its blocks in order: text and pictures; a card of an unknown type is left out. */
    @Test
    public void bodyCardsBecomeBlocksInOrder() {
        // Four cards go in and three blocks come out: the type-99 card yields no block, and the
        // two text cards keep their places around the picture.
        List<INewDetailData> blocks = DetailContentParser.parseContents(null,
                Arrays.asList(card(1, "第一段"), card(2, "https://img.example/1.jpg"), card(99, "?"), card(1, "第二段")),
                null, false);
        assertEquals(3, blocks.size());
        assertEquals("第一段", ((LText) blocks.get(0)).text.toString());
        assertEquals("https://img.example/1.jpg", ((LImage) blocks.get(1)).imageUrl);
        assertEquals("第二段", ((LText) blocks.get(2)).text.toString());
    }

    /** A post's header bound again keeps one spacing between its pictures. */
    @Test
    public void reboundPostHeaderKeepsOneSpacing() {
        DynamicDetailHeadView head = new DynamicDetailHeadView(NewsDetailTestSupport.host());
        DynamicDetailModel post = new DynamicDetailModel();
        post.imgList = Arrays.asList("a.jpg", "b.jpg");
        // Binding the same post twice is what is under test: a single item decoration on the
        // picture list shows the second bind did not add another.
        head.setDataToView(INewsDetailView.VIEW_TYPE_DYNAMICN_HEAD, post, null);
        head.setDataToView(INewsDetailView.VIEW_TYPE_DYNAMICN_HEAD, post, null);
        assertEquals(1, ((android.support.v7.widget.RecyclerView) head.findViewById(R.id.dynamicImageRv)).getItemDecorationCount());
    }

    /** A collection plays its videos page by page, then the videos recommended after it, then a blank row ends it. */
    @Test
    public void collectionThenRecommendationsThenTheEnd() throws Exception {
        final List<List<ContinuousPlayListModel>> pages = new ArrayList<>();
        // One-element arrays let the anonymous view write values that the test method reads. It
        // starts true, so the false at the end proves the presenter switched loading off.
        final boolean[] loadMore = {true};
        ContinuousPlayContract.View view = new ContinuousPlayContract.View() {
            public void onDataLoaded(List<ContinuousPlayListModel> list) { pages.add(list); }
            public void onMoreDataLoaded(List<ContinuousPlayListModel> list) { pages.add(list); }
            public void onRecommendLoaded(List<ContinuousPlayListModel> list) { pages.add(list); }
            public void onLoadFailed() { }
            public void setLoadMoreEnabled(boolean enabled) { loadMore[0] = enabled; }
            public boolean isViewAdded() { return true; }
        };
        ContinuousPlayPresenter presenter = new ContinuousPlayPresenter(view);
        presenter.loadData("3", "801");
        // Each callback adds one list, so the page count tracks how many answers have reached the
        // view.
        await(() -> pages.size() == 1);
        // Only the video ids are compared, in order, through the ids helper.
        assertEquals(Arrays.asList("3", "6"), ids(pages.get(0)));
        // The collection's second page is empty: the recommended videos after video 3 follow, closed by a blank row.
        presenter.loadMore("3");
        await(() -> pages.size() == 2);
        List<ContinuousPlayListModel> after = pages.get(1);
        assertEquals("6", after.get(0).videoId);
        // The closing row must be both flagged as a placeholder and typed as the placeholder view,
        // or the list would bind it as a video.
        assertTrue(after.get(after.size() - 1).isPlaceholder);
        assertEquals(ContinuousPlayItemFactory.VIEW_TYPE_PLACEHOLDER, after.get(after.size() - 1).getViewType());
        assertFalse(loadMore[0]);
        // A further loadMore after the end has been reached; settle lets any request it sent
        // finish, so a count still at 2 means nothing more was delivered.
        presenter.loadMore("3");
        // a page asked for now would have come by the time no request is left
        com.ralvadex.libcommon.SharedTestSupport.settle();
        assertEquals(2, pages.size());
    }

    /** Related albums: the first page fills the list; an empty further page ends loading more. */
    @Test
    public void relatedAlbumsEndOnAnEmptyPage() throws Exception {
        final List<AlbumNews> shown = new ArrayList<>();
        // It starts false, so the assertTrue below shows the first page turned loading more on.
        final boolean[] loadMore = {false};
        final boolean[] moreFinished = {false};
        RelatedAlbumContract.AlbumView view = new RelatedAlbumContract.AlbumView() {
            public void showEmpty() { }
            public void showError() { }
            public void showAlbums(AlbumNews news) { shown.add(news); }
            public void appendAlbums(AlbumNews news) { shown.add(news); }
            public void onRefreshFinished() { }
            public void onLoadMoreFinished() { moreFinished[0] = true; }
            public void setLoadMoreEnabled(boolean enabled) { loadMore[0] = enabled; }
            public void resetLoadMoreFinished() { }
            public boolean isActive() { return true; }
        };
        RelatedAlbumPresenter presenter = new RelatedAlbumPresenter(view, new RelatedAlbumModel());
        presenter.setParams("701", 23, "2001");
        presenter.loadData();
        // The first page arrives through showAlbums; the first album listed must be 702.
        await(() -> shown.size() == 1);
        assertEquals("702", shown.get(0).list.get(0).id);
        assertTrue(loadMore[0]);
        presenter.loadMore(true);
        // Waits on onLoadMoreFinished rather than on shown, since an empty page adds nothing to
        // shown.
        await(() -> moreFinished[0]);
        assertFalse(loadMore[0]);
        // Still one entry: the empty page was not appended.
        assertEquals(1, shown.size());
    }

    /** My lives need a signed-in user: signed out the page shows its error; signed in, the user's broadcasts. */
    @Test
    public void myLivesNeedTheSignedInUser() throws Exception {
        final List<MyLiveModel.VideosBean> rows = new ArrayList<>();
        final boolean[] error = {false};
        MyLiveViewContract.IView view = new MyLiveViewContract.IView() {
            public void showEmpty() { }
            public void showError() { error[0] = true; }
            public void showSuccess() { }
            // The presenter can ask whether rows are already listed, and this answer follows what
            // renderVideos last stored.
            public boolean isListEmpty() { return rows.isEmpty(); }
            public void finishRefreshAndLoadmore() { }
            public void renderVideos(List<MyLiveModel.VideosBean> videos, boolean hasNextPage, boolean isFirstPage) {
                // Each render replaces the rows instead of adding to them, so the count of 2
                // reflects only the signed-in answer.
                rows.clear();
                rows.addAll(videos);
            }
            public void setHasMore(boolean hasMore) { }
            public boolean isViewAdded() { return true; }
        };
        // The same first-page parameters serve both loads.
        RequestParams page1 = new RequestParams().put("page", 1).put("length", 20);
        // A fresh presenter for each load. The error flag set by this signed-out load stays true
        // afterwards.
        new MyLivePresenter(new MyLiveRepository(), view).load(page1);
        await(() -> error[0]);
        NewsDetailTestSupport.signIn();
        new MyLivePresenter(new MyLiveRepository(), view).load(page1);
        await(() -> rows.size() == 2);
        assertEquals("12", rows.get(0).getLiveid());
        assertEquals("rtmp://push.autoportal.example/live/12", rows.get(0).getPushurl());
    }

    /** The manual player steps through the commentary groups' videos only. */
    @Test
    public void manualPlayerListsCommentaryVideosOnly() {
        // The first group holds videos 3 and 6, the second video 9. Only the commentary group's
        // ids come back, in order, so 9 is left out.
        VideoGuide commentary = guide(VideoGuide.TYPE_COMMENTARY, 3L, 6L);
        VideoGuide plain = guide(VideoGuide.TYPE_NO_COMMENTARY, 9L);
        assertEquals(Arrays.asList(3L, 6L), VideoGuidePresenter.commentaryVideoIds(Arrays.asList(commentary, plain)));
    }

    /** A live room's first poll moves past the comments already listed, so they are not shown twice. */
    @Test
    public void firstPollOfARoomSkipsTheListedComments() throws Exception {
        // The comments already listed for room 9: the highest barrageId among them is where the
        // first poll should start.
        String listed = NewsDetailTestSupport.get("/appnews/live/comments?liveId=9&lastId=0&size=50");
        java.util.regex.Matcher ids = java.util.regex.Pattern.compile("\"barrageId\":(\\d+)").matcher(listed);
        int last = 0;
        // Scans the raw JSON for every barrageId and keeps the largest. With ids 4, 7 and 5 the
        // result is 7; with none it stays 0.
        while (ids.find()) {
            last = Math.max(last, Integer.parseInt(ids.group(1)));
        }
        String first = NewsDetailTestSupport.get("/appnews/live/messages?liveId=9&afterId=0");
        // The first poll from 0 carries no comment messages, only the position past the listed
        // ones, so those comments are not shown a second time.
        assertFalse(first.contains("\"barrage\""));
        assertTrue(first.contains("\"barrageId\":" + last));
        // A comment posted by another user after that point must be the next thing the poll
        // returns.
        NewsDetailTestSupport.post("/appnews/live/comment", "liveId=9&userId=1002&showName=a&text=hi");
        String next = NewsDetailTestSupport.get("/appnews/live/messages?liveId=9&afterId=" + last);
        assertTrue(next.contains("\"type\":\"barrage\"") && next.contains("\"text\":\"hi\""));
    }

    /**
     * Builds a body card from a type and its content.
     */
    private static Card card(int type, String content) {
        Card card = new Card();
        card.type = type;
        card.content = content;
        return card;
    }

    /**
     * Video ids in list order, for comparing pages as plain lists.
     */
    private static List<String> ids(List<ContinuousPlayListModel> list) {
        List<String> ids = new ArrayList<>();
        for (ContinuousPlayListModel model : list) {
            ids.add(model.videoId);
        }
        return ids;
    }

    /**
     * Builds a guide of the given type with one video entry per id, in the order given.
     */
    private static VideoGuide guide(int type, long... videoIds) {
        VideoGuide guide = new VideoGuide();
        guide.type = type;
        guide.videos = new ArrayList<>();
        for (long id : videoIds) {
            VideoGuide.VideoGuideBean bean = new VideoGuide.VideoGuideBean();
            bean.videoId = id;
            guide.videos.add(bean);
        }
        return guide;
    }
}
