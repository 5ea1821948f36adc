package cn.mf.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The program's start under Robolectric (README, "Start"): the application comes from the manifest,
 * then the launcher activity, a named activity class or a route URI (-Dstart=...) is started with the
 * extras of -Dextras=key=value,..., each activity it starts is followed, and the screen it ends on (with a
 * dialog showing over it) is saved as a PNG (-Dpng=..., default target/start.png). The stand-in backend
 * runs in-process and the app's API setting points at it before the application is created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    private static final int MAX_HOPS = 8;

    /**
     * The stand-in backend, in-process on a free port, and the app's API setting pointed at it, before the
     * application is created: the requests it makes at start (city list, app configuration) reach the stand-in.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty(carmodel.presenter.HttpClientManager.API_BASE, "http://127.0.0.1:" + server.StubServer.start(0));
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device's user grants what the manifest asks for
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) {
            Shadows.shadowOf(app).grantPermissions(asked);
        }
        String target = System.getProperty("start", "");
        Intent intent = firstIntent(app, target);
        putExtras(intent, System.getProperty("extras", ""));

        Activity activity = null;
        for (int hop = 0; intent != null && hop < MAX_HOPS; hop++) {
            Class<? extends Activity> cls = activityClass(app, intent);
            System.out.println("start: " + cls.getName() + " " + intent);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            intent = nextStarted(app, activity);
        }
        settle();
        File png = new File(System.getProperty("png", "target/start.png"));
        save(activity, png);
        System.out.println("start: ended on " + activity.getClass().getName() + ", screen saved to " + png.getAbsolutePath());
    }

    private static Intent firstIntent(Application app, String target) throws Exception {
        if (target.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, PackageManager.MATCH_ALL);
            if (found.isEmpty()) {
                throw new IllegalStateException("no launcher activity in the manifest");
            }
            return launcher.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        }
        if (target.contains("://")) {
            Intent routed = com.drarono.router.Router.buildWithUri(Uri.parse(target)).getIntent(app);
            if (routed == null) {
                throw new IllegalStateException("no route for " + target);
            }
            return routed;
        }
        return new Intent().setComponent(new ComponentName(app, target));
    }

    private static void putExtras(Intent intent, String extras) {
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Application app, Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("nothing handles " + intent);
            }
            component = new ComponentName(app, info.activityInfo.name);
            intent.setComponent(component);
        }
        return (Class<? extends Activity>) Class.forName(component.getClassName());
    }

    private static Intent nextStarted(Application app, Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    private static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static void save(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // a dialog showing over the screen is drawn over it, centred as its window is
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
