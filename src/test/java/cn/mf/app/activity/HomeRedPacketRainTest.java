package cn.mf.app.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.drarono.autofast.R;
import com.ralvadex.libcommon.SharedTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * The news home's red-packet rain: when the ball's countdown ends the rain is on, and its packet
 * (the rain's setting from the server) opens over the home. A start of its own: the news tab's page
 * is shown by one home shell a process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeRedPacketRainTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartTest.startBackend();
    }

    @Test
    public void theRainsPacketOpensWhenTheRainBegins() throws Exception {
        MainActivity main = StartTest.home("0");
        TextView countdown = (TextView) main.findViewById(R.id.tv_red_payment_time);
        SharedTestSupport.await(() -> countdown.getText().toString().startsWith("距开始还有"));
        ShadowLooper.idleMainLooper(3601, TimeUnit.SECONDS);
        assertEquals("红包雨进行中", countdown.getText().toString());
        Dialog packet = SharedTestSupport.await(ShadowDialog::getLatestDialog);
        assertEquals("红包雨来啦", ((TextView) packet.findViewById(R.id.tv_un_open_title)).getText().toString());
    }
}
