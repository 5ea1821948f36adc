package com.ralvadex.carmodel.widget.structure;

import java.util.HashMap;

/**
 * The parameter map of a request (RequestParams2).
 */
public class RequestHashMap<K, V> extends HashMap<K, V> {

    public RequestHashMap() {
        super();
    }

    public RequestHashMap(int capacity) {
        super(capacity);
    }
}
