/*
 * Robolectric tests that open the short-video screens through router URIs, a router service call,
 * or by building the views directly, then poll with awaitTicking until the views show the expected
 * server data or player state. The setup binds the module, registers its routes and sets a static
 * playback flag before each test builds its own host activity. Routes are started from that host,
 * and open takes the started intent off the host's shadow queue and builds the activity. detail
 * and currentVideo find the detail fragment's video view, layout forces a fixed-size pass, and get
 * reads a raw API response so a test can check what the server recorded.
 */
package com.ralvadex.shortvideo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarono.router.Router;
import com.ralvadex.rongyun.MediaTestSupport;
import com.ralvadex.shortvideo.activity.ShortVideoDetailActivity;
import com.ralvadex.shortvideo.fragment.InteractionPersonalFragment;
import com.ralvadex.shortvideo.fragment.ShortVideoDetailFragment;
import com.ralvadex.shortvideo.fragment.ShortVideoListFragment;
import com.ralvadex.shortvideo.widget.ShortVideoLoading;
import com.ralvadex.shortvideo.widget.shortvideo.ShortVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.ralvadex.rongyun.MediaTestSupport.await;
import static com.ralvadex.rongyun.MediaTestSupport.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The short-video jobs, through the module's route and service, answered by the stand-in backend
 * (records: stubs/server/data/short_videos.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ShortVideoJobsTest {

    /**
     * The activity every route is started from; its shadow queues the started intents that open
     * drains.
     */
    private FragmentActivity host;

    @Before
    public void startTheModule() throws Exception {
        MediaTestSupport.start();
        new ShortVideoBundle().bind(RuntimeEnvironment.getApplication(), false);
        Router.addModules("shortvideo");
        // The flag is a static field, so its value carries from one test to the next; each test
        // starts with it true so video plays without the no-Wi-Fi tip, and only the mobile-data
        // test sets it false.
        com.ralvadex.shortvideo.finals.PlayerFlags.continuePlayWithoutWifi = true;
        // setup() takes the activity through create, start and resume, so it can start other
        // activities and host fragments at once.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** A video opened by its route plays on the detail page with its author, text and counts. */
    @Test
    public void theDetailPageOpenedByIdPlaysThatVideo() throws Exception {
        MediaTestSupport.signIn("chemi_wang", "car2024");
        Router.buildWithUri("ralvadex.yicheapp://shortvideo/shortvideodetail?id=6002").go(host);
        ShortVideoDetailActivity page = open(ShortVideoDetailActivity.class);
        // awaitTicking keeps polling while the lambda gives null or false, so this waits until the
        // detail fragment has a view and returns its video view.
        ShortVideoView video = awaitTicking(() -> currentVideo(page));
        // The view can exist before its data is bound, so this waits for data that carries a video
        // URL before reading id and title.
        awaitTicking(() -> video.getData() != null && video.getData().getVideoUrl() != null);
        assertEquals(6002, video.getData().getId());
        assertEquals("北辰S7 城市通勤油耗实测", video.getData().getTitle());
        awaitTicking(video::isPlaying);
        TextView praise = (TextView) video.findViewById(R.id.tv_praise);
        // Before any tap the praise count shown is 12.
        awaitTicking(() -> "12".equals(praise.getText().toString()));

        // One tap raises the count by one, from 12 to 13; the request then reads the detail back
        // for userId 1001 to check the praise reached the server and not just the label.
        praise.performClick();
        awaitTicking(() -> "13".equals(praise.getText().toString()));
        awaitTicking(() -> get("/app-video/api/v1/video/small/get_video_detail?id=6002&userId=1001").contains("\"praise\":true"));

        // the author's page beside it lists the author's (zhou_ge's) videos
        ((android.support.v4.view.ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the pager holds the author fragment; its view appears only after the page
        // change is handled, so the search returns null and is retried until then.
        InteractionPersonalFragment author = awaitTicking(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof InteractionPersonalFragment && f.getView() != null) {
                    return (InteractionPersonalFragment) f;
                }
            }
            return null;
        });
        RecyclerView grid = (RecyclerView) author.getView().findViewById(R.id.rl_id);
        // The author's grid is expected to hold exactly two videos.
        awaitTicking(() -> grid.getAdapter().getItemCount() == 2);
    }

    /** On mobile data the no-Wi-Fi tip comes first; 继续播放 plays the video. */
    @Test
    public void onMobileDataTheTipsContinueKeyPlaysTheVideo() throws Exception {
        // With the flag off the detail page is expected to show the continue-play tip and wait for
        // it.
        com.ralvadex.shortvideo.finals.PlayerFlags.continuePlayWithoutWifi = false;
        Router.buildWithUri("ralvadex.yicheapp://shortvideo/shortvideodetail?id=6002").go(host);
        ShortVideoDetailActivity page = open(ShortVideoDetailActivity.class);
        ShortVideoView video = awaitTicking(() -> currentVideo(page));
        View play = awaitTicking(() -> page.findViewById(R.id.tv_continue_play));
        // The video must not have started before the tip is tapped.
        assertTrue(!video.isPlaying());
        play.performClick();
        awaitTicking(video::isPlaying);
    }

    /** The recommended list shows the server's videos; a tap opens them on the detail page. */
    @Test
    public void theRecommendedListShowsVideosAndOpensOne() throws Exception {
        // The router service call returns the recommended-list fragment itself, which the test
        // then hosts.
        Fragment tab = (Fragment) Router.callMethod().setServicePath("ralvadex://draronoApp/shortVideo.core")
                .setMethodValue("getShortVideoFragment").execute();
        assertTrue(tab instanceof RecommendListFragment);
        show(tab);
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.rv_videos);
        awaitTicking(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 9);
        // A RecyclerView creates view holders only in a layout pass, so positions can't be looked
        // up before this.
        layout(list);
        // Returns the item view at adapter position 1 once its holder exists; null keeps the poll
        // going.
        View first = awaitTicking(() -> list.findViewHolderForAdapterPosition(1) == null ? null
                : list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("安驰A3 车机语音实测", ((TextView) first.findViewById(R.id.tv_desc)).getText().toString());
        first.performClick();
        ShortVideoDetailActivity page = open(ShortVideoDetailActivity.class);
        ShortVideoView video = awaitTicking(() -> currentVideo(page));
        // Tapping that item is expected to open the detail page at video 6008.
        awaitTicking(() -> video.getData() != null && video.getData().getId() == 6008);
    }

    /** A user's grid lists that user's videos only. */
    @Test
    public void aUsersGridListsTheirVideos() throws Exception {
        InteractionPersonalFragment grid = InteractionPersonalFragment.newInstance("1002");
        show(grid);
        RecyclerView list = (RecyclerView) grid.getView().findViewById(R.id.rl_id);
        // User 1002's grid is expected to hold exactly three videos.
        awaitTicking(() -> list.getAdapter().getItemCount() == 3);
        // each cell shows its cover, not only the play count
        layout(list);
        // At a width of 1080 px a cell's cover view must be taller than 200 px, which a row
        // showing only its count would fail.
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_base).getHeight() > 200);
    }

    /** A car series' grid lists the videos about that series. */
    @Test
    public void aSeriesGridListsItsVideos() throws Exception {
        // Series 2001's grid; its three expected items are counted once it is visible.
        ShortVideoListFragment grid = ShortVideoListFragment.newInstance("2001", false);
        show(grid);
        grid.setUserVisibleHint(true);
        RecyclerView list = (RecyclerView) grid.getView().findViewById(R.id.rl_id);
        awaitTicking(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    /** The news lists' link (shortvideo/play with ids) opens the detail page at the chosen video. */
    @Test
    public void thePlayLinkOpensTheGivenVideos() throws Exception {
        // position=1 picks the second of ids=6001,6005, so the page should open at 6005.
        Router.buildWithUri("ralvadex.yicheapp://shortvideo/play?position=1&from=2&ids=6001,6005").go(host);
        ShortVideoDetailActivity page = open(ShortVideoDetailActivity.class);
        ShortVideoDetailFragment detail = awaitTicking(() -> detail(page));
        ShortVideoView video = awaitTicking(() -> currentVideo(page));
        awaitTicking(() -> video.getData() != null && video.getData().getTitle() != null);
        assertEquals(6005, video.getData().getId());
    }

    /** A signed-in user's tap on a topic that needs sign-in opens the topic's videos. */
    @Test
    public void aSignedInUsersTapOnALoginTopicOpensIt() throws Exception {
        MediaTestSupport.signIn("chemi_wang", "car2024");
        // The header is built and shown directly, without the list page around it.
        com.ralvadex.shortvideo.view.RecommendHeader header = new com.ralvadex.shortvideo.view.RecommendHeader(host);
        host.setContentView(header);
        com.ralvadex.shortvideo.model.HotTopic.Item topic = new com.ralvadex.shortvideo.model.HotTopic.Item();
        topic.setTitle("#油耗实测");
        topic.urlschema = "ralvadex.yicheapp://shortvideo/play?ids=6002,6006&position=0&from=2";
        // The topic needs sign-in, and the user signed in above, so the tap should follow
        // urlschema; its position=0 picks 6002.
        topic.needlogin = true;
        header.setHotTopics(new java.util.ArrayList<>(java.util.Collections.singletonList(topic)));
        RecyclerView topics = (RecyclerView) header.findViewById(R.id.rv_hot_topics);
        layout(header);
        // Waits for the first topic's holder to exist after layout, then taps its item view.
        awaitTicking(() -> topics.findViewHolderForAdapterPosition(0)).itemView.performClick();
        ShortVideoDetailActivity page = open(ShortVideoDetailActivity.class);
        ShortVideoView video = awaitTicking(() -> currentVideo(page));
        awaitTicking(() -> video.getData() != null && video.getData().getId() == 6002);
    }

    /** After a drag that comes back near where it began, the bar still follows playback. */
    @Test
    public void theProgressBarFollowsPlaybackAfterADragBack() throws Exception {
        com.ralvadex.shortvideo.widget.shortvideo.ShortVideoProgressSeekBarView bar =
                new com.ralvadex.shortvideo.widget.shortvideo.ShortVideoProgressSeekBarView(host);
        host.setContentView(bar);
        layout(bar);
        // Starts the bar at 1 of 100 before the drag.
        bar.updateProgress(1, 100);
        android.widget.SeekBar seek = (android.widget.SeekBar) bar.findViewById(R.id.news_progress_bar);
        // Touches run along the vertical middle of the seek bar.
        float y = seek.getHeight() / 2f;
        // Each step is an action code and an x: press at 100, drag to 400, back to 110, release at
        // 110, so the drag ends close to where it began.
        for (float[] step : new float[][]{{android.view.MotionEvent.ACTION_DOWN, 100}, {android.view.MotionEvent.ACTION_MOVE, 400},
                {android.view.MotionEvent.ACTION_MOVE, 110}, {android.view.MotionEvent.ACTION_UP, 110}}) {
            // step[0] holds the action as a float and is cast back to its int code; obtain takes
            // down time, event time, action, x, y and meta state.
            android.view.MotionEvent event = android.view.MotionEvent.obtain(0, 0, (int) step[0], step[1], y, 0);
            seek.dispatchTouchEvent(event);
            // A recycled event goes back to MotionEvent's pool and must not be used after this.
            event.recycle();
        }
        // After the drag, a playback update to 50 of 100 must move the seek bar to 50.
        bar.updateProgress(50, 100);
        assertEquals(50, seek.getProgress());
    }

    private void show(Fragment fragment) {
        // commitNow adds the fragment at once, so its getView() is ready when show returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Marks the fragment as shown to the user, as a pager would, since fragments may wait for
        // this before loading.
        fragment.setUserVisibleHint(true);
    }

    private static void layout(View view) {
        // A fixed 1080 by 1920 pass gives the view and its children sizes, and makes RecyclerViews
        // bind their rows, without waiting for a layout from the looper.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** A loading bar given a colour in its layout draws its bar in that colour. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theLoadingBarDrawsInTheColourOfItsLayout() {
        // The attribute set sets the bar's colour to opaque red, as a layout file would.
        ShortVideoLoading bar = new ShortVideoLoading(host, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shortvideo_loading_color, "#FFFF0000").build());
        int width = com.ralvadex.libcommon.tools.ResourceUtils.getScreenWidth();
        // The bar is two pixels high and as wide as the screen.
        bar.layout(0, 0, width, 2);
        bar.setLoadingWidth(width);
        // NATIVE graphics mode makes drawing on this bitmap give real pixels, so the colour can be
        // read back.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(width, 2, android.graphics.Bitmap.Config.ARGB_8888);
        bar.draw(new android.graphics.Canvas(drawn));
        // The middle pixel of the bottom row must be that opaque red.
        assertEquals(0xFFFF0000, drawn.getPixel(width / 2, 1));
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Class<T> type) throws Exception {
        // Drains the host's queue of started activities until one targets the asked class; intents
        // for any other class are taken off the queue and dropped, and an empty queue gives null
        // so await retries.
        Intent intent = await(() -> {
            Intent next;
            while ((next = shadowOf(host).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            return null;
        });
        // The activity is built from the started intent, so it gets that route's extras, and taken
        // through its lifecycle.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // ViewRootImpl is a hidden class, so reflection calls dispatchAppVisibility(true) to
        // report the window as visible, then layout gives the page a fixed size.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Gives the first detail fragment that has a view, or null while none does, so callers can
     * poll with it.
     */
    private static ShortVideoDetailFragment detail(FragmentActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShortVideoDetailFragment && f.getView() != null) {
                return (ShortVideoDetailFragment) f;
            }
        }
        return null;
    }

    /**
     * Null when no detail fragment has a view yet, else the fragment's video view.
     */
    private static ShortVideoView currentVideo(FragmentActivity page) {
        ShortVideoDetailFragment detail = detail(page);
        return detail == null ? null : detail.getVideoView();
    }

    private static String get(String path) throws Exception {
        // The base URL comes from a system property named by HttpClientManager.API_BASE, with the
        // path appended.
        java.net.URL url = new java.net.URL(System.getProperty(carmodel.presenter.HttpClientManager.API_BASE) + path);
        try (java.io.InputStream in = url.openStream()) {
            // With the \A delimiter the whole stream is one token, so next() returns the full
            // body; an empty body throws NoSuchElementException. try-with-resources closes the
            // stream.
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
