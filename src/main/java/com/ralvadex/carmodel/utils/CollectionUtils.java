/*
 * Null-tolerant emptiness and size checks for collections and arrays, plus list copies. copyList
 * delegates to copyRange over the whole list.
 */
package com.ralvadex.carmodel.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {
    /**
     * @return true if the collection is null or empty
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }

    public static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isFullPage(List<?> list) {
        // A page counts as full only at exactly 20 items, so null or empty lists are never full.
        return isListOfSize(list, 20);
    }

    public static boolean isListOfSize(List<?> list, int size) {
        return !isEmpty(list) && list.size() == size;
    }

    public static <T> ArrayList<T> copyList(List<T> origin) {
        if (origin == null) {
            return null;
        }

        return CollectionUtils.copyRange(origin, 0, origin.size());
    }

    /**
     * Builds a new list holding the same element references, and null in gives null out. The end
     * is clamped to the list size, so copyRange(5 items, 3, 10) gives items 3 and 4, and from >=
     * to gives an empty list.
     */
    public static <T> ArrayList<T> copyRange(List<T> origin, int from, int to) {
        if (origin == null) {
            return null;
        }
        ArrayList<T> res = new ArrayList<T>();
        final int size = origin.size();
        int end = to;
        int i = from;
        while (i < end && i < size) {
            res.add(origin.get(i));
            i++;
        }

        return res;
    }
}
