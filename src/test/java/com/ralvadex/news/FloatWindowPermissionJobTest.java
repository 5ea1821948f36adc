/*
 * Opens the overlay permission page, which shows its prompt as a dialog, and drives each answer.
 * Granting presses continue, checks the intent sent to the system overlay setting, turns the
 * shadow setting on and feeds a result back. LiveManager is then expected to allow floating
 * windows. Declining expects the refusal, stored as -1 under KEY_FLOAT_WINDOW. In both cases the
 * page has to finish, and buttons are found by their exact text through a depth-first search of
 * the dialog's views.
 */
package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.news.activity.FloatWindowPermissionActivity;
import com.ralvadex.news.widget.live.manager.LiveManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import static com.ralvadex.news.NewsDetailTestSupport.await;
import static com.ralvadex.news.NewsDetailTestSupport.awaitText;
import static com.ralvadex.news.NewsDetailTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Overlay permission (nothing in the app opens it): the page asks for the floating-window
 * permission, sends the user to the system setting and records the answer for the live rooms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FloatWindowPermissionJobTest {

    /**
     * The page and its dialog's decor view, set before each test.
     */
    private FloatWindowPermissionActivity page;
    private View dialog;

    @Before
    public void setUp() throws Exception {
        NewsDetailTestSupport.start();
        Activity host = NewsDetailTestSupport.host();
        page = open(host, () -> FloatWindowPermissionActivity.start(host));
        // The prompt is the latest dialog, polled until it appears; its title text confirms it is
        // the permission prompt.
        dialog = ((Dialog) await(ShadowDialog::getLatestDialog)).getWindow().getDecorView();
        awaitText(dialog, "悬浮窗权限");
    }

    @Test
    public void permissionGrantedInTheSettingsIsRecorded() throws Exception {
        button("继续播放").performClick();
        Intent settings = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.getAction());
        // canDrawOverlays has to read true before the result arrives, so the page sees the
        // permission as granted.
        ShadowSettings.setCanDrawOverlays(true);
        // Delivering the settings result through the shadow drives the page's onActivityResult.
        shadowOf(page).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(LiveManager.getInstance().isFloatWindowAllowed());
        assertTrue(page.isFinishing());
    }

    @Test
    public void declinedPermissionIsRecordedAsRefused() throws Exception {
        button("取消").performClick();
        assertFalse(LiveManager.getInstance().isFloatWindowAllowed());
        // The refusal has to be stored as -1; the default 0 would fail this check if nothing had
        // been written.
        assertEquals(-1, common.ConfigManager.getInt(LiveManager.KEY_FLOAT_WINDOW, 0));
        assertTrue(page.isFinishing());
    }

    /**
     * The failure lists the dialog's visible texts, showing which labels were there instead.
     */
    private View button(String text) {
        View found = find(dialog, text);
        if (found == null) {
            throw new AssertionError("no button " + text + " among " + NewsDetailTestSupport.texts(dialog));
        }
        return found;
    }

    /**
     * Depth-first: checks the root itself, then each child in order; the first TextView whose full
     * text equals the label is returned, and null means none matched. Buttons are TextViews, so
     * they are found too.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
