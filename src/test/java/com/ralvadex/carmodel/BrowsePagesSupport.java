package com.ralvadex.carmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarono.router.Router;
import com.ralvadex.libcommon.SharedTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The car-model browsing tests' ground: the stand-in backend with the app pointed at it, the shared
 * library and the car-model bundle bound as at start, pages opened through their routes or their
 * callers, and the texts a page shows.
 */
final class BrowsePagesSupport {

    private BrowsePagesSupport() {
    }

    static void start() throws Exception {
        SharedTestSupport.startBackendAndLibrary();
        Application app = RuntimeEnvironment.getApplication();
        new CarModelBundle().bind(app, false);
        Router.addModules("carmodel", "clues", "login");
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

    /**
     * Taps the view as a finger would: scrolled into sight, it must stand on the screen at a finger's size
     * (a 1 dp or hidden target can't be hit; texts have their size with native graphics), a while after the
     * last tap (the app drops taps within 500 ms).
     */
    static void tap(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        Rect shown = new Rect();
        float dp = v.getResources().getDisplayMetrics().density;
        if (!v.getGlobalVisibleRect(shown) || shown.width() < 10 * dp || shown.height() < 10 * dp) {
            throw new AssertionError("no finger hits " + v + " (shown " + shown + ")");
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the view shows every word (in a text view); on timeout the failure lists what it shows. */
    static void awaitShows(View root, String... words) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            List<String> texts = texts(root);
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

    static void awaitShows(Activity activity, String... words) throws Exception {
        awaitShows(activity.getWindow().getDecorView(), words);
    }

    /** The texts shown under the view; a list is scrolled through so each of its rows is bound once. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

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
}
