package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.ralvadex.news.activity.PointCpActivity;

import com.drarono.router.Router;
import com.dueeeke.videoplayer.player.VideoViewManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.ralvadex.news.NewsDetailTestSupport.await;
import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.first;
import static com.ralvadex.news.NewsDetailTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Video collection play: a collection's videos in a vertical list, as svc:news.core openPointCpActivity opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class VideoCollectionJobTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
        // Each test is a fresh start of the app: the mobile network is not yet allowed for video.
        VideoViewManager.instance().setPlayOnMobileNetwork(false);
        host = NewsDetailTestSupport.host();
    }

    @After
    public void tearDown() {
        NewsDetailTestSupport.closeAll();
    }

    private PointCpActivity openAt(String videoId) throws Exception {
        return open(host, () -> Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openPointCpActivity").addMethodParams("context", host)
                .addMethodParams("id", videoId).addMethodParams("collectionId", "801").execute());
    }

    @Test
    public void collectionListsItsVideos() throws Exception {
        View root = openAt("3").getWindow().getDecorView();
        awaitText(root, "三分钟看懂新车内饰");
        awaitText(root, "新能源车型试驾视频");
        // The first video plays from the server's address.
        YCVideoView player = await(() -> first(root, YCVideoView.class));
        assertEquals("https://video.autoportal.example/v3.mp4", await(() -> player.getCurrentPlayerModel()).videoURL);
    }

    /** Opened at the collection's second video (a grid cell of the car's video list), that video plays first. */
    @Test
    public void openedAtAVideoPlaysThatVideo() throws Exception {
        View root = openAt("6").getWindow().getDecorView();
        YCVideoView player = await(() -> first(root, YCVideoView.class));
        assertEquals("https://video.autoportal.example/v6.mp4", await(() -> player.getCurrentPlayerModel()).videoURL);
    }

    /** A tap on the playing video shows the standard controls; the more menu's dislike reaches the page's option listener. */
    @Test
    public void tappingThePlayingVideoShowsItsControls() throws Exception {
        View root = playWithControls(openAt("3")).getRootView();
        View more = shown(root, com.ralvadex.lib.player.R.id.iv_more);
        // The cast button and the seek bar show with the more button.
        assertTrue(shown(root, com.ralvadex.lib.player.R.id.iv_air_play) != null
                && shown(root, com.ralvadex.lib.player.R.id.seekBar) != null);
        more.performClick();
        TextView dislike = await(() -> {
            TextView text = NewsTestSupport.findText(root, "不喜欢");
            return text != null && text.isShown() ? text : null;
        });
        // The label is readable: whole (not cut off by the menu's seek bars) and light on the black player.
        Rect seen = new Rect();
        assertTrue(dislike.getGlobalVisibleRect(seen) && seen.height() == dislike.getHeight());
        assertTrue(Color.luminance(dislike.getCurrentTextColor()) > 0.5f);
        ((View) dislike.getParent()).performClick();
        ListView reasons = await(() -> first(root, ListView.class).isShown() ? first(root, ListView.class) : null);
        reasons.performItemClick(null, 0, 0);
        assertEquals("感谢您的反馈", await(ShadowToast::getTextOfLatestToast));
    }

    /**
     * The bottom bar's full-screen button shows the player over the whole window, also on a page opened after another
     * page's player was closed; the back arrow puts it back in its row, playing.
     */
    @Test
    public void fullScreenCoversTheWindowUntilBack() throws Exception {
        PointCpActivity closed = openAt("6");
        await(() -> first(closed.getWindow().getDecorView(), YCVideoView.class));
        closed.finish();
        NewsDetailTestSupport.closeAll();
        YCVideoView player = playWithControls(openAt("3"));
        View root = player.getRootView();
        YCStandardVideoController controls = first(player, YCStandardVideoController.class);
        player.findViewById(com.ralvadex.lib.player.R.id.fullscreen).performClick();
        Rect seen = new Rect();
        await(() -> controls.getGlobalVisibleRect(seen) && seen.equals(new Rect(0, 0, root.getWidth(), root.getHeight())));
        controls.findViewById(com.ralvadex.lib.player.R.id.back).performClick();
        await(() -> first(player, YCStandardVideoController.class) == controls
                && controls.getGlobalVisibleRect(seen) && seen.height() == player.getHeight() && seen.height() < root.getHeight());
        assertTrue(player.isPlaying());
    }

    /** Plays the page's first video (allowing the mobile network) and taps it: its standard controls show. */
    private static YCVideoView playWithControls(PointCpActivity page) throws Exception {
        View root = page.getWindow().getDecorView();
        // Robolectric leaves the window's app visibility off; the shown page's window is visible.
        ReflectionHelpers.callInstanceMethod(root.getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        YCVideoView player = await(() -> first(root, YCVideoView.class));
        // On the mobile network (Robolectric's default) the player first asks; the user allows it.
        await(() -> shown(root, com.ralvadex.lib.player.R.id.bt_allow_mobile)).performClick();
        await(player::isPlaying);
        long now = SystemClock.uptimeMillis();
        YCStandardVideoController controls = first(player, YCStandardVideoController.class);
        controls.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        controls.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        await(() -> shown(root, com.ralvadex.lib.player.R.id.iv_more));
        return player;
    }

    private static View shown(View root, int id) {
        View view = root.findViewById(id);
        return view != null && view.isShown() ? view : null;
    }
}
