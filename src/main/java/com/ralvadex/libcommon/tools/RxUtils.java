package com.ralvadex.libcommon.tools;

import io.reactivex.ObservableTransformer;

/**
 * Rx helpers of the request layer.
 */
public class RxUtils {

    /**
     * Works on the io threads and hands results to the main thread.
     */
    public static <T> ObservableTransformer<T, T> defaultTransformer() {
        return RxSchedulers.ioToMain();
    }
}
