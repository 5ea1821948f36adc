/*
 * Helpers that treat null and empty collections alike and turn a list of objects into a
 * comma-separated string of their runtime class simple names.
 */
package carmodel.presenter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {
    /**
     * Returns null for a null or empty list; a list holding a String and an Integer gives
     * "String,Integer". A null element throws NullPointerException at getClass.
     */
    static <T> String joinNames(List<T> list) {
        return isEmpty(list) ? null : TextUtils.join(",", toSimpleNames(list));
    }

    private static <T> List<String> toSimpleNames(List<T> list) {
        List<String> names;
        if (isEmpty(list)) {
            names = null;
        } else {
            names = new ArrayList<>();
            for (T t : list) {
                names.add(t.getClass().getSimpleName());
            }
        }
        return names;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
