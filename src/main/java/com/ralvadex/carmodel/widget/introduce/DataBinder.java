package com.ralvadex.carmodel.widget.introduce;

/**
 * A part of the series and car-style pages that takes its piece of the page's data.
 *
 * @param <T> the data the part shows
 */
public interface DataBinder<T> {
    void bindData(String tag, T data);
}
