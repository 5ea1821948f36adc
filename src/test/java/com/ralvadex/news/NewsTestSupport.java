package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarono.autoeasy.module.login.LoginModule;
import com.drarono.router.Router;
import com.ralvadex.libcommon.SharedTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import carmodel.presenter.UserPrefs;

import static org.robolectric.Shadows.shadowOf;

/**
 * The news tests' ground: the stand-in backend, the news bundle and its routes and service joined
 * as the app joins them, signing in, opening a page the way the program does, reading what it shows.
 */
public final class NewsTestSupport {

    private NewsTestSupport() {
    }

    /** Starts the stand-in server, points the app at it, binds the news bundle; nobody is signed in. */
    public static String start() throws Exception {
        String base = SharedTestSupport.startBackendAndLibrary();
        Application app = RuntimeEnvironment.getApplication();
        LoginModule.init(app, false);
        new NewsBundle().bind(app, false);
        // The module's service is one per process, as on a device; each test gets a fresh home tab.
        Router.uninstallComponent("news");
        Router.addModules("news");
        UserPrefs.clearUserData();
        return base;
    }

    /** Signs the user in as the login page does. */
    public static void signIn(String userName, String password) throws Exception {
        SharedTestSupport.signIn(userName, password);
    }

    public static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Shows the fragment in a plain host activity, as a home shell or a personal page does. */
    public static FragmentActivity show(Fragment fragment) {
        return show(FragmentActivity.class, fragment);
    }

    /** Shows the fragment in a host page of the given class. */
    public static FragmentActivity show(Class<? extends FragmentActivity> hostType, Fragment fragment) {
        FragmentActivity shell = Robolectric.buildActivity(hostType).setup().get();
        shell.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return shell;
    }

    public interface Starter {
        void run() throws Exception;
    }

    /** Runs the starter from the host and builds the activity it started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from, Starter starter) throws Exception {
        starter.run();
        Intent intent;
        try {
            intent = await(() -> startedIntent(from));
        } catch (AssertionError e) {
            throw new AssertionError("no page was started");
        }
        return (T) build(intent);
    }

    /** The next activity the page (or the application) started, or null. */
    public static Intent startedIntent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    public static Activity build(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a route URI the way links and the router do. */
    public static <T extends Activity> T openRoute(Activity from, String uri) throws Exception {
        return open(from, () -> Router.buildWithUri(uri).go(from));
    }

    /** Runs the main looper until the condition gives a value (at most 30 s). */
    public static <T> T await(Callable<T> condition) throws Exception {
        return SharedTestSupport.await(condition);
    }

    /** Waits until the page shows every one of the words; on timeout the failure lists what it shows. */
    public static void awaitShows(Activity activity, String... words) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle(activity);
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

    /** The shown text view whose text is exactly the words, or null. */
    public static TextView findText(View root, String words) {
        if (root instanceof TextView && words.equals(String.valueOf(((TextView) root).getText()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under root, or null. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V findView(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = findView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view as a finger would: a while after the last tap (the app drops taps within 500 ms). */
    public static void tap(View v) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the text (or the nearest clickable view holding it), as a finger would. */
    public static void clickText(Activity activity, String words) {
        measure(activity);
        View v = findText(activity.getWindow().getDecorView(), words);
        if (v == null) {
            throw new AssertionError("no \"" + words + "\" among " + texts(activity.getWindow().getDecorView()));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
        idle(activity);
    }

    /** Runs the main looper; a failing layout pass names the view whose layout params broke it. */
    public static void idle(Activity activity) {
        try {
            ShadowLooper.idleMainLooper();
        } catch (ClassCastException e) {
            checkParams(activity.getWindow().getDecorView(), "");
            throw e;
        }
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
        checkParams(root, "");
        try {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        } catch (ClassCastException e) {
            checkParams(root, "");
            throw e;
        }
        idle(activity);
    }

    /** Fails naming the view whose layout params its parent can't use (which would fail the layout pass). */
    public static void checkParams(View v, String path) {
        String here = path + "/" + v.getClass().getSimpleName() + idName(v);
        if (v.getParent() instanceof android.widget.LinearLayout && v.getLayoutParams() != null
                && !(v.getLayoutParams() instanceof android.widget.LinearLayout.LayoutParams)) {
            throw new AssertionError(here + " has " + v.getLayoutParams().getClass().getName() + " in a LinearLayout");
        }
        if (v.getParent() instanceof android.widget.RelativeLayout && v.getLayoutParams() != null
                && !(v.getLayoutParams() instanceof android.widget.RelativeLayout.LayoutParams)) {
            throw new AssertionError(here + " has " + v.getLayoutParams().getClass().getName() + " in a RelativeLayout");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                checkParams(((ViewGroup) v).getChildAt(i), here);
            }
        }
    }

    private static String idName(View v) {
        try {
            return v.getId() > 0 ? "#" + v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** The fragment of the type anywhere in the page (child fragments included), or null. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragmentIn(Activity activity, Class<F> type) {
        return find(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return (F) f;
            }
            if (f.isAdded()) {
                F inner = find(f.getChildFragmentManager().getFragments(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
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
