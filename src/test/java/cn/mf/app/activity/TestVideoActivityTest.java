package cn.mf.app.activity;

import android.support.v4.app.Fragment;

import com.drarono.autofast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/**
 * The video test page puts a user's review list into its content frame under its key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TestVideoActivityTest {

    @Test
    public void theReviewListGoesIntoTheContentFrame() throws Exception {
        System.setProperty(carmodel.presenter.HttpClientManager.API_BASE, "http://127.0.0.1:" + server.StubServer.start(0));
        TestVideoActivity page = Robolectric.buildActivity(TestVideoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment reviews = page.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals(page.findViewById(R.id.fl_content), reviews.getView().getParent());
    }
}
