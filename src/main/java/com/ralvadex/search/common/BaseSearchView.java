package com.ralvadex.search.common;

import carmodel.presenter.RequestListener;

/**
 * A search page: gets its requests' results and can show a blocking progress.
 */
public interface BaseSearchView extends RequestListener {

    void showLoading(String words);

    void hideLoading();

    /**
     * A new presenter for the page.
     */
    Object getPresenter();
}
