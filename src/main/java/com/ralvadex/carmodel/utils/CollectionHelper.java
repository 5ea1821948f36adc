package com.ralvadex.carmodel.utils;

import java.util.List;

public class CollectionHelper {
    public static Object isEmpty(Object value) {
        return null;
    }
}
