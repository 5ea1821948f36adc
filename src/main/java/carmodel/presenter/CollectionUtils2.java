/*
 * Treats a null collection like an empty one, returning true for both.
 */
package carmodel.presenter;

import android.support.annotation.Nullable;

import java.util.Collection;

public class CollectionUtils2 {
    public static boolean isNullOrEmpty(@Nullable Collection<?> collection) {
        return null == collection || collection.isEmpty();
    }
}
