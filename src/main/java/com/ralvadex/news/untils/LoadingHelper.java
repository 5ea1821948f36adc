package com.ralvadex.news.untils;

import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

/**
 * The states of a page's Loading view: loading, hidden (content shown), empty, failed (a network
 * error when there is no network). A null Loading is ignored.
 */
public final class LoadingHelper {

    private LoadingHelper() {
    }

    public static void show(Loading loading) {
        if (loading != null) {
            loading.show(Loading.Status.START);
        }
    }

    public static void showLoading(Loading loading) {
        show(loading);
    }

    /** The content is there: the Loading view goes away. */
    public static void hide(Loading loading) {
        if (loading != null) {
            loading.show(Loading.Status.SUCCESS);
        }
    }

    public static void showEmpty(Loading loading) {
        if (loading != null) {
            loading.show(Loading.Status.EMPTY);
        }
    }

    /** Empty, with its own text (e.g. "the content was removed"). */
    public static void showEmpty(Loading loading, String tip) {
        if (loading != null) {
            loading.show(Loading.Status.EMPTY, tip, "");
        }
    }

    /** A failed load: the network error without network, else the failure (both with retry). */
    public static void showError(Loading loading) {
        if (loading == null) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable()) {
            loading.show(Loading.Status.FAILURE);
        } else {
            loading.show(Loading.Status.ERROR);
        }
    }

    public static void showFailure(Loading loading) {
        if (loading != null) {
            loading.show(Loading.Status.FAILURE);
        }
    }

    public static void showNetworkError(Loading loading) {
        if (loading != null) {
            loading.show(Loading.Status.ERROR);
        }
    }
}
