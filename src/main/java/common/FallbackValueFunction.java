/*
 * Static accessors for RxJava's Android main-thread scheduler. The six methods besides mainThread
 * each just call it, so all seven return the same scheduler.
 */
package common;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 在主线程接收结果
 */
public class FallbackValueFunction {

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler get() {
        return mainThread();
    }

    public static Scheduler getInstance() {
        return mainThread();
    }

    public static Scheduler instance() {
        return mainThread();
    }

    public static Scheduler create() {
        return mainThread();
    }

    public static Scheduler getMainScheduler() {
        return mainThread();
    }

    public static Scheduler mainScheduler() {
        return mainThread();
    }
}
