/*
 * Treats null the same as a collection with no elements.
 */
package com.ralvadex.libcommon.tools;

import java.util.Collection;

/**
 * 集合为空的判断
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
