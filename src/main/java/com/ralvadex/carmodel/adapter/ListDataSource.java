/*
 * Lets callers read an adapter's list and signal that it changed.
 */
package com.ralvadex.carmodel.adapter;

import java.util.List;

/**
 * 保证DataSetObservable的时候可以调用
 * */
public interface ListDataSource <T> {
    List<T> getData();
    void notifyDataSetChanged();
}
