/*
 * Static access to RxJava's Android main-thread scheduler, also available as create, and to the
 * shared io scheduler for background work.
 */
package common;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 主线程与后台线程
 */
public class MainThreadScheduler {

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler create() {
        return get();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
