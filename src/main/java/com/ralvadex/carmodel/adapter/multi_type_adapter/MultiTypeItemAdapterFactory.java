/*
 * Static factory that returns a new MultiTypeItemAdapter on every call.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

public class MultiTypeItemAdapterFactory {
    public static MultiTypeItemAdapter createAdapter() {
        return new MultiTypeItemAdapter();
    }

}
