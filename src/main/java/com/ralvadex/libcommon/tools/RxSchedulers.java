package com.ralvadex.libcommon.tools;

import io.reactivex.ObservableTransformer;

/**
 * 后台订阅、主线程接收
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> transformer() {
        return SchedulerUtils.threadPoolTransformer();
    }

    public static <T> ObservableTransformer<T, T> threadPoolTransformer() {
        return SchedulerUtils.threadPoolTransformer();
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return SchedulerUtils.threadPoolTransformer();
    }
}
