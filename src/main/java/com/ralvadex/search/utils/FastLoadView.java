package com.ralvadex.search.utils;

/**
 * A result tab of the fast search: its own loading, failure and progress states and the rows it
 * reports as shown.
 */
public interface FastLoadView {

    boolean isFragmentAlive();

    void showError();

    void showMessage(String message);

    void hideProgress();

    void onLoadStart(int type);

    void onLoadError(int type, String message);

    void onLoadException(int type, Throwable e);

    void onLoadFailed(int type, String message, Throwable throwable);

    void showFailure(String message);

    void onItemExposed(int itemPosition);
}
