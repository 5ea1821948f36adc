package com.ralvadex.carmodel.adapter;

import java.util.List;

/**
 * Whether a list is null or empty.
 */
public class ListChecker {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
