package com.ralvadex.libcommon.tools;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 在后台线程订阅、在主线程接收结果
 */
public class SchedulerUtils {

    public static <T> ObservableTransformer<T, T> threadPoolTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return threadPoolTransformer();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
