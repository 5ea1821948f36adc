/*
 * List helpers that accept null, used by the adapters: emptiness checks, a full-page test against
 * a page size of 20, and copies into new ArrayLists.
 */
package com.ralvadex.taoche.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @Description: 列表帮助类
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isFullPage(List<?> list) {
        // True only when the list holds exactly 20 items; both 19 and 21 return false.
        return ListUtils.hasSize(list, 20);// 是否是满页
    }

    public static boolean hasSize(List<?> list, int size) {
        return !ListUtils.isEmpty(list) && list.size() == size;
    }

    public static <T> ArrayList<T> copy(List<T> list) {
        // Shallow copy: a new list holding the same elements, and null stays null.
        return list == null ? null : subList(list, 0, list.size());
    }

    public static <T> ArrayList<T> subList(List<T> list, int fromIndex, int toIndex) {
        ArrayList<T> newList = null;
        if (list != null) {
            newList = new ArrayList<>();
            int len = list.size();
            // A toIndex past the end is clamped to the size, so a subList of 5 items from 3 to 10
            // yields the items at 3 and 4.
            for (int i = fromIndex; i < toIndex && i < len; i++) {
                newList.add(list.get(i));
            }
        }
        return newList;
    }

}
