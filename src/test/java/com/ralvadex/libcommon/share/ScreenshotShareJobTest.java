/*
 * Checks that a new screenshot brings up the share prompt while an app page is in front.
 * PictureIndex is registered under the "media" authority and answers any query with at most one
 * image row, built from the static latestPath. The test writes a PNG, points latestPath at it, and
 * notifies a change under the external images URI. It then waits for a BpShareThumbDialog, taps
 * its share key, and expects a showing BpScreenShotShareDialog listing four channels. latestPath
 * must be set before the notify, because the query that follows the change reads it.
 */
package com.ralvadex.libcommon.share;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.SharedTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Screenshot share job: a screenshot taken while an app page is in front brings up the prompt
 * with the screenshot; its share key opens the screenshot share with the social channels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ScreenshotShareJobTest {

    /** The phone's picture index, holding the screenshot just taken. */
    public static class PictureIndex extends ContentProvider {
        /**
         * Static so the provider instance that Robolectric creates and the test body see the same
         * value; while it is null, query returns an empty cursor.
         */
        static String latestPath;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns are the file's display name, its full path and the time it was added in
            // seconds.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED});
            if (latestPath != null) {
                // Dividing the current millisecond time by 1000 gives seconds, so the row reads as
                // added just now.
                cursor.addRow(new Object[]{new File(latestPath).getName(), latestPath,
                        System.currentTimeMillis() / 1000});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert gives no URI, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** An app page. */
    public static class Page extends BPBaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A bare FrameLayout is enough content to make Page a resumed BPBaseActivity in front.
            setContentView(new FrameLayout(this));
        }
    }

    @Before
    public void setUp() throws Exception {
        SharedTestSupport.startBackendAndLibrary();
        // "media" is the authority MediaStore URIs use, so queries on EXTERNAL_CONTENT_URI reach
        // PictureIndex.
        Robolectric.setupContentProvider(PictureIndex.class, "media");
    }

    @Test
    public void aScreenshotBringsUpThePromptWhoseShareKeyOpensTheScreenshotShare() throws Exception {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        File shot = screenshotFile();
        PictureIndex.latestPath = shot.getAbsolutePath();

        // Notifying on a single image URI under external images is what the prompt reacts to; no
        // real media scan happens.
        RuntimeEnvironment.getApplication().getContentResolver()
                .notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "42"), null);

        // Returns null until the latest dialog is the thumb prompt, so await keeps polling through
        // any other dialog.
        Dialog prompt = SharedTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof BpShareThumbDialog
                ? ShadowDialog.getLatestDialog() : null);
        assertTrue(prompt.isShowing());

        prompt.findViewById(com.ralvadex.component.R.id.tv_share).performClick();
        // The share dialog is read straight after the click, so it must be shown synchronously by
        // the tap.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof BpScreenShotShareDialog);
        assertTrue(share.isShowing());
        RecyclerView channels = share.findViewById(com.ralvadex.component.R.id.rv_share);
        assertEquals(4, channels.getAdapter().getItemCount());
        page.finish();
    }

    private static File screenshotFile() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Pictures/Screenshots");
        dir.mkdirs();
        File file = new File(dir, "Screenshot_20240501.png");
        // A 108x192 ARGB bitmap written as PNG gives the prompt a real decodable image; the
        // quality value 100 has no effect on PNG output.
        Bitmap bitmap = Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
