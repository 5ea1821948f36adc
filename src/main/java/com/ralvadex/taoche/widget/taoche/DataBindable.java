package com.ralvadex.taoche.widget.taoche;

/**
 * A part of the listing detail page that shows its share of the listing's data.
 */
public interface DataBindable<T> {
    void bind(String id, T data);
}
