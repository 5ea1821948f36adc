package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarono.router.Router;
import com.ralvadex.libcommon.SharedTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The news detail and media tests' ground: the stand-in backend with the app pointed at it, the
 * shared library and the news bundle set up as at start, its routes and module service registered.
 */
public final class NewsDetailTestSupport {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private NewsDetailTestSupport() {
    }

    public static void start() throws Exception {
        SharedTestSupport.startBackendAndLibrary();
        Application app = RuntimeEnvironment.getApplication();
        new NewsBundle().bind(app, false);
        Router.addModules("news", "login");
        // Every test starts signed out (the sign-in of an earlier test in the same run is dropped).
        carmodel.presenter.UserPrefs.clearUserData();
    }

    public static void signIn() throws Exception {
        SharedTestSupport.signIn("chemi_wang", "car2024");
    }

    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the action on the host and builds (created, started, resumed, shown) the activity it started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity host, Runnable action) throws Exception {
        // A second passes before the tap (pages refuse taps closer than half a second apart).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        action.run();
        Intent intent = await(() -> shadowOf(host).getNextStartedActivity());
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup().visible();
        OPENED.add(page);
        return page.get();
    }

    /**
     * Leaves the pages open() built, as a user leaves them (paused, stopped, destroyed): a live room
     * left open goes on polling its message channel on another thread into the next test.
     */
    public static void closeAll() {
        for (ActivityController<?> page : OPENED) {
            page.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** Runs the main looper (its clock moving on 20 ms a round) until the condition gives a value (at most 30 s). */
    public static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            T value;
            try {
                value = condition.call();
            } catch (RuntimeException e) {
                value = null;
            }
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** Waits until some text under the root contains the part; gives all texts on failure. */
    public static void awaitText(View root, String part) throws Exception {
        try {
            await(() -> {
                layOut(root);
                for (String text : texts(root)) {
                    if (text.contains(part)) {
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no text with \"" + part + "\" among " + texts(root));
        }
    }

    /** The texts of every shown TextView under the root. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first list under the root (depth first) holding rows, or null. */
    public static RecyclerView filledList(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getItemCount() > 0) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = filledList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under the root (depth first), or null. */
    public static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the view out a phone wide and very tall, so lists bind all their rows. */
    public static View layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        return view;
    }

    /** Posts the form to the stand-in server (as another user of the app would); gives the answer. */
    public static String post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty(carmodel.presenter.HttpClientManager.API_BASE) + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (java.io.InputStream in = c.getInputStream()) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The body the stand-in server answers a GET of the path with. */
    public static String get(String path) throws Exception {
        return SharedTestSupport.get(path);
    }
}
