package com.ralvadex.search.fast;

import android.view.ViewGroup;

/**
 * A page of the fast search (the tab activity or one of its result tabs) showing its loading
 * states. The tab activity also shows a blocking progress and load errors; the result tabs keep
 * the defaults of those.
 */
public interface FastPageView {

    void initLoading(ViewGroup container);

    void onLoadSuccess(int loadType);

    void showEmpty(String message, String desc);

    /**
     * A new presenter for the page.
     */
    Object getPresenter();

    default void showLoading() {
    }

    default void showLoadingWithText(String text) {
    }

    default void hideLoading() {
    }

    default boolean isAlive() {
        return true;
    }

    default void showLoadState(int loadType, String loadText) {
    }

    default void startLoading(int loadType) {
    }

    default void onLoadFailure(String tip) {
    }

    default void onLoadError(int loadType, Throwable e) {
    }

    default void onLoadError(int loadType, String errorMessage, Throwable e) {
    }
}
