/*
 * Builds two test pages under Robolectric. The first needs the local StubServer, which is started
 * in the test itself, and checks that the fragment placed in fl_content has its view attached to
 * that frame. The second writes a large random PNG, passes its path to compressImage and checks
 * the size of the file returned.
 */
package cn.mf.app.activity;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

import com.drarono.autofast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The video test page puts a user's review list into its content frame under its key; the picture
 * compression test page saves a picture within its 700 KB limit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TestVideoActivityTest {

    @Test
    public void theReviewListGoesIntoTheContentFrame() throws Exception {
        // The base URL is set before the page is built, so the page's review request goes to the
        // local server.
        System.setProperty(carmodel.presenter.HttpClientManager.API_BASE, "http://127.0.0.1:" + server.StubServer.start(0));
        TestVideoActivity page = Robolectric.buildActivity(TestVideoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment reviews = page.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals(page.findViewById(R.id.fl_content), reviews.getView().getParent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLargePictureIsSavedWithinTheSizeLimit() throws Exception {
        YaSuoTuPianActivity page = Robolectric.buildActivity(YaSuoTuPianActivity.class).setup().get();
        // A million random opaque pixels: 0xff000000 sets full alpha and nextInt(0x1000000) picks
        // any RGB value. Noise compresses poorly, so the PNG comes out large. The fixed seed makes
        // every run draw the same picture.
        int[] noise = new int[1000 * 1000];
        Random random = new Random(58);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        File picture = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(noise, 1000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        long saved = page.compressImage(picture.getPath(), page).length();
        // Integer division decides the result: up to 717,823 bytes gives 700 and passes, while
        // 717,824 gives 701 and fails.
        assertTrue("saved " + saved + " bytes", saved / 1024 <= 700);
    }
}
