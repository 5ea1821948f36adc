/*
 * Static emptiness checks for collections, arrays and maps that treat null as empty, plus a
 * page-size check and list copying clamped to the list's end. isNotEmpty, isNullOrEmpty,
 * isArrayEmpty and isEmptyArray all delegate to the isEmpty overloads.
 */
package com.ralvadex.carmodel.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> coll) {
        return null == coll || coll.size() == 0;
    }

    public static boolean isEmpty(Object[] objects) {
        return null == objects || objects.length == 0;
    }

    public static boolean isEmpty(java.util.Map<?, ?> map) {
        return null == map || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> coll) {
        return !isEmpty(coll);
    }

    public static boolean isNullOrEmpty(Collection<?> coll) {
        return isEmpty(coll);
    }

    public static boolean isArrayEmpty(Object[] objects) {
        return isEmpty(objects);
    }

    public static boolean isEmptyArray(Object[] objects) {
        return isEmpty(objects);
    }

    private static final int PAGE_SIZE = 20;

    /**
     * True only for exactly 20 elements: 20 gives true, while 19 or 21 give false.
     */
    public static boolean isFullPage(List<?> list) {
        return hasSize(list, PAGE_SIZE);
    }

    public static boolean hasSize(List<?> list, int size) {
        return !isEmpty(list) && list.size() == size;
    }

    public static <T> ArrayList<T> copyList(List<T> list) {
        if (list == null)
            return null;
        return copyRange(list, 0, list.size());
    }

    /**
     * Copies from fromIndex up to toIndex, stopping early at the list's end, so a 5-element list
     * with 3 and 10 yields elements 3 and 4. A fromIndex at or past toIndex yields an empty list,
     * and a negative fromIndex throws from get.
     */
    public static <T> ArrayList<T> copyRange(List<T> list, int fromIndex, int toIndex) {
        if (list == null)
            return null;
        ArrayList<T> copiedList = new ArrayList<T>();
        int size = list.size();
        for (int i = fromIndex; i < toIndex && i < size; i++) {
            copiedList.add(list.get(i));
        }
        return copiedList;
    }
}
