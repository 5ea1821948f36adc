package common;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Tells whether a callback's owner (the activity, fragment or view whose anonymous class the
 * callback is) is still alive, so that a late answer is not delivered to a closed page.
 */
public final class CallbackHelper {

    private CallbackHelper() {
    }

    public static boolean isValid(Object callback) {
        if (callback == null) {
            return false;
        }
        Object owner = outer(callback);
        for (int depth = 0; owner != null && depth < 4; depth++) {
            if (owner instanceof Activity) {
                Activity activity = (Activity) owner;
                return !activity.isFinishing();
            }
            if (owner instanceof Fragment) {
                Fragment fragment = (Fragment) owner;
                return fragment.isAdded() && fragment.getActivity() != null
                        && !fragment.getActivity().isFinishing();
            }
            if (owner instanceof android.app.Fragment) {
                return ((android.app.Fragment) owner).isAdded();
            }
            if (owner instanceof View) {
                View view = (View) owner;
                return !(view.getContext() instanceof Activity) || !((Activity) view.getContext()).isFinishing();
            }
            owner = outer(owner);
        }
        return true;
    }

    /** The enclosing instance of an inner or anonymous class, or null. */
    private static Object outer(Object inner) {
        for (Class<?> c = inner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().startsWith("this$")) {
                    try {
                        field.setAccessible(true);
                        return field.get(inner);
                    } catch (IllegalAccessException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
