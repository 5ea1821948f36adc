/*
 * Drives the share library's sheet and its live-cover save dialog on a plain host activity, with
 * Robolectric shadows for the package manager, dialogs, toasts, broadcasts and content resolver.
 * The sheet tests build a request, find the dialog's grid depth first, then click or measure its
 * cells. The listener appends to results so each test can compare outcomes as one string. setUp
 * starts the backend and shared library before the activity is built.
 */
package com.ralvadex.libshare;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.BPBaseApplication;
import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import carmodel.presenter.ShareButtonListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Share job: the share sheet of a request lists the channels; tapping WeChat hands the link to the
 * WeChat app and reports the result to the request's listener. Without the app the share is not
 * made and the user is told to install it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = BPBaseApplication.class)
public class ShareJobTest {

    private AppCompatActivity page;
    /**
     * Each callback adds "type:success", so WECHAT with true gives "WECHAT:true"; JUnit makes a
     * new instance per test, so the list starts empty every time.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SharedTestSupport.startBackendAndLibrary();
        page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Opens a dialog-style sheet for one article link with the page as its host; the listener
     * feeds results.
     */
    private void showSheet() {
        new ShareRequest().dialog().title("新款SUV到店实拍").content("外观内饰全解析")
                .link("https://m.example/news/1001.html").staticsInfo(new StaticsInfo("1001", "文章"))
                .shareResult(new ShareButtonListener() {
                    @Override
                    public void onShareResult(ExtraBtnType type, boolean success) {
                        results.add(type + ":" + success);
                    }
                }).excute(page);
    }

    /**
     * The grid has no size until it is measured, so it is laid out at 1080 by 600 pixels to create
     * its cell views; the first cell is the one clicked, which these tests treat as the WeChat
     * channel.
     */
    private void tapWeChat() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView grid = findGrid(sheet.getWindow().getDecorView());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 600);
        grid.getChildAt(0).performClick();
    }

    @Test
    public void tappingWeChatHandsTheLinkToWeChatAndReportsSuccess() {
        // Registering a package of this name in the shadow package manager makes the app count as
        // installed; the second test skips this step.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

        showSheet();
        tapWeChat();

        // The share must leave as a send intent aimed at that package, with the link inside the
        // text extra.
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://m.example/news/1001.html"));
        assertEquals("[WECHAT:true]", results.toString());
    }

    @Test
    public void withoutWeChatNothingIsSharedAndTheUserIsToldToInstallIt() {
        showSheet();
        tapWeChat();

        assertEquals(null, shadowOf(page).getNextStartedActivity());
        assertEquals("请先安装微信好友对应的应用", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
    }

    @Test
    public void aSheetWithMoreChannelsShowsTheirSecondRow() {
        new ShareRequest().dialog().title("新款SUV到店实拍").link("https://m.example/news/1001.html")
                .customBtn(ExtraBtnType.FAV, ExtraBtnType.REPORT).excute(page);
        // Nothing is measured here: idling the main looper lets pending main-thread work,
        // including the dialog's layout, run before the cells are counted.
        ShadowLooper.idleMainLooper();
        RecyclerView grid = findGrid(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Six cells are expected once the two custom buttons are added, and the fifth cell (index
        // 4) must end within the grid's height, so its row is not clipped.
        assertEquals(6, grid.getChildCount());
        assertTrue(grid.getChildAt(4).getBottom() <= grid.getHeight());
    }

    /** A live cover saved from its dialog is one gallery picture: the gallery entry names the file written and scanned. */
    @Test
    public void aSavedLiveCoverIsOneGalleryPicture() {
        // Both storage permissions and a mounted external-storage state are set first, so the save
        // can write its file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        com.ralvadex.libshare.widget.ShareLiveDialog dialog = new com.ralvadex.libshare.widget.ShareLiveDialog(page);
        dialog.setOwnerActivity(page);
        dialog.setBitmap(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
        dialog.findViewById(R.id.tv_save).performClick();

        // Keeps the path of the last media-scan broadcast; the save must both broadcast a scan and
        // insert one image row whose data column holds that same path.
        String scanned = null;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())) {
                scanned = sent.getData().getPath();
            }
        }
        assertEquals(scanned, shadowOf(page.getContentResolver()).getInsertStatements().get(0).getContentValues()
                .getAsString(android.provider.MediaStore.Images.ImageColumns.DATA));
    }

    /**
     * Returns the first RecyclerView in a depth-first walk and does not check its adapter; it
     * returns null when the tree has none.
     */
    private static RecyclerView findGrid(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findGrid(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
