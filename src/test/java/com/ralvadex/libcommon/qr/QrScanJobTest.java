/*
 * Drives one QR scan end to end under Robolectric. The scan route starts QrEntryActivity from a
 * plain host, and that activity starts QrCodeActivity. The test then creates the preview surface
 * by hand, takes the camera the scanner opened from CameraManager's singleton, and pushes one NV21
 * frame through the shadow camera's preview callback. Once the scanner finishes with RESULT_OK,
 * its result is handed back to the entry activity by hand. The entry activity is then expected to
 * start BPWebViewActivity with the link as its "url" extra and to finish itself.
 */
package com.ralvadex.libcommon.qr;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.libcommon.tools.RouterUtils;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.libzxing.QrCodeActivity;
import com.ralvadex.libzxing.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;

import carmodel.presenter.CameraManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * QR scan job: the scan route opens the camera page; a preview frame holding a QR code ends the
 * scan and the code's link opens as a web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class QrScanJobTest {

    /**
     * Used both as the preview size set on the camera and as the layout of the frame, so each
     * luminance row of the frame is exactly as long as the preview the scanner is told about.
     */
    private static final int WIDTH = 480;
    private static final int HEIGHT = 360;
    private static final String LINK = "https://m.example/news/1001.html";

    @Before
    public void setUp() throws Exception {
        SharedTestSupport.startBackendAndLibrary();
        LibCommonInit.init(RuntimeEnvironment.getApplication(), false);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera id 0 as back-facing with the shadow camera, so the scanner finds a back
        // camera when it opens one.
        ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void aScannedLinkOpensAsAWebPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtils.buildUriRouter("ralvadex.yicheapp://drarono.app/user.qrcode").go(host);
        // Robolectric records a started activity instead of launching it, so the test reads the
        // routed intent here and builds the activity itself.
        Intent entryIntent = shadowOf(host).getNextStartedActivity();
        QrEntryActivity entry = Robolectric.buildActivity(QrEntryActivity.class, entryIntent).setup().get();

        Intent scanIntent = shadowOf(entry).getNextStartedActivity();
        assertEquals(QrCodeActivity.class.getName(), scanIntent.getComponent().getClassName());
        final QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class, scanIntent).setup().get();
        SurfaceView preview = (SurfaceView) scanner.findViewById(R.id.qr_code_preview_view);
        // Robolectric does not create a real surface, so the holder callback is called by hand;
        // the camera is read from CameraManager only after this call.
        scanner.surfaceCreated(preview.getHolder());

        Camera camera = openedCamera();
        Camera.Parameters parameters = camera.getParameters();
        // The preview size must be set before the frame is delivered: 480x360 gives the
        // 259200-byte frame that frameShowing builds.
        parameters.setPreviewSize(WIDTH, HEIGHT);
        camera.setParameters(parameters);
        shadowOf(camera).invokePreviewCallback(frameShowing(LINK));

        // Decoding may finish after the callback returns, so the test polls until the scanner is
        // finishing.
        SharedTestSupport.await(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // Activities built separately do not pass results to each other, so the scanner's result
        // is delivered here with the same intent the entry started it with, which is how the
        // shadow finds the matching request.
        shadowOf(entry).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());

        Intent page = shadowOf(entry).getNextStartedActivity();
        assertEquals(BPWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(LINK, page.getStringExtra("url"));
        assertTrue(entry.isFinishing());
    }

    /**
     * Reads CameraManager's private field "camera" by reflection, so renaming that field makes
     * this fail with NoSuchFieldException.
     */
    private static Camera openedCamera() throws Exception {
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(CameraManager.getInstance());
    }

    /** An NV21 preview frame whose luminance shows the text as a QR code. */
    private static byte[] frameShowing(String text) throws Exception {
        // QRCodeWriter scales the code up to the requested 300x300 and includes a white quiet zone
        // inside that size.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // NV21 holds a full-size Y plane followed by an interleaved VU plane of half that size:
        // 480*360 = 172800 bytes, times 3/2 gives 259200.
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        // 0x80 is neutral chroma, so the VU half carries no colour; the loop below overwrites only
        // the Y plane.
        java.util.Arrays.fill(frame, (byte) 0x80);
        // Centres the code: with a 300x300 matrix, left = (480-300)/2 = 90 and top = (360-300)/2 =
        // 30.
        int left = (WIDTH - matrix.getWidth()) / 2;
        int top = (HEIGHT - matrix.getHeight()) / 2;
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int mx = x - left;
                int my = y - top;
                // Pixels outside the matrix count as white, so the area around the code stays
                // light.
                boolean black = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
                frame[y * WIDTH + x] = (byte) (black ? 0 : 255);
            }
        }
        return frame;
    }
}
