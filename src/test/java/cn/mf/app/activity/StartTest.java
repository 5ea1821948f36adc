package cn.mf.app.activity;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarono.autoeasy.push.MGTIntentService;
import com.drarono.autoeasy.push.PushService;
import com.drarono.autofast.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The program's start: the launcher opens the home shell, which shows the tabs of the modules in the
 * build (news, messages, car models, personal; no module gives the welfare tab), and the push SDK is
 * set up. The stand-in backend is up before the application is created, as in the start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartTest {

    /** The stand-in backend is listening and the API setting points at it before the application is created. */
    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty(carmodel.presenter.HttpClientManager.API_BASE, "http://127.0.0.1:" + server.StubServer.start(0));
    }

    @Test
    public void launcherOpensHomeShellWithTheModulesTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("splash opens the home shell", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.app_main_tab_bar);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView label = (TextView) bar.getChildAt(i).findViewById(R.id.app_main_bottom_tab_label);
            labels.add(label.getText().toString());
        }
        List<String> expected = new ArrayList<>();
        expected.add(main.getString(R.string.app_main_tab_news));
        expected.add(main.getString(R.string.app_main_tab_message));
        expected.add(main.getString(R.string.app_main_tab_carmodel));
        expected.add(main.getString(R.string.app_main_tab_personal));
        assertEquals(expected, labels);
    }

    @Test
    public void aPushClientIdIsKeptAndTheDeviceTagged() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(MGTIntentService.class).create().get().onReceiveClientId(app, "cid-42");
        assertEquals("cid-42", PushService.getClientId());
    }

    /**
     * The home shell opened on a tab; one a process (a start a test class), as a tab's page is the
     * module's one page for the process.
     */
    static MainActivity home(String tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.EXTRA_TAB, tab);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
