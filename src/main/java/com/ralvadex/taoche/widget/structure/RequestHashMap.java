package com.ralvadex.taoche.widget.structure;

import java.util.HashMap;

/**
 * The map a request parameter builder fills (key to value, as the request sends them).
 */
public class RequestHashMap<K, V> extends HashMap<K, V> {

    public RequestHashMap() {
        super();
    }

    public RequestHashMap(int initialCapacity) {
        super(initialCapacity);
    }
}
