package com.ralvadex.carmodel;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The car-model part-2 tests' ground: the stand-in backend with the app pointed at it, the shared
 * library and the car-model bundle bound as at start, pages opened by their routes or callers, and
 * what a page shows.
 */
final class DealerPagesSupport {

    private DealerPagesSupport() {
    }

    static void start() throws Exception {
        if (System.getProperty("cm2.debug") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        SharedTestSupport.startBackendAndLibrary();
        // a debounced click of an earlier test whose re-enabling post never ran would leave the
        // bound views' clicks off for this one
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        Application app = RuntimeEnvironment.getApplication();
        new CarModelBundle().bind(app, false);
        Router.addModules("carmodel", "clues", "login");
    }

    /** The app's remote configuration fetched and cached, as at start (pages read sections of it). */
    static void loadAppConfig() throws Exception {
        com.ralvadex.libcommon.config.finals.AppConfigLoader.fetchAppConfig();
        SharedTestSupport.await(() -> {
            ShadowLooper.idleMainLooper();
            String config = com.ralvadex.libcommon.tools.AutoEasyPrefs.getDefaultInstance().getStringOrEmpty("Appconfig");
            return config.isEmpty() ? null : config;
        });
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the action on the host and builds the activity it started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity host, Runnable action) throws Exception {
        action.run();
        Intent intent = SharedTestSupport.await(() -> {
            Intent next = shadowOf(host).getNextStartedActivity();
            return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        });
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T openRoute(Activity host, String uri) throws Exception {
        return open(host, () -> Router.buildWithUri(uri).go(host));
    }

    /** Waits until the page shows every word (in a text view); on timeout the failure lists what it shows. */
    static void awaitShows(Activity activity, String... words) throws Exception {
        awaitShows(activity.getWindow().getDecorView(), words);
    }

    /** Waits until the views under root (a page's or a dialog's) show every word. */
    static void awaitShows(View root, String... words) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            boolean all = true;
            for (String w : words) {
                boolean found = false;
                for (String t : texts) {
                    found |= t.contains(w);
                }
                all &= found;
            }
            if (all) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("page shows " + texts);
            }
            Thread.sleep(20);
        }
    }

    /** The texts shown under the view; a list is scrolled through so each of its rows is bound once. */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 1), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 1), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                for (int c = 0; c < list.getChildCount(); c++) {
                    collectChildren(list.getChildAt(c), texts);
                }
            }
            return;
        }
        collectChildren(view, texts);
    }

    private static void collectChildren(View view, List<String> texts) {
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        } else if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
    }

    /** Clicks the shown text view (or its clickable parent) whose text is the given one; a list is scrolled to it. */
    static void clickText(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        List<RecyclerView> lists = new ArrayList<>();
        lists(activity.getWindow().getDecorView(), lists);
        for (RecyclerView list : lists) {
            for (int i = 0; found == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 1), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 1), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                found = find(list, text);
            }
        }
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void lists(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Fails when the page shows the word (after what is pending on the main looper has run). */
    static void assertNotShown(Activity activity, String word) {
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (String t : texts) {
            if (t.contains(word)) {
                throw new AssertionError("page shows " + word);
            }
        }
    }
}
