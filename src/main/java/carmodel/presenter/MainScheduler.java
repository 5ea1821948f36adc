/*
 * Gives the Android main-thread scheduler under five names. Each one delegates to mainThread(),
 * which returns AndroidSchedulers.mainThread(), so observeOn with any of them delivers on the UI
 * thread.
 */
package carmodel.presenter;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 主线程
 */
public class MainScheduler {

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler main() {
        return mainThread();
    }

    public static Scheduler get() {
        return mainThread();
    }

    public static Scheduler getScheduler() {
        return mainThread();
    }

    public static Scheduler getInstance() {
        return mainThread();
    }
}
