package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.ralvadex.lib.player.ycplayer.widget.SeekBarWithIcon;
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
        PointCpActivity page = openAt("3");
        View root = playWithControls(page).getRootView();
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
        // The brightness and volume bars show their icons and their whole thumbs; a touch in the middle of
        // the brightness row, at three quarters of its bar, sets the page's window brightness to about 0.75.
        for (int id : new int[] {com.ralvadex.lib.player.R.id.seekbar_light, com.ralvadex.lib.player.R.id.seekbar_volume}) {
            SeekBarWithIcon row = root.findViewById(id);
            SeekBar bar = row.getSeekBar();
            assertTrue(bar.getHeight() >= bar.getThumb().getIntrinsicHeight() && bar.getGlobalVisibleRect(seen)
                    && seen.height() == bar.getHeight());
            assertTrue(((ImageView) row.findViewById(com.ralvadex.lib.player.R.id.icon_label_left)).getDrawable() != null);
        }
        SeekBarWithIcon light = root.findViewById(com.ralvadex.lib.player.R.id.seekbar_light);
        float x = light.getSeekBar().getLeft() + light.getSeekBar().getWidth() * 3 / 4f;
        long now = SystemClock.uptimeMillis();
        light.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, light.getHeight() / 2f, 0));
        light.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, light.getHeight() / 2f, 0));
        assertEquals(0.75f, page.getWindow().getAttributes().screenBrightness, 0.05f);
        ((View) dislike.getParent()).performClick();
        ListView reasons = await(() -> first(root, ListView.class).isShown() ? first(root, ListView.class) : null);
        // The list's title stands above its reasons, and both are light on the black player.
        TextView title = NewsTestSupport.findText(root, "请选择不喜欢原因");
        TextView reason = await(() -> NewsTestSupport.findText(reasons, "看过了"));
        assertTrue(title.getTop() <= reasons.getTop());
        assertTrue(Color.luminance(title.getCurrentTextColor()) > 0.5f && Color.luminance(reason.getCurrentTextColor()) > 0.5f);
        reasons.performItemClick(null, 0, 0);
        assertEquals("感谢您的反馈", await(ShadowToast::getTextOfLatestToast));
    }

    /** In full screen, 倍速 lists the speeds light on the black player, the chosen 1.0X in its own colour. */
    @Test
    public void speedListIsReadableWithTheChosenSpeedApart() throws Exception {
        View root = playWithControls(openAt("3")).getRootView();
        shown(root, com.ralvadex.lib.player.R.id.fullscreen).performClick();
        await(() -> shown(root, com.ralvadex.lib.player.R.id.speed)).performClick();
        ListView speeds = await(() -> {
            ListView list = first(root, ListView.class);
            return list.isShown() && list.getChildCount() > 1 ? list : null;
        });
        int chosen = 0;
        for (int i = 0; i < speeds.getChildCount(); i++) {
            TextView row = speeds.getChildAt(i).findViewById(com.ralvadex.lib.player.R.id.tv_option_item);
            // At least 4.5:1 against black.
            assertTrue(Color.luminance(row.getCurrentTextColor()) >= 0.175f);
            if ("1.0X".contentEquals(row.getText())) chosen = row.getCurrentTextColor();
        }
        TextView other = speeds.getChildAt(0).findViewById(com.ralvadex.lib.player.R.id.tv_option_item);
        assertTrue(chosen != 0 && chosen != other.getCurrentTextColor());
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
