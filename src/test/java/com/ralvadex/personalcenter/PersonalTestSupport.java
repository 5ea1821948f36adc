package com.ralvadex.personalcenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarono.autoeasy.module.login.LoginModule;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.router.Router;
import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.msgcenter.MsgCenterBundle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import carmodel.presenter.HttpClientManager;
import carmodel.presenter.UserPrefs;
import carmodel.presenter.UserSession;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The personal and message centre tests' ground: the stand-in backend, the app's modules and the
 * two bundles joined as the app joins them, signing in, opening a page the way the program does.
 */
public final class PersonalTestSupport {

    private PersonalTestSupport() {
    }

    /** Starts the stand-in server on its data files, points the app at it, sets up the modules; nobody is signed in. */
    public static String start() throws Exception {
        String base = "http://127.0.0.1:" + StubServer.start(0);
        System.setProperty(HttpClientManager.API_BASE, base);
        com.ralvadex.libcommon.SharedTestSupport.freshStart();
        Application app = RuntimeEnvironment.getApplication();
        LibCommonConfig.init(app, false);
        LoginModule.init(app, false);
        new PersonalCenterBundle().bind(app, false);
        new MsgCenterBundle().bind(app, false);
        Router.addModules("personcenter", "msg", "carmodel");
        UserPrefs.clearUserData();
        return base;
    }

    /** Signs the user in as the login page does. */
    public static void signIn(String userName, String password) throws Exception {
        final UserModel[] user = new UserModel[1];
        LoginDataRepository.getInstance().loginByUserName(userName, password, new LoginDataSource.Callback<UserModel>() {
            @Override
            public void onSuccess(UserModel data) {
                user[0] = data;
            }

            @Override
            public void onFailure(Throwable t) {
                throw new AssertionError(t);
            }
        });
        UserSession.handleLoginSuccess(await(() -> user[0]), UserModel.LoginType.DRARONO_LOGIN);
    }

    public static Activity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    public interface Starter {
        void run() throws Exception;
    }

    /** Runs the starter from the host and builds the activity it started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from, Starter starter) throws Exception {
        starter.run();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no page was started");
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a route URI the way links and the router do. */
    public static <T extends Activity> T openRoute(Activity from, String uri) throws Exception {
        return open(from, () -> Router.buildWithUri(uri).go(from));
    }

    /** Runs the main looper until the condition gives a value (at most 30 s). */
    public static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the page shows every one of the words; on timeout the failure lists what it shows. */
    public static void awaitShows(Activity activity, String... words) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            boolean all = true;
            for (String w : words) {
                all &= shows(activity, w);
            }
            if (all) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("page shows " + texts(activity.getWindow().getDecorView()));
            }
            Thread.sleep(20);
        }
    }

    /** Taps the view under root whose text is the words (a button, a row, a dialog's item). */
    public static boolean clickText(View root, String words) {
        if (root instanceof TextView && words.equals(String.valueOf(((TextView) root).getText()))) {
            View v = root;
            while (v != null && !v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            (v != null && v.isClickable() ? v : root).performClick();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), words)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the dialog shown last shows the words; on timeout the failure lists what it shows. */
    public static void awaitDialogShows(String words) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            View d = latestDialog();
            if (d != null && shows(d, words)) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("dialog shows " + (d == null ? "nothing" : texts(d)));
            }
            Thread.sleep(20);
        }
    }

    /** The dialog shown last (its window's views), or null. */
    public static View latestDialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || d.getWindow() == null ? null : d.getWindow().getDecorView();
    }

    /** The code the stand-in server last sent to a mobile (its SMS outbox). */
    public static String smsCode(String base, String mobile) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(base + "/stub/sms?mobile=" + mobile).openConnection();
        String body = new String(readAll(c.getInputStream()), "UTF-8");
        return new com.google.gson.JsonParser().parse(body).getAsJsonObject().get("data").getAsString();
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Every text shown under root (laid out or not). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(String.valueOf(((TextView) v).getText()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Whether some text under root contains the words. */
    public static boolean shows(View root, String words) {
        for (String t : texts(root)) {
            if (t.contains(words)) {
                return true;
            }
        }
        return false;
    }

    public static boolean shows(Activity activity, String words) {
        measure(activity);
        return shows(activity.getWindow().getDecorView(), words);
    }

    /** Lays out the page so that lists bind their rows. */
    public static void measure(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        return null;
    }
}
