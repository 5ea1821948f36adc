/*
 * Null-tolerant helpers for checking whether a collection or array is empty, checking an exact
 * list size, and making shallow copies of lists.
 */
package com.ralvadex.libcommon.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListUtils {
    /**
     * 列表为空判断
     */
    public static boolean isEmpty(Collection<?> target) {
        return (target == null || target.size() == 0);
    }
    /**
     * 数组为空判断
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 断言列表 有默认个数
     */
    private static final int PAGE_SIZE = 20;
    /**
     * True only when the list holds exactly PAGE_SIZE (20) items; a null or empty list gives
     * false.
     */
    public static boolean hasDefaultSize(List<?> list) {
        return hasSize(list, PAGE_SIZE);
    }

    /**
     * 断言列表 有多少个
     */
    public static boolean hasSize(List<?> list, int count) {
        return !isEmpty(list) && list.size() == count;
    }

    public static <T> ArrayList<T> copyList(List<T> srcList) {
        return srcList == null ? null : copyRange(srcList, 0, srcList.size());
    }

    public static <T> ArrayList<T> copyRange(List<T> srcList, int fromIndex, int toIndex) {

        if (srcList == null) return null;

        ArrayList<T> destList = new ArrayList<>();
        // The end is clamped to the list size; for example, with 5 items, (3, 10) copies items 3
        // and 4. A negative fromIndex makes get() throw. The copy is shallow, because the same
        // element references are added to the new list.
        for (int i = fromIndex, N = srcList.size(); i < toIndex && i < N; i++) {
            destList.add(srcList.get(i));
        }

        return destList;
    }
}
