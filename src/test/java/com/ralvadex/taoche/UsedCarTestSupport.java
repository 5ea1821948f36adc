package com.ralvadex.taoche;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drarono.router.Router;
import com.ralvadex.libcommon.SharedTestSupport;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The used-car and search tests' ground: the stand-in backend with the app pointed at it, the
 * shared library set up, the two modules' routes and services registered as their bundles' router
 * modules, and opening a page the way a caller starts it.
 */
public final class UsedCarTestSupport {

    private UsedCarTestSupport() {
    }

    public static void start() throws Exception {
        SharedTestSupport.startBackendAndLibrary();
        Router.addModules("taoche", "search");
    }

    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the action on the host and builds the activity it started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity host, Runnable action) throws Exception {
        action.run();
        Intent intent = await(() -> shadowOf(host).getNextStartedActivity());
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T> T await(Callable<T> condition) throws Exception {
        return SharedTestSupport.await(condition);
    }

    /** The first view of the type under the root (depth first), or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type whose id has the name, or null. */
    public static <V extends View> V find(View root, Class<V> type, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View view = root.findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /** The texts of every TextView under the root. */
    public static java.util.List<String> texts(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (root instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks the view showing the text (or its nearest clickable ancestor). */
    public static void clickText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out and clicks, in the row showing the text, the view with the id name. */
    public static void clickRow(RecyclerView list, String text, String idName) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                View target = find(row, View.class, idName);
                (target != null ? target : row).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** Lays the list out at a phone's size so its rows are bound. */
    public static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }
}
