/*
 * Robolectric tests for the standard video player and for casting to a nearby TV. setUp creates
 * the cast SDK service, registers its binder with the shadow application so a bindService to that
 * component connects to it, and puts one TV in range. play() builds a player with a title bar,
 * marks the window visible, starts a model and accepts the mobile-network warning if it is shown.
 * The picker tests tap the TV's row and check the result intent, and one of them checks that a
 * destroyed picker can be garbage-collected. The casting test sends the picker's result back to
 * the player's activity by hand.
 */
package com.ralvadex.lib.player;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.process.LelinkSdkService;
import com.hpplay.sdk.source.process.SdkServiceManager;
import com.ralvadex.lib.player.activity.LeLinkDeviceActivity;
import com.ralvadex.lib.player.lelink.DraroNoLinkPlayerInfo;
import com.ralvadex.lib.player.lelink.DraroNoLinkServiceInfo;
import com.ralvadex.lib.player.lelink.LeLinkManager;
import com.ralvadex.lib.player.lelink.LinkPlayListener;
import com.ralvadex.lib.player.lelink.LinkUtils;
import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.ralvadex.lib.player.ycplayer.controller.component.TitleView;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static com.ralvadex.rongyun.MediaTestSupport.await;
import static com.ralvadex.rongyun.MediaTestSupport.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player's jobs: a video plays in the standard player, and from its title bar the user casts
 * it to a TV found nearby (Lebo stand-in: the TV is put in range with SdkServiceManager.addDevice).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PlayerCastTest {

    private static final String URL = "https://video.example/cars/langyi-2023.mp4";

    /**
     * A fresh host activity is made in setUp for each test, and play() replaces its content.
     */
    private Activity host;
    private YCVideoView videoView;
    /**
     * The one device in range; the picker tests wait for two rows and expect this device's name in
     * the first.
     */
    private LelinkServiceInfo tv;

    @Before
    public void setUp() throws Exception {
        // The common library is set up before any activity is built.
        com.ralvadex.libcommon.LibCommonConfig.init(RuntimeEnvironment.getApplication(), false);
        host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        IBinder binder = Robolectric.setupService(LelinkSdkService.class).onBind(new Intent());
        // Without this registration a bindService to the cast service component would not connect
        // to the service created above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LelinkSdkService.class), binder);
        tv = new LelinkServiceInfo("tv-living-room", "客厅的电视");
        SdkServiceManager.getInstance().addDevice(tv);
    }

    /**
     * Leaves videoView playing the model inside the host, and fails if playback never starts.
     */
    private void play() throws Exception {
        FrameLayout container = new FrameLayout(host);
        host.setContentView(container);
        videoView = new YCVideoView(host);
        YCStandardVideoController controller = new YCStandardVideoController.Builder()
                .setVideoViewMessager(videoView)
                .setTitleBarEnabled(true)
                .build(host);
        videoView.setVideoController(controller);
        // A fixed 1080 by 608 size gives the player a nonzero area to lay out in.
        container.addView(videoView, new FrameLayout.LayoutParams(1080, 608));
        // Robolectric leaves the window's app visibility off; the shown page's window is visible.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(host.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // Playback is started only once the view reports that its window is visible.
        awaitTicking(() -> videoView.getWindowVisibility() == android.view.View.VISIBLE);
        YCPlayerModel model = new YCPlayerModel();
        model.videoId = "v100";
        model.title = "新款朗逸到店实拍";
        model.videoURL = URL;
        videoView.playModel(model);
        // On the mobile network (Robolectric's default) the player first asks; the user allows it.
        android.view.View warning = host.findViewById(R.id.net_warning_layout);
        // The warning may or may not be shown; while it is shown, the video must not be playing
        // until the user allows mobile data.
        if (warning.getVisibility() == android.view.View.VISIBLE) {
            assertEquals(false, videoView.isPlaying());
            host.findViewById(R.id.bt_allow_mobile).performClick();
        }
        awaitTicking(videoView::isPlaying);
    }

    /** A video given to the standard player plays, and its position moves on. */
    @Test
    public void theStandardPlayerPlaysAVideo() throws Exception {
        play();
        // The position has to move forward by at least 2000 from where it was after start, and the
        // duration must be known by then.
        long first = videoView.getCurrentPosition();
        awaitTicking(() -> videoView.getCurrentPosition() >= first + 2000);
        assertTrue(videoView.getDuration() > 0);
        videoView.pause();
        assertEquals(false, videoView.isPlaying());
    }

    /** The screen picker lists the TVs in range and hands back the one tapped. */
    @Test
    public void thePickerListsTheTvsInRange() throws Exception {
        // The key "castDevice" given here is the one under which the picker puts the chosen device
        // in its result intent.
        Activity picker = Robolectric.buildActivity(LeLinkDeviceActivity.class,
                LeLinkDeviceActivity.newIntent(host, "castDevice")).setup().get();
        LinearLayout rows = (LinearLayout) picker.findViewById(R.id.news_link_content);
        await(() -> rows.getChildCount() == 2);
        assertEquals("客厅的电视", ((TextView) rows.getChildAt(0)).getText().toString());
        rows.getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(picker);
        // Tapping a row sets RESULT_OK, puts the device in the result intent and finishes the
        // picker.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Parcelable device = shadow.getResultIntent().getParcelableExtra("castDevice");
        assertEquals("客厅的电视", ((DraroNoLinkServiceInfo) device).getDeviceName());
        assertTrue(picker.isFinishing());
    }

    /** A picker closed after the cast service came up is not kept by the cast service's connection. */
    @Test
    public void aClosedPickerIsLetGo() throws Exception {
        // The picker opened below starts from a manager marked as not initialized.
        LeLinkManager.getInstance().setInitialized(false);
        java.lang.ref.WeakReference<Activity> closed = openAndClosePicker();
        // Each poll asks for a collection; the wait ends only when nothing holds the destroyed
        // picker any more.
        await(() -> {
            System.gc();
            return closed.get() == null;
        });
    }

    /**
     * Only a weak reference leaves the helper, so no local variable in the test keeps the picker
     * reachable.
     */
    private java.lang.ref.WeakReference<Activity> openAndClosePicker() throws Exception {
        org.robolectric.android.controller.ActivityController<LeLinkDeviceActivity> picker = Robolectric.buildActivity(
                LeLinkDeviceActivity.class, LeLinkDeviceActivity.newIntent(host, "castDevice")).setup();
        LinearLayout rows = (LinearLayout) picker.get().findViewById(R.id.news_link_content);
        await(() -> rows.getChildCount() == 2);
        // The picker goes through pause, stop and destroy in the order the system would use when
        // closing it.
        return new java.lang.ref.WeakReference<>(picker.pause().stop().destroy().get());
    }

    /** Casting from the player's title bar: pick the TV, the video goes on playing there. */
    @Test
    public void aPlayingVideoIsCastToTheTvPicked() throws Exception {
        play();
        final List<String> events = new ArrayList<>();
        // Records the cast's play events by name, so the test can wait for "start".
        LeLinkManager.getInstance().addPlayListener(new Recorder(events));
        host.findViewById(R.id.iv_air_play).performClick();

        // The title bar's cast button starts the picker for a result; peeking first lets the test
        // wait until the request is there, and the get below takes it off the queue.
        ShadowActivity.IntentForResult request = await(() -> shadowOf(host).peekNextStartedActivityForResult());
        assertEquals(LeLinkDeviceActivity.class.getName(), request.intent.getComponent().getClassName());
        shadowOf(host).getNextStartedActivityForResult();
        // The picker is built from the intent the player sent, so the result comes back under the
        // key the player expects.
        LeLinkDeviceActivity picker = Robolectric.buildActivity(LeLinkDeviceActivity.class, request.intent).setup().get();
        LinearLayout rows = (LinearLayout) picker.findViewById(R.id.news_link_content);
        await(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        // Delivers the picker's result to the host as the system would, and this starts the cast.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        await(() -> events.contains("start"));
        assertTrue(LeLinkManager.getInstance().isConnected());
        assertEquals("客厅的电视", LeLinkManager.getInstance().getConnectedInfo().getDeviceName());
        assertTrue(SdkServiceManager.getInstance().isConnected(tv));
        // Once the TV plays the video, the local player is no longer playing.
        assertEquals(false, videoView.isPlaying());
    }

    /** A picture or a sound handed to the cast goes out with its own media type, not the video's. */
    @Test
    public void picturesAndSoundsAreNotCastAsVideos() {
        // Each player info is newly built and only its type is set, so any difference in type
        // comes from setType alone.
        DraroNoLinkPlayerInfo image = LinkUtils.newPlayerInfo();
        image.setType(DraroNoLinkPlayerInfo.MEDIA_TYPE_IMAGE);
        DraroNoLinkPlayerInfo audio = LinkUtils.newPlayerInfo();
        audio.setType(DraroNoLinkPlayerInfo.MEDIA_TYPE_AUDIO);
        assertNotEquals(DraroNoLinkPlayerInfo.MEDIA_TYPE_VIDEO, image.getPlayerInfo().getType());
        assertNotEquals(DraroNoLinkPlayerInfo.MEDIA_TYPE_VIDEO, audio.getPlayerInfo().getType());
        assertNotEquals(image.getPlayerInfo().getType(), audio.getPlayerInfo().getType());
    }

    /** Hiding the controls without an animation hides the title bar too. */
    @Test
    public void theTitleBarHidesWithoutAnAnimation() {
        TitleView bar = new TitleView(host);
        // Shown and then hidden, each time with a null animation.
        bar.onVisibilityChanged(true, null);
        bar.onVisibilityChanged(false, null);
        assertEquals(android.view.View.GONE, bar.getVisibility());
    }

    /**
     * Adds one event name per callback to the shared list, in the order the callbacks arrive;
     * info, volume and position callbacks are not recorded.
     */
    static final class Recorder implements LinkPlayListener {
        final List<String> events;

        Recorder(List<String> events) {
            this.events = events;
        }

        public void onLoading() { events.add("loading"); }
        public void onStart() { events.add("start"); }
        public void onPause() { events.add("pause"); }
        public void onCompletion() { events.add("completion"); }
        public void onStop() { events.add("stop"); }
        public void onSeekComplete(int position) { events.add("seek " + position); }
        public void onInfo(int what, int extra) { }
        public void onError(int what, int extra) { events.add("error " + extra); }
        public void onVolumeChanged(float percent) { }
        public void onPositionUpdate(long duration, long position) { }
    }
}
