/*
 * Tests the upgrade offer in settings and the avatar crop page. Each upgrade test opens settings,
 * taps the update check, waits for the offer dialog naming the version and taps its upgrade
 * button. It then inspects what the application started: either the download service, with the
 * package address as its data, or the install-permission page. That page asks the system settings
 * screen for the right, then downloads or stops depending on the result. The crop tests write a
 * 400x300 PNG to the cache, open the crop page on it, wait for the clip view to load it and tap
 * done. They then check the result intent and saved file, or the toast given on failure.
 */
package com.ralvadex.personalcenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.ralvadex.personalcenter.activity.InstallPermissionActivity;
import com.ralvadex.personalcenter.activity.SettingActivity;
import com.ralvadex.personalcenter.activity.UserHeadImgClipActivity;
import com.ralvadex.personalcenter.upgrade.DownloadService;
import com.ralvadex.personalcenter.upgrade.UpgradeManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.ralvadex.personalcenter.PersonalTestSupport.awaitShows;
import static com.ralvadex.personalcenter.PersonalTestSupport.clickText;
import static com.ralvadex.personalcenter.PersonalTestSupport.latestDialog;
import static com.ralvadex.personalcenter.PersonalTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app upgrade (the server's newer package downloaded, the install right asked for first) and
 * the avatar crop (a picture clipped to the square and saved as a JPEG whose path comes back).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UpgradeAndCropTest {

    /**
     * The package address the server's upgrade offer is expected to carry; the download tests
     * compare the service intent's data string with it.
     */
    private static final String PACKAGE_URL = "https://download.example/app-10.6.0.apk";

    private Activity host;
    /**
     * Started services and activities are read from this application's shadow in the upgrade
     * tests.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        PersonalTestSupport.start();
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        host = PersonalTestSupport.host();
        // The application's package manager shadow sets the install right for each test.
        app = RuntimeEnvironment.getApplication();
        // a download another test started is over
        UpgradeManager.getInstance().onDownloadFailed();
    }

    /** Settings' offer, "立即升级": the download service gets the server's package URL. */
    @Test
    public void upgradeDownloadsServersPackage() throws Exception {
        // This flag picks the upgrade path: with the right already granted, the download starts at
        // once.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        offerUpgrade();
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull("no download started", service);
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // The package address travels as the intent's data string, not as an extra.
        assertEquals(PACKAGE_URL, service.getDataString());
    }

    /** Without the right to install packages the app asks for it, then downloads once granted. */
    @Test
    public void upgradeAsksInstallRightFirst() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        offerUpgrade();
        // With the right missing, no service may start before the user answers.
        assertEquals(null, shadowOf(app).getNextStartedService());
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertNotNull("install right not asked", ask);
        assertEquals(InstallPermissionActivity.class.getName(), ask.getComponent().getClassName());

        // Setting the page up makes it ask for the system setting at once, which Robolectric
        // records as a start for result.
        ActivityController<InstallPermissionActivity> controller = Robolectric.buildActivity(InstallPermissionActivity.class, ask).setup();
        InstallPermissionActivity page = controller.get();
        ShadowActivity.IntentForResult settings = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        // The settings intent targets this app's own package entry.
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());

        // The right is granted before the result is delivered, so the page sees it granted when it
        // handles the result.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(page).receiveResult(settings.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // On a granted result the page closes itself, and the download must then have started with
        // the same address.
        assertTrue(page.isFinishing());
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull("no download after the right was granted", service);
        assertEquals(PACKAGE_URL, service.getDataString());
    }

    /** The right refused: nothing downloads and the page closes. */
    @Test
    public void upgradeRefusedInstallRight() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        offerUpgrade();
        Intent ask = shadowOf(app).getNextStartedActivity();
        InstallPermissionActivity page = Robolectric.buildActivity(InstallPermissionActivity.class, ask).setup().get();
        ShadowActivity.IntentForResult settings = shadowOf(page).getNextStartedActivityForResult();
        // A cancelled result with the right still off must close the page without starting any
        // service.
        shadowOf(page).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    /** The crop page clips the picture to its square and returns the saved JPEG's path. */
    @Test
    public void avatarCropReturnsJpeg() throws Exception {
        // A mounted external storage state gives the save a place to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserHeadImgClipActivity page = cropPage();
        page.findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();
        // The latest toast text is the assertion message, so a failed save shows its reason.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        String path = shadowOf(page).getResultIntent().getStringExtra(UserHeadImgClipActivity.EXTRA_DATA_RESULT);
        // The returned extra is the saved file's path, checked by its name, its non-empty size and
        // that it decodes.
        assertTrue(path, path.endsWith("head_icon_clip.jpg"));
        assertTrue(new File(path).length() > 0);
        Bitmap clipped = BitmapFactory.decodeFile(path);
        assertNotNull(clipped);
        // The clipped picture is square even though the source was 400x300.
        assertEquals(clipped.getWidth(), clipped.getHeight());
    }

    /** No external storage and no free space inside: nothing is saved and the page says so. */
    @Test
    public void avatarCropWithoutSpace() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // The data directory gets 100 blocks with 0 free and 0 available, so with external storage
        // unmounted there is no space anywhere.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 0, 0);
        UserHeadImgClipActivity page = cropPage();
        page.findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();
        // On failure the page stays open and only reports the problem by toast.
        assertTrue(!page.isFinishing());
        assertEquals("没有可用的存储空间", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the crop page on a 400x300 picture and waits until it shows in the clip view. */
    private UserHeadImgClipActivity cropPage() throws Exception {
        // The source picture lives in the cache directory, so the tests need no storage permission
        // to write it.
        File picture = new File(app.getCacheDir(), "avatar_source.png");
        // A non-square source, so the crop has to cut it down to the square.
        Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The crop page is started with the picture's absolute path, and open builds it from the
        // intent this starter sends.
        UserHeadImgClipActivity page = open(host, () -> UserHeadImgClipActivity.start(host, null, picture.getAbsolutePath(), 7));
        // The done button's label showing means the layout has been inflated; the picture may
        // still be loading.
        awaitShows(page, "完成");
        // the picture loads in the background, then shows in the clip view
        PersonalTestSupport.await(() -> {
            // The page is laid out inside each poll, so the image view has a size while the
            // picture loads.
            PersonalTestSupport.measure(page);
            android.widget.ImageView image = page.findViewById(R.id.photo_edit_Image);
            return image.getDrawable() != null;
        });
        // One more layout after loading, so the clip square and the image match the final sizes
        // before done is tapped.
        PersonalTestSupport.measure(page);
        return page;
    }

    /** A missing picture: the page says so and returns nothing. */
    @Test
    public void avatarCropWithoutPicture() throws Exception {
        // An empty path stands for a missing picture.
        UserHeadImgClipActivity page = open(host, () -> UserHeadImgClipActivity.start(host, null, "", 7));
        page.findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!page.isFinishing());
        // The expected toast is read from the string resource, so the check follows any change to
        // that text.
        assertEquals(page.getString(R.string.personcenter_tupian_bu_cunzai),
                ShadowToast.getTextOfLatestToast());
    }

    private void offerUpgrade() throws Exception {
        // The install right check exists only from Android O. With sdk 35 this holds, and the
        // assert keeps the tests from silently taking another path if the configured level drops.
        assertTrue(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
        SettingActivity page = open(host, () -> SettingActivity.start(host));
        awaitShows(page, "检查更新");
        page.findViewById(R.id.more_check_update).performClick();
        // The offer dialog is identified by the version text it shows.
        PersonalTestSupport.awaitDialogShows("10.6.0");
        assertTrue(clickText(latestDialog(), "立即升级"));
        // Idle once more so the click's effects, either a service start or the permission page
        // start, are recorded before the caller reads them.
        ShadowLooper.idleMainLooper();
    }
}
