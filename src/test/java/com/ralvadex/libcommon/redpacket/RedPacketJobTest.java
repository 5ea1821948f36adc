/*
 * Covers the red packet dialogs that RedPacketManager's singleton shows over a plain activity. The
 * first test fetches the rain setting through a callback, waits for it, and passes it to
 * showNewsDialog. It then taps the open key and waits for the opened layout to fill in with the
 * server's prize. The other two tests show the live dialog over a RedPacketRainView: one signs in
 * and checks the opened coins and both follow-on keys, the other checks that the back key lets a
 * paused rain run to its end. Each dialog is taken from ShadowDialog.getLatestDialog right after
 * it is shown.
 */
package com.ralvadex.libcommon.redpacket;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.libcommon.redpacket.model.RedPacketNewsResponse;
import com.ralvadex.libcommon.redpacket.view.RedPacketRainView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Red packet job: the home's rain setting comes from the server; its dialog shows the setting's
 * lines, and opening the packet shows what the server handed out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RedPacketJobTest {

    private Activity page;

    @Before
    public void setUp() throws Exception {
        SharedTestSupport.startBackendAndLibrary();
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theHomePacketOpensToThePrizeTheServerHandsOut() throws Exception {
        // The callback can fire after fetchRainConfig returns, so the answer goes into an
        // AtomicReference; await(setting::get) keeps polling while it is null and then hands back
        // the response.
        final AtomicReference<RedPacketNewsResponse> setting = new AtomicReference<>();
        RedPacketManager.getInstance().fetchRainConfig(new RedPacketManager.RedPacketCallback() {
            @Override
            public void onSuccess(RedPacketNewsResponse response) {
                setting.set(response);
            }

            @Override
            public void onError(Throwable throwable) {
                // Turns a failed fetch into an AssertionError that carries the cause, rather than
                // leaving the reference empty without a reason.
                throw new AssertionError(throwable);
            }
        });
        RedPacketManager.getInstance().showNewsDialog(SharedTestSupport.await(setting::get), page);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("红包雨来啦", text(dialog, R.id.tv_un_open_title));
        assertEquals("戳一戳，拆开看看", text(dialog, R.id.tv_un_open_content));

        // Opening asks the server for the prize, so the opened layout is awaited rather than
        // checked right away.
        dialog.findViewById(R.id.iv_open_red_packet).performClick();

        SharedTestSupport.await(() -> dialog.findViewById(R.id.fl_open_red_packet).getVisibility() == View.VISIBLE);
        assertEquals("恭喜获得购车红包", text(dialog, R.id.tv_open_title));
        assertEquals("88元", text(dialog, R.id.tv_coins));
    }

    @Test
    public void aLivePacketOpensToTheBrandsCoinsWithTheKeysToGoOn() throws Exception {
        SharedTestSupport.signIn("chemi_wang", "car2024");
        // A signed-in user is set up first, because the live packet's coins in this test belong to
        // that account.
        RedPacketManager.getInstance().showLiveDialog(new RedPacketRainView(page), page, "9", 1);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The live dialog uses different view ids from the home dialog: iv_un_open_red_packet to
        // open it, and ll_open_red_packet rather than fl_open_red_packet for the opened layout.
        dialog.findViewById(R.id.iv_un_open_red_packet).performClick();

        SharedTestSupport.await(() -> dialog.findViewById(R.id.ll_open_red_packet).getVisibility() == View.VISIBLE);
        assertEquals("20车币", text(dialog, R.id.tv_coins));
        assertEquals("继续抢红包", text(dialog, R.id.tv_continue));
        // A width above zero shows that both keys were actually laid out, not just present and
        // hidden or collapsed.
        assertTrue(dialog.findViewById(R.id.tv_continue).getWidth() > 0);
        assertTrue(dialog.findViewById(R.id.tv_read_my_red_packet).getWidth() > 0);
    }

    @Test
    public void theBackKeyOnALivePacketLetsThePausedRainFallOn() throws Exception {
        RedPacketRainView rain = new RedPacketRainView(page);
        rain.startRain();
        // The rain is paused before the dialog opens, so the test can see the back key resume it.
        rain.pauseRain();
        RedPacketManager.getInstance().showLiveDialog(rain, page, "9", 1);

        ShadowDialog.getLatestDialog().onBackPressed();

        SharedTestSupport.await(() -> {
            // Each poll moves the paused main looper 100 ms forward, so delayed work from the rain
            // gets to run until isOver reads true.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return rain.isOver;
        });
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
