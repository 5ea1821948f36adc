/*
 * Checks ExternalMapDialog for an address. Before building the page, the tests install one map
 * package in the shadow package manager, so the dialog sees exactly that app as installed. The
 * dialog is expected to title itself with the address, enable the installed app's key and mark the
 * other app's key as not installed and disabled. Tapping the enabled key should start an intent
 * aimed at that package, with the address name in the dname query parameter. A zero coordinate is
 * expected to show no dialog at all.
 */
package com.ralvadex.libcommon.widgets.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.SharedTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Map navigation job: the dialog for an address offers the map apps, enabled only where the app is
 * installed; an address without coordinates opens no dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ExternalMapDialogJobTest {

    @Before
    public void setUp() throws Exception {
        SharedTestSupport.startBackendAndLibrary();
    }

    @Test
    public void theDialogOffersTheInstalledMapApps() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing into the shadow package manager affects only this test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        // The second and third arguments are the coordinates; the last test passes 0 for the first
        // of them.
        new ExternalMapDialog(page, 39.915, 116.404, "示例汽车4S店").show();

        ExternalMapDialog dialog = (ExternalMapDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("导航到示例汽车4S店", text(dialog, R.id.catmodel_title));
        assertEquals("高德地图", text(dialog, R.id.carmodel_gaode));
        assertTrue(dialog.findViewById(R.id.carmodel_gaode).isEnabled());
        assertEquals("百度地图(未安装)", text(dialog, R.id.carmodel_baidu));
        assertFalse(dialog.findViewById(R.id.carmodel_baidu).isEnabled());
    }

    @Test
    public void tappingAnInstalledMapAppStartsItsRoute() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new ExternalMapDialog(page, 39.915, 116.404, "示例汽车4S店").show();

        ShadowDialog.getLatestDialog().findViewById(R.id.carmodel_gaode).performClick();

        // The dialog starts its intent through the page's context, so the intent is recorded on
        // the page's shadow.
        Intent route = shadowOf(page).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertEquals("示例汽车4S店", route.getData().getQueryParameter("dname"));
    }

    @Test
    public void anAddressWithoutCoordinatesOpensNoDialog() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        new ExternalMapDialog(page, 0, 116.404, "示例汽车4S店").show();

        // Robolectric clears its dialog record between tests, so null here means this test showed
        // no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static String text(ExternalMapDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
