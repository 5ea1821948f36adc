package com.ralvadex.libinteraction_qa;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drarono.router.Router;
import com.ralvadex.interaction.InteractionBundle;
import com.ralvadex.libcommon.SharedTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Q&A tests' ground: the stand-in backend with the app pointed at it, the shared library set
 * up, the interaction bundle bound as at start (its Q&A routes) and its module service registered.
 */
final class QaTestSupport {

    private QaTestSupport() {
    }

    static void start() throws Exception {
        SharedTestSupport.startBackendAndLibrary();
        Application app = RuntimeEnvironment.getApplication();
        new InteractionBundle().bind(app, false);
        Router.addModules("interaction", "login");
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the action on the host and builds the activity it started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity host, Runnable action) throws Exception {
        action.run();
        Intent intent = await(() -> shadowOf(host).getNextStartedActivity());
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T> T await(Callable<T> condition) throws Exception {
        return SharedTestSupport.await(condition);
    }

    /** The view of the type whose id has the name, or null. */
    static <V extends View> V find(View root, Class<V> type, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View view = root.findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /** The first list under the root (depth first) whose adapter is of the type, or null. */
    static RecyclerView listWith(View root, Class<?> adapterType) {
        if (root instanceof RecyclerView && adapterType.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = listWith(((ViewGroup) root).getChildAt(i), adapterType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A list whose adapter holds at least one row. */
    static RecyclerView filledList(View root, String idName) throws Exception {
        return await(() -> {
            RecyclerView list = find(root, RecyclerView.class, idName);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
    }

    /** The laid-out row of the list that shows the text. */
    static View rowWith(RecyclerView list, String text) throws Exception {
        return await(() -> {
            layOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
            return null;
        });
    }

    /** The texts of every TextView under the root. */
    static java.util.List<String> texts(View root) {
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

    /** Lays the list out at a phone's size so its rows are bound. */
    static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }
}
