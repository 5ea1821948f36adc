package cn.mf.app.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.drarono.autofast.R;
import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.news.activity.TopAdActivity;
import com.ralvadex.news.model.NewsResConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The news home's top ad (the page configuration's topAd): pulled down past its header, the home
 * opens it. A start of its own: the news tab's page is shown by one home shell a process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeTopAdTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartTest.startBackend();
    }

    @Test
    public void pullingTheHomeFarDownOpensTheTopAd() throws Exception {
        MainActivity main = StartTest.home("0");
        // the page configuration (ball, top ad) is in once the ball's countdown shows
        TextView countdown = (TextView) main.findViewById(R.id.tv_red_payment_time);
        SharedTestSupport.await(() -> countdown.getText().toString().startsWith("距开始还有"));
        View refresh = main.findViewById(R.id.refreshLayout);
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 1600; y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 1600, 0));
        Intent opened = SharedTestSupport.await(() -> Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals(TopAdActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", ((NewsResConfig.TopAdBean) opened.getSerializableExtra("topAdBean")).adType);
    }
}
